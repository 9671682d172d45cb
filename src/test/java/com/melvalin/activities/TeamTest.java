/*
 * Checks My Team. Ticking exactly eleven listed players creates the team, and any other count
 * brings an alert saying how many to add or remove. A team member's dialog sets and clears yellow
 * and red flags, and the row shows them. Replacing a player opens Players in pick mode with the
 * team already ticked.
 */
package com.melvalin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class TeamTest extends AppTest {

	/**
	 * Each call builds a new row view from the adapter's current data, so after a change the view
	 * must be fetched again rather than reused.
	 */
	private View row(int position, int id) {
		ListView list = (ListView) activity.findViewById(R.id.playersList);
		return list.getAdapter().getView(position, null, list).findViewById(id);
	}

	/** From My Team's add button, ticks the first count players and taps Create Team. */
	private void pickTeam(int count) {
		click(R.id.teamButton);
		click(R.id.addButton);
		// Coming from My Team's add button, Players shows the Create Team button.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.buton_createTeam).getVisibility());
		for (int i = 0; i < count; i++) {
			click(row(i, R.id.checkbox_selection));
		}
		click(R.id.buton_createTeam);
	}

	@Test
	public void elevenTickedMakeTheTeam() {
		addPlayers(13, 0);
		pickTeam(11);
		assertEquals("Created Team Successfully", alertMessage());
		alertButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen() instanceof MyTeam);
		assertEquals(View.GONE, activity.findViewById(R.id.tv_noplayers).getVisibility());
		ListView list = (ListView) activity.findViewById(R.id.playersList);
		assertEquals(11, list.getAdapter().getCount());
		// The adapter's items are names; the eleventh is Player 11, the last one ticked.
		assertEquals("Player 11", list.getAdapter().getItem(10));
	}

	@Test
	public void wrongCountsAskForMoreOrFewer() {
		addPlayers(13, 0);
		pickTeam(8);
		// Eight ticked of eleven needed gives "Add 3 more players".
		assertTrue(alertMessage().endsWith("Add 3 more players"));
		for (int i = 8; i < 13; i++) {
			click(row(i, R.id.checkbox_selection));
		}
		click(R.id.buton_createTeam);
		// Ticking rows 8 to 12 as well makes thirteen, so two must be removed.
		assertTrue(alertMessage().endsWith("Remove 2 players"));
		click(row(12, R.id.checkbox_selection));
		assertTrue(((CheckBox) row(11, R.id.checkbox_selection)).isChecked());
		// Unticking row 12 clears only that box; row 11 stays ticked.
		assertFalse(((CheckBox) row(12, R.id.checkbox_selection)).isChecked());
	}

	@Test
	public void cardsChangeTheFlag() {
		addPlayers(11, 11);
		click(R.id.teamButton);
		View flag = row(2, R.id.flag_indicator);
		assertEquals(View.GONE, flag.getVisibility());

		click(row(2, R.id.rel));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.add_yellow));
		// Row 2 is the player with id 3; a yellow card stores "yellow", and the row then shows the
		// yellow flag drawable.
		assertEquals("yellow", playerField("3", "flag_assigned"));
		flag = row(2, R.id.flag_indicator);
		assertEquals(View.VISIBLE, flag.getVisibility());
		assertEquals(R.drawable.yellow_flag, shadowOf(flag.getBackground()).getCreatedFromResId());

		click(row(2, R.id.rel));
		// A red card on the same player replaces yellow with red.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.add_red_card));
		assertEquals("red", playerField("3", "flag_assigned"));
		assertEquals(R.drawable.red_flag, shadowOf(row(2, R.id.flag_indicator).getBackground()).getCreatedFromResId());

		click(row(2, R.id.rel));
		// A row tapped while the team reloads in the background finds no stale row.
		PausedExecutorService background = new PausedExecutorService();
		// The reload after removing the flag waits here while the list is tapped.
		ShadowPausedAsyncTask.overrideExecutor(background);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.remove_flag));
		tapTop(R.id.playersList);
		background.runAll();
		idle();
		assertEquals("noflag", playerField("3", "flag_assigned"));
		assertEquals(View.GONE, row(2, R.id.flag_indicator).getVisibility());
		// The flag is cleared on screen and in the record, and player 4's record still holds
		// noflag after the tap.
		assertEquals("noflag", playerField("4", "flag_assigned"));
	}

	@Test
	public void replacePlayerOpensThePickList() {
		addPlayers(11, 11);
		click(R.id.teamButton);
		click(row(0, R.id.rel));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.replace_player));
		// Replace opens Players with the checkboxes and Create Team shown, and the team's first
		// player is already ticked.
		assertTrue(screen() instanceof Players);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.buton_createTeam).getVisibility());
		assertEquals(View.VISIBLE, row(0, R.id.checkbox_selection).getVisibility());
		assertTrue(((CheckBox) row(0, R.id.checkbox_selection)).isChecked());
	}
}

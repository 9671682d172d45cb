/*
 * Checks the tactics flow from the home screen's Tactics button to the board. The board will not
 * open without a full team, and it shows the eleven selected players in the default formation. A
 * player moves by drag, and the places are saved under a name and reopened as a custom default.
 * openTactics takes the intent the home screen recorded as started and builds the activity from
 * it, since the runner records started activities rather than launching them.
 */
package com.melvalin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvalin.database.SoccerCoachDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TacticsTest extends AppTest {

	/** Taps Tactics on the home screen and starts what it asked for. */
	private Touchmoveimage openTactics() {
		click(R.id.tacticsButton);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Touchmoveimage.class.getName(), intent.getComponent().getClassName());
		Touchmoveimage tactics = Robolectric.buildActivity(Touchmoveimage.class, intent).setup().get();
		idle();
		return tactics;
	}

	/**
	 * Times are zero because the drag listener reads only positions.
	 */
	private void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}


	@Test
	public void noTeamNoTactics() {
		// Ten of eleven players selected is no team: a toast, and no activity is started.
		addPlayers(11, 10);
		click(R.id.tacticsButton);
		assertEquals("No team Added", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void defaultFormationShowsTheEleven() {
		// Twelve players with the first eleven selected; the extra one must not appear on the
		// board.
		addPlayers(12, 11);
		click(R.id.tacticsButton);
		assertEquals("4-4-2", shadowOf(activity).peekNextStartedActivity().getStringExtra("formation"));
		Touchmoveimage tactics = openTactics();
		View tacticsLayout = tactics.findViewById(R.id.tactics_layout);
		float density = tactics.getResources().getDisplayMetrics().density;
		for (int i = 0; i < 11; i++) {
			TextView player = (TextView) tacticsLayout.findViewById(Touchmoveimage.PLAYER_IDS[i]);
			// Each label is number, line break, name, in selection order.
			assertEquals((i + 1) + "\nPlayer " + (i + 1), player.getText().toString());
		}
		// 4-4-2: the keeper, then four defenders in a row, four midfielders, two forwards
		assertEquals(298 * density, tactics.findViewById(R.id.player1).getY(), 1);
		// Layout positions in dp are compared in pixels, as dp times density, within one pixel.
		assertEquals(204 * density, tactics.findViewById(R.id.player5).getY(), 1);
		assertEquals(110 * density, tactics.findViewById(R.id.player9).getY(), 1);
		assertEquals(16 * density, tactics.findViewById(R.id.player11).getY(), 1);
	}

	@Test
	public void dragSaveAndOpenCustomFormation() {
		addPlayers(11, 11);
		Touchmoveimage tactics = openTactics();
		View player = tactics.findViewById(R.id.player3);
		float x = player.getX(), y = player.getY();
		// The down event stores the view's place minus the touch point, so moving from (100,100)
		// to (130,60) shifts the player by +30 and -40.
		touch(player, MotionEvent.ACTION_DOWN, 100, 100);
		touch(player, MotionEvent.ACTION_MOVE, 130, 60);
		touch(player, MotionEvent.ACTION_UP, 130, 60);
		assertEquals(x + 30, player.getX(), 0.01);
		assertEquals(y - 40, player.getY(), 0.01);

		SoccerCoachDatabase db = new SoccerCoachDatabase(activity);
		click(tactics.findViewById(R.id.save_formation_btn));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.button_save_formation));
		// An empty name is refused with a toast and writes no row.
		assertEquals("Enter a formation name", ShadowToast.getTextOfLatestToast());
		db.open();
		assertEquals(0, db.getAllPlayerFormationCoordinates().getCount());
		db.close();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtxt_formation_name)).setText("Press");
		// With a name typed, one row is stored under "Press".
		click(ShadowDialog.getLatestDialog().findViewById(R.id.button_save_formation));
		db.open();
		assertEquals(1, db.get_palyer_Formation_Coordinates_By_name("Press").getCount());
		db.close();

		click(R.id.settingsButton);
		clickText("Press");
		click(ShadowDialog.getLatestDialog().findViewById(R.id.button_setasdefault));
		// Press becomes the default, and popping back returns to home so that Tactics can be
		// tapped again.
		activity.getSupportFragmentManager().popBackStackImmediate();
		idle();

		Touchmoveimage custom = openTactics();
		// The custom layout puts each player at its saved x and y: player 3 at its dragged place,
		// and player 7 where the 4-4-2 board had it.
		assertEquals(x + 30, custom.findViewById(R.id.player3).getX(), 0.01);
		assertEquals(y - 40, custom.findViewById(R.id.player3).getY(), 0.01);
		assertEquals(tactics.findViewById(R.id.player7).getX(), custom.findViewById(R.id.player7).getX(), 0.01);
		assertEquals("3\nPlayer 3", ((TextView) custom.findViewById(R.id.player3)).getText().toString());
	}
}

/*
 * Drives the Players screen as a user would, through the app's own buttons. It covers adding
 * players through the form and its date picker, refusing a form with an empty field or no date,
 * and refusing a number that a selected player already holds. It also views, edits and deletes one
 * player's details. Small helpers fill fields, pick a date through the dialog, read a list row's
 * three texts and count stored rows. Each check looks at the screen and, where it matters, at the
 * stored record.
 */
package com.melvalin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvalin.database.SoccerCoachDatabase;

import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class PlayersTest extends AppTest {

	private void openPlayers() {
		click(R.id.playersButton);
	}

	private void fill(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * The month is zero-based, as DatePickerDialog takes it, and the form shows it plus one, so
	 * pickDate(2001, 4, 6) appears as "2001-5-6".
	 */
	private void pickDate(int year, int month, int day) {
		click(R.id.DOBedit);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	private void fillForm(String name, String number, String remarks) {
		fill(R.id.nameEdit, name);
		fill(R.id.heightEdit, "181");
		fill(R.id.weightEdit, "76");
		fill(R.id.playerNumberEdit, number);
		fill(R.id.remarks, remarks);
	}

	/**
	 * Builds a fresh row view from the adapter with no view to reuse, so it works whether or not
	 * the list has laid out its children; returns the name, the field position and the number.
	 */
	private String[] row(int position) {
		ListView list = (ListView) activity.findViewById(R.id.playersList);
		View row = list.getAdapter().getView(position, null, list);
		return new String[] { ((TextView) row.findViewById(R.id.nameText)).getText().toString(),
				((TextView) row.findViewById(R.id.fieldText)).getText().toString(),
				((TextView) row.findViewById(R.id.playerNumber)).getText().toString() };
	}

	/**
	 * Counts every stored player straight from the database, whatever the list on screen shows.
	 */
	private int playerCount() {
		SoccerCoachDatabase db = new SoccerCoachDatabase(activity);
		db.open();
		int count = db.getAllPlayer().getCount();
		db.close();
		return count;
	}

	@Test
	public void addTwoPlayersThroughTheForm() {
		openPlayers();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noplayers).getVisibility());

		click(R.id.addButton);
		assertTrue(screen() instanceof AddNewUser);
		fillForm("Ann", "9", "Quick");
		pickDate(2001, 4, 6);
		assertEquals("2001-5-6", ((TextView) activity.findViewById(R.id.DOBedit)).getText().toString());
		((Spinner) activity.findViewById(R.id.posSpinner)).setSelection(8);
		click(R.id.submitButton);
		assertEquals("Added Successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(screen() instanceof Players);

		click(R.id.addButton);
		fillForm("Bob", "4", "Tall");
		// Bob's form leaves the spinners untouched, and his row and record read Goalkeeper and
		// Left.
		pickDate(1999, 0, 1);
		click(R.id.submitButton);

		assertTrue(screen() instanceof Players);
		assertEquals(View.GONE, activity.findViewById(R.id.tv_noplayers).getVisibility());
		Adapter adapter = ((ListView) activity.findViewById(R.id.playersList)).getAdapter();
		assertEquals(2, adapter.getCount());
		assertEquals("Ann,Striker,9", String.join(",", row(0)));
		assertEquals("Bob,Goalkeeper,4", String.join(",", row(1)));
		// Row id "2" is Bob, the second insert; his zero month is stored as 1.
		assertEquals("1999-1-1", playerField("2", "dob"));
		assertEquals("Left", playerField("2", "preferredfoot"));

		// Back to the app: a row tapped while the list reloads in the background finds no stale row.
		PausedExecutorService background = new PausedExecutorService();
		// Background tasks wait until runAll, so the reload started by resuming is still pending
		// when the tap lands; runAll returning 1 shows exactly one task was queued.
		ShadowPausedAsyncTask.overrideExecutor(background);
		app.pause().stop().restart().resume();
		tapTop(R.id.playersList);
		assertEquals(1, background.runAll());
		idle();
		// The tap left the app on Players, with Ann still first once the reload has run.
		assertTrue(screen() instanceof Players);
		assertEquals("Ann,Striker,9", String.join(",", row(0)));
	}

	@Test
	public void emptyFieldOrNoDateIsRefused() {
		openPlayers();
		click(R.id.addButton);
		fillForm("Ann", "9", "Quick");
		// No date has been picked yet, so filling every text field is still not enough.
		click(R.id.submitButton);
		assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());

		pickDate(2001, 4, 6);
		fill(R.id.remarks, "");
		// Clearing the earlier toast makes the same text, seen again, prove that the second submit
		// was refused too.
		ShadowToast.reset();
		click(R.id.submitButton);
		assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());
		// Neither refused submit stored a row, and the form stays open.
		assertEquals(0, playerCount());
		assertTrue(screen() instanceof AddNewUser);
	}

	@Test
	public void numberOfASelectedPlayerIsRefused() {
		// Player 1 is selected, so the form's number 1 clashes; the count staying at 2 shows
		// nothing was stored.
		addPlayers(2, 1);
		openPlayers();
		click(R.id.addButton);
		fillForm("Ann", "1", "Quick");
		pickDate(2001, 4, 6);
		click(R.id.submitButton);
		assertEquals("Player Number Already Exist.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, playerCount());
	}

	@Test
	public void detailsEditSaveAndDelete() {
		addPlayers(2, 0);
		openPlayers();
		ListView list = (ListView) activity.findViewById(R.id.playersList);
		// Position 1 is Player 2; the tap goes to the row's inner layout.
		click(list.getAdapter().getView(1, null, list).findViewById(R.id.rel));
		assertTrue(screen() instanceof PlayerDetails);
		EditText name = (EditText) activity.findViewById(R.id.nameText);
		assertEquals("Player 2", name.getText().toString());
		// Details start read-only, and edit makes them focusable and shows the save button.
		assertFalse(name.isFocusable());

		click(R.id.edit_button);
		assertTrue(name.isFocusable());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.save_button).getVisibility());
		name.setText("Carl");
		click(R.id.save_button);
		assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
		// Saving returns the fields to read-only and brings back the edit button.
		assertFalse(name.isFocusable());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_button).getVisibility());
		assertEquals("Carl", playerField("2", "name"));
		// The name edit left the player's number as it was.
		assertEquals("2", playerField("2", "playerNumber"));

		click(R.id.delete_button);
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		// Delete goes back to Players, where only Player 1 is left, both on screen and in the
		// table.
		assertTrue(screen() instanceof Players);
		assertEquals(1, ((ListView) activity.findViewById(R.id.playersList)).getAdapter().getCount());
		assertEquals("Player 1", row(0)[0]);
		assertEquals(1, playerCount());
	}
}

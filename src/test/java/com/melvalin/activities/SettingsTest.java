/*
 * Checks the Settings screen and the schedule screen. A built-in formation becomes the stored
 * default only through its dialog's set-as-default button. Custom formations from the database are
 * listed, set as default and deleted. The default is read back from the "DataPrefs" preferences
 * under "formation".
 */
package com.melvalin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CalendarView;

import com.melvalin.database.SoccerCoachDatabase;
import com.melvalin.utils.AppPrefes;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {

	private String formation() {
		return new AppPrefes(activity, "DataPrefs").getData("formation");
	}

	/**
	 * Clicks a button inside the dialog that opened last.
	 */
	private void dialogButton(int id) {
		click(ShadowDialog.getLatestDialog().findViewById(id));
	}

	@Test
	public void builtInFormationSetAsDefault() {
		click(R.id.settingsButton);
		click(R.id.formation_4_3_3);
		dialogButton(R.id.button_cancel);
		// Cancel leaves the first-start default, 4-4-2, unchanged.
		assertEquals("4-4-2", formation());
		click(R.id.formation_4_3_3);
		dialogButton(R.id.button_setasdefault);
		assertEquals("4-3-3", formation());
	}

	@Test
	public void customFormationListedSetAsDefaultAndDeleted() {
		SoccerCoachDatabase db = new SoccerCoachDatabase(activity);
		db.open();
		db.addPlayerFormationCoordinates("Wall", "1,1", "2,2", "3,3", "4,4", "5,5", "6,6", "7,7", "8,8", "9,9", "10,10", "11,11");
		db.addPlayerFormationCoordinates("Wide", "1,1", "2,2", "3,3", "4,4", "5,5", "6,6", "7,7", "8,8", "9,9", "10,10", "11,11");
		db.close();
		click(R.id.settingsButton);
		assertNotNull(find(activity.findViewById(R.id.dynamic_layout), "Wall"));
		clickText("Wide");
		dialogButton(R.id.button_setasdefault);
		assertEquals("Wide", formation());

		clickText("Wall");
		dialogButton(R.id.button_delete);
		// Deleting a formation that is not the default leaves the default alone; deleting the
		// default one puts 4-4-2 back.
		assertEquals("Wide", formation());
		clickText("Wide");
		dialogButton(R.id.button_delete);
		assertEquals("4-4-2", formation());
		// After both deletes the screen is still Settings, with neither name listed and no rows
		// left in the table.
		assertTrue(screen() instanceof Settings);
		assertNull(find(activity.findViewById(R.id.dynamic_layout), "Wide"));
		assertNull(find(activity.findViewById(R.id.dynamic_layout), "Wall"));
		db.open();
		assertEquals(0, db.getAllPlayerFormationCoordinates().getCount());
		db.close();
	}

	@Test
	public void scheduleShowsItsCalendar() {
		click(R.id.scheduleButton);
		assertTrue(screen() instanceof Schedule);
		assertTrue(activity.findViewById(R.id.calendarView) instanceof CalendarView);
	}
}

/*
 * Checks the launcher activity's frame. Home shows first, with the menu fragment behind it. The
 * Menu button opens and closes the sliding menu, and each menu row opens its screen and closes the
 * menu. Both quit paths, from home and from the menu, ask before finishing.
 */
package com.melvalin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.melvalin.utils.AppPrefes;

import org.junit.Test;

public class StaticFrameTest extends AppTest {

	@Test
	public void startShowsHomeWithMenuBehind() {
		assertTrue(screen() instanceof HomeScreen);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame) instanceof MenuList_Main);
		// The home screen hides the add button that the list screens use.
		assertEquals(View.GONE, activity.findViewById(R.id.addButton).getVisibility());
		// A first start already stores 4-4-2 as the default formation.
		assertEquals("4-4-2", new AppPrefes(activity, "DataPrefs").getData("formation"));
	}

	@Test
	public void menuButtonTogglesMenuAndRowsOpenScreens() {
		clickText("Menu");
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		// With the menu showing, its Players row is visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_players).getVisibility());
		clickText("Menu");
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		clickText("Menu");
		clickText("Players");
		assertTrue(screen() instanceof Players);
		// Choosing a row also closes the menu, so the next clickText("Menu") opens it again.
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		clickText("Menu");
		clickText("Settings");
		assertTrue(screen() instanceof Settings);
		clickText("Menu");
		clickText("Schedule");
		assertTrue(screen() instanceof Schedule);
		clickText("Menu");
		clickText("My Team");
		assertTrue(screen() instanceof MyTeam);
	}

	@Test
	public void homeQuitAsksThenFinishes() {
		click(R.id.quitButton);
		assertEquals("Do you really want to quit?", alertMessage());
		// The negative button keeps the activity running; only the positive one finishes it.
		alertButton(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		click(R.id.quitButton);
		alertButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuQuitGoesHomeAndFinishes() {
		clickText("Menu");
		clickText("Quit");
		assertEquals("Do you want to exit??", alertMessage());
		alertButton(DialogInterface.BUTTON_POSITIVE);
		// Quitting from the menu also starts the home screen through a MAIN intent with the HOME
		// category.
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(activity.isFinishing());
	}
}

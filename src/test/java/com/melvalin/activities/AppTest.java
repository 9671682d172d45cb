package com.melvalin.activities;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvalin.database.SoccerCoachDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as Android does, through its launcher activity, and clicks as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected ActivityController<StaticFrame> app;
	protected StaticFrame activity;

	@Before
	public void startApp() {
		// doInBackground runs at once; onPostExecute still waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = Robolectric.buildActivity(StaticFrame.class).setup();
		activity = app.get();
		idle();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger's tap near the top of the view, where its first row is. */
	protected void tapTop(int id) {
		View view = activity.findViewById(id);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2, 20, 0));
		idle();
	}

	protected Fragment screen() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentcontainer1);
	}

	protected void click(View view) {
		view.performClick();
		idle();
	}

	protected void click(int id) {
		click(activity.findViewById(id));
	}

	/** Taps the text, wherever it is in the window: the tap goes to the first clickable view that holds it. */
	protected void clickText(String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		click(view);
	}

	static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	protected void alertButton(int which) {
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
	}

	/** One column of the player with that row id, read from the database. */
	protected String playerField(String id, String column) {
		SoccerCoachDatabase db = new SoccerCoachDatabase(activity);
		db.open();
		Cursor player = db.get_player_detail(id);
		player.moveToFirst();
		String value = player.getString(player.getColumnIndex(column));
		db.close();
		return value;
	}

	/** Players numbered 1 to count, named "Player 1" and on, the first selected ones marked. */
	protected void addPlayers(int count, int selected) {
		SoccerCoachDatabase db = new SoccerCoachDatabase(activity);
		db.open();
		for (int i = 1; i <= count; i++) {
			db.addPlayer("Player " + i, "2000-1-1", "180", "75", "" + i, "Right", "Striker", "Fast", i <= selected ? "true" : "false", "noflag");
		}
		db.close();
	}
}

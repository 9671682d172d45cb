package com.melvalin.activities;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvalin.database.SoccerCoachDatabase;

/**
 * Tactics board: the selected eleven on the pitch in the formation given as the "formation" extra.
 * Each player is moved by touch, and the current places can be saved as a custom formation.
 */
public class Touchmoveimage extends Activity {

	static final int[] PLAYER_IDS = { R.id.player1, R.id.player2, R.id.player3, R.id.player4, R.id.player5, R.id.player6,
			R.id.player7, R.id.player8, R.id.player9, R.id.player10, R.id.player11 };
	TextView[] players = new TextView[PLAYER_IDS.length];
	SoccerCoachDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String formation = getIntent().getExtras().getString("formation");
		int layout = formationLayout(formation);
		setContentView(layout);
		db = new SoccerCoachDatabase(Touchmoveimage.this);

		// queryTeam reads through the handle that openToRead opens.
		db.openToRead();
		Cursor team = db.queryTeam();
		for (int i = 0; i < players.length; i++) {
			players[i] = (TextView) findViewById(PLAYER_IDS[i]);
			if (team.moveToNext()) {
				players[i].setText(team.getString(team.getColumnIndex("playerNumber")) + "\n" + team.getString(team.getColumnIndex("name")));
			}
			players[i].setOnTouchListener(dragListener);
		}
		team.close();
		db.close();

		// A custom formation: its players all start at the pitch's corner and are moved to the
		// saved places.
		if (layout == R.layout.tactics_default) {
			db.open();
			Cursor places = db.get_palyer_Formation_Coordinates_By_name(formation);
			if (places.moveToFirst()) {
				for (int i = 0; i < players.length; i++) {
					String[] place = places.getString(places.getColumnIndex("player" + (i + 1))).split(",");
					players[i].setX(Float.parseFloat(place[0]));
					players[i].setY(Float.parseFloat(place[1]));
				}
			}
			places.close();
			db.close();
		}

		findViewById(R.id.save_formation_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showSaveDialog();
			}
		});
	}

	/**
	 * The six built-in formations that Settings offers have their own layouts; any other name is a
	 * saved custom formation.
	 */
	int formationLayout(String formation) {
		switch (formation) {
		case "4-4-2":
			return R.layout.tactics_4_4_2;
		case "4-3-3":
			return R.layout.tactics_4_3_3;
		case "4-5-1":
			return R.layout.tactics_4_5_1;
		case "5-3-2":
			return R.layout.tactics_5_3_2;
		case "3-4-3":
			return R.layout.tactics_3_4_3;
		case "3-5-2":
			return R.layout.tactics_3_5_2;
		default:
			return R.layout.tactics_default;
		}
	}

	/**
	 * Drags a player: it follows the finger and stays where it is dropped.
	 */
	OnTouchListener dragListener = new OnTouchListener() {
		float dX, dY;

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				dX = view.getX() - event.getRawX();
				dY = view.getY() - event.getRawY();
			} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				view.setX(event.getRawX() + dX);
				view.setY(event.getRawY() + dY);
			}
			return true;
		}
	};

	/**
	 * Saves the eleven current places, each as "x,y", under the typed name.
	 */
	protected void showSaveDialog() {
		final Dialog dialog = new Dialog(Touchmoveimage.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.saveformation_name_dialog);
		final EditText nameEdit = (EditText) dialog.findViewById(R.id.edtxt_formation_name);
		Button saveButton = (Button) dialog.findViewById(R.id.button_save_formation);

		saveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String name = nameEdit.getText().toString();
				if (name.length() > 0) {
					String[] places = new String[players.length];
					for (int i = 0; i < players.length; i++) {
						places[i] = players[i].getX() + "," + players[i].getY();
					}
					db.open();
					db.addPlayerFormationCoordinates(name, places[0], places[1], places[2], places[3], places[4], places[5],
							places[6], places[7], places[8], places[9], places[10]);
					db.close();
					Toast.makeText(Touchmoveimage.this, "Formation Saved", Toast.LENGTH_LONG).show();
					dialog.dismiss();
				} else {
					Toast.makeText(Touchmoveimage.this, "Enter a formation name", Toast.LENGTH_LONG).show();
				}
			}
		});

		dialog.show();
	}
}

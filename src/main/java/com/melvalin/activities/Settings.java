/*
 * Builds the settings screen, where the user picks which formation is saved under the "formation"
 * preference. Six fixed formation rows each open showCustomDialog with a literal name. Saved
 * custom formations are read from the formation table and added as generated rows that open
 * showCustomDialogOfDyanamicFormation with the row's name. Both dialogs write the chosen name
 * through AppPrefes. The custom dialog can also delete the formation, after which addFragment
 * swaps in a new Settings so the list is rebuilt from the database.
 */
package com.melvalin.activities;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvalin.database.SoccerCoachDatabase;
import com.melvalin.utils.AppPrefes;

public class Settings extends Fragment {

	/**
	 * Receives one generated row and one divider line per saved custom formation.
	 */
	LinearLayout dynamic_linearlayout;
	/**
	 * Opened and closed around each use: once in onCreateView while listing formations, and again
	 * in the delete handler.
	 */
	SoccerCoachDatabase db;
	AppPrefes appPrefs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.settings, container ,false);
		db = new SoccerCoachDatabase(getActivity());
		appPrefs = new AppPrefes(getActivity(), "DataPrefs");
		
		final LinearLayout formation_4_4_2 = (LinearLayout) view.findViewById(R.id.formation_4_4_2);
		final LinearLayout formation_4_3_3 = (LinearLayout) view.findViewById(R.id.formation_4_3_3);
		final LinearLayout formation_4_5_1 = (LinearLayout) view.findViewById(R.id.formation_4_5_1);
		final LinearLayout formation_5_3_2 = (LinearLayout) view.findViewById(R.id.formation_5_3_2);
		final LinearLayout formation_3_4_3 = (LinearLayout) view.findViewById(R.id.formation_3_4_3);
		final LinearLayout formation_3_5_2 = (LinearLayout) view.findViewById(R.id.formation_3_5_2);
		dynamic_linearlayout = (LinearLayout) view.findViewById(R.id.dynamic_layout);
		
		// The query below runs on the connection that open() sets up, so the database must be
		// opened first.
		db.open();
		Cursor cursorPlayers = db.getAllPlayerFormationCoordinates();
		
		// One clickable row per saved custom formation
		if (cursorPlayers.moveToNext()) {
			// The first moveToNext places the cursor on row 0 and skips the loop when the table is
			// empty. The loop then runs getCount times and steps at the end of each pass, so with
			// 3 saved formations rows 0, 1 and 2 are shown.
			for (int i = 0; i < cursorPlayers.getCount(); i++) {
		
			final LinearLayout subLayout = new LinearLayout(getActivity());
			// Each row fills the width and is fixed at 170 pixels high.
			subLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,170));
			subLayout.setGravity(Gravity.CENTER);
			subLayout.setOrientation(LinearLayout.VERTICAL);
			
			TextView formationNameTextView = new TextView(getActivity());
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			formationNameTextView.setLayoutParams(layoutParams);
			formationNameTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
			subLayout.addView(formationNameTextView);
			
			formationNameTextView.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("formationname")));
			// The tag carries the formation name to the click handler, because by the time a row
			// is clicked the cursor has moved on and been closed.
			subLayout.setTag(cursorPlayers.getString(cursorPlayers.getColumnIndex("formationname")));
			subLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Concatenating with "" turns the Object tag back into a String.
					showCustomDialogOfDyanamicFormation("" + subLayout.getTag());
					
				}
			});
			
			formationNameTextView.setTextColor(Color.WHITE);	
			
			View lineview = new View(getActivity());
			// A 3-pixel black line separates consecutive rows.
			lineview.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3));
			lineview.setBackgroundColor(Color.BLACK);
			
			dynamic_linearlayout.addView(subLayout);
			dynamic_linearlayout.addView(lineview);
			
			cursorPlayers.moveToNext();
			}
		}
		// The cursor is closed before the database, so no open cursor outlives the connection.
		cursorPlayers.close();
		db.close();		
		
		// Each fixed row passes a literal name, and that string is what gets stored in preferences
		// when it is set as default.
		formation_4_4_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCustomDialog("4-4-2");				
			}
		});
		
		formation_4_3_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCustomDialog("4-3-3");				
			}
		});
		
		formation_4_5_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCustomDialog("4-5-1");				
			}
		});
		
		formation_5_3_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCustomDialog("5-3-2");				
			}
		});
		
		formation_3_4_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCustomDialog("3-4-3");				
			}
		});
		
		formation_3_5_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCustomDialog("3-5-2");				
			}
		});
		
		return view;
	}
	
    /**
     * Shows a title-less dialog for a built-in formation. "Set as default" stores form under the
     * "formation" key, while cancel dismisses without saving.
     */
    protected void showCustomDialog(final String form) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.settings_popup_default);

		Button dialog_Cancel = (Button) dialog.findViewById(R.id.button_cancel);
		Button dialog_setasDefault = (Button) dialog.findViewById(R.id.button_setasdefault);
		
		dialog_Cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dialog.cancel();
				
			}
		});
	
		dialog_setasDefault.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				appPrefs.SaveData("formation", form);
				dialog.cancel();
				
			}
		});
		
		dialog.show();

	}
	
	/**
	 * Works like showCustomDialog but for a saved formation and adds a delete button. formd is the
	 * formationname taken from the row's tag.
	 */
	protected void showCustomDialogOfDyanamicFormation(final String formd) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dialog.setContentView(R.layout.setting_popup_dyanamic);

		Button dialog_Cancel = (Button) dialog.findViewById(R.id.button_cancel);
		Button dialog_setasDefault = (Button) dialog.findViewById(R.id.button_setasdefault);
		Button dialog_delete = (Button) dialog.findViewById(R.id.button_delete);
		
		dialog_Cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dialog.cancel();
				
			}
		});
	
		dialog_setasDefault.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				appPrefs.SaveData("formation", formd);
				dialog.cancel();
				
			}
		});
		
		dialog_delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Fall back to the default formation if the deleted one was selected
				if (appPrefs.getData("formation").equals(formd)) {
					appPrefs.SaveData("formation", "4-4-2");
				}
				db.open();
				// Deletes every row whose formationname equals formd, so two saved formations that
				// share a name disappear together.
				db.delete_formation(formd);
				db.close();
				// Replacing this fragment with a new Settings reruns onCreateView, so the deleted
				// row vanishes. Passing false keeps the refresh off the back stack, so Back does
				// not return to the old list.
				addFragment(new Settings(), false, 0, "settings");
				dialog.cancel();
				
			}
		});
		
		dialog.show();

	}
	 /**
	  * Replaces whatever is in fragmentcontainer1. With addToBackStack true, the step is recorded
	  * under name so Back can undo it; transition 0 is FragmentTransaction.TRANSIT_NONE.
	  */
	 public void addFragment(Fragment fragment, boolean addToBackStack,
				int transition, String name) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.fragmentcontainer1, fragment);
			ft.setTransition(transition);
			if (addToBackStack) {
				ft.addToBackStack(name);
			}
			ft.commit();
		}
}

/*
 * Shows one player's stored details, chosen by the "id" argument, and lets them be edited, saved
 * or deleted. onCreateView locks the eight text fields and starts FetchData, which reads the
 * player's row in the background and fills the fields on the UI thread. Edit unlocks the fields
 * and swaps in the save button. Save runs updateData, which writes the field texts back together
 * with the selected and flag_assigned values kept from the fetch. Delete runs deleteData, which
 * removes the row and pops the back stack.
 */
package com.melvalin.activities;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melvalin.database.SoccerCoachDatabase;

public class PlayerDetails extends Fragment {

	EditText nameEditText,roleEditText,ageEditText,heightEditText,weightEditText,footEditText,remarksEditText;
	String id;
	Cursor cursorPlayers;
	Bundle bundle;
	EditText playernumberEditText;
	Button	editButton,deleteButton,savebutton;
	/**
	 * Defaults until FetchData copies the row's values; updateData writes them back unchanged, so
	 * saving the details keeps the player's selection and flag.
	 */
	String selected="false",flag_assigned="noflag";



	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.palyer_details, container, false);
		nameEditText = (EditText)view.findViewById(R.id.nameText);
		roleEditText = (EditText)view.findViewById(R.id.fieldText);
		ageEditText = (EditText)view.findViewById(R.id.age_textvw);
		// The shared add button is hidden on this screen.
		StaticFrame.ADDBUTTON.setVisibility(View.GONE);
		heightEditText = (EditText)view.findViewById(R.id.height_textvw);
		weightEditText = (EditText)view.findViewById(R.id.weight_textvw);
		footEditText = (EditText)view.findViewById(R.id.preffered_textvw);
		remarksEditText = (EditText)view.findViewById(R.id.Editext_remarks);
		playernumberEditText = (EditText)view.findViewById(R.id.playerNumber);
		editButton = (Button)view.findViewById(R.id.edit_button);
		savebutton = (Button)view.findViewById(R.id.save_button);
		deleteButton = (Button)view.findViewById(R.id.delete_button);

		
		
		// Expects arguments carrying the player's id; with no arguments getArguments returns null
		// and the next line throws.
		bundle=getArguments();
		id = bundle.getString("id");
		System.out.println("nameeeeeeeeee"+id);
		
		
		FetchData fetch = new FetchData(this);
		fetch.execute();
		
		
		// Fields start read-only until Edit is pressed.
		stateNonEditable(nameEditText);
		stateNonEditable(roleEditText);
		stateNonEditable(ageEditText);
		stateNonEditable(heightEditText);
		stateNonEditable(weightEditText);
		stateNonEditable(footEditText);
		stateNonEditable(remarksEditText);
		stateNonEditable(playernumberEditText);
		
		
		editButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				state_Editable(nameEditText);
				state_Editable(roleEditText);
				state_Editable(ageEditText);
				state_Editable(heightEditText);
				state_Editable(weightEditText);
				state_Editable(footEditText);
				state_Editable(remarksEditText);
				state_Editable(playernumberEditText);
				
				// Only one of edit and save is shown at a time; updateData's onPostExecute swaps
				// them back.
				editButton.setVisibility(View.GONE);
				savebutton.setVisibility(View.VISIBLE);
				
			}
		});
		
		//update player details 
		savebutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// updateData reads the field texts in doInBackground, after this handler has
				// locked the fields again; locking does not change the text.
				updateData update = new updateData(this);
				update.execute();
				
				stateNonEditable(nameEditText);
				stateNonEditable(roleEditText);
				stateNonEditable(ageEditText);
				stateNonEditable(heightEditText);
				stateNonEditable(weightEditText);
				stateNonEditable(footEditText);
				stateNonEditable(remarksEditText);
				stateNonEditable(playernumberEditText);
				
				
			}
		});
		
		deleteButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// this is the click listener, which the task ignores; deleteData works from the
				// fragment's id field.
				deleteData data = new deleteData(this);
				data.execute();
			}
		});
		
		
		return view;
	}
	/**
	 * Turning off focus in both modes and turning off clicks keeps the text visible but stops
	 * typing into it.
	 */
	public void stateNonEditable(EditText edt){
		edt.setFocusable(false);
		edt.setFocusableInTouchMode(false);
		edt.setClickable(false);
	}
	/**
	 * Undoes stateNonEditable; focusable in touch mode is what lets a tap put the cursor in the
	 * field.
	 */
	public void state_Editable(EditText edt){
		edt.setFocusable(true);
		edt.setFocusableInTouchMode(true);
		edt.setClickable(true);
	}
	public class FetchData extends AsyncTask<Object, Integer, Void>{
    	private ProgressDialog dialog;

    	public FetchData(PlayerDetails playerDetails) {}

    	@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(getActivity());
	        dialog.setMessage("Loading...");
	        dialog.setIndeterminate(false);
	        dialog.setProgressStyle(2);
	        dialog.setProgress(0);
	        dialog.show();
		}
    	
		@Override
		protected Void doInBackground(Object... arg0) {
			SoccerCoachDatabase db=new SoccerCoachDatabase(getActivity());
			db.open();
			// The cursor is kept in a field, read on the UI thread in onPostExecute and closed there.
			cursorPlayers = db.get_player_detail(id);
			// If the id matches no row, moveToFirst returns false and the reads in onPostExecute
			// throw, which the catch there absorbs.
			cursorPlayers.moveToFirst();
				
			db.close();
			
			return null;
		}
		protected void onProgressUpdate(Integer... progress) {
	        dialog.setProgress(progress[0]);
	    }
		 protected void onPostExecute(Void result) {
			 // Fields are filled in order; an exception stops the rest and is ignored, so later
			 // fields and the selected and flag values keep what they had.
			 try {
			 dialog.dismiss();
			 
			 System.out.println("hhhhhhhhhh"+cursorPlayers.getString(cursorPlayers.getColumnIndex("name")));
				nameEditText.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("name")));
				playernumberEditText.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("playerNumber")));
				roleEditText.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("field")));
				ageEditText.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("dob")));
				heightEditText.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("height")));
				weightEditText.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("weight")));
				footEditText.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("preferredfoot")));
				remarksEditText.setText(cursorPlayers.getString(cursorPlayers.getColumnIndex("remarks")));
				// Kept for updateData rather than shown.
				selected =cursorPlayers.getString(cursorPlayers.getColumnIndex("selected"));
				flag_assigned =cursorPlayers.getString(cursorPlayers.getColumnIndex("flag_assigned"));

				
			 	} catch (Exception e) {
			 }
			 // Closed after the try, so the cursor is released whether or not the reads succeeded.
			 cursorPlayers.close();
		    
		    }
	};


	public class updateData extends AsyncTask<Object, Integer, Void>{
    	private ProgressDialog dialog;

    	public updateData(OnClickListener onClickListener) {}

    	@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(getActivity());
	        dialog.setMessage("Updating...");
	        dialog.setIndeterminate(false);
	        dialog.setProgressStyle(2);
	        dialog.setProgress(0);
	        dialog.show();
			
		}
    	
		@Override
		protected Void doInBackground(Object... arg0) {
			SoccerCoachDatabase db=new SoccerCoachDatabase(getActivity());
			
		// The texts are read when the task runs, so they hold the edits made before save was
		// pressed.
		String name = nameEditText.getText().toString();
		String dob = ageEditText.getText().toString();
		String height = heightEditText.getText().toString();
		String weight=weightEditText.getText().toString();
		String playerNumber = playernumberEditText.getText().toString();
		String foot = footEditText.getText().toString();
		String field = roleEditText.getText().toString();
		String remarks = remarksEditText.getText().toString();
		
		db.open();
		// selected and flag_assigned are the fetched values, not read from any field, and id names
		// the row to change.
		db.update_palyer_detail(name, dob,height, weight,playerNumber,foot,field,remarks,selected,flag_assigned,id);

		db.close();
			return null;
		}
		protected void onProgressUpdate(Integer... progress) {
	        dialog.setProgress(progress[0]);
	    }
		 protected void onPostExecute(Void result) {
			 try {
			 dialog.dismiss();
			 Toast.makeText(getActivity(), "Updated Successfully", 2000).show();
			 // The buttons swap back only after the write has finished.
			 savebutton.setVisibility(View.GONE);
			 editButton.setVisibility(View.VISIBLE);
			 } catch (Exception e) {
			 }
		    
		    }
	};
	
	
	public class deleteData extends AsyncTask<Object, Integer, Void>{
    	private ProgressDialog dialog;

    	public deleteData(OnClickListener onClickListener) {}

    	@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(getActivity());
	        dialog.setMessage("please wait...");
	        dialog.setIndeterminate(false);
	        dialog.setProgressStyle(2);
	        dialog.setProgress(0);
	        dialog.show();
			
		}
    	
		@Override
		protected Void doInBackground(Object... arg0) {
			SoccerCoachDatabase db=new SoccerCoachDatabase(getActivity());
		
		db.open();
		// Removes the row for the id this screen was opened with.
		db.delete_player(id);
		db.close();
			
			return null;
		}
		protected void onProgressUpdate(Integer... progress) {
	        dialog.setProgress(progress[0]);
	    }
		 protected void onPostExecute(Void result) {
			 try {
			 dialog.dismiss();
			 Toast.makeText(getActivity(), "Deleted", 2000).show();
			 FragmentManager fm = getFragmentManager();
			 // Returns to the screen that opened this one when the back stack has an entry; with
			 // none, the fragment stays and keeps showing the deleted player's details.
			 if (fm.getBackStackEntryCount() > 0) {
				 fm.popBackStack();
			 }
			 } catch (Exception e) {
			 }
		    
		    }
	};
	
}

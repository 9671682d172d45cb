/*
 * Lists the stored players and, depending on the "from" argument, either lets the user open a
 * player's details and add new players, or tick players for a team and check that exactly eleven
 * are ticked. Each onStart empties five parallel lists (id, name, field, number, selection flag),
 * and FetchData refills them from the database in the background. It then hands them to
 * ListAdapter, whose rows read all five lists by the same position. Checkbox clicks write the flag
 * to both the database and the in-memory list, and countMembers later re-reads the ticked names
 * from the database to count them. Navigation goes through addFragment, which passes the shared
 * bundle field to the next fragment.
 */
package com.melvalin.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvalin.database.SoccerCoachDatabase;

import java.util.ArrayList;

public class Players extends Fragment {
	ListView playersList;
	TextView noPlayersTextView;
	Button createTeamButton;
	SoccerCoachDatabase db;
	Bundle bundle;
	/**
	 * The five lists from id to selection_status are parallel: index i of each describes the same
	 * player row, so they must be filled and cleared together.
	 */
	ArrayList<String> id = new ArrayList<String>();
	ArrayList<String> NameArray = new ArrayList<String>();
	ArrayList<String> FieldArray = new ArrayList<String>();
	ArrayList<String> playernumber = new ArrayList<String>();
	ArrayList<String> selection_status = new ArrayList<String>();
	/**
	 * Names of players stored as selected; countMembers refills this list and counts it to decide
	 * whether a team can be created.
	 */
	ArrayList<String> nameArray_Selcted = new ArrayList<String>();

	 ListView listView;
	 /**
	  * Either "myteam" or another value taken from the arguments; it picks between selection mode
	  * and browse mode, both for the buttons here and for each row.
	  */
	 String from_where="";

	

	@Override
	public void onStart() {
		super.onStart();
		// FetchData only appends, so clearing first keeps the rows from doubling each time the
		// fragment starts again.
		id.clear();
		NameArray.clear();
		FieldArray.clear();
		playernumber.clear();
		selection_status.clear();
		new FetchData(this).execute();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.players, container, false);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		db = new SoccerCoachDatabase(getActivity());
	    bundle = getArguments();
	    // The fragment expects arguments holding a "from" string, since the comparisons below call
	    // equals on it.
	    from_where =bundle.getString("from");

		noPlayersTextView = (TextView) v.findViewById(R.id.tv_noplayers);
		createTeamButton = (Button) v.findViewById(R.id.buton_createTeam);
		// Opened from "My Team": players are selected for the team instead of added
		if (from_where.equals("myteam")) {
			 StaticFrame.ADDBUTTON.setVisibility(View.GONE);
			 createTeamButton.setVisibility(View.VISIBLE);
		} else {

			 createTeamButton.setVisibility(View.GONE);
			 StaticFrame.ADDBUTTON.setVisibility(View.VISIBLE);
			 // In browse mode the shared add button opens AddNewUser, which receives the current
			 // bundle field as its arguments.
			 StaticFrame.ADDBUTTON.setOnClickListener(new OnClickListener() {			
						@Override
						public void onClick(View v) {
							 StaticFrame.ADDBUTTON.setVisibility(View.VISIBLE);
							 addFragment(new AddNewUser(), true,
										0, "players");
							
						}
						
					});
						
		}
		
		
		
		
		playersList = (ListView) v.findViewById(R.id.playersList);
		// Both fields point at the same ListView, so setting an adapter on either one affects the
		// single list.
		listView = playersList;
		createTeamButton.setOnClickListener(new OnClickListener() {
			

			public void onClick(View v) {
				
				
				// The count is taken from the selections stored in the database, not from the
				// in-memory flags.
				new countMembers(this).execute();
				
				
			}
		});

		return v;
	}

	

	/**
	 * Loads all players into the parallel lists, so it must run after they are cleared, as onStart
	 * does.
	 */
	public class FetchData extends AsyncTask<Object, Integer, Void> {

		private ProgressDialog dialog;

		public FetchData(Players players) {
		}

		@Override
		protected void onPreExecute() {
			// The lists were just emptied and are refilled in the background, so the list lets go
			// of the adapter that reads them until onPostExecute sets a new one.
			playersList.setAdapter(null);
			dialog = new ProgressDialog(getActivity());
			dialog.setMessage("Loading...");
			dialog.setIndeterminate(false);
			dialog.setProgressStyle(2);
			dialog.setProgress(0);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Object... params) {

			db.open();
			Cursor cursorPlayers = db.getAllPlayer();

			// moveToNext puts the cursor on row 0, and the loop then reads getCount rows,
			// advancing after each one. For 3 rows it reads rows 0, 1 and 2, and the last advance
			// moves past the end. An empty cursor skips the loop and leaves the lists empty.
			if (cursorPlayers.moveToNext()) {
				for (int i = 0; i < cursorPlayers.getCount(); i++) {
				
					// Each pass appends one value to every parallel list, which keeps index i
					// aligned across all five.
					NameArray.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("name")));
					
					FieldArray.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("field")));
					
					playernumber.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("playerNumber")));
					
					id.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("id")));
					
					selection_status.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("selected")));
					
					cursorPlayers.moveToNext();
				}
			}
			cursorPlayers.close();
			db.close();
			return null;

		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			dialog.setProgress(progress[0]);
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				dialog.dismiss();
				// With no rows no adapter is set, so the list stays empty from onPreExecute and
				// the no-players text shows instead.
				if (NameArray.size() > 0) {
					noPlayersTextView.setVisibility(View.GONE);
					
					ListAdapter adapter = new ListAdapter(getActivity(),NameArray, FieldArray, playernumber);
					playersList.setAdapter(adapter);
					listView.setAdapter(adapter);
				} else {
					noPlayersTextView.setVisibility(View.VISIBLE);
				}

			} catch (Exception e) {

			}
		}
	}

	/**
	 * Row adapter backed by the name, field and number lists passed in. It also reads the
	 * fragment's id and selection_status lists by the same position, so all five must have equal
	 * length.
	 */
	class ListAdapter extends ArrayAdapter<String> {
		Context context;
		ArrayList<String> playerName = new ArrayList<String>();
		ArrayList<String> playerFiled = new ArrayList<String>();
		ArrayList<String> player_no = new ArrayList<String>();

		public ListAdapter(Context context, ArrayList<String> name,
				ArrayList<String> field,ArrayList<String> numbr) {

			
			// Passing the name list to super makes the adapter's row count equal to its size.
			super(context, R.layout.players_row, name);
			this.playerName = name;
			this.context = context;
			this.playerFiled = field;
			this.player_no = numbr;
	
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			View rowView = convertView;
			ViewHolder holder;
			// A null convertView means a new row is built; otherwise the recycled row's holder is
			// taken back from its tag.
			if (rowView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.players_row,parent, false);
				holder = new ViewHolder();
				
				rowView.setTag(holder);
			} else {
				holder = (ViewHolder) rowView.getTag();

			}
			holder.rowName = (TextView) rowView.findViewById(R.id.nameText);
			holder.rowField = (TextView) rowView.findViewById(R.id.fieldText);
			holder.arrowImageView = (ImageView) rowView.findViewById(R.id.image_arrow);
			holder.select_checkbox = (CheckBox)rowView.findViewById(R.id.checkbox_selection);
		    
			// In team mode each row hides the arrow and shows a checkbox.
			if(from_where.equals("myteam"))
			{
			  holder.arrowImageView.setVisibility(View.GONE);
			  holder.select_checkbox.setVisibility(View.VISIBLE);
			  if(selection_status.get(position).equals("true"))
				    holder.select_checkbox.setChecked(true);
			}
			else{
				holder.select_checkbox.setVisibility(View.GONE);
				holder.arrowImageView.setVisibility(View.VISIBLE);
			}
			holder.rowplayer_no = (Button) rowView.findViewById(R.id.playerNumber);
			holder.rowName.setText(playerName.get(position));
			holder.rowField.setText(playerFiled.get(position));
			holder.rowplayer_no.setText(player_no.get(position));

			holder.layout = (RelativeLayout) rowView.findViewById(R.id.rel);
			holder.layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// A row click replaces the shared bundle with one holding only this player's
					// id, which addFragment then hands to PlayerDetails.
					bundle = new Bundle();
					bundle.putString("id", id.get(position));
					addFragment(new PlayerDetails(), true, 0, "players");

				}
			});
            
			
			// Both states are set explicitly because a recycled row may still show the previous
			// row's check state.
			if(selection_status.get(position).equals("true"))
			  holder.select_checkbox.setChecked(true);
			else
				holder.select_checkbox.setChecked(false);
			// A new listener on each bind captures this row's position, so the click writes the
			// flag for the right player to the database and to selection_status, which later binds
			// read.
			holder.select_checkbox.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(((CheckBox)v).isChecked()){
						
						db.open();
						db.update_Selection_value("true", id.get(position));
						selection_status.set(position, "true");
						db.close();
						
					}
					else{
						System.out.println("selected---------in removed"+nameArray_Selcted);
						db.open();
						db.update_Selection_value("false", id.get(position));
						selection_status.set(position, "false");
						db.close();
						
					}
					
				}
			});
			
			
			
			return rowView;

		}

		/**
		 * Holds the row's child views and is stored as the row's tag.
		 */
		class ViewHolder {
			TextView rowName;
			TextView rowField;
			Button rowplayer_no;
			ImageView arrowImageView;
			CheckBox select_checkbox;
			RelativeLayout layout;
		}
	}
	


	/**
	 * Shows a message with an OK button that only closes the dialog.
	 */
	public void alert(String title, String msg) {
		AlertDialog.Builder al = new AlertDialog.Builder(getActivity());
		al.setTitle(title);
		al.setMessage(msg);
		al.setNeutralButton("OK", null);
		al.show();

	}
	
		/**
		 * Counts the players stored as selected when create team is pressed and reports whether
		 * the team size fits.
		 */
		public class countMembers extends AsyncTask<Object, Integer, Void> {

			private ProgressDialog dialog;

			public countMembers(OnClickListener onClickListener) {
			}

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
			protected Void doInBackground(Object... params) {
				String selected="true";

				// The list outlives each run, so it is cleared first; otherwise a second press
				// would count the names twice.
				nameArray_Selcted.clear();
				db.open();
				Cursor cursorPlayers = db.count_selected_player(selected);

				// Uses the same read pattern as FetchData, appending one name per stored selected
				// row.
				if (cursorPlayers.moveToNext()) {
					for (int i = 0; i < cursorPlayers.getCount(); i++) {
						nameArray_Selcted.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("name")));
						
						cursorPlayers.moveToNext();
					}
				}
				cursorPlayers.close();
				db.close();
				return null;

			}

			@Override
			protected void onProgressUpdate(Integer... progress) {
				dialog.setProgress(progress[0]);
			}

			@Override
			protected void onPostExecute(Void result) {
				try {
					dialog.dismiss();
					// A team needs exactly 11 selected players
					if(nameArray_Selcted.size()==11){
						alert1("Success", "Created Team Successfully");
					}
					else if(nameArray_Selcted.size()<11)
					{
					// For example, 8 selected gives 11 - 8 = 3 more to add.
					int addtnl=11-nameArray_Selcted.size();
					alert("Sorry", "You must select atleast 11 members to create a team. Add "+addtnl+" more players");
					}
					else if(nameArray_Selcted.size()>11)
					{
						// For example, 13 selected gives 13 - 11 = 2 to remove.
						int addtnl=nameArray_Selcted.size()-11;
						alert("Sorry", "A team can have only 11 members.Remove "+addtnl+" players");
					}
					
				} catch (Exception e) {

				}
			}
		}
	
	
	/**
	 * Success dialog whose only button, Yes, opens MyTeam with the current bundle.
	 */
	public void alert1(String title, String msg) {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				getActivity());
		alertDialog.setTitle(title);
		alertDialog.setMessage(msg);
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							addFragment(
									new MyTeam(),true,0,"players");
					}
				});
		alertDialog.show();
	}
	
	
	 /**
	  * Replaces the contents of fragmentcontainer1 with the given fragment, handing it the current
	  * bundle as arguments. A transition of 0 means no animation; addToBackStack adds the change
	  * to the back stack under name, so Back returns here.
	  */
	 public void addFragment(Fragment fragment,
				boolean addToBackStack, int transition, String name) {
		 
			
			
			FragmentTransaction ft = getActivity().getSupportFragmentManager()
					.beginTransaction();
			// The new fragment receives whatever the bundle field holds at call time: the original
			// arguments, or, after a row click, the bundle holding only an id.
			fragment.setArguments(bundle);

			ft.replace(R.id.fragmentcontainer1, fragment);
			ft.setTransition(transition);
			if (addToBackStack)
				ft.addToBackStack(name);
			ft.commit();
		}
	
	

}

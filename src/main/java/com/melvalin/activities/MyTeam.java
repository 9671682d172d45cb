/*
 * Shows the selected players as a list and lets any row be given a yellow flag, a red flag or no
 * flag, or be replaced. onCreateView builds the view, wires the shared add button to open the
 * Players screen, empties the five parallel lists and starts FetchData. FetchData fills the lists
 * from the cursor that count_selected_player returns for "true" and then hands them to
 * ListAdapter. Tapping a row stores that player's id in clickedMemberId and opens
 * showCustomDialog, whose flag options write to the database and run FetchData again.
 */
package com.melvalin.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvalin.database.SoccerCoachDatabase;

import java.util.ArrayList;

public class MyTeam extends Fragment {
	/**
	 * Parallel lists: index i in id, NameArray_Myteam, FieldArray_Myteam, playernumber_Myteam and
	 * flag_status describes the same player, because doInBackground appends one value to each for
	 * every cursor row.
	 */
	ArrayList<String> id =new ArrayList<String>();
	ArrayList<String> NameArray_Myteam =new ArrayList<String>();
	ArrayList<String> FieldArray_Myteam =new ArrayList<String>();
	ArrayList<String> playernumber_Myteam =new ArrayList<String>();
	ArrayList<String> flag_status =new ArrayList<String>();


	ListView playersList;
	SoccerCoachDatabase db;
	/**
	 * Set by a row click before showCustomDialog opens; the dialog's flag options write to the
	 * player with this id.
	 */
	String	clickedMemberId;
	/**
	 * Arguments for the next fragment; addFragment1 reads this field, so each caller assigns it
	 * first.
	 */
	Bundle bundle;
	ListAdapter adapter ;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.myteam, container, false);

		// Opened and closed around each flag update in the dialog; FetchData uses its own
		// instance.
		db=new SoccerCoachDatabase(getActivity());


		
		noPlayersTextView = (TextView)view.findViewById(R.id.tv_noplayers);
		
		
		// ADDBUTTON is a shared static button, so each new view replaces its listener with one
		// that opens Players with "from" set to "myteam".
		StaticFrame.ADDBUTTON.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StaticFrame.ADDBUTTON.setVisibility(View.VISIBLE); 
				bundle=new Bundle();
				bundle.putString("from", "myteam");

				addFragment1(new Players(), true, 0, "players");	
			}
		});


		playersList = (ListView)view.findViewById(R.id.playersList);
		
		// The fragment's fields outlive its view, for example when it comes back from Players on
		// the back stack, so without this the old eleven entries would be appended to again,
		// giving 22 and hiding the list.
		id.clear();
		NameArray_Myteam.clear();
		FieldArray_Myteam.clear();
		playernumber_Myteam.clear();
		flag_status.clear();
	
		
		FetchData data = new FetchData(this);
		data.execute();
		
		return view;
	}
	TextView noPlayersTextView;

	/**
	 * Replaces whatever is in fragmentcontainer1 with fragment, using the bundle field as its
	 * arguments; with addToBackStack true, back returns here under the given name. transition goes
	 * straight to setTransition, and both callers pass 0.
	 */
	public void addFragment1(final Fragment fragment, final boolean addToBackStack, final int transition, final String name)
	{
		final FragmentTransaction ft =getActivity().getSupportFragmentManager().beginTransaction();
		fragment.setArguments(bundle);
		ft.replace(R.id.fragmentcontainer1, fragment);
		ft.setTransition(transition);
		if (addToBackStack) {
			ft.addToBackStack(name);
		}

		ft.commit();
	}
	/**
	 * Opens a dialog without a title for the player in clickedMemberId. The yellow, red and remove
	 * options each store their flag value, clear the lists and reload them so the row's indicator
	 * changes; replace opens Players the same way the add button does.
	 */
	protected void showCustomDialog() {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.myteam_popup); 
		LinearLayout add_yellow = (LinearLayout)dialog.findViewById(R.id.add_yellow);
		LinearLayout add_red = (LinearLayout)dialog.findViewById(R.id.add_red_card);
		LinearLayout remove_flag = (LinearLayout)dialog.findViewById(R.id.remove_flag);
		LinearLayout replce_player = (LinearLayout)dialog.findViewById(R.id.replace_player);
		


		add_yellow.setOnClickListener(new OnClickListener() {


			public void onClick(View arg0) {
				db.open();
				// The stored string must match what ListAdapter tests: "noflag" hides the
				// indicator, "red" shows the red one, and any other value, this "yellow" included,
				// shows the yellow one.
				db.update_flag_value("yellow",clickedMemberId);
				db.close();
				// The lists are emptied before the reload refills them.
				id.clear();
				NameArray_Myteam.clear();
				FieldArray_Myteam.clear();
				playernumber_Myteam.clear();
				flag_status.clear();
				
				// Here this is the click listener, not the fragment; FetchData ignores its
				// constructor argument and reaches the lists through the enclosing MyTeam.
				FetchData data = new FetchData(this);
				data.execute();
				
				// The dialog closes straight away; the progress dialog from onPreExecute covers
				// the reload.
				dialog.cancel();
			}
		});
		add_red.setOnClickListener(new OnClickListener() {


			public void onClick(View arg0) {
				db.open();
				db.update_flag_value("red",clickedMemberId);
				db.close();
				
				id.clear();
				NameArray_Myteam.clear();
				FieldArray_Myteam.clear();
				playernumber_Myteam.clear();
				flag_status.clear();
				
				FetchData data = new FetchData(this);
				data.execute();
				dialog.cancel();
				
				
			}
		});
		remove_flag.setOnClickListener(new OnClickListener() {


			public void onClick(View arg0) {
				db.open();
				db.update_flag_value("noflag",clickedMemberId);
				db.close();
				
				id.clear();
				NameArray_Myteam.clear();
				FieldArray_Myteam.clear();
				playernumber_Myteam.clear();
				flag_status.clear();
				
				FetchData data = new FetchData(this);
				data.execute();
				

				dialog.cancel();
				
				
			}
		});
		replce_player.setOnClickListener(new OnClickListener() {


			public void onClick(View arg0) {
				dialog.cancel();
				System.out.println("replaceeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
				// A new bundle, so Players receives only "from" and nothing left from an earlier
				// call.
				bundle=new Bundle();
				bundle.putString("from", "myteam");

				addFragment1(new Players(), true, 0, "players");	
			}
		});
		
		
		dialog.show();
	}
	/**
	 * Reloads the parallel lists in the background and builds a new adapter when done; callers
	 * clear the lists before execute(), since doInBackground only appends.
	 */
	public class FetchData extends AsyncTask<Object, Integer, Void>{
    	private ProgressDialog dialog;

    	/**
    	 * Neither constructor stores its argument; the two overloads only let the fragment and its
    	 * click listeners pass this.
    	 */
    	public FetchData(OnClickListener onClickListener) {}

    	public FetchData(MyTeam myTeam) {}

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
		protected Void doInBackground(Object... arg0) {
			// A separate database object for the background thread, opened and closed within this
			// method.
			SoccerCoachDatabase db=new SoccerCoachDatabase(getActivity());
			db.open();
			
			Cursor cursorPlayers=db.count_selected_player("true");
			// moveToNext from before the first row lands on row 0, and the loop then reads
			// getCount rows, stepping after each. For 11 rows it reads rows 0 to 10 and the last
			// step moves past the end. With no rows nothing is added and the size stays 0.
			if(cursorPlayers.moveToNext()){
				for (int i = 0; i < cursorPlayers.getCount(); i++) {
					id.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("id")));
					NameArray_Myteam.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("name")));
					FieldArray_Myteam.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("field")));
					playernumber_Myteam.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("playerNumber")));
					flag_status.add(cursorPlayers.getString(cursorPlayers.getColumnIndex("flag_assigned")));

					cursorPlayers.moveToNext();
				}
			}
			cursorPlayers.close();
			db.close();
			
			
			return null;
		}
		protected void onProgressUpdate(Integer... progress) {
	        dialog.setProgress(progress[0]);
	    }
		 protected void onPostExecute(Void result) {
			 try {
			 // Any exception in this block is caught and ignored.
			 dialog.dismiss();
			 
			 System.out.println("sizeeeeeee"+NameArray_Myteam.size());
			 System.out.println("flagggg---------"+flag_status);

			 // the list is shown only for a full team of eleven
			 if(NameArray_Myteam.size()==11){
				 noPlayersTextView.setVisibility(View.GONE);
				 adapter = new ListAdapter(getActivity(), NameArray_Myteam, FieldArray_Myteam, playernumber_Myteam,id,flag_status );
					
					playersList.setAdapter(adapter);

				}else{
					// With any other count, for example 10 players, the message shows and the list
					// stays empty because onPreExecute removed the adapter.
					noPlayersTextView.setVisibility(View.VISIBLE);
				}
			 } catch (Exception e) {
			 }
		    
		    }
	};


	/**
	 * Keeps the fragment's own list objects rather than copies, so FetchData takes it off the list
	 * before they change.
	 */
	class ListAdapter extends ArrayAdapter<String> {
		/**
		 * These empty lists are replaced by the constructor's arguments.
		 */
		ArrayList<String> playerName = new  ArrayList<String>();
		ArrayList<String> playerFiled = new  ArrayList<String>();
		ArrayList<String> player_no = new  ArrayList<String>();
		ArrayList<String> id_inside = new  ArrayList<String>();
		ArrayList<String> fflag = new  ArrayList<String>();


		Context context;
		public ListAdapter(Context context, ArrayList<String> name,ArrayList<String> field,ArrayList<String> numbr,ArrayList<String> idd,ArrayList<String> flag) {
			// name also goes to ArrayAdapter, so the row count follows the size of
			// NameArray_Myteam.
			super(context, R.layout.players_row, name);
			this.playerName=name;
			this.context=context;
			this.playerFiled=field;
			this.player_no=numbr;
			this.fflag=flag;
			this.id_inside =idd;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.myteam_row, parent, false);
			TextView	rowName = (TextView) rowView.findViewById(R.id.nameText);
			TextView rowField = (TextView) rowView.findViewById(R.id.fieldText);
			Button 	rowplayer_no = (Button) rowView.findViewById(R.id.playerNumber);
			Button flag_indicator = (Button)rowView.findViewById(R.id.flag_indicator);

			rowName.setText(playerName.get(position));
			rowField.setText(playerFiled.get(position));
			rowplayer_no.setText(player_no.get(position));
			if(fflag.get(position).equals("noflag")){

				flag_indicator.setVisibility(View.GONE);


			}else{
				flag_indicator.setVisibility(View.VISIBLE);

				if(fflag.get(position).equals("red")){

					flag_indicator.setBackgroundResource(R.drawable.red_flag);
				}
				else{
					flag_indicator.setBackgroundResource(R.drawable.yellow_flag);

				}
			}
			
			
			RelativeLayout layout= (RelativeLayout)rowView.findViewById(R.id.rel);
			layout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Reads the fragment's id list, the same object as id_inside. It must be set
					// before showCustomDialog, because the dialog's options read clickedMemberId
					// when tapped.
					clickedMemberId =id.get(position);
					
					showCustomDialog();
					
				}
			});


			return rowView;
		}

	}

}

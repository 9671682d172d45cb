/*
 * Home menu fragment that seeds a default formation of "4-4-2" in the "DataPrefs" preferences and
 * wires six buttons. Players, team, settings and schedule each call addFragment to replace
 * fragmentcontainer1 with a back-stack entry. Tactics starts Touchmoveimage only when more than
 * ten players are counted as selected. Quit asks for confirmation before finishing the host
 * activity. Each button sets StaticFrame.ADDBUTTON for the screen it opens, except schedule and
 * tactics, which leave it as this view set it.
 */
package com.melvalin.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.melvalin.database.SoccerCoachDatabase;
import com.melvalin.utils.AppPrefes;

public class HomeScreen extends Fragment{
	SoccerCoachDatabase data;
	AppPrefes appPrefs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("oncreateeee----------");
		
		appPrefs = new AppPrefes(getActivity(), "DataPrefs");
		// When getData returns an empty string for the key, the default is saved, so the tactics
		// button always finds a formation to pass on.
		if (appPrefs.getData("formation").equals("")) {
			appPrefs.SaveData("formation", "4-4-2");	
		}

	}
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("oncreateviewwwwwww-------------");
		View v = inflater.inflate(R.layout.home_screen, container, false);
		Button quitButton=(Button) v.findViewById(R.id.quitButton);
		Button playersButton=(Button) v.findViewById(R.id.playersButton);
		Button teamButton=(Button) v.findViewById(R.id.teamButton);
		Button tacticsButton=(Button) v.findViewById(R.id.tacticsButton);
		Button scheduleButton=(Button) v.findViewById(R.id.scheduleButton);
		Button settingsButton=(Button) v.findViewById(R.id.settingsButton);
		// Created once per view; the tactics handler opens and closes it on each click.
		data = new SoccerCoachDatabase(getActivity());
		
		StaticFrame.ADDBUTTON.setVisibility(View.GONE);
		
		playersButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {	
				StaticFrame.ADDBUTTON.setVisibility(View.VISIBLE);
				// Marks the entry as coming from the menu, in contrast to the "adduser" value that
				// AddNewUser sets.
				bundle=new Bundle();
				bundle.putString("from", "menu");
				addFragment(new Players(), true, 0,"players");
			}
		});
		
		teamButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {	
				StaticFrame.ADDBUTTON.setVisibility(View.VISIBLE);
				// No bundle is assigned here, so MyTeam receives whatever the shared field holds:
				// the Players bundle from an earlier click, or null.
				addFragment(new MyTeam(), true, 0,"team");
			}
		});
		
		tacticsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {		
				data.open();
				    Cursor c=data.count_selected_player("true");
				    System.out.println("selected "+c.getCount());
				    // More than ten means at least eleven: ten selected shows the toast, eleven
				    // opens the activity.
				    if(c.getCount()>10){
				    	             Intent intent=new Intent(getActivity(),Touchmoveimage.class);
				   					 Bundle bundle=new Bundle();
				   					
				   					// The stored formation string is passed under the "formation"
				   					// extra.
				   					bundle.putString("formation", appPrefs.getData("formation")+"");
				   					
				   					intent.putExtras(bundle);
				   					startActivity(intent);
				    }else {
				    	Toast.makeText(getActivity(), "No team Added", Toast.LENGTH_LONG).show();
				    }
				// Reached on both branches, so the cursor and the database are closed whether or
				// not the activity was started.
				c.close();
				data.close();
				
			}
		});
		
		settingsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {	
				StaticFrame.ADDBUTTON.setVisibility(View.GONE);
				addFragment(new Settings(), true, 0,"settings");
			}
		});
		
		quitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
				alertDialogBuilder.setTitle("Confirm");
				alertDialogBuilder.setMessage("Do you really want to quit?")
				.setCancelable(false)
				.setPositiveButton("Yes",
				  new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int id) {
				    	getActivity().finish();
				    }
				  })
				.setNegativeButton("No",
				  new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int id) {
				        dialog.cancel();
				    }
				});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();	
			}
		});
		
        scheduleButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {	
				addFragment(new Schedule(), true, 0, "schedule");
			}
		});
		return v;
		
	}	
	/**
	 * Shared by every button handler; addFragment attaches it unchanged to whichever fragment it
	 * shows.
	 */
	Bundle bundle;
	public void addFragment(Fragment fragment, boolean addToBackStack, int transitionType,String tag) {

		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		
		fragment.setArguments(bundle);
		
		ft.replace(R.id.fragmentcontainer1, fragment);
		ft.setTransition(transitionType);
		if (addToBackStack) {
			ft.addToBackStack(tag);
		}
		ft.commit();

	}
	

}

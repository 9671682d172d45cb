/*
 * Hosts the main screen: a left sliding menu whose click handlers swap fragments into
 * fragmentcontainer1, start the tactics activity, or ask to exit. onCreate shows HomeScreen
 * without a back-stack entry, making it the base that later menu screens stack on. Each menu
 * handler ends by toggling the sliding menu, so it closes after a choice. The static ADDBUTTON is
 * shown or hidden by the handlers depending on the screen chosen.
 */
package com.melvalin.activities;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.melvalin.database.SoccerCoachDatabase;
import com.melvalin.utils.AppPrefes;

public class StaticFrame extends BaseActivity{
	
	SoccerCoachDatabase data;
	AppPrefes appPrefs;
	/**
	 * Holds the arguments for the next addFragment1 call; Players_Click fills it just before
	 * passing it on.
	 */
	Bundle bundle;
	
	/**
	 * Static, so it can be reached without a reference to this activity; it holds the view found
	 * by the most recent onCreate.
	 */
	public static ImageView ADDBUTTON;
	
	public StaticFrame() {
		super(new MenuList_Main());
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.static_frame);
		
		data = new SoccerCoachDatabase(StaticFrame.this);
		appPrefs = new AppPrefes(StaticFrame.this, "DataPrefs");
		// Menu on the left, opened by touch anywhere on the screen
		getSlidingMenu().setMode(SlidingMenu.LEFT);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		ADDBUTTON = (ImageView) findViewById(R.id.addButton);
		
		// Kept off the back stack, so HomeScreen stays as the bottom screen.
		addFragment(new HomeScreen(), false, 0, "home");
	}
	
	@Override
	public void onBackPressed() {
	    // Pops one back-stack entry when there is one; otherwise leaves Back to the default
	    // activity handling.
	    FragmentManager fm = getFragmentManager();
	    if (fm.getBackStackEntryCount() > 0) {
	        Log.i("MainActivity", "popping backstack");
	        fm.popBackStack();
	    } else {
	        Log.i("MainActivity", "nothing on backstack, calling super");
	        super.onBackPressed();
	    }
	}
	
	public void menuClick(View v){
		getSlidingMenu().toggle();
	}
	
	/**
	 * Tactics opens only when more than 10 players (at least 11) have selected stored as "true";
	 * with 10 a toast is shown instead. The saved default formation is passed to Touchmoveimage as
	 * the "formation" extra.
	 */
	public void Tactics_click(View v){
		data.open();
		Cursor c = data.count_selected_player("true");
		System.out.println("selected "+ c.getCount());
		
		if (c.getCount()  > 10) {
			ADDBUTTON.setVisibility(View.VISIBLE);
			Intent intent = new Intent(StaticFrame.this, Touchmoveimage.class);
			Bundle bundle = new Bundle();
			
			bundle.putString("formation", ""+appPrefs.getData("formation"));
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			Toast.makeText(StaticFrame.this, "No team Added", Toast.LENGTH_LONG).show();
		}
		// The cursor is used only for its count, then closed before the database.
		c.close();
		data.close();
		getSlidingMenu().toggle();
	}
	
	public void Players_Click(View v){
		ADDBUTTON.setVisibility(View.VISIBLE);
		bundle = new Bundle();
		bundle.putString("from", "menu");
		// Uses addFragment1 so that the bundle carrying from=menu becomes the fragment's
		// arguments.
		addFragment1(new Players(), true, 0, "players");
		getSlidingMenu().toggle();
	
	}
	public void myTeam_click(View v){
		ADDBUTTON.setVisibility(View.VISIBLE);
		addFragment(new MyTeam(), true, 0, "players");
		getSlidingMenu().toggle();
	}
	
	public void Quit_App(View v){
		alert("", "Do you want to exit??");
		getSlidingMenu().toggle();
	}
	
	public void settings_click(View v) {
		// The add button is hidden only for settings; schedule_Click leaves it as it was.
		ADDBUTTON.setVisibility(View.GONE);
		addFragment(new Settings(), true, 0, "settings");
		getSlidingMenu().toggle();
	}
	
	public void schedule_Click(View v) {
		addFragment(new Schedule(), true, 0, "schedule");
		getSlidingMenu().toggle();
	}
	
	/**
	 * "Yes" sends the user to the home screen in a new task and finishes this activity; "No" only
	 * dismisses the dialog.
	 */
	public void alert(String title , String msg) {
		 AlertDialog.Builder alertDialog = new AlertDialog.Builder(StaticFrame.this);
	        
	        // Setting Dialog Title
	        alertDialog.setTitle(title);
	 
	        // Setting Dialog Message
	        alertDialog.setMessage(msg);
	 
	        // Setting Positive "Yes" Button
	        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog,int which) {
	                	Intent intent = new Intent(Intent.ACTION_MAIN);
	            		intent.addCategory(Intent.CATEGORY_HOME);
	            		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            		startActivity(intent);
	            		finish();
	                	
	                }
	        });
	 
	        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                dialog.cancel();
	                }
	        });
	 
	        alertDialog.show();
	}
		
	public void addFragment(Fragment fragment, boolean addToBackStack,
			int transition, String name) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragmentcontainer1, fragment);
		ft.setTransition(transition);
		if (addToBackStack) {
			ft.addToBackStack(name);
		}
		ft.commit();
	}
	
	
	/**
	 * Works like addFragment but first sets the bundle field as the fragment's arguments, so
	 * bundle must be assigned before the call.
	 */
	public void addFragment1(Fragment fragment, boolean addToBackStack,
			int transition, String name) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		fragment.setArguments(bundle);
		ft.replace(R.id.fragmentcontainer1, fragment);
		ft.setTransition(transition);
		if (addToBackStack) {
			ft.addToBackStack(name);
		}
		ft.commit();
	}
	
}

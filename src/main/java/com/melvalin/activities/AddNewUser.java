/*
 * Collects a new player's details in a form, checks them and writes them to SoccerCoachDatabase on
 * a background task, then shows the Players fragment. onCreateView loads the existing player
 * numbers once into playerNumbers. It wires the date button to a DatePickerFragment whose callback
 * fills the button text, and fills both spinners through SpinnerAdapter. The submit listener
 * copies the inputs into the fragment's String fields, which submit_click reads on its worker
 * thread, so those fields must be assigned before execute is called. After the insert, addFragment
 * swaps Players into fragmentcontainer1 on the back stack.
 */
package com.melvalin.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melvalin.database.SoccerCoachDatabase;
import com.melvalin.utils.DatePickerFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class AddNewUser extends Fragment {
	static final int DATE_DIALOG_ID = 0;
	EditText NameEdit,HeightEdit,WeightEdit,PlayerNumber,Remarks;
	Spinner footSpinenr,fieldSpinner;
	Button datePick,submitButton;
	int year,month,day;
	/**
	 * Starts false and only the ondate callback sets it true, so submit rejects the form until a
	 * date has been picked in the dialog.
	 */
	Boolean dateChoosen=false;
	/**
	 * Overwritten on every submit click and read later by submit_click.doInBackground; they keep
	 * the values of the last click.
	 */
	String name="",dob="",height="",weight="",playerNumber="",footSelection="",fieldSelection="",remarks="";
    SoccerCoachDatabase database;
    Cursor cursor;
    /**
     * Numbers already stored in the team, used to reject a duplicate number on submit.
     */
    ArrayList<String> playerNumbers=new ArrayList<String>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.add_new_user, container, false);
		Calendar cal = Calendar.getInstance(); 
		
		year=cal.get(Calendar.YEAR);
		day=cal.get(Calendar.DAY_OF_MONTH);
		month=cal.get(Calendar.MONTH);
		datePick=(Button) view.findViewById(R.id.DOBedit);
		// The add button stays hidden while this form is shown; submit_click makes it visible
		// again after a successful insert.
		StaticFrame.ADDBUTTON.setVisibility(View.GONE);
		
		NameEdit=(EditText) view.findViewById(R.id.nameEdit);
		HeightEdit=(EditText) view.findViewById(R.id.heightEdit);
	
		WeightEdit=(EditText) view.findViewById(R.id.weightEdit);
        PlayerNumber=(EditText) view.findViewById(R.id.playerNumberEdit);
		Remarks=(EditText)view.findViewById(R.id.remarks);
		footSpinenr=(Spinner)view.findViewById(R.id.footSpinner);
		fieldSpinner=(Spinner)view.findViewById(R.id.posSpinner);
        submitButton=(Button) view.findViewById(R.id.submitButton);
        
		ArrayList<String> footList=new ArrayList<String>();
		footList.add(getResources().getString(R.string.left));
		footList.add(getResources().getString(R.string.right));
        
		 // onCreateView runs again when this fragment is restored from the back stack, so the list
		 // is emptied first; otherwise every number would be appended twice.
		 playerNumbers.clear();
         database=new SoccerCoachDatabase(getActivity());
         // Read-only access; the cursor and the database are both closed right after the loop.
         database.openToRead();
         cursor=database.queryTeam();
         System.out.println("team "+cursor.getCount());
         while (cursor.moveToNext()) {
  			
  			// Values are compared later by exact string equality, so "7" and "07" count as
  			// different numbers.
  			playerNumbers.add(cursor.getString(cursor.getColumnIndex("playerNumber")));		
  		}
         cursor.close();
         database.close();
         
		datePick.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showDatePicker();				
			}
			});
		
		submitButton.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View arg0) {
				
				name=NameEdit.getText().toString();
				dob=datePick.getText().toString();
				height=HeightEdit.getText().toString();
				weight=WeightEdit.getText().toString();
				playerNumber=PlayerNumber.getText().toString();
				remarks=Remarks.getText().toString();
				footSelection=footSpinenr.getSelectedItem().toString();
				fieldSelection=fieldSpinner.getSelectedItem().toString();
				// Every text field, remarks included, must be non-empty and a date must have been
				// chosen. Lengths are not trimmed, so a remark of one space passes.
				if(name.length()>0&&dob.length()>0&&height.length()>0&&weight.length()>0&&remarks.length()>0&&playerNumber.length()>0&&dateChoosen){
				 if(playerNumbers.contains(playerNumber)){
				    	Toast.makeText(getActivity(), "Player Number Already Exist.", Toast.LENGTH_LONG).show();
				    }else {
				    	// The insert runs off the UI thread and writes the field values assigned
				    	// just above.
				    	new submit_click(this).execute();
				    	     }
				   
				}else {
					Toast.makeText(getActivity(), "All fields are mandatory", Toast.LENGTH_LONG).show();
					}
			}
		});
		
		// Spinner order follows this list. The selected item's text, taken from string resources,
		// is what gets stored, so the stored value depends on the current locale.
		final ArrayList<String> positionList =new ArrayList<String>();
		positionList.add(getResources().getString(R.string.goal));
		positionList.add(getResources().getString(R.string.leftback));
		positionList.add(getResources().getString(R.string.rightback));
		positionList.add(getResources().getString(R.string.centralback));
		positionList.add(getResources().getString(R.string.rightwing));
		positionList.add(getResources().getString(R.string.leftwing));
		positionList.add(getResources().getString(R.string.centralmid));
		positionList.add(getResources().getString(R.string.attackmid));
		positionList.add(getResources().getString(R.string.striker));
		
		SpinnerAdapter spinnerAdapterFoot=new SpinnerAdapter(getActivity(), R.layout.spinneradapter, footList);
		SpinnerAdapter spinnerAdapterPos=new SpinnerAdapter(getActivity(), R.layout.spinneradapter, positionList);
		footSpinenr.setAdapter(spinnerAdapterFoot);
		fieldSpinner.setAdapter(spinnerAdapterPos);
		return view;
	}
	
	private void showDatePicker() {
		DatePickerFragment date = new DatePickerFragment();
		   /**
		    * Set Up Current Date Into dialog
		    */
		   Calendar calender = Calendar.getInstance();
		   Bundle args = new Bundle();
		   // The dialog always opens on today's date, not on a date picked earlier.
		   args.putInt("year", calender.get(Calendar.YEAR));
		   args.putInt("month", calender.get(Calendar.MONTH));
		   args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		   date.setArguments(args);
		   /**
		    * Set Call back to capture selected date
		    */
		   date.setCallBack(ondate);
		   date.show(getFragmentManager(), "Date Picker");
		}
	  
	 /**
	  * Call back received when DatePicker Dialog interaction
	  */
	  DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
	   

		  @Override
	   public void onDateSet(DatePicker view, int year, int monthOfYear,
	     int dayOfMonth) {
		  
	    // DatePicker months are zero-based, hence the +1; nothing is zero-padded, so 5 March 2010
	    // becomes "2010-3-5". This text is what submit saves as the date of birth.
	    datePick.setText(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
	    dateChoosen=true;
	   }
	  };
	  
	  /**
	   * Builds both the closed spinner view and each drop-down row through getCustomView, reading
	   * text from its own reference to the item list.
	   */
	  public class SpinnerAdapter extends ArrayAdapter<String> {

			ArrayList<String> Adapter_Arr=new ArrayList<String>();
			public SpinnerAdapter(Context ctx, int txtViewResourceId, ArrayList<String> itemList) {
				super(ctx, txtViewResourceId, itemList);
				Adapter_Arr=itemList;
			}

			@Override
			public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
				 return getCustomView(position, cnvtView, prnt);
			}
			@Override
			public View getView(int pos, View cnvtView, ViewGroup prnt) {
				 return getCustomView(pos, cnvtView, prnt);
			}
			public View getCustomView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater=getActivity().getLayoutInflater();
				View mySpinner=inflater.inflate(R.layout.spinneradapter, parent, false);
				TextView main_text=(TextView) mySpinner .findViewById(R.id.item);
				// The row text is the list entry at the same position, and the lay1 background is
				// forced to white for every row.
				main_text.setText(Adapter_Arr.get(position));			
				LinearLayout itemLayout=(LinearLayout)mySpinner .findViewById(R.id.lay1);
				itemLayout.setBackgroundColor(Color.WHITE);
				
				return mySpinner;
			}
		}
	  
	  
		/**
		 * Shows a progress dialog on the UI thread, inserts the player on a worker thread, then
		 * dismisses the dialog, toasts and navigates back on the UI thread.
		 */
		public class submit_click extends AsyncTask<Object, Integer, Void>
		{
			private ProgressDialog dialog;
			String res = "";

			public submit_click(View.OnClickListener onClickListener) {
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
			protected Void doInBackground(Object... arg0) {
				database.open();
				 // Every new player gets the fixed values "false" and "noflag" for the two
				 // trailing columns.
				 database.addPlayer(name,dob,height,weight,playerNumber,footSelection,fieldSelection,remarks,"false","noflag");
				database.close();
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
						
						Toast.makeText(getActivity(), "Added Successfully", Toast.LENGTH_LONG).show();
						StaticFrame.ADDBUTTON.setVisibility(View.VISIBLE);
						// addFragment attaches the bundle field, so it has to be assigned before
						// the call; "adduser" marks this route, as opposed to "menu" from
						// HomeScreen.
						bundle=new Bundle();
						bundle.putString("from", "adduser");
						addFragment(new Players(), true, 0,"players");
						  			
						} catch (Exception e) {
						} 
					}
		}
		/**
		 * Shared by the submit path and addFragment; it is null until onPostExecute assigns it.
		 */
		Bundle bundle;
		public void addFragment(Fragment fragment, boolean addToBackStack, int transitionType,String tag) {
		
			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			
			fragment.setArguments(bundle);
			
			// Replaces this form in the container. Because the step goes on the back stack,
			// pressing back restores the form and reruns onCreateView.
			ft.replace(R.id.fragmentcontainer1, fragment);
			ft.setTransition(transitionType);
			if (addToBackStack) {
				ft.addToBackStack(tag);
			}
			ft.commit();
			}
  }

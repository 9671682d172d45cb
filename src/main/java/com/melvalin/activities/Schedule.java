/*
 * Inflates the schedule layout for the fragment without attaching it, because the fragment manager
 * adds the returned view to its container itself.
 */
package com.melvalin.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Schedule screen showing a calendar.
 */
public class Schedule extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.schedule, container, false);
	}
}

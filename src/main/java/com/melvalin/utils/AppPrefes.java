package com.melvalin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the SharedPreferences file of the given name.
 */
public class AppPrefes {

	SharedPreferences preferences;

	public AppPrefes(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Returns "" for a key that was never saved.
	 */
	public String getData(String key) {
		return preferences.getString(key, "");
	}

	public void SaveData(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}

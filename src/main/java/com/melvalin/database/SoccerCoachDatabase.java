/*
 * Wraps one SQLite database with two tables: player details, and saved formations that each store
 * a name and eleven player text columns. A caller calls open() for the writable connection or
 * openToRead() for the readable one, runs its queries or changes, then calls close(). Query
 * methods return live cursors that the caller closes. The update and delete methods return true
 * whatever number of rows they touch. Every column except id is text, so flags such as selected
 * are stored as strings like "true".
 */
package com.melvalin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SoccerCoachDatabase {

	// Database Name
	private static final String DATABASE_NAME = "SoccerCoachApp";
	// Database version
	private static final int DATABASE_VERSION = 1;

	// Database table Name
	private static final String DATABASE_PLAYER_DETAILS = "Player_Details";
	/**
	 * Table of saved custom formations; formationname is the key that Settings lists and deletes
	 * by.
	 */
	private static final String DATABASE_PALYER_FORMATION_COORDINATES = "formation";

	// Player Details
	private static final String PLAYER_INSERT = "create table " + DATABASE_PLAYER_DETAILS
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "name text,dob text,height text,weight text,playerNumber text,preferredfoot text"
			+ ",field text,remarks text,selected text,flag_assigned text);";
	
	//Player Formation coordinates
	private static final String PLAYER_FORMATION_INSERT = "create table " + DATABASE_PALYER_FORMATION_COORDINATES
															+ "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
															+ "formationname text,player1 text,player2 text,player3 text,player4 text,"
															+ "player5 text,player6 text,player7 text,player8 text,player9 text,player10 text,player11 text);";

	/**
	 * ourDatabase is set by open() and used by every method except queryTeam, which reads through
	 * readOurDB from openToRead(). Calling a method before its matching open throws a
	 * NullPointerException.
	 */
	private final Context ourContext;
	private DbHelper ourHelper;
	private SQLiteDatabase ourDatabase;
	private SQLiteDatabase readOurDB;

	public SoccerCoachDatabase(Context c) {

		ourContext = c;
	}

	/**
	 * SQLiteOpenHelper calls onCreate only when the database file does not yet exist, creating
	 * both tables at version 1.
	 */
	private static class DbHelper extends SQLiteOpenHelper {
		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(PLAYER_INSERT);
			db.execSQL(PLAYER_FORMATION_INSERT);
		}

		/**
		 * Empty, so raising DATABASE_VERSION would apply no schema change.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}

	/**
	 * Both opens share one helper, built by the first call, so close() closes what either opened.
	 */
	public SoccerCoachDatabase open() throws SQLException {
		if (ourHelper == null) ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Must be called before queryTeam, which reads through readOurDB rather than ourDatabase.
	 */
	public SoccerCoachDatabase openToRead() throws SQLException {
		if (ourHelper == null) ourHelper = new DbHelper(ourContext);
		readOurDB = ourHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Requires a prior open() or openToRead(), because ourHelper stays null until one of them
	 * runs. Closing the helper closes its databases, so the callers shown read and close their
	 * cursors first.
	 */
	public void close() {
		ourHelper.close();
	}

	public void addPlayer(String name, String dob, String height, String weight, String playerNumber, String foot, String field, String remarks,
			String selectd, String flag) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("name", name);
		contentValues.put("dob", dob);
		contentValues.put("height", height);
		contentValues.put("weight", weight);
		contentValues.put("playerNumber", playerNumber);
		contentValues.put("preferredfoot", foot);
		contentValues.put("field", field);
		contentValues.put("remarks", remarks);
		contentValues.put("selected", selectd);
		contentValues.put("flag_assigned", flag);
		
		// The new id comes from AUTOINCREMENT, and the row id returned by insert is not passed
		// back to the caller.
		ourDatabase.insert(DATABASE_PLAYER_DETAILS, null, contentValues);

	}

	public Cursor getAllPlayer() {
		String selectQuery = "SELECT * FROM " + DATABASE_PLAYER_DETAILS;
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);
		return cursor;

	}

	/**
	 * Sets selected for the player whose id equals tag; for example, ("true", "5") marks player 5
	 * as picked. It returns true even when no row has that id.
	 */
	public boolean update_Selection_value(String term, String tag) {
		ContentValues cv = new ContentValues();
		cv.put("selected", term);
		ourDatabase.update(DATABASE_PLAYER_DETAILS, cv, "id=?", new String[] { tag });
		return true;
	}

	public boolean update_flag_value(String term, String tag) {
		ContentValues cv = new ContentValues();
		cv.put("flag_assigned", term);
		ourDatabase.update(DATABASE_PLAYER_DETAILS, cv, "id=?", new String[] { tag });
		return true;
	}

	public boolean update_palyer_detail(String name, String dob, String height, String weight, String playerNumber, String foot, String field, String remarks,
			String selectd, String flag, String tag) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", name);
		contentValues.put("dob", dob);
		contentValues.put("height", height);
		contentValues.put("weight", weight);
		contentValues.put("playerNumber", playerNumber);
		contentValues.put("preferredfoot", foot);
		contentValues.put("field", field);
		contentValues.put("remarks", remarks);
		contentValues.put("selected", selectd);
		contentValues.put("flag_assigned", flag);
		
		ourDatabase.update(DATABASE_PLAYER_DETAILS, contentValues, "id=?", new String[] { tag });
		return true;
	}

	/**
	 * Returns the matching rows rather than a number, so callers use getCount(), as Tactics_click
	 * does. Matching is on the text of selected, so only the exact string "true" counts as picked.
	 */
	public Cursor count_selected_player(String term) {
		System.out.println("insideeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
		Cursor cursor =  ourDatabase.rawQuery("SELECT * FROM " + DATABASE_PLAYER_DETAILS + " WHERE selected = ?;", new String[] { term });
		return cursor;
	}

	public Cursor get_player_detail(String term) {
		System.out.println("insideeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
		Cursor cursor = ourDatabase.rawQuery("SELECT * FROM " + DATABASE_PLAYER_DETAILS + " WHERE id = ?", new String[] { term });
		return cursor;
	}

	public Cursor queryTeam() {
		// Applies the same filter as count_selected_player("true"), written inline and run on the
		// readable connection.
		Cursor cursor = readOurDB.query(DATABASE_PLAYER_DETAILS, null, "selected = 'true'", null, null, null, null);
		return cursor;
		
	}

	public boolean delete_player(String term) {
		ourDatabase.delete(DATABASE_PLAYER_DETAILS, "id =?", new String[] { term });
		return true;
	}
	
	//Player formation Coordinates
	public void addPlayerFormationCoordinates(String name, String player1, String player2, String player3, String player4, String player5, 
											  String player6, String player7, String player8, String player9, String player10, String player11) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("formationname", name);
		contentValues.put("player1", player1);
		contentValues.put("player2", player2);
		contentValues.put("player3", player3);
		contentValues.put("player4", player4);
		contentValues.put("player5", player5);
		contentValues.put("player6", player6);
		contentValues.put("player7", player7);
		contentValues.put("player8", player8);
		contentValues.put("player9", player9);
		contentValues.put("player10", player10);
		contentValues.put("player11", player11);

		ourDatabase.insert(DATABASE_PALYER_FORMATION_COORDINATES, null, contentValues);

	}
	
	public Cursor getAllPlayerFormationCoordinates() {
		String selectQuery = "SELECT * FROM " + DATABASE_PALYER_FORMATION_COORDINATES;
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);
		return cursor;

	}

	public Cursor get_palyer_Formation_Coordinates_By_name(String term) {
		System.out.println("insideeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
		Cursor cursor = ourDatabase.rawQuery("SELECT * FROM " + DATABASE_PALYER_FORMATION_COORDINATES + " WHERE formationname = ?", new String[] { term });
		return cursor;
	}

	/**
	 * Removes every row with that formationname, not just one.
	 */
	public boolean delete_formation(String term) {
		ourDatabase.delete(DATABASE_PALYER_FORMATION_COORDINATES, "formationname = ?", new String[] { term });
		return true;
	}
}

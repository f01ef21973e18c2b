/*
 * Keeps a prebuilt SQLite file for a bill-reminder and status-message app and runs all of its
 * reads and writes through one read-write handle. On construction it checks for the file in the
 * app's databases folder. If the file is there it is opened; if not, it is built by joining two
 * numbered asset parts. The bills rows store a due date both as yyyy-MM-dd text and as a yyyyMMdd
 * number in extra3, and the date filters compare against that number. Read methods run a query and
 * copy columns by position into entity objects; status-message methods turn a category index into
 * a type label through FindTableName.
 */
package com.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.entity.ReminderDataEntity;
import com.entity.ShowDataEntity;
import com.entity.ViewDataEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Extends SQLiteOpenHelper with version 1 mostly for getReadableDatabase and close; queries go
 * through the separately opened db field rather than the helper's own handle.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Used both as the file name under the databases folder and as the prefix of the asset part
	 * names that copydatabase joins.
	 */
	private static String DB_NAME = "statusmessage.sqlite";
	public static final String TAG = "DatabaseHandler";

	String mydate;

	/**
	 * Assigned only by opendatabase; every query and update method goes through this handle, so it
	 * must be opened before any of them is called.
	 */
	private SQLiteDatabase db;
	SharedPreferences sh_Pref;
	private String prefName = "MyPref";

	/**
	 * Holds the second constructor's argument, or "no" when the single-argument constructor is
	 * used.
	 */
	String iname;

	/**
	 * Context used for database paths, asset reading and deleteDatabase; the first constructor
	 * accepts any Context, the second only an Activity.
	 */
	private Context activity;
	/**
	 * Folder of the database file with a trailing slash, so DB_PATH + DB_NAME is the full file
	 * path.
	 */
	private String DB_PATH;

	public DatabaseHandler(Context activity) throws IOException {
		super(activity, DB_NAME, null, 1);
		iname = "no";
		this.activity = activity;
		// Takes the parent of the helper's own path for DB_NAME, so the copied file lands where
		// SQLiteOpenHelper and Context.deleteDatabase expect it.
		DB_PATH = activity.getDatabasePath(DB_NAME).getParent() + "/";
		// An existing file is opened directly; otherwise createdatabase copies it from assets, and
		// opendatabase is not called on that path.
		boolean dbexist = checkdatabase();
		if (dbexist) {
			Log.d("Trong", "Database exists");
			opendatabase();
		} else {
			System.out.println("Database doesn't exist");
			createdatabase();
		}

	}

	/**
	 * Same open-or-create sequence as the other constructor, plus storing iname.
	 */
	public DatabaseHandler(Activity activity, String iname) throws IOException {
		super(activity, DB_NAME, null, 1);
		this.iname = iname;
		this.activity = activity;
		DB_PATH = activity.getDatabasePath(DB_NAME).getParent() + "/";
		boolean dbexist = checkdatabase();
		if (dbexist) {
			Log.d("Trong", "Database exists");
			opendatabase();
		} else {
			System.out.println("Database doesn't exist");
			createdatabase();
		}

	}

	/**
	 * Checks again for the file, so a direct call when the database already exists does nothing.
	 */
	public void createdatabase() throws IOException {
		boolean dbexist = checkdatabase();

		if (!dbexist) {
			// Lets the helper create the databases folder and a database file first, so the
			// FileOutputStream in copydatabase has a folder to write into; the copy then
			// overwrites that file.
			this.getReadableDatabase();
			try {
				// An IOException from a missing or unreadable asset part is only printed here, not
				// passed to the caller, so construction goes on.
				copydatabase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only tests whether the file exists on disk; a partly written or empty file also counts as
	 * present, and then it is opened rather than copied again.
	 */
	private boolean checkdatabase() {
		boolean checkdb = false;
		try {
			String myPath = DB_PATH + DB_NAME;
			Log.d("Trong", "DB_PATH + DB_NAME " + DB_PATH + DB_NAME);

			File dbfile = new File(myPath);
			checkdb = dbfile.exists();
		} catch (SQLiteException e) {
			Log.d("Trong", "Database doesn't exist");
		}
		return checkdb;
	}

	// The bundled database is split into numbered asset parts that are joined here
	private void copydatabase() throws IOException {
		AssetManager am = activity.getAssets();
		// Opening the output stream truncates any file the helper created, so the result holds
		// only the asset bytes.
		OutputStream os = new FileOutputStream(DB_PATH + DB_NAME);
		byte[] b = new byte[1024];
		int r = 0;
		String files[] = am.list("");
		Arrays.sort(files);
		// Parts are appended in number order, 1 then 2, and this order must match the order in
		// which the file was split, or the joined file is not a valid database.
		for (int i = 1; i <= 2; i++) {
			// Three-digit zero padding gives asset names ending in ".001" and ".002".
			String s = String.format("statusmessage.sqlite.%03d", i);
			InputStream is = am.open(s);
			// Writes only the r bytes read in this pass, so a last chunk shorter than the
			// 1024-byte buffer adds no stale bytes.
			while ((r = is.read(b)) != -1)
				os.write(b, 0, r);
			Log.i("BABY_DATABASE_HELPER", "Copying the database (part " + i
					+ " of 2)");
			is.close();
		}
		os.close();
	}

	/**
	 * Opens read-write because the insert, update and delete methods write through this handle;
	 * openDatabase throws if the file is missing or not a database.
	 */
	public void opendatabase() throws SQLException {
		String mypath = DB_PATH + DB_NAME;
		db = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Closes the handle from opendatabase and then lets the helper close any handle it opened
	 * itself.
	 */
	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();

	}

	/**
	 * Left empty because the schema and data come from the copied file; the helper only calls this
	 * when it creates a fresh database file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Empty; with the version fixed at 1 the helper has no upgrade to run.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns each distinct catname once, in the order SQLite returns them; an empty table gives
	 * an empty list.
	 */
	public ArrayList<String> getAllCategories() {
		ArrayList<String> labels = new ArrayList<String>();

		String selectQuery = "SELECT  DISTINCT catname  FROM  categorylist";

		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				labels.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return labels;
	}

	/**
	 * Lists bills whose extra2 is "upcoming" and whose numeric due date extra3 is today or later,
	 * so an item due today is upcoming and not overdue.
	 */
	public ArrayList<ViewDataEntity> ShowAllUpcomingReminderData() {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();

		// Today's date in the device's default time zone, with dashes removed below to match the
		// yyyyMMdd number in extra3.
		String c_date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Log.d("current date", "AA "+c_date);
		// The yyyyMMdd number sorts in date order, so >= compares whole dates as plain integers.
		String selectQuery = "SELECT  *  FROM  bills WHERE extra2='upcoming' AND extra3 >="+Long.parseLong(c_date.replace("-", ""));
		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				ViewDataEntity income = new ViewDataEntity();

				// Column positions follow the bills table's column order, since SELECT * is used;
				// every bills reader here uses the same mapping.
				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				// Positions 14 and 16 are skipped; 15 and 17 go to the status and completion-date
				// fields.
				income.setLeft_status_uop(cursor.getString(15));
				
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Inserts one bill row; duedate must come as three dash-separated parts, day first, or the
	 * split and the parse below throw.
	 */
	public void SaveIndB(String amount, String notes, String itemname,
			String type, String reminderbeforedate, String category,
			String repeat, String repeatcount, String repeattype,
			String repeatupto, String duedate, int reminderid,
			String remindertime, String dateid, String text2) {
		ContentValues values = new ContentValues();
		values.put("amount", amount); 
		values.put("notes", notes);
		values.put("itemname", itemname);
		values.put("type", type);
		values.put("remindbeforedate", reminderbeforedate);
		values.put("category", category);
		values.put("repeats", repeat);
		values.put("repeatcount", repeatcount);
		values.put("repeattype", repeattype);
		values.put("repeatupto", repeatupto);

		// Reverses the parts, so DD-MM-YYYY becomes YYYY-MM-DD, the order that
		// getAllDataForCalender later splits as year, month and day.
		String split[] = duedate.split("-");
		String new_date = split[2] + "-" + split[1] + "-" + split[0];
		Log.d("reverse", "Okkk " + new_date);

		values.put("duedate", new_date);
		values.put("reminderid", reminderid);
		values.put("remindertime", remindertime);
		values.put("dateid", dateid);
		values.put("extra2", text2);
		// Stores the reversed date with dashes removed as a number, YYYYMMDD, which is what the
		// range and comparison queries use.
		values.put("extra3", Long.parseLong(new_date.replace("-", "")));
		// New rows start as "uncomplete"; markascompleted switches this to "complete", which hides
		// the row from ShowAllData_Without_Paid.
		values.put("extra5", "uncomplete");
		Log.d("extra1", "k" + itemname);
		// insert
		db.insert("bills", null, values);

	}

	/**
	 * Marks every row with this dateid as paid and stores the given date in extra4; these rows
	 * then show in ShowAllPaid and drop out of the overdue and unpaid lists.
	 */
	public void markaspaidbills(String dateid, String duedate) {
		ContentValues values = new ContentValues();
		values.put("extra2", "paid");
		values.put("extra4", duedate);
		db.update("bills", values, "dateid=?", new String[] { dateid });

	}
	/**
	 * Matches on the reminderid column despite the parameter name, and changes only extra5,
	 * leaving extra2 as it was.
	 */
	public void markascompleted(int dateid) {
		ContentValues values = new ContentValues();
		values.put("extra5", "complete");
		db.update("bills", values, "reminderid=" + dateid, null);

	}

	/**
	 * Returns every row whose extra2 is exactly "paid", in table order.
	 */
	public ArrayList<ViewDataEntity> ShowAllPaid() {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();

		String selectQuery = "SELECT  *  FROM  bills WHERE extra2='"
				+ "paid" + "'";
		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				ViewDataEntity income = new ViewDataEntity();

				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Overdue means due before today and not marked paid; unlike the upcoming list it does not
	 * require extra2 to be "upcoming".
	 */
	public ArrayList<ViewDataEntity> ShowAllOverdue() {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();

		String c_date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Log.d("current date", "AA "+c_date);
		String field = "paid";
		// Under SQL rules a row whose extra2 is NULL fails the != test, so such a row is not
		// counted as overdue.
		String selectQuery = "SELECT  *  FROM  bills WHERE extra3 <"+Long.parseLong(c_date.replace("-", ""))+" AND extra2!='"+field+"'";
		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				ViewDataEntity income = new ViewDataEntity();

				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Removes every bills row with this dateid; the ContentValues built above is not passed to the
	 * delete.
	 */
	public void deletebills(String dateid) {
		ContentValues values = new ContentValues();
		values.put("extra2", "paid");

		db.delete("bills", "dateid=?", new String[] { dateid });
	}

	/**
	 * Deletes the file at the same path the constructors check, so the next construction copies it
	 * again from assets.
	 */
	public void deleteAllDatabase() {
		activity.deleteDatabase(DB_NAME);

	}

	/**
	 * Picks the filter from which arguments are empty; both empty falls to the last branch and
	 * matches only rows whose type and category are both empty strings.
	 */
	public ArrayList<ViewDataEntity> ShowAlldataCatandtype(String category,
			String type) {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();
		String selectQuery;
		String[] args;
		// Type alone is a substring match, so "bill" matches "Electricity bill" and "Bills";
		// category alone is an exact match.
		if (category.equals("") && !type.equals("")) {
			selectQuery = "SELECT  *  FROM  bills WHERE type LIKE ?";
			args = new String[] { "%" + type + "%" };
		} else if (!category.equals("") && type.equals("")) {
			selectQuery = "SELECT  *  FROM  bills WHERE category=?";
			args = new String[] { category };
		} else {
			// With both given, both must match exactly; the substring rule is used only when the
			// category is empty.
			selectQuery = "SELECT  *  FROM  bills WHERE type=? AND category=?";
			args = new String[] { type, category };
		}

		Cursor cursor = db.rawQuery(selectQuery, args);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				ViewDataEntity income = new ViewDataEntity();

				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Despite the parameter name, the value is a date; with dashes removed it is matched as a
	 * substring of extra3, so a year and month with no day match every bill in that month.
	 */
	public ArrayList<ViewDataEntity> ShowAlldatatoday(String category) {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();

		String selectQuery = "SELECT  *  FROM  bills WHERE extra3 LIKE ?";
		// Passed as a bound argument, so quotes in the value cannot change the query.
		String[] args = new String[] { "%" + category.replace("-", "") + "%" };

		Cursor cursor = db.rawQuery(selectQuery, args);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				ViewDataEntity income = new ViewDataEntity();

				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}
	
	/**
	 * BETWEEN includes both ends, so bills due on the first or the last given date are returned.
	 */
	public ArrayList<ViewDataEntity> ShowAlldatabetweenmonth(String first,String second) {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();
		String f=first.replace("-", "");
		String s=second.replace("-", "");
		// Both bounds must hold only digits once dashes are removed, or Long.parseLong throws
		// NumberFormatException before any query runs.
		String selectQuery = "SELECT  *  FROM  bills WHERE extra3 BETWEEN "
				+ Long.parseLong(f) + " AND "+Long.parseLong(s);

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				ViewDataEntity income = new ViewDataEntity();

				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Returns every bills row with no filter, in table order.
	 */
	public ArrayList<ViewDataEntity> ShowAllData() {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();

		String selectQuery = "SELECT  *  FROM  bills ";

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				ViewDataEntity income = new ViewDataEntity();

				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Applies the same filter as ShowAllPaid, so this count and that list's size agree; change
	 * both together.
	 */
	public int ShowAllPaid_Count() {
		String selectQuery = "SELECT  *  FROM  bills WHERE extra2='"
				+ "paid" + "'";
		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);

		return cursor.getCount();
	}

	/**
	 * Same date and paid filter as ShowAllOverdue, counting rows instead of building entities.
	 */
	public int ShowAllOverdue_Count() {

		String c_date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Log.d("current date", "AA "+c_date);
		String field = "paid";
		String selectQuery = "SELECT  *  FROM  bills WHERE extra3 <"+Long.parseLong(c_date.replace("-", ""))+" AND extra2!='"+field+"'";
		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);

		return cursor.getCount();
	}

	/**
	 * Same filter as ShowAllUpcomingReminderData, returning only the row count.
	 */
	public int ShowAllUpcomingReminderData_Count() {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();

		String c_date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Log.d("current date", "AA "+c_date);
		String selectQuery = "SELECT  *  FROM  bills WHERE extra2='upcoming' AND extra3 >="+Long.parseLong(c_date.replace("-", ""));
		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);

		return cursor.getCount();
	}
	/**
	 * Keeps rows that are neither paid nor complete; a NULL in extra2 or extra5 makes the != test
	 * fail, so those rows are left out too.
	 */
	public ArrayList<ViewDataEntity> ShowAllData_Without_Paid() {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();
		String field = "paid";
		String selectQuery = "SELECT  *  FROM  bills WHERE extra2!='" + field
				+ "' AND extra5!='complete'";

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				ViewDataEntity income = new ViewDataEntity();

				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Adds a note row to bills_notes; type and category are stored as integers here, while the
	 * bills table gets them as text.
	 */
	public void Add_Notes(String date_id, String description,
			int type, int category, String extra1) {

		ContentValues cv = new ContentValues();
		cv.put("date_id", date_id);
		cv.put("description", description);
		cv.put("type", type);
		cv.put("category", category);
		cv.put("extra1", extra1);
		Log.d("extra1", "k" + extra1);
		// insert
		db.insert("bills_notes", null, cv);

	}

	/**
	 * Rewrites description and extra1 for every note with this date_id; date_id is also written
	 * back with the value it already has.
	 */
	public void Update_Notes(String date_id, String description, String extra1) {

		ContentValues cv = new ContentValues();
		cv.put("date_id", date_id);
		cv.put("description", description);
		cv.put("extra1", extra1);
		Log.d("extra1", "k" + extra1);
		db.update("bills_notes", cv, "date_id=?", new String[] { date_id });

	}

	/**
	 * Deletes by extra1 rather than date_id, so every note sharing that extra1 goes at once.
	 */
	public void deleteNotes(String extra1) {
		ContentValues values = new ContentValues();
		db.delete("bills_notes", "extra1=?", new String[] { extra1 });
	}

	/**
	 * Same field set and date reversal as SaveIndB, written over the rows with this dateid; extra5
	 * is not included, so the completion state is kept.
	 */
	public void Update_billd_indB(String amount, String notes, String itemname,
			String type, String reminderbeforedate, String category,
			String repeat, String repeatcount, String repeattype,
			String repeatupto, String duedate, int reminderid,
			String remindertime, String dateid, String text2) {
		ContentValues values = new ContentValues();
		values.put("amount", amount);
		values.put("notes", notes);
		values.put("itemname", itemname);
		values.put("type", type);
		values.put("remindbeforedate", reminderbeforedate);
		values.put("category", category);
		values.put("repeats", repeat);
		values.put("repeatcount", repeatcount);
		values.put("repeattype", repeattype);
		values.put("repeatupto", repeatupto);
		// Expects the same day-first date as SaveIndB; passing a date already in YYYY-MM-DD order
		// would store it reversed.
		String split[] = duedate.split("-");
		String new_date = split[2] + "-" + split[1] + "-" + split[0];
		Log.d("reverse", "Okkk " + new_date);
		values.put("duedate", new_date);
		values.put("reminderid", reminderid);
		values.put("remindertime", remindertime);
		values.put("dateid", dateid);
		values.put("extra2", text2);
		values.put("extra3", Long.parseLong(new_date.replace("-", "")));
		Log.d("extra1", "k" + itemname);
		db.update("bills", values, "dateid=?", new String[] { dateid });

	}

	/**
	 * Same rows as ShowAllData, plus the due date split into year, month and day for calendar use.
	 */
	public List<ViewDataEntity> getAllDataForCalender() {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();

		String selectQuery = "SELECT  *  FROM  bills ";

		Cursor cursor = db.rawQuery(selectQuery, null);
		Log.d("cursorfav", "c" + cursor.getCount() + " " + selectQuery);
		if (cursor.moveToFirst()) {
			do {
				Log.d("cursorfav", "cinside");
				String duedate = cursor.getString(4);
				// Reads duedate as YYYY-MM-DD, the order SaveIndB writes; a NULL or differently
				// shaped duedate throws here and stops the whole listing.
				int year = Integer.parseInt(duedate.split("-")[0]);
				int month = Integer.parseInt(duedate.split("-")[1]);
				int date = Integer.parseInt(duedate.split("-")[2]);
				ViewDataEntity income = new ViewDataEntity();
				income.setEventyear(year);
				income.setEventday(date);
				income.setEventmonth(month);
				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Takes the category index directly, with 1 as the first label, while the other status readers
	 * treat 1 as all categories and shift by one.
	 */
	public ArrayList<ShowDataEntity> getSmsMessage(int pos) {
		ArrayList<ShowDataEntity> list = new ArrayList<ShowDataEntity>();
		String selectQuery = "SELECT  * FROM status WHERE type="+"'"+FindTableName(pos)+"'";
		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {
				ShowDataEntity actorObj = new ShowDataEntity();
				Log.d("Iddd", "AAAA " + c.getString(0));
				actorObj.setId(c.getString(0));
				actorObj.setDescription(c.getString(1));
				actorObj.setFavourite(c.getString(3));
				list.add(actorObj);

			} while (c.moveToNext());
		} 
		return list;
	}
	
	/**
	 * Returns a run of rows from a random starting row to the end of the result, not a single row;
	 * pos 1 reads all categories, and any other pos reads label pos-1.
	 */
	public ArrayList<ShowDataEntity> getRandomSmsMessage(int pos) {
		ArrayList<ShowDataEntity> list = new ArrayList<ShowDataEntity>();
		 
		 
		 String selectQuery = null;
		 if(pos==1) {
			 selectQuery = "SELECT  * FROM status ";
			    }
		 else {
			 selectQuery = "SELECT  * FROM status where type="+"'"+FindTableName(pos-1)+"'";
			 Log.d("querwa", "AA  "+selectQuery);
				}
	
		Cursor c = db.rawQuery(selectQuery, null);
		int lowhigh = c.getCount();
		Random r = new Random();
		// A category of one or two rows draws from all of them; an empty one gives an empty list.
		int lowhighnum = lowhigh > 0 ? r.nextInt(lowhigh) : 0;

		int high_num = lowhigh-1;
		Log.d("lowhigh", "AAA 1   "+high_num);
		// With three or more rows the start is drawn from 1 to count-2; for 10 rows, nextInt(8)+1
		// gives 1 to 8, and a start of 3 returns rows 3 to 9, seven rows in all.
		int number = high_num > 1 ? r.nextInt(high_num-1) +1 : lowhighnum;
		Log.d("lowhighnum", "AAA "+number);
		 
	    // moveToPosition fails on an empty cursor, so no entity is built and the list stays empty.
	    if (c.moveToPosition(number)) {
			
			do {
				ShowDataEntity actorObj = new ShowDataEntity();
				actorObj.setId(c.getString(0));
				actorObj.setDescription(c.getString(1));
				actorObj.setFavourite(c.getString(3));
				list.add(actorObj);
			} while (c.moveToNext());
		} 
		return list;
	}

	/**
	 * Reads columns 0, 1 and 3 of each row of the three-table join into message entities.
	 */
	public ArrayList<ShowDataEntity> getSearchMessage() {
		ArrayList<ShowDataEntity> list = new ArrayList<ShowDataEntity>();
		String selectQuery = "SELECT  * FROM funnysms,breakupsms,insultsms WHERE id LIKE'%a%'";

		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {
				ShowDataEntity actorObj = new ShowDataEntity();
				actorObj.setId(c.getString(0));
				actorObj.setDescription(c.getString(1));
				actorObj.setFavourite(c.getString(3));
				list.add(actorObj);

			} while (c.moveToNext());
		}
		return list;
	}
	
	/**
	 * Returns rows whose extra1 is "1", the flag set by addfavvalue; pos 1 means all categories,
	 * otherwise the label for pos-1.
	 */
	public ArrayList<ShowDataEntity> getFavouriteMessage(int pos) {
		ArrayList<ShowDataEntity> list = new ArrayList<ShowDataEntity>();

		String selectQuery = null;
		if(pos==1) {
			 selectQuery = "SELECT  * FROM status where extra1 ='1'";
			    }
		else {
			 // For pos 2 this reads FindTableName(1), giving favourites whose type is "Funny
			 // Status".
			 selectQuery = "SELECT  * FROM status where type="+"'"+FindTableName(pos-1)+"'AND extra1 ='1'";
				}

		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {
				ShowDataEntity actorObj = new ShowDataEntity();
				actorObj.setId(c.getString(0));
				actorObj.setDescription(c.getString(1));
				actorObj.setFavourite(c.getString(3));
				list.add(actorObj);

			} while (c.moveToNext());
		}
		return list;
	}

	/**
	 * Reads every row of the chalisa table, mapping its first six columns by position.
	 */
	public ArrayList<ReminderDataEntity> ShowAllReminderData() {
		ArrayList<ReminderDataEntity> RemindarList = new ArrayList<ReminderDataEntity>();
		String selectQuery = "SELECT  * FROM chalisa";

		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {
				Log.d("inside", "inside");
				ReminderDataEntity actorObj = new ReminderDataEntity();
				actorObj.setId(c.getString(0));
				actorObj.setName(c.getString(1));
				actorObj.setTypedailyordate(c.getString(2));
				actorObj.setDate(c.getString(3));
				actorObj.setTime(c.getString(4));
				actorObj.setDateid(c.getString(5));
				RemindarList.add(actorObj);

			} while (c.moveToNext());
		}
		return RemindarList;
	}

	/**
	 * Inserts one chalisa row, always with categories set to "love".
	 */
	public void AddNewItem(String id, String name, String typedailyordate,
			String date, String time, String extra1) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put("typedailyordate", typedailyordate);
		values.put("date", date);
		values.put("time", time);
		values.put("extra1", extra1);
		values.put("categories", "love");
		Log.d("extra1", "k" + id);
		// insert
		db.insert("chalisa", null, values);

	}

	/**
	 * Runs one count query per index 1 to 84, so entry k of the list holds the count for
	 * FindTableName(k+1); index 84 has no case and uses the default label.
	 */
	public ArrayList<String> getSmsMessageCount(int pos) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i=1 ;i<85 ;i++) {
			String selectQuery = "SELECT  * FROM status WHERE type="+"'"+FindTableName(i)+"'";

		Cursor c = db.rawQuery(selectQuery, null);
		// Only the count is needed, so each cursor is closed right after being read.
		String data = ""+c.getCount();
		c.close();
		list.add(data);
		}
		return list;
	}
	
	
	
	/**
	 * Clears the favourite flag by writing "0" to extra1 for the row with this id.
	 */
	public void removefavvalue(String id,int pos){
		
		
		 ContentValues values = new ContentValues();
		 values.put("extra1", "0");
		db.update("status", values, "id=?", new String[] { id });

	}

	/**
	 * Sets extra1 to "1" for the row with this id, which makes it show in getFavouriteMessage.
	 */
	public void addfavvalue(String id,int pos){
			
				ContentValues values = new ContentValues();
				values.put("extra1", "1");
				db.update("status", values, "id=?", new String[] { id });
				
			}
	/**
	 * Substring search on the status column, capped at 500 rows; pos 1 searches all categories,
	 * otherwise the label for pos-1.
	 */
	public ArrayList<ShowDataEntity> getSearchMessage(int pos,String query) {
		ArrayList<ShowDataEntity> list = new ArrayList<ShowDataEntity>();
		String selectQuery = null;
		String[] args;
		if(pos==1) {
		 // The query text is a bound argument, but % and _ inside it still act as LIKE wildcards,
		 // and SQLite's LIKE ignores ASCII case by default.
		 selectQuery = "SELECT  * FROM status where status LIKE ? LIMIT 500";
		 args = new String[] { "%" + query + "%" };
		    }
		else {
		 selectQuery = "SELECT  * FROM status where type=? AND status LIKE ? LIMIT 500";
		 args = new String[] { FindTableName(pos-1), "%" + query + "%" };
			}
	

		Cursor c = db.rawQuery(selectQuery, args);

		if (c.moveToFirst()) {
			do {
				ShowDataEntity actorObj = new ShowDataEntity();
				actorObj.setId(c.getString(0));
				actorObj.setDescription(c.getString(1));
				actorObj.setFavourite(c.getString(3));
				list.add(actorObj);

			} while (c.moveToNext());
		}
		return list;
	}

	/**
	 * Maps indexes 1 to 83 to the type labels stored in the status table; any other value, such as
	 * 0 or 84, returns the default label.
	 */
	private String FindTableName(int i) {
		String MessageName = "Latest Whatsapp Status";
		switch (i) {
		case 1:
			MessageName="Funny Status";
			
			break;
		case 2:
			MessageName = "Sweet Status";
			break;
		case 3:
			MessageName = "Whatsapp Status";
			break;
		case 4:
			MessageName = "Amazing Status";
			break;
		case 5:
			MessageName = "Annoying Status";
			break;
		case 6:
			MessageName = "Angry Status";
			break;
		case 7:
			MessageName = "Anniversary Status";
			break;
		case 8:
			MessageName = "Attitude Status";
			break;
		case 9:
			MessageName = "Birthday Status";
			break;
		case 10:
			MessageName = "Break up Status";
			break;
		case 11:
			MessageName = "Broken Heart Status";
			break;
		case 12:
			MessageName = "Clever Status";
			break;
		case 13:
			MessageName = "Crazy Status";
			break;
		case 14:
			MessageName = "Creative Status";
			break;
		case 15:
			MessageName = "Crush Status";
			break;
		case 16:
			MessageName = "Cute Status";
			break;
		case 17:
			MessageName = "Daring Status";
			break;
		case 18:
			MessageName = "Decent Status";
			break;
		case 19:
			MessageName = "Dirty Status";
			break;
		case 20:
			MessageName = "Emotional Status";
			break;
		case 21:
			MessageName = "Engagement Status";
			break;
		case 22:
			MessageName = "Exam Status";
			break;
		case 23:
			MessageName = "Facebook related Status";
			break;
		case 24:
			MessageName = "Flirt Status";
			break;
		case 25:
			MessageName = "Food Status";
			break;
		case 26:
			MessageName = "Friendship Stat";
			break;
		case 27:
			MessageName = "Game status";
			break;
		case 28:
			MessageName = "Girls & Boys Status";
			break;
		case 29:
			MessageName = "Good Luck Status";
			break;
		case 30:
			MessageName = "Good morning Status";
			break;
		case 31:
			MessageName = "Good morning ascii";
			break;
		case 32:
			MessageName = "Good night Status";
			break;
		case 33:
			MessageName = "Good night Ascii";
			break;
		case 34:
			MessageName = "Hello Status";
			break;
		case 35:
			MessageName = "Insult Status";
			break;
		case 36:
			MessageName = "Kiss Status";
			break;
		case 37:
			MessageName = "Life Status";
			break;
		case 38:
			MessageName = "Like If Status";
			break;
		case 39:
			MessageName = "Love Status";
			break;
		case 40:
			MessageName = "Mans Status";
			break;
		case 41:
			MessageName = "Missing You Status";
			break;
		case 42:
			MessageName = "Motivational Status";
			break;
		case 43:
			MessageName = "Naughty Status";
			break;
		case 44:
			MessageName = "Nice Status";
			break;
		case 45:
			MessageName = "Relationships status";
			break;
		case 46:
			MessageName = "Romantic Status";
			break;
		case 47:
			MessageName = "Rude Status";
			break;
		case 48:
			MessageName = "Sad Status";
			break;
		case 49:
			MessageName = "Selfish Status";
			break;
		case 50:
			MessageName = "School Status";
			break;
		case 51:
			MessageName = "True status";
			break;
		case 52:
			MessageName = "Unique Status";
			break;
		case 53:
			MessageName = "Wise Status";
			break;
		case 54:
			MessageName = "Womens Status";
			break;
		case 55:
			MessageName = "Funny Whatsapp Status";
			break;
		case 56:
			MessageName = "Cool Whatsapp Status";
			break;
		case 57:
			MessageName = "Love Whatsapp Status";
			break;
		case 58:
			MessageName = "Best Whatsapp Status";
			break;
		case 59:
			MessageName = "Whatsapp Online Status";
			break;
		case 60:
			MessageName = "Whatsapp Emotional Status";
			break;
		case 61:
			MessageName = "Funny Whatsapp Status Ideas";
			break;
		case 62:
			MessageName = "Cool Whatsapp Status Ideas";
			break;
		case 63:
			MessageName = "Whatsapp Status Messages Ideas";
			break;
		case 64:
			MessageName = "Inspirational Whatsapp Status";
			break;
		case 65:
			MessageName = "Love Status for Whatsapp";
			break;
		case 66:
			MessageName = "Whatsapp love Status";
			break;
		case 67:
			MessageName = "Whatsapp Valentines Status";
			break;
		case 68:
			MessageName = "Attitude Whatsapp Status";
			break;
		case 69:
			MessageName = "Clever Whatsapp Status";
			break;
		case 70:
			MessageName = "Cute Whatsapp Status";
			break;
		case 71:
			MessageName = "Friendship Whatsapp status";
			break;
		case 72:
			MessageName = "Hindi Whatsapp Status";
			break;
		case 73:
			MessageName = "Life Whatsapp Status";
			break;
		case 74:
			MessageName = "Motivational Whatsapp Status";
			break;
		case 75:
			MessageName = "Life Whatsapp Status";
			break;
		case 76:
			MessageName = "New Whatsapp Status ";
			break;
		case 77:
			MessageName = "Punjabi whatsapp status";
			break;
		case 78:
			MessageName = "Rain Whatsapp Status";
			break;
		case 79:
			MessageName = "Riligious Whatsapp Status";
			break;
		case 80:
			MessageName = "Romantic Whatsapp Status";
			break;
		case 81:
			MessageName = "Sad Whatsapp Status";
			break;
		case 82:
			MessageName = "Short Whatsapp Status";
			break;
		case 83:
			MessageName = "Whatsapp Messages";
			break;

		}
		
		return MessageName;
	}

	/**
	 * Returns bills whose notes contain the text anywhere, using the same column mapping as the
	 * other bills readers; an empty string matches every non-NULL note.
	 */
	public ArrayList<ViewDataEntity> SearchNotes(String queryString) {

		ArrayList<ViewDataEntity> contactList = new ArrayList<ViewDataEntity>();

		String selectQuery = "SELECT  *  FROM  bills WHERE notes LIKE ?";
		String[] args = new String[] { "%" + queryString + "%" };

		Cursor cursor = db.rawQuery(selectQuery, args);
		if (cursor.moveToFirst()) {
			do {
				ViewDataEntity income = new ViewDataEntity();

				income.setItemname(cursor.getString(0));
				income.setAmount(cursor.getString(1));
				income.setDateid(cursor.getString(2));
				income.setReminderid(cursor.getString(3));
				income.setDuedate(cursor.getString(4));
				income.setType(cursor.getString(5));
				income.setCategory(cursor.getString(6));
				income.setReminderbeforedate(cursor.getString(7));
				income.setRepeat(cursor.getString(8));
				income.setNotes(cursor.getString(9));
				income.setRepeatupto(cursor.getString(10));
				income.setRepeatcount(cursor.getString(11));
				income.setRepeattype(cursor.getString(12));
				income.setRemindertime(cursor.getString(13));
				income.setLeft_status_uop(cursor.getString(15));
				income.setCompletedate_paid(cursor.getString(17));
				contactList.add(income);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

}

/*
 * Lists all messages for one category and filters them as the user types in a search field.
 * onActivityCreated opens the database, starts Loaddata and wires the field. The background step
 * fills listentity and appends a copy into listentitysecond, and the final step binds a
 * QuotesAllAdapter to listentity. Each text change clears listentity and refills it from
 * listentitysecond with the rows whose lowercased description contains the field text, then tells
 * the adapter to redraw.
 */
package com.quarevex;

import android.app.ProgressDialog;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.adapter.QuotesAllAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class QuotesAllFragment extends Fragment implements TextWatcher {

	ProgressDialog progress_dialog;
	DatabaseHandler databaseHandler;
	ListView listsubcat;
	ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
	/**
	 * Unfiltered rows; the filter reads from here and writes the matches into listentity.
	 */
	ArrayList<ShowDataEntity> listentitysecond = new ArrayList<ShowDataEntity>();
	QuotesAllAdapter adp;
	int pos;
	String name;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.aartiaudio, container, false);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		return view;
	}

	EditText edittext;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AdView adview = getActivity().findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		listsubcat = getActivity().findViewById(R.id.listsubcatbjhb);
		InitDatabase();
		// The load starts before the text watcher is added, so typing can begin before adp exists.
		new Loaddata().execute();
		InitAction();
	}

	private void InitAction() {
		Typeface tff = Typeface.createFromAsset(getActivity().getAssets(),
				"MontserratRegular.ttf");

		edittext = getActivity().findViewById(R.id.edttxt_conslayout);
		edittext.setTypeface(tff);
		// Keyboard is only enabled once the field is touched
		edittext.setInputType(InputType.TYPE_NULL);
		// Returning true consumes the touch, so the event is passed to the field by hand to keep
		// focus and cursor placement.
		edittext.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				edittext.setInputType(InputType.TYPE_CLASS_TEXT);
				edittext.onTouchEvent(event);

				return true;
			}
		});
		edittext.addTextChangedListener(QuotesAllFragment.this);
	}

	class Loaddata extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgDialog();

		}

		@Override
		protected String doInBackground(String... params) {
			getDatebyCategorywise();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			hideProgDialog();
			// The screen may have gone, e.g. rotated, while the load ran.
			if (!isAdded())
				return;

			// adp wraps the listentity object itself, which is why the filter later changes that
			// list in place.
			adp = new QuotesAllAdapter(getActivity(), listentity, 0, 0,
					"english", pos, name);
			listsubcat.setAdapter(adp);
		}
	}

	private void showProgDialog() {
		// A fresh non-cancelable dialog per call; hideProgDialog only sees the latest one.
		progress_dialog = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(getActivity(),
					ProgressDialog.THEME_HOLO_LIGHT);
		} else {
			progress_dialog = new ProgressDialog(getActivity());
		}
		progress_dialog.setMessage("Loading..");
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	public void getDatebyCategorywise() {
		// listentity is replaced by the query result before the copy is taken, so both lists hold
		// the same rows after the first load.
		listentity = databaseHandler.getSmsMessage(pos);
		// Keep a full copy for filtering
		listentitysecond.addAll(listentity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hideProgDialog();
	}

	private void hideProgDialog() {
		if (progress_dialog != null && progress_dialog.isShowing()) {
			progress_dialog.dismiss();

		}
	}

	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	final int[] fontsizeint = { 16, 12, 14, 17, 19 };

	final String[] fontstyle = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };

	/**
	 * Runs on the UI thread before the load starts; a creation failure becomes an Error and an
	 * open failure is rethrown as is.
	 */
	private void InitDatabase() {
		try {
			databaseHandler = new DatabaseHandler(getActivity());
			databaseHandler.createdatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.d("HHHH", "H" + s + "  " + start + "  " + before + "  " + count);
		// The length of the whole field text; shorter descriptions cannot contain it.
		int textlength = s.length();
		String textstring = String.valueOf(s);
		Log.d("textlength", "" + textlength);
		Log.d("textstring", "" + textstring);
		// Cleared and refilled rather than replaced, so the adapter built on this list sees the
		// change. Example: field text "Lo" keeps "Love you" and drops "Hi", since "hi" does not
		// contain "lo".
		listentity.clear();
		for (int i = 0; i < listentitysecond.size(); i++) {
			String itemname = listentitysecond.get(i).getDescription()
					.toLowerCase();

			if (textlength <= itemname.length()) {
				// The whole field text is matched, lowercased on both sides. An empty field
				// matches every description.
				if (itemname.contains(edittext.getText().toString()
						.toLowerCase()))
					listentity.add(listentitysecond.get(i));
			}
		}
		// adp is null until the first load has finished; an exception from this call is printed
		// instead of ending the app.
		try {
			adp.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

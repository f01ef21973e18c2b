/*
 * Shows the favourite messages of one category picked in a spinner, loading them from the database
 * off the UI thread and showing either a list or an empty-state text. onActivityCreated finds the
 * views, opens the database and fills the spinner. Each spinner selection sets pos and starts
 * Loaddata, whose background step replaces listentity and whose final step calls SetData to bind a
 * new FavouriteAdapter. The options menu opens a store page, a share chooser, or dialogs that save
 * font size and style settings and redraw the shown list. listentity, pos and adp are shared
 * between the load, SetData and the dialogs.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.adapter.FavouriteAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class FavouriteFragment extends Fragment {
	/**
	 * Category number passed to the database and the adapter; set to the spinner index plus one
	 * before each load.
	 */
	int pos = 0;
	ProgressDialog progress_dialog;
	DatabaseHandler databaseHandler;
	Spinner spinnermain;
	ImageButton random_imgbutt_next, random_imgbutto_prev;
	TextView random_txt_story_detail, textViewnofavourite;
	ListView listviewfavourite;
	/**
	 * Rows shown by the list; each load replaces it with a new list rather than editing it in
	 * place.
	 */
	ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
	FavouriteAdapter adp;
	/**
	 * Number of spinner entries, used to bound the random category pick.
	 */
	int catsize;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.favourite, container, false);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up in the activity, so InitUi has to run before the spinner is
		// configured below.
		InitUi();
		AdView adview = getActivity().findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		setHasOptionsMenu(true);
		TextView textview = getActivity().findViewById(
				R.id.textView1_fv_selcat);

		Typeface tff = Typeface.createFromAsset(getActivity().getAssets(),
				"MontserratRegular.ttf");

		textview.setTypeface(tff);
		// The database has to be open before the spinner listener can start a load that queries
		// it.
		InitDatabase();
		String[] list = getResources().getStringArray(R.array.categories_new);
		catsize = list.length ;
		ArrayAdapter adapter = new ArrayAdapter(getActivity(),
				android.R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		spinnermain.setAdapter(adapter);
		spinnermain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Categories in the database are numbered from 1
				pos = position+1;
				new Loaddata().execute();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	/**
	 * Parallel to fontsize by index: choosing "Medium" (index 3) stores 14, and "Default" (index
	 * 0) stores 13.
	 */
	final int[] fontsizeint = { 13, 10, 12, 14, 18 };
	/**
	 * Labels only; the dialog stores the chosen index, not the name.
	 */
	final String[] fontstyle = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };

	/**
	 * Single-choice dialog pre-checked with the saved size index; on Ok it saves both the index
	 * and the matching value from fontsizeint.
	 */
	private void ShowFontSizeDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle("Font Size")
				.setSingleChoiceItems(fontsize,
						SettingPrefrenceValue.GettextSizeposition(getActivity()),
						null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.dismiss();
						int selectedposition = ((AlertDialog) dialog)
								.getListView().getCheckedItemPosition();
						SettingPrefrenceValue.SettextSizeposition(
								getActivity(), selectedposition);
						SettingPrefrenceValue.SettextSize(getActivity(),
								fontsizeint[selectedposition]);

						// Redraws the rows so the adapter reads the new setting; with an empty
						// list there is nothing on screen to redraw.
						if (listentity.size() > 0) {
							adp.notifyDataSetChanged();
						}
					}
				}).show();
	}

	/**
	 * Same flow as the size dialog, but only the style index is stored.
	 */
	private void ShowFontStyleDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle("Font Style")
				.setSingleChoiceItems(fontstyle,
						SettingPrefrenceValue.Getfontstyle(getActivity()), null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.dismiss();
						int selectedposition = ((AlertDialog) dialog)
								.getListView().getCheckedItemPosition();

						SettingPrefrenceValue.Setfontstyle(getActivity(),
								selectedposition);
						if (listentity.size() > 0) {
							adp.notifyDataSetChanged();
						}
					}
				}).show();
	}

	private void showProgDialog() {
		// Each call makes a fresh dialog, so hideProgDialog can only close the latest one.
		progress_dialog = null;
		// The Holo light theme constructor needs API 11 or later; older devices get the default
		// look.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(getActivity(),
					ProgressDialog.THEME_HOLO_LIGHT);
		} else {
			progress_dialog = new ProgressDialog(getActivity());
		}
		progress_dialog.setMessage("Loading..");
		// Not cancelable, so the user cannot dismiss it before the load ends.
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	private void hideProgDialog() {
		if (progress_dialog != null && progress_dialog.isShowing()) {
			progress_dialog.dismiss();

		}
	}

	/**
	 * One favourite query per spinner selection: the dialog opens on the UI thread, the query runs
	 * in the background, and the list is bound on the UI thread afterwards.
	 */
	class Loaddata extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgDialog();

		}

		@Override
		protected String doInBackground(String... params) {
			// Reads pos when the background step runs; the rows land in listentity, not in the
			// return value.
			getDatebyCategorywise(pos);

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before the isAdded check so the dialog closes even when the fragment is no
			// longer attached.
			hideProgDialog();
			// The screen may have gone, e.g. rotated, while the load ran.
			if (!isAdded())
				return;
			SetData();

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes a dialog still showing if the fragment is destroyed while a load runs.
		hideProgDialog();
	}

	/**
	 * Builds a new adapter on each call instead of updating the old one; with no rows it shows the
	 * empty text and detaches any adapter.
	 */
	protected void SetData() {
		if (listentity.size() == 0) {
			textViewnofavourite.setVisibility(View.VISIBLE);
			listviewfavourite.setAdapter(null);
		} else {
			textViewnofavourite.setVisibility(View.GONE);
			adp = new FavouriteAdapter(getActivity(), listentity, 0, 0,
					"english", pos);
			listviewfavourite.setAdapter(adp);
		}
	}

	private void InitUi() {
		spinnermain = getActivity().findViewById(R.id.spinnermainfav);
		listviewfavourite = getActivity().findViewById(
				R.id.listviewfavourite);
		textViewnofavourite = getActivity().findViewById(
				R.id.textViewnofavourite);
	}

	/**
	 * For any position but 95 this queries that category's favourites. For 95 it recurses with a
	 * random category from 1 to catsize - 2: with catsize 10, nextInt(8) gives 0 to 7, plus one
	 * gives 1 to 8.
	 */
	public void getDatebyCategorywise(int position) {
		if (position != 95) {

			listentity = databaseHandler.getFavouriteMessage(position);
		} else {
			// Pick a random category instead
			Random ran = new Random();
			getDatebyCategorywise(ran.nextInt(catsize - 1 - 1) + 1);
		}
	}

	/**
	 * Creates the database, then opens it; an IOException during creation becomes an Error, and an
	 * SQLException from opening is rethrown unchanged.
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
	public void onPrepareOptionsMenu(Menu menu) {
		// Items one to four are shown and titled for this screen; item five is hidden.
		menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true)
				.setTitle("Rate Us");

		menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true)
				.setTitle("Share");

		menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true)
				.setTitle("Font Size");

		menu.findItem(R.id.menu_4).setVisible(true).setEnabled(true)
				.setTitle("Font Style");

		menu.findItem(R.id.menu_5).setVisible(false).setEnabled(false)
				.setTitle("Rate Us");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each case runs its action and then still reaches the superclass call, whose result is
		// returned.
		switch (item.getItemId()) {
		case R.id.menu_1:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage"));
			startActivity(intent);
			break;


		case R.id.menu_2:

			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			// Clears the share target from the task when the task is reset.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			i.putExtra(Intent.EXTRA_SUBJECT, "Status Messages");
			String sAux = "Hi I have downloaded Status Messages  app \n"
					+ "It is a best app for status messages.\n"
					+ "You should also try\n"
					+ " https://play.google.com/store/apps/details?id=com.brivetix.statusmessage";
			i.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(i, "Share via"));
			break;

		case R.id.menu_3:
			ShowFontSizeDialog();
			break;
		case R.id.menu_4:
			ShowFontStyleDialog();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}

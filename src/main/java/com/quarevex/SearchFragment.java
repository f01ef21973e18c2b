/*
 * Searches stored messages by text within a chosen category and lists the matches.
 * onActivityCreated opens a search dialog at once, loads an ad, makes the "no results" label
 * reopen the dialog, and opens the database. The dialog's search button stores the text and the
 * 1-based category number in fields, then starts Loaddata. Loaddata shows a progress dialog,
 * clears the list, runs getSearchMessage off the UI thread, and finally calls SetData. SetData
 * either shows the no-results label or binds a new SearchAdapter to the list. The font dialogs
 * store their choices in SettingPrefrenceValue and refresh the adapter.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adapter.SearchAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;

public class SearchFragment extends Fragment {

    DatabaseHandler databaseHandler;
    Spinner spinnermain;
    Dialog dialog;
    ImageButton random_imgbutto_prev, random_imgbutt_next;
    /**
     * The 1-based category number from the search dialog, set just before each search. SetData
     * also uses it to pick the category name.
     */
    int pos = 0;
    ProgressDialog progress_dialog;
    SearchAdapter adp;
    /**
     * The search text from the last accepted dialog, read by the background query.
     */
    String text;
    /**
     * Replaced by the background query. The adapter created in SetData wraps the list object
     * present at that moment.
     */
    ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
    TextView random_txt_story_detail, searchnofound;
    String[] strarycat;
    int catsize;
    ListView listviewfavourite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog is shown before InitDatabase runs, but a search can start only from a button
        // click. That click is handled after this method returns, by which time databaseHandler is
        // open.
        ShowSearchDialog();

        /*Ads*/
        AdView adView = getActivity().findViewById(R.id.adViewnn);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /*Ads*/

        setHasOptionsMenu(true);


        searchnofound = getActivity().findViewById(R.id.searchnofound);
        searchnofound.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping the no-results label opens a fresh search dialog.
                ShowSearchDialog();

            }
        });
        InitDatabase();
    }

    final String fontsize[] = new String[]{"Default", "Tiny", "Small", "Medium",
            "Large"};
    /**
     * Text sizes by label index, matching fontsize: "Default" 13 up to "Large" 18.
     */
    final int fontsizeint[] = new int[]{13, 10, 12, 14, 18};

    private void ShowFontSizeDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setTitle("Font Size");

        // No click listener is set, so the choice is read from the list only when Ok is pressed.
        alertDialogBuilder.setSingleChoiceItems(fontsize, SettingPrefrenceValue.GettextSizeposition(getActivity()),
                null);

        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AlertDialog alert = (AlertDialog) dialog;
                        int selectedItem = alert.getListView()
                                .getCheckedItemPosition();
                        SettingPrefrenceValue.SettextSizeposition(getActivity(),
                                selectedItem);
                        SettingPrefrenceValue.SettextSize(getActivity(),
                                fontsizeint[selectedItem]);


                        // The adapter is refreshed only while results are shown, so the list rows
                        // redraw with the new setting.
                        if (listentity.size() > 0) {
                            adp.notifyDataSetChanged();
                        }
                    }
                });
        alertDialogBuilder.show();

    }

    final String fontstyle[] = new String[]{"Adorable", "Aspire",
            "Astigma", "Boomerang", "Calligrapher", "Kids", "San", "Serief",
            "Monospace", "Default"};


    private void ShowFontStyleDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setTitle("Font Style");

        alertDialogBuilder.setSingleChoiceItems(fontstyle, SettingPrefrenceValue.Getfontstyle(getActivity()),
                null);

        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AlertDialog alert = (AlertDialog) dialog;
                        int selectedItem = alert.getListView()
                                .getCheckedItemPosition();
                        // Only the chosen index is stored. The rows take the new style when the
                        // adapter redraws them below.
                        SettingPrefrenceValue.Setfontstyle(getActivity(),
                                selectedItem);


                        if (listentity.size() > 0) {
                            adp.notifyDataSetChanged();
                        }

                    }
                });
        alertDialogBuilder.show();
    }

    private void ShowSearchDialog() {
        // Each call creates a new dialog and replaces the field, so the field refers to the latest
        // dialog.
        dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);
        dialog.setCancelable(true);
        dialog.show();
        // This local spinner belongs to the dialog's layout and shadows the spinnermain field.
        final Spinner spinnermain = dialog
                .findViewById(R.id.spinnermaindialog);
        Button btnsearchdialog = dialog
                .findViewById(R.id.btnsearchdialog);
        final EditText ed_searchedit = dialog
                .findViewById(R.id.ed_searchedit);
        btnsearchdialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty text is rejected with a toast, and the dialog stays open.
                if (ed_searchedit.getText().toString().equals("")) {

                    Toast.makeText(dialog.getContext(), "Please Enter Text", Toast.LENGTH_LONG).show();

                } else {
                    text = ed_searchedit.getText().toString();
                    // Stores the spinner index plus one, e.g. the third entry (index 2) becomes
                    // category 3.
                    pos = spinnermain.getSelectedItemPosition() + 1;
                    dialog.dismiss();
                    // The fields text and pos must be set before execute, because doInBackground
                    // reads them.
                    new Loaddata().execute();
                }


            }
        });

        // Loaded here so SetData can map pos back to a category name.
        strarycat = getResources().getStringArray(R.array.categories_new);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.simple_spinner_items, strarycat);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnermain.setAdapter(adapter);

    }

    /**
     * Takes no parameters and returns null. Its only output is the listentity field, which it
     * replaces.
     */
    class Loaddata extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog cannot be cancelled, so the user waits until onPostExecute hides
            // it.
            showProgDialog();
            // The shown list empties on the UI thread, with notice to its adapter.
            listentity.clear();
            if (adp != null)
                adp.notifyDataSetChanged();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread and replaces the list reference rather than filling the
            // cleared list.
            listentity = databaseHandler.getSearchMessage(pos, text);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Hidden before the isAdded check, so the progress dialog does not stay open even when
            // the results are dropped.
            hideProgDialog();
            // The screen may have gone, e.g. rotated, while the search ran.
            if (!isAdded())
                return;
            SetData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that is still showing, so it is not left attached to the
        // closing activity.
        hideProgDialog();
    }

    private void showProgDialog() {
        // From Honeycomb on, the holo light dialog theme is used; on older versions, the default.
        progress_dialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            progress_dialog = new ProgressDialog(getActivity(),
                    ProgressDialog.THEME_HOLO_LIGHT);
        else
            progress_dialog = new ProgressDialog(getActivity());
        progress_dialog.setMessage("Loading..");
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }

    private void hideProgDialog() {
        // The null check covers onDestroy running before any search has created a progress dialog.
        if (progress_dialog != null && progress_dialog.isShowing()) {
            progress_dialog.dismiss();
        }
    }

    protected void SetData() {
        // An empty result shows the label, which can be tapped to search again, and leaves the
        // previous list adapter in place.
        if (listentity.size() == 0) {
            searchnofound.setVisibility(View.VISIBLE);
        } else {
            searchnofound.setVisibility(View.GONE);

            // A new adapter is built per search from listentity. strarycat[pos - 1] is the
            // selected category's name, e.g. pos 3 gives strarycat[2].
            adp = new SearchAdapter(getActivity(), listentity, 0, 0, "english", pos, strarycat[pos - 1]);
            ListView viewById = getActivity().findViewById(R.id.listview_search);
            viewById.setAdapter(adp);
        }
    }

    private void InitDatabase() {
        try {
            databaseHandler = new DatabaseHandler(getActivity());
            // createdatabase runs before opendatabase. An IOException becomes an Error, which
            // stops the fragment from starting.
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
        // Here menu_1 to menu_3 are shown as Search, Rate Us and Share, and menu_4 and menu_5 are
        // hidden.
        menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true).setTitle("Search");
        menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true).setTitle("Rate Us");
        menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true).setTitle("Share");
        menu.findItem(R.id.menu_4).setVisible(false).setEnabled(false).setTitle("Font Size");
        menu.findItem(R.id.menu_5).setVisible(false).setEnabled(false).setTitle("Rate Us");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_1:
                // Opens a new search dialog. The previous results stay listed until the next
                // search runs.
                ShowSearchDialog();
                break;
            case R.id.menu_2:
                Intent rateus = new Intent(Intent.ACTION_VIEW);
                rateus.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage"));
                startActivity(rateus);
                break;
            case R.id.menu_3:
                Intent temp = new Intent(android.content.Intent.ACTION_SEND);
                temp.setType("text/plain");
                temp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                temp.putExtra(Intent.EXTRA_SUBJECT, "Status Messages");
                temp.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Status Messages  app " + "\nIt is a best app for status messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.brivetix.statusmessage");
                startActivity(Intent.createChooser(temp, "Share via"));
                break;
            case R.id.menu_4:
                ShowFontSizeDialog();
                break;
            case R.id.menu_5:
                ShowFontStyleDialog();
                break;


        }
        // Each case breaks and returns the superclass result, so the selection is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item);
    }
}

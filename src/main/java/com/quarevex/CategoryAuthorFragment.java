/*
 * Lists the first 84 categories, each with a message count from the local database, and offers
 * menu actions to rate, share, change font size or style, and open more apps. onActivityCreated
 * opens the database, then builds one CategoryEntity per category from a string array and the
 * count list, and hands both to CategoriesAdapter. The font dialogs write the chosen position into
 * SettingPrefrenceValue and then call notifyDataSetChanged on the shared adapter. The adapter
 * exists only after onActivityCreated, so the menu dialogs rely on it having run first.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.adapter.CategoriesAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.CategoryEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryAuthorFragment extends Fragment {

    ListView catlist;
    ProgressDialog progress_dialog;
    CategoriesAdapter adp;

    //Font Size
    ArrayList<String> list = new ArrayList<String>();
    /**
     * fontsize and fontsizeint are parallel arrays, so label i maps to size i; for example "Large"
     * at index 4 maps to 18. Both must keep the same length and order.
     */
    final String[] fontsize = {"Default", "Tiny", "Small", "Medium", "Large"};
    /**
     * Only the index into this array is saved, so reordering the labels changes what every saved
     * position means; "Default" sits last at index 9.
     */
    final String[] fontstyle = {"Adorable", "Aspire", "Astigma", "Boomerang", "Calligrapher", "Kids", "San", "Serief", "Monospace", "Default"};
    final int[] fontsizeint = {13, 10, 12, 14, 18};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is only inflated here; its widgets are looked up later through the activity
        // in onActivityCreated.
        View view = inflater.inflate(R.layout.categories, container, false);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    DatabaseHandler databaseHandler;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // The lookup goes through the activity's view hierarchy, which works because the
        // fragment's view is attached by this callback; the ids must be unique in that hierarchy.
        catlist = getActivity().findViewById(R.id.catlist);
        AdView mAdView = getActivity().findViewById(R.id.adViewnn);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        setHasOptionsMenu(true);

        // The database must be created and opened before getSmsMessageCount is called on the next
        // lines.
        InitDatabase();
        String[] strary = getResources().getStringArray(R.array.categories);
        // The count list is indexed like the category array, and the adapter receives it as well.
        ArrayList<String> count = databaseHandler.getSmsMessageCount(1);

        // Only the first 84 categories are listed
        for (int i = 0; i < 84; i++) {
            // Both strary and count need at least 84 entries, or the loop throws an index
            // exception. For i = 5, the entity takes the name strary[5], the position 5 and the
            // count count.get(5).
            CategoryEntity catentity = new CategoryEntity();
            catentity.setName(strary[i]);
            catentity.setPositionfromdata(i);
            catentity.setCount("" + count.get(i));
            catlistentity.add(catentity);
            // The same entity object goes into both lists, so a change to one entity shows in
            // both.
            catlistentitysec.add(catentity);
        }

        // Only catlistentity is handed to the adapter.
        adp = new CategoriesAdapter(getActivity(), catlistentity, 0, 0, "english", count);
        catlist.setAdapter(adp);

    }

    ArrayList<CategoryEntity> catlistentity = new ArrayList<CategoryEntity>();
    ArrayList<CategoryEntity> catlistentitysec = new ArrayList<CategoryEntity>();


    /**
     * Wraps its background step in the progress dialog: showProgDialog runs in onPreExecute and
     * hideProgDialog runs in onPostExecute, both on the UI thread.
     */
    class Loaddata extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgDialog();
        }

        @Override
        protected String doInBackground(String... strings) {


            return null;
        }

        @Override
        protected void onPostExecute(String res) {

            super.onPostExecute(res);
            hideProgDialog();
        }
    }

    // Dialog to choose the font size
    private void ShowFontSizeDialog() {

        // The stored position is preselected, so the dialog opens on the current choice. With a
        // null item listener, tapping a row only moves the check, and nothing is saved until Ok.
        new AlertDialog.Builder(getActivity()).setTitle("Font Size").setSingleChoiceItems(fontsize, SettingPrefrenceValue.GettextSizeposition(getActivity()), null).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.dismiss();

                // The checked row indexes both arrays; picking "Tiny" saves position 1 and size
                // 10.
                int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                SettingPrefrenceValue.SettextSizeposition(getActivity(), selectedPosition);
                SettingPrefrenceValue.SettextSize(getActivity(), fontsizeint[selectedPosition]);
                // This makes the list rebind its rows so they can show the new setting.
                adp.notifyDataSetChanged();

            }
        }

        ).show();
    }

    // Dialog to choose the font style
    private void ShowFontStyleDialog() {

        // This works like the size dialog but stores only the index; for example, "Monospace"
        // saves 8.
        new AlertDialog.Builder(getActivity()).setTitle("Font Style").setSingleChoiceItems(fontstyle, SettingPrefrenceValue.Getfontstyle(getActivity()), null).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.dismiss();

                int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                SettingPrefrenceValue.Setfontstyle(getActivity(), selectedPosition);
                adp.notifyDataSetChanged();

            }
        }

        ).show();
    }

    private Intent getDefaultShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "SUBJECT");
        intent.putExtra(Intent.EXTRA_TEXT, "Sample Content !!!");
        return intent;
    }

    private void InitDatabase() {
        try {
            databaseHandler = new DatabaseHandler(getActivity());
            // An IOException here is turned into an Error, which ordinary Exception handlers do
            // not catch, so a failed creation ends the app.
            databaseHandler.createdatabase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }

        try {
            // Opening must follow creation; an SQLException is rethrown unchanged.
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {

            throw sqle;

        }
    }

    private void showProgDialog() {
        progress_dialog = null;
        // On API 11 and up, the dialog uses the Holo light theme; older versions use the default
        // constructor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            progress_dialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progress_dialog = new ProgressDialog(getActivity());
        }
        progress_dialog.setMessage("Loading..");
        // Because the dialog cannot be cancelled, the back key does not close it; only
        // hideProgDialog does.
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }

    private void hideProgDialog() {
        // The null and showing checks mean a call with no visible dialog does nothing.
        if (progress_dialog != null && progress_dialog.isShowing())
            progress_dialog.dismiss();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // All five items must already exist in the menu built by the host, because findItem
        // returns null otherwise. This screen shows all five, while the colour screen hides three.
        menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true).setTitle("Rate Us");
        menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true).setTitle("Share");
        menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true).setTitle("Font Size");
        menu.findItem(R.id.menu_4).setVisible(true).setEnabled(true).setTitle("Font Style");
        menu.findItem(R.id.menu_5).setVisible(true).setEnabled(true).setTitle("More Apps");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_1:
                Intent i = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW on the app's store page lets the system pick a handler.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage"));
                startActivity(i);
                break;

            case R.id.menu_2:
                Intent s_i = new Intent(Intent.ACTION_SEND);
                s_i.setType("text/plain");
                // This flag drops the receiving activity from this task when the task is reset
                // from the launcher.
                s_i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                s_i.putExtra(Intent.EXTRA_SUBJECT, "Status Messages");
                s_i.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Status Messages  app \nIt is a best app for status messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.brivetix.statusmessage");
                // The chooser lets the user pick the sharing app each time.
                startActivity(Intent.createChooser(s_i, "Share via"));
                break;

            case R.id.menu_3:

                ShowFontSizeDialog();
                break;

            case R.id.menu_4:

                ShowFontStyleDialog();
                break;
            case R.id.menu_5:

                Intent ii = new Intent(Intent.ACTION_VIEW);
                ii.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(ii);
                break;
        }

        // The superclass result is returned even when a case above has already handled the item.
        return super.onOptionsItemSelected(item);
    }
}

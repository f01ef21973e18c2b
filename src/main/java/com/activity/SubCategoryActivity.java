/*
 * Lists the messages of one category from a local database and filters them as the user types.
 * onCreate opens the database first and then starts Loaddata. Its background step fills listentity
 * and an unfiltered copy in listentitysecond, and its completion step binds an adapter to
 * listentity. From then on the adapter and the search share that same list object: each text
 * change clears it, refills it from the copy and notifies the adapter. Menu entries open the
 * store, share the app, or change a saved font size or style, which the adapter picks up when the
 * list is refreshed.
 */
package com.activity;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.SubCategoriesAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoryActivity extends AppCompatActivity implements TextWatcher {
    /**
     * Stays null until Loaddata finishes, so code that touches it earlier either catches the
     * failure or has to run only after loading.
     */
    SubCategoriesAdapter adp;
    DatabaseHandler databaseHandler;
    EditText edittext;
    final String[] fontsize = new String[]{"Default", "Tiny", "Small", "Medium", "Large"};
    /**
     * Parallel to fontsize: the index checked in the size dialog picks the point size here, so
     * both arrays must keep the same length and order.
     */
    final int[] fontsizeint = new int[]{16, 12, 14, 17, 19};
    final String[] fontstyle = new String[]{"Adorable", "Aspire", "Astigma", "Boomerang", "Calligrapher", "Kids", "San", "Serief", "Monospace", "Default"};
    /**
     * Replaced by the database result during loading. Once the adapter is built, this list must
     * only be changed in place, because the adapter holds this exact object.
     */
    ArrayList<ShowDataEntity> listentity = new ArrayList<>();
    ArrayList<ShowDataEntity> listentitysecond = new ArrayList<>();
    ListView listsubcat;
    String name;
    int pos;
    ProgressDialog progress_dialog;

    /**
     * Loads the category off the main thread behind a blocking progress dialog, then binds the
     * adapter on the main thread.
     */
    class Loaddata extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SubCategoryActivity.this.showProgDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread and writes both list fields; the adapter is not built from
            // them until onPostExecute.
            SubCategoryActivity.this.getDatebyCategorywise();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            SubCategoryActivity.this.hideProgDialog();
            // The screen may have gone, e.g. rotated, while the load ran.
            if (SubCategoryActivity.this.isDestroyed())
                return;
            // Built here rather than in onCreate so that it wraps the list object returned by the
            // database, not the empty initial list.
            SubCategoryActivity.this.adp = new SubCategoriesAdapter(SubCategoryActivity.this, SubCategoryActivity.this.listentity, 0, 0, "english", SubCategoryActivity.this.pos, SubCategoryActivity.this.name);
            SubCategoryActivity.this.listsubcat.setAdapter(SubCategoryActivity.this.adp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subcategories);
        ((AdView) findViewById(R.id.adViewnn)).loadAd(new AdRequest.Builder().build());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent i = getIntent();
        this.pos = i.getIntExtra("position", 0);
        this.name = i.getStringExtra("name");
        getSupportActionBar().setTitle("" + this.name);
        this.listsubcat = findViewById(R.id.listsubcatbjhb);
        InitDatabase();
        // Must follow InitDatabase, since the background load uses databaseHandler.
        new Loaddata().execute();
        InitAction();
    }

    private void ShowFontSizeDialog() {
        // The dialog opens on the saved size index; the Ok handler reads the checked row back from
        // the dialog's own ListView.
        new AlertDialog.Builder(this).setTitle("Font Size").setSingleChoiceItems(this.fontsize, SettingPrefrenceValue.GettextSizeposition(this), null).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ListView lv = ((AlertDialog) dialog).getListView();
                int selectedfontsize = lv.getCheckedItemPosition();
                SettingPrefrenceValue.SettextSizeposition(SubCategoryActivity.this, selectedfontsize);
                // Stores both the index and the mapped size; for example, choosing "Small" at
                // index 2 saves position 2 and size 14.
                SettingPrefrenceValue.SettextSize(SubCategoryActivity.this, SubCategoryActivity.this.fontsizeint[selectedfontsize]);
                SubCategoryActivity.this.adp.notifyDataSetChanged();
            }
        }).show();
    }

    private void ShowFontStyleDialog() {
        new AlertDialog.Builder(this).setTitle("Font Style").setSingleChoiceItems(this.fontstyle, SettingPrefrenceValue.Getfontstyle(this), null).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the index into fontstyle is saved; turning it into a typeface is left to
                // the adapter when the list is redrawn.
                SettingPrefrenceValue.Setfontstyle(SubCategoryActivity.this, ((AlertDialog) dialog).getListView().getCheckedItemPosition());
                SubCategoryActivity.this.adp.notifyDataSetChanged();
            }
        }).show();
    }

    private void InitAction() {
        // The font file must exist in assets, or creating the typeface throws and onCreate fails.
        Typeface type = Typeface.createFromAsset(getAssets(), "MontserratRegular.ttf");
        this.edittext = findViewById(R.id.edttxt_conslayout);
        this.edittext.setTypeface(type);
        // The keyboard stays hidden until the search field is touched
        this.edittext.setInputType(0);
        this.edittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SubCategoryActivity.this.edittext.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                // The event is forwarded by hand and true is returned, so the field still handles
                // the touch itself while no other touch handling runs.
                SubCategoryActivity.this.edittext.onTouchEvent(event);
                return true;
            }
        });
        this.edittext.addTextChangedListener(this);
    }

    private void showProgDialog() {
        this.progress_dialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.progress_dialog = new ProgressDialog(this, 3);
        } else {
            this.progress_dialog = new ProgressDialog(this);
        }
        this.progress_dialog.setMessage("Loading..");
        // Not cancelable, so the user cannot dismiss it; it stays up until hideProgDialog runs
        // after loading.
        this.progress_dialog.setCancelable(false);
        this.progress_dialog.show();
    }

    public void getDatebyCategorywise() {
        // The position from the Intent is used as the category key for the query.
        this.listentity = this.databaseHandler.getSmsMessage(this.pos);
        // Unfiltered copy used as the source for searching
        this.listentitysecond.addAll(this.listentity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if the activity is destroyed while loading, so it is not left
        // attached to a finished window.
        hideProgDialog();
    }

    private void hideProgDialog() {
        if (this.progress_dialog != null && this.progress_dialog.isShowing()) {
            this.progress_dialog.dismiss();
        }
    }

    private void InitDatabase() {
        try {
            this.databaseHandler = new DatabaseHandler(this);
            this.databaseHandler.createdatabase();
        } catch (IOException e) {
            // A failure to create the database is rethrown as an Error, which nothing here
            // catches.
            throw new Error("Unable to create database");
        }
        try {
            this.databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Called on every edit. Before loading finishes, the copy is empty and adp is null, so the
     * list is simply cleared and the notify below throws and is caught.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("HHHH", "H" + s + "  " + start + "  " + before + "  " + count);
        // The length of the whole field text.
        int textlength = s.length();
        String mystring = String.valueOf(s);
        Log.d("textlength", "" + textlength);
        Log.d("textstring", "" + mystring);
        // Rebuild the shown list from the entries whose description matches the search text
        this.listentity.clear();
        for (int i = 0; i < this.listentitysecond.size(); i++) {
            String content = this.listentitysecond.get(i).getDescription().toLowerCase();
            // This is a case-insensitive substring match on the whole field text. An empty field
            // matches every description.
            if (textlength <= content.length() && content.contains(this.edittext.getText().toString().toLowerCase())) {
                // For the search "love", an entry whose description is "I Love You" is kept, while
                // one containing only "lov" is dropped.
                this.listentity.add(this.listentitysecond.get(i));
            }
        }
        try {
            // Before the adapter exists this throws and the exception is only printed; afterwards
            // it redraws from the refilled list.
            this.adp.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu resource is reused here, with all five items forced visible and
        // retitled for this screen.
        menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true).setTitle("Rate Us");
        menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true).setTitle("Share");
        menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true).setTitle("Font Size");
        menu.findItem(R.id.menu_4).setVisible(true).setEnabled(true).setTitle("Font Style");
        menu.findItem(R.id.menu_5).setVisible(true).setEnabled(true).setTitle("More Apps");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested separately and the item is always passed to super afterwards; Home
        // closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.menu_1) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.statusmessage")));
        }
        if (item.getItemId() == R.id.menu_2) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            i.putExtra(Intent.EXTRA_SUBJECT, "Status Messages ");
            i.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Status Messages  app \nIt is a best app for status messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.example.statusmessage");
            startActivity(Intent.createChooser(i, "Share via"));
        }
        if (item.getItemId() == R.id.menu_3) {
            ShowFontSizeDialog();
        }
        if (item.getItemId() == R.id.menu_4) {
            ShowFontStyleDialog();
        }
        if (item.getItemId() == R.id.menu_5) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one random message from a category chosen in a spinner, with buttons to load another
 * message, share it, copy it and mark it as a favourite. onActivityCreated finds the views, opens
 * the database, loads an ad and fills the spinner. Each selection or press of the next button
 * calls getDatebyCategorywise, which replaces listentity with a fresh query result, and then
 * SetData, which shows the first entry. The share, copy and favourite buttons read that same first
 * entry. The options menu offers rating, sharing, font size and font style; font choices go to
 * SettingPrefrenceValue and are applied to the message text at once.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adapter.CategoriesAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class RandomFragment extends Fragment {

    DatabaseHandler databaseHandler;
    Spinner spinnermain;
    ImageButton random_imgbutto_prev, random_imgbutt_next, random_imgbtn_st_copy, random_imgbtn_st_fav, random_imgbtn_st_share;
    /**
     * The 1-based category number: the spinner index plus one. It is passed to the random query
     * and to the favourite updates.
     */
    int pos = 0;
    ProgressDialog progress_dialog;
    CategoriesAdapter adp;
    /**
     * Replaced, not refilled, by each query. SetData and every button listener read only element
     * 0, so they rely on the last query having returned at least one row.
     */
    ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
    TextView random_txt_story_detail;
    String[] strarycat;
    /**
     * Count of entries in the categories array. It bounds the random category pick in
     * getDatebyCategorywise.
     */
    int catsize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.random, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return view;

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // Must run before any listener is set below, because the button and text fields stay null
        // until it assigns them.
        InitUi();
        // Opened before the spinner gets its adapter, because a Spinner reports its initial
        // selection through onItemSelected once laid out, and that callback queries the database.
        InitDatabase();

        /*Ads*/
        AdView adView = getActivity().findViewById(R.id.adViewnn);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /*Ads*/

        strarycat = getResources().getStringArray(R.array.categories_new);
        catsize = strarycat.length;

        TextView txttitle = getActivity().findViewById(R.id.textView1_r_selcat);
        // Loads the font file from the app assets. It is applied only to the title label; the
        // message text takes its typeface from SettingPrefrenceValue.
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "MontserratRegular.ttf");
        txttitle.setTypeface(face);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, strarycat);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        // Setting the adapter leads to the first onItemSelected call, so the first entry's message
        // appears without user input.
        spinnermain.setAdapter(adapter);
        spinnermain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos_temp, long id) {
                // Converts the 0-based spinner index to the category number the database uses,
                // e.g. the first entry (index 0) becomes category 1.
                pos = pos_temp + 1;

                getDatebyCategorywise(pos);


                // Must follow the query, since SetData reads the listentity that the query just
                // replaced.
                SetData();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        random_imgbutt_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Re-queries the same category, so each press shows another randomly chosen
                // message from it.
                getDatebyCategorywise(pos);


                SetData();
            }
        });

        random_imgbtn_st_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                // Marks the chooser's target activity to be cleared from the task if the task is
                // reset.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, "");
                // Shares the shown message with every occurrence of the literal "sms4smile"
                // removed, the same text SetData displays.
                share.putExtra(Intent.EXTRA_TEXT, "" + listentity.get(0).getDescription().replace("sms4smile", ""));
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });
        random_imgbtn_st_copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                copyToClipboard("" + listentity.get(0).getDescription().replace("sms4smile", ""));
                // The toast appears even if the copy failed, because copyToClipboard swallows
                // every exception.
                Toast.makeText(getActivity(), "Copy", Toast.LENGTH_LONG).show();
            }
        });
        random_imgbtn_st_fav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {

                // The favourite flag is a string, "1" or "0". Each press flips it on the in-memory
                // entry, writes the change to the database under the entry id and the current pos,
                // and swaps the star icon.
                if (listentity.get(0).getFavourite().equals("1")) {
                    listentity.get(0).setFavourite("0");

                    random_imgbtn_st_fav.setImageResource(R.drawable.star);
                    databaseHandler.removefavvalue(listentity.get(0).getId(), pos);

                } else {
                    listentity.get(0).setFavourite("1");
                    databaseHandler.addfavvalue(listentity.get(0).getId(), pos);
                    random_imgbtn_st_fav.setImageResource(R.drawable.star_pressed);

                }
            }
        });

    }


    /**
     * Labels for the font size dialog, index-aligned with fontsizeint below.
     */
    final String fontsize[] = new String[]{"Default", "Tiny", "Small", "Medium",
            "Large"};
    /**
     * Text sizes by label index: "Default" 13, "Tiny" 10, "Small" 12, "Medium" 14, "Large" 18.
     */
    final int fontsizeint[] = new int[]{13, 10, 12, 14, 18};

    private void ShowFontSizeDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setTitle("Font Size");

        // Pre-checks the stored position. The click listener is null, so the choice is read only
        // when Ok is pressed.
        alertDialogBuilder.setSingleChoiceItems(fontsize, SettingPrefrenceValue.GettextSizeposition(getActivity()),
                null);

        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AlertDialog alert = (AlertDialog) dialog;
                        // The checked row indexes fontsizeint. For example, choosing "Medium"
                        // (index 3) stores position 3 and size 14.
                        int selectedItem = alert.getListView()
                                .getCheckedItemPosition();
                        SettingPrefrenceValue.SettextSizeposition(getActivity(),
                                selectedItem);
                        SettingPrefrenceValue.SettextSize(getActivity(),
                                fontsizeint[selectedItem]);

                        // Reapplies the typeface and size so the shown message reflects the new
                        // setting without reloading it.
                        random_txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(getActivity()));
                        random_txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(getActivity()));


                    }
                });
        alertDialogBuilder.show();

    }

    /**
     * Labels for the font style dialog. Only the chosen index is stored; SettypeFace turns the
     * stored value into the typeface applied below.
     */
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
                        SettingPrefrenceValue.Setfontstyle(getActivity(),
                                selectedItem);

                        random_txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(getActivity()));
                        random_txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(getActivity()));


                    }
                });
        alertDialogBuilder.show();
    }

    @SuppressWarnings("deprecation")
    public void copyToClipboard(String str) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                clipboard.setText(str);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("Copy", str);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the star icon from the first entry's favourite flag, then applies the stored typeface
     * and size before setting the text.
     */
    protected void SetData() {

        if (listentity.get(0).getFavourite().equals("1")) {
            random_imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
        } else {
            random_imgbtn_st_fav.setImageResource(R.drawable.star);
        }


        random_txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(getActivity()));
        random_txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(getActivity()));
        // Strips the literal "sms4smile" from the description, matching what share and copy send.
        random_txt_story_detail.setText("" + listentity.get(0).getDescription().replace("sms4smile", ""));
    }

    private void InitUi() {

        spinnermain = getActivity().findViewById(R.id.spinnermain);
        random_imgbutto_prev = getActivity().findViewById(R.id.random_imgbutto_prev);
        random_imgbutt_next = getActivity().findViewById(R.id.random_imgbutt_next);
        random_imgbtn_st_copy = getActivity().findViewById(R.id.random_imgbtn_st_copy);
        random_imgbtn_st_fav = getActivity().findViewById(R.id.random_imgbtn_st_fav);
        random_imgbtn_st_share = getActivity().findViewById(R.id.random_imgbtn_st_share);
        random_txt_story_detail = getActivity().findViewById(R.id.random_txt_story_detail);

    }

    public void getDatebyCategorywise(int selectpos) {
        // Logs the requested category number under the tag "postttt".
        Log.d("postttt", "AA " + selectpos);

        if (selectpos != 95) {

            // Any category other than 95 is queried directly, and the result replaces listentity.
            listentity = databaseHandler.getRandomSmsMessage(selectpos);
        } else {
            // Category 95 picks a random category instead
            Random rand = new Random();
            // Yields a number from 1 to catsize - 2. For example, with catsize 10, nextInt(8)
            // gives 0 to 7, and adding 1 gives 1 to 8. nextInt needs a positive bound, so catsize
            // must be at least 3.
            int n = rand.nextInt((catsize - 1) - 1) + 1;
            // The recursion loads the data, while pos keeps its value of 95. It recurses again
            // only if n is itself 95.
            getDatebyCategorywise(n);

        }
    }

    private void InitDatabase() {
        try {
            databaseHandler = new DatabaseHandler(getActivity());
            // createdatabase runs before opendatabase. An IOException from it becomes an Error,
            // which stops the fragment from starting.
            databaseHandler.createdatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {

            // Rethrows the SQLException unchanged, so a failure to open also ends setup.
            throw sqle;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The activity's five menu ids are shown here with these titles. onOptionsItemSelected
        // must map each id to the action its title names.
        menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true).setTitle("Rate Us");
        menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true).setTitle("Share");
        menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true).setTitle("Font Size");
        menu.findItem(R.id.menu_4).setVisible(true).setEnabled(true).setTitle("Font Style");
        menu.findItem(R.id.menu_5).setVisible(true).setEnabled(true).setTitle("More Apps");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_1:
                Intent rateus = new Intent(Intent.ACTION_VIEW);
                rateus.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage"));
                startActivity(rateus);
                break;
            case R.id.menu_2:
                Intent temp = new Intent(android.content.Intent.ACTION_SEND);
                temp.setType("text/plain");
                temp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                temp.putExtra(Intent.EXTRA_SUBJECT, "Status Messages");
                temp.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Status Messages  app " + "\nIt is a best app for status messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.brivetix.statusmessage");
                startActivity(Intent.createChooser(temp, "Share via"));
                break;

            case R.id.menu_3:
                ShowFontSizeDialog();
                break;
            case R.id.menu_4:
                ShowFontStyleDialog();
                break;
            case R.id.menu_5:
                Intent moreapps = new Intent(Intent.ACTION_VIEW);
                moreapps.setData(Uri.parse("https://play.google.com/store/apps/developer?id=example_developer"));
                startActivity(moreapps);
                break;
        }
        // Every case breaks and falls through to the superclass result, so selections are never
        // reported as consumed here.
        return super.onOptionsItemSelected(item);
    }


}

/*
 * Shows one message from a list passed in by the launching screen and lets the user page through
 * it with buttons, horizontal swipes or a numbered grid dialog. The field pos is the single cursor
 * into listentity. Every navigation path moves pos and then repeats the same redraw: counter text,
 * message body with a fixed marker string removed, and the star icon. Toggling the star writes the
 * favourite flag both to the list entry and to the database through DatabaseHandler. Font size and
 * style come from SettingPrefrenceValue and are reapplied to the message text after each dialog
 * choice.
 */
package com.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.CategoriesAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.SettingPrefrenceValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity state is held in fields that the click listeners, the fling handler and the grid
 * adapter all read and write. Keeping pos, listentity and the three views in step is the rule each
 * navigation path must follow.
 */
public class SmsDetail extends AppCompatActivity implements View.OnClickListener {
    DatabaseHandler databaseHandler;
    TextView txt_story_detail, txt_counter;
    ImageButton btn_st_share, btn_st_copy, butto_prev, butt_next, imgbtn_st_fav;
    /**
     * pos is the zero-based index of the shown message, textcolor is the stored text colour (0
     * means none chosen), and positiontable is passed unchanged to the database favourite calls.
     */
    int pos, textcolor, positiontable;
    CategoriesAdapter adp;
    ArrayList<ShowDataEntity> listentity;
    Dialog dialog;
    /**
     * Holds the strings "0" to "n-1", one per message, which the counter grid shows as 1 to n.
     */
    ArrayList<String> listprev = new ArrayList<String>();
    private Animation animnext, animprevious;
    /**
     * sms_main_cover is the view that gets the slide animations; both covers receive the swipe
     * touch listener.
     */
    RelativeLayout sms_main_cover, storymain_coversss;
    String fav, name;
    ImageView imgexploresss;
    PopupWindow pwMyPopWindow_second;
    TextView txtmoree;
    File filep;
    /**
     * Fling limits in pixels and pixels per second: a swipe must travel more than 120
     * horizontally, drift no more than 250 vertically, and move faster than 200 horizontally.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;

    /**
     * Reads the launch extras, builds the views and wires every listener; the extras "pos",
     * "positiontable" and "sentitynew" must be present or the first message lookups fail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storydetail);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtmoree = findViewById(R.id.txtmoree);
        // load ad view
        AdView aView = findViewById(R.id.adViewnn);
        AdRequest request = new AdRequest.Builder().build();
        aView.loadAd(request);

        // The "colors" preference file holds the user's text colour under the key "text".
        SharedPreferences themecolor = getSharedPreferences(
                "colors", Context.MODE_PRIVATE);
        // The database must be created and opened here, before any star click can call addfavvalue
        // or removefavvalue.
        InitDatabase();
        iniPopupWindow_second();
        // The default 0 acts as "no colour chosen"; the check further down then falls back to the
        // theme's primary colour.
        textcolor = themecolor.getInt("text", 0);
        txt_counter = findViewById(R.id.txt_counter);
        Typeface tpf = Typeface.createFromAsset(SmsDetail.this.getAssets(),
                "MontserratRegular.ttf");
        txt_counter.setTypeface(tpf);
        animnext = AnimationUtils.loadAnimation(SmsDetail.this,
                R.anim.popup_sideon);
        animprevious = AnimationUtils.loadAnimation(SmsDetail.this,
                R.anim.pop_sideoff);
        txt_story_detail = findViewById(R.id.txt_story_detail);

        butto_prev = findViewById(R.id.imgbutto_prev);// Previous button
        butt_next = findViewById(R.id.imgbutt_next);// Next button
        btn_st_share = findViewById(R.id.imgbtn_st_share);// Share button
        btn_st_copy = findViewById(R.id.imgbtn_st_copy);// Copy button
        imgbtn_st_fav = findViewById(R.id.imgbtn_st_fav);// Fav button
        imgexploresss = findViewById(R.id.imgexploresss);
        sms_main_cover = findViewById(R.id.sms_main_cover);
        storymain_coversss = findViewById(R.id.storymain_coversss);

        // Swiping runs here
        ApplyGesture();
        Intent intent = getIntent();
        // The counter shows pos + 1, so a starting pos of 2 in a list of 10 reads "3/10".
        pos = intent.getExtras().getInt("pos");

        name = intent.getStringExtra("name");
        getSupportActionBar().setTitle("" + name);

        positiontable = intent.getExtras().getInt("positiontable");
        // The list arrives as parcelable entries; it is the only source of message text and
        // favourite flags for the rest of this screen.
        listentity = intent.getParcelableArrayListExtra("sentitynew");
        // Set counter and message
        txt_counter.setText((pos + 1) + "/" + listentity.size());
        // set Favourite image

        fav = listentity.get(pos).getFavourite();

        // The favourite flag is a string, and only "1" counts as favourite; any other value shows
        // the empty star.
        if (fav.equals("1")) {
            imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
        } else {
            imgbtn_st_fav.setImageResource(R.drawable.star);
        }

        // Writes each message body to the debug log, one entry per list index.
        for (int vall = 0; vall < listentity.size(); vall++) {
            Log.d("valll " + vall, "AA "
                    + listentity.get(vall).getContent());
        }

        // A stored colour of 0 falls back to the theme colour; any other stored int is used
        // directly as the text colour.
        if (textcolor == 0) {
            txt_story_detail.setTextColor(getResources().getColor(
                    R.color.colorPrimary));
        } else {
            txt_story_detail.setTextColor(textcolor);
        }
        txt_story_detail.setTypeface(SettingPrefrenceValue
                .SettypeFace(SmsDetail.this));
        txt_story_detail.setTextSize(SettingPrefrenceValue
                .GettextSize(SmsDetail.this));
        // Fills listprev with one index string per message for the counter grid dialog.
        for (int preview = 0; preview < listentity.size(); preview++) {
            listprev.add("" + preview);
        }
        // The body is shown, shared and copied with the same marker string removed, so all three
        // always match the same text.
        txt_story_detail.setText(""
                + listentity.get(pos).getDescription()
                .replace("sms4smile", ""));
        btn_st_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The flag clears the chooser from the task when the task is reset from the
                // launcher, so returning to the app lands back on this screen.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent
                        .putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                ""
                                        + listentity.get(pos)
                                        .getDescription()
                                        .replace("sms4smile", ""));
                startActivity(Intent.createChooser(sendIntent,
                        "Share via"));
            }
        });
        // Copies the current message without the marker string and always shows a "Copy" toast
        // afterwards.
        btn_st_copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                copyToClipboard(""
                        + listentity.get(pos).getDescription()
                        .replace("sms4smile", ""));
                Toast.makeText(SmsDetail.this.getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
            }
        });

        // Steps one message back; the pos > 0 guard makes a tap on the first message do nothing.
        butto_prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The decrement comes before the redraw, so the counter, text and star all
                // describe the new message.
                if (pos > 0) {
                    pos = pos - 1;
                    // Set Animation previous
                    sms_main_cover.startAnimation(animprevious);

                    // Set counter and desc
                    txt_counter.setText((pos + 1) + "/"
                            + listentity.size());
                    txt_story_detail.setText(""
                            + listentity.get(pos).getDescription()
                            .replace("sms4smile", ""));
                    // set favourite image
                    fav = listentity.get(pos).getFavourite();
                    if (fav.equals("1")) {
                        imgbtn_st_fav
                                .setImageResource(R.drawable.star_pressed);
                    } else {
                        imgbtn_st_fav.setImageResource(R.drawable.star);
                    }
                }
            }
        });
        // Steps one message forward, stopping at the last index, size - 1; with 5 messages, pos 4
        // is the end and a further tap does nothing.
        butt_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pos < listentity.size() - 1) {
                    pos = pos + 1;
                    // Set Animation Next
                    sms_main_cover.startAnimation(animnext);

                    // Set counter and desc
                    txt_counter.setText((pos + 1) + "/"
                            + listentity.size());
                    txt_story_detail.setText(""
                            + listentity.get(pos).getDescription()
                            .replace("sms4smile", ""));
                    // set favourite image
                    fav = listentity.get(pos).getFavourite();
                    if (fav.equals("1")) {
                        imgbtn_st_fav
                                .setImageResource(R.drawable.star_pressed);
                    } else {
                        imgbtn_st_fav.setImageResource(R.drawable.star);
                    }
                }
            }
        });
        // Opens the numbered grid so the user can jump straight to any message.
        imgexploresss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShowSmsCounterDialog();
            }
        });


        // The "more" label is hidden, but its popup toggle stays wired: a tap shows the popup
        // under the label or closes it if already open.
        txtmoree.setVisibility(View.GONE);
        txtmoree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pwMyPopWindow_second.isShowing()) {
                    pwMyPopWindow_second.dismiss();
                } else {
                    pwMyPopWindow_second.showAsDropDown(txtmoree);
                }

            }
        });
        // Flips the favourite flag of the current message in memory and in the database together,
        // so later navigation shows the new star state without reloading.
        imgbtn_st_fav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                fav = listentity.get(pos).getFavourite();
                // Unfavouriting sets "0" and removes the database entry; favouriting sets "1" and
                // adds it. The id of the entry and positiontable pick the row.
                if (fav.equals("1")) {
                    listentity.get(pos).setFavourite("0");
                    imgbtn_st_fav.setImageResource(R.drawable.star);
                    databaseHandler.removefavvalue(listentity.get(pos)
                            .getId(), positiontable);
                } else {
                    listentity.get(pos).setFavourite("1");
                    databaseHandler.addfavvalue(listentity.get(pos)
                            .getId(), positiontable);
                    imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
                }
            }
        });

    }

    /**
     * The dialog is kept in a field so a grid cell click can dismiss it after jumping.
     */
    protected void ShowSmsCounterDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.counter_dialog);
        dialog.setCancelable(true);
        dialog.show();
        GridView grid = dialog.findViewById(R.id.gridalldialog);

        // The adapter reads listprev for the labels and listentity for the count; both have the
        // same length because listprev is filled from listentity in onCreate.
        grid.setAdapter(new CounterSmsAdapter(SmsDetail.this, listprev));
    }

    /**
     * Puts plain text on the system clipboard using whichever clipboard API the running platform
     * level offers.
     */
    public void copyToClipboard(String info) {
        try {
            // Below Honeycomb only the text-only clipboard service exists; newer levels take a
            // ClipData with the label "Copy".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(info);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData
                        .newPlainText("Copy", info);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception ex) {
        }

    }

    // Database backup code
    protected void Backup() {

        // Copies a database file from a fixed absolute path to external storage and records the
        // copy in filep.
        try {
            File sd = new File(
                    "/data/data/com.exampledev.diwalispecial/databases/sms.sqlite");
            FileInputStream inputStream = new FileInputStream(sd);

            // The output name is the current date and time in the device's default format, so each
            // backup gets its own file.
            String dateTimeString = DateFormat.getDateTimeInstance().format(
                    Calendar.getInstance().getTime());

            filep = new File(Environment.getExternalStorageDirectory(),
                    "" + dateTimeString + ".sqlite");
            OutputStream out = new FileOutputStream(filep);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns a value that is not positive, which
            // for a file stream means end of file.
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            out.flush();
            out.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the chooser with the file in filep attached; filep is set only by Backup, so Backup
     * must have run first. The int argument is not read.
     */
    protected void Send_Email_Db(int i) {
        Intent email = new Intent(Intent.ACTION_SEND);

        email.putExtra(Intent.EXTRA_EMAIL, new String[] { "someone@mail.example" });
        email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        email.putExtra(Intent.EXTRA_TEXT, "Some message text");

        email.setType("application/octet-stream");
        // The attachment is a file URI built from the backup copy on external storage.
        email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filep));
        startActivity(Intent.createChooser(email, "Send e-mail"));
    }

    /**
     * Routes touches on both cover views through one GestureDetector so a fling on either one
     * turns the page.
     */
    private void ApplyGesture() {
        // Gesture detection
        gestureDetector = new GestureDetector(this, new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the detector's verdict so touches the detector does not consume can
                // still reach the view's own handling.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                return false;
            }
        };
        // The activity is set as click listener for both covers; its onClick is empty.
        storymain_coversss.setOnClickListener(this);
        storymain_coversss.setOnTouchListener(gestureListener);
        sms_main_cover.setOnClickListener(this);
        sms_main_cover.setOnTouchListener(gestureListener);
    }

    /**
     * Turns horizontal flings into next and previous steps using the three SWIPE limits.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            try {
                // A fling with too much vertical drift is ignored; for example, from y 100 to y
                // 400 is 300, over 250, so nothing happens.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // A right-to-left swipe moves forward; for example, x going from 400 to 250 is
                    // 150, over 120, and with a speed of 300 it counts as "next".
                    if (pos < listentity.size() - 1) {
                        pos = pos + 1;
                        // Set Animation Next
                        sms_main_cover.startAnimation(animnext);

                        // Set counter and desc
                        txt_counter.setText((pos + 1) + "/"
                                + listentity.size());
                        txt_story_detail.setText(""
                                + listentity.get(pos).getDescription()
                                .replace("sms4smile", ""));
                        // set favourite image
                        fav = listentity.get(pos).getFavourite();
                        if (fav.equals("1")) {
                            imgbtn_st_fav
                                    .setImageResource(R.drawable.star_pressed);
                        } else {
                            imgbtn_st_fav.setImageResource(R.drawable.star);
                        }
                    }
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // left to right swipe
                    if (pos > 0) {
                        // A left-to-right swipe moves back, guarded at index 0 the same way as the
                        // previous button.
                        pos = pos - 1;
                        // Set Animation previous
                        sms_main_cover.startAnimation(animprevious);

                        // Set counter and desc
                        txt_counter.setText((pos + 1) + "/"
                                + listentity.size());
                        txt_story_detail.setText(""
                                + listentity.get(pos).getDescription()
                                .replace("sms4smile", ""));
                        // set favourite image
                        fav = listentity.get(pos).getFavourite();
                        if (fav.equals("1")) {
                            imgbtn_st_fav
                                    .setImageResource(R.drawable.star_pressed);
                        } else {
                            imgbtn_st_fav.setImageResource(R.drawable.star);
                        }
                    }
                }
            } catch (Exception e) {
                // nothing
            }
            // Returns false whether or not the page changed.
            return false;
        }

    }

    /**
     * Creates the database first and then opens it; each step has its own try block.
     */
    private void InitDatabase() {

        try {
            databaseHandler = new DatabaseHandler(this);
            databaseHandler.createdatabase();
        } catch (IOException e) {
            // A failed create becomes an Error, which ends the activity instead of leaving
            // databaseHandler unusable.
            throw new Error("Unable to create database");
        }

        try {
            // An SQLException on open is passed on unchanged.
            databaseHandler.opendatabase();
        } catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Both cover views use this as their click listener; clicks on them do nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the "more" popup once, at start-up, and wires its four entries: rate, share, font
     * style and font size.
     */
    private void iniPopupWindow_second() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        View popupView = layoutInflater.inflate(R.layout.more_dialog, null);
        TextView txtmorerateus = popupView
                .findViewById(R.id.txtmorerateus);
        TextView txtmoreshare = popupView
                .findViewById(R.id.txtmoreshare);
        TextView txtmorefontstyle = popupView
                .findViewById(R.id.txtmorefontstyle);
        TextView txtmorefontsize = popupView
                .findViewById(R.id.txtmorefontsize);
        LinearLayout lnmain = popupView
                .findViewById(R.id.lnmaindialog);
        // The popup is built from the inflated view without a size; width and height are set below
        // from the measured content.
        pwMyPopWindow_second = new PopupWindow(popupView);
        // Focusable lets the popup take key and touch input while it is shown.
        pwMyPopWindow_second.setFocusable(true);

        txtmorerateus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Each entry closes the popup before acting, so the popup never stays above a
                // dialog or another activity.
                pwMyPopWindow_second.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri
                        .parse("https://play.google.com/store/apps/details?id=com.exampledev.lovesms"));
                startActivity(intent);
            }
        });
        txtmoreshare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pwMyPopWindow_second.dismiss();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
                sendIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Hi I have downloaded Love Messages app "
                                        + "\nIt is a best app " + "for love messages."
                                        + "\nYou should also try"
                                        + "\n https://play.google.com/store/apps/details?id=com.exampledev.lovesms");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        txtmorefontstyle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pwMyPopWindow_second.dismiss();
                ShowFontStyleDialog();
            }
        });
        txtmorefontsize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pwMyPopWindow_second.dismiss();
                ShowFontSizeDialog();
            }
        });

        // Calculate the size of the popup from its content
        lnmain.measure(0, 0);
        // measure(0, 0) passes an unspecified spec, so the layout reports its natural size; 40
        // pixels of width and 2 of height are then added.
        pwMyPopWindow_second.setWidth(lnmain.getMeasuredWidth() + 40);
        pwMyPopWindow_second.setHeight(lnmain.getMeasuredHeight() + 2);
        pwMyPopWindow_second.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.layout_bg_grey));
        // Together with the background drawable, this lets a touch outside the popup close it.
        pwMyPopWindow_second.setOutsideTouchable(true);
    }

    /**
     * fontsize and fontsizeint are parallel arrays: the label at index i maps to the size at index
     * i, so "Small" at index 2 means 14.
     */
    final String fontsize[] = {"Default", "Tiny", "Small", "Medium",
            "Large"};
    final int fontsizeint[] = {16, 12, 14, 17, 19};
    /**
     * Shows the size labels with the stored position checked and applies the choice only when "Ok"
     * is pressed.
     */
    private void ShowFontSizeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                SmsDetail.this);
        builder.setTitle("Font Size")
                .setSingleChoiceItems(fontsize,
                        SettingPrefrenceValue.GettextSizeposition(SmsDetail.this), null)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        // The checked row index serves both as the stored position and as the
                        // index into fontsizeint.
                        int selectedPosition = ((AlertDialog) dialog).getListView()
                                .getCheckedItemPosition();
                        SettingPrefrenceValue.SettextSizeposition(
                                SmsDetail.this, selectedPosition);
                        // Stores the size value itself, so later screens can read it without the
                        // position table.
                        SettingPrefrenceValue.SettextSize(SmsDetail.this, fontsizeint[selectedPosition]);
                        // Both typeface and size are reapplied so the text shows the stored
                        // settings right away.
                        txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(SmsDetail.this));
                        txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(SmsDetail.this));
                    }
                }).show();
    }

    /**
     * The order of these labels is the position that Setfontstyle stores and Getfontstyle reads
     * back, so reordering them changes which typeface a saved choice means.
     */
    final String fontstyle[] = {"Adorable", "Aspire", "Astigma",
            "Boomerang", "Calligrapher", "Kids", "San", "Serief", "Monospace",
            "Default"};

    /**
     * Works like the size dialog: the stored index is checked at first, and "Ok" saves the new
     * index and restyles the text.
     */
    private void ShowFontStyleDialog() {
        AlertDialog.Builder builderfont = new AlertDialog.Builder(
                SmsDetail.this);
        builderfont
                .setTitle("Font Style")
                .setSingleChoiceItems(fontstyle,
                        SettingPrefrenceValue.Getfontstyle(SmsDetail.this), null)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        // The position is read from the dialog's list view, since the
                        // single-choice listener passed above is null.
                        int selectedPositionfont = ((AlertDialog) dialog)
                                .getListView().getCheckedItemPosition();
                        SettingPrefrenceValue.Setfontstyle(SmsDetail.this,
                                selectedPositionfont);
                        txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(SmsDetail.this));
                        txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(SmsDetail.this));
                    }
                }).show();
    }

    /**
     * Reuses the shared main menu and relabels its five items for this screen; returning true
     * shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true).setTitle("Rate Us");
        menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true).setTitle("Share");

        menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true).setTitle("Font Size");
        menu.findItem(R.id.menu_4).setVisible(true).setEnabled(true).setTitle("Font Style");
        menu.findItem(R.id.menu_5).setVisible(true).setEnabled(true).setTitle("More Apps");
        return true;
    }

    /**
     * Each item is checked by its own if with no early return, and every path ends in the
     * superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the one that launched it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Opens the app's store page with an ACTION_VIEW intent.
        if (item.getItemId() == R.id.menu_1) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri
                    .parse("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage"));
            startActivity(intent);
        }
        if (item.getItemId() == R.id.menu_2) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Messages ");
            sendIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "Hi I have downloaded Status Messages  app "
                                    + "\nIt is a best app " + "for status messages."
                                    + "\nYou should also try"
                                    + "\n https://play.google.com/store/apps/details?id=com.brivetix.statusmessage");
            startActivity(Intent.createChooser(sendIntent, "Share via"));

        }

        if (item.getItemId() == R.id.menu_3) {
            ShowFontSizeDialog();
        }
        if (item.getItemId() == R.id.menu_4) {

            ShowFontStyleDialog();
        }
        if (item.getItemId() == R.id.menu_5) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri
                    .parse("https://play.google.com/store/apps/developer?id=ExampleDev"));

            startActivity(intent);
        }
        // Lets the superclass handle any item not matched above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the counter dialog's grid with one numbered cell per message; tapping a cell jumps to
     * that message.
     */
    public class CounterSmsAdapter extends BaseAdapter {
        Activity mActivity;
        LayoutInflater mLayoutInflator = null;

        Context mContext;
        private class ViewHolder {
            ImageView aimage;
            ImageView afavourite;
            TextView a_textcatname, atextdesc, txt_edit, txt_delete, textVsecitem;
            LinearLayout layout_cover;
        }
        ViewHolder holder;
        ArrayList<String> list;

        /**
         * Keeps the activity for the inflater service and stores the index string list, which must
         * line up one to one with listentity.
         */
        public CounterSmsAdapter(SmsDetail activity,
                                 ArrayList<String> list) {

            mActivity = activity;
            this.list = list;
            mLayoutInflator = (LayoutInflater) mActivity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {

            // The count comes from listentity rather than list; both have the same size since list
            // is built from listentity.
            return listentity.size();
        }

        @Override
        public Object getItem(int position) {

            return listentity.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new cell is inflated on every call and convertView is not reused, so each call
            // builds a fresh view and holder.
            final View vi = mLayoutInflator.inflate(R.layout.grid_count_item,
                    null);
            holder = new ViewHolder();

            holder.layout_cover = vi
                    .findViewById(R.id.layoutgridcountcover);
            holder.textVsecitem = vi.findViewById(R.id.griditemtext);

            vi.setTag(holder);
            Log.d("adppp", "AAA  +" + list.get(position));

            // The stored strings are zero-based indexes, so "0" shows as 1 and matches the counter
            // text.
            holder.textVsecitem.setText(""
                    + (Integer.parseInt(list.get(position)) + 1));

            holder.layout_cover.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The dialog field is read here, so this adapter must only be used inside the
                    // dialog that ShowSmsCounterDialog created.
                    dialog.dismiss();
                    // The grid position is the message index, so tapping the cell labelled 4 sets
                    // pos to 3 and redraws exactly as the other navigation paths do, without an
                    // animation.
                    pos = position;
                    txt_counter.setText((pos + 1) + "/" + listentity.size());
                    txt_story_detail.setText(""
                            + listentity.get(pos).getDescription()
                            .replace("sms4smile", ""));
                    // set favourite image
                    fav = listentity.get(pos).getFavourite();
                    if (fav.equals("1")) {
                        imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
                    } else {
                        imgbtn_st_fav.setImageResource(R.drawable.star);
                    }
                }
            });

            return vi;
        }
    }
}

/*
 * Checks the colour, settings and font screens by pressing their controls and reading both the
 * shared preferences they write and the views that use them later. Colours are set on the picker
 * screen and then checked on a newly started detail screen, so the value has to travel through the
 * "colors" preferences. Font size and style are picked in the category screen's single-choice
 * dialogs and read back from the "Info" preferences and from a freshly built list row.
 */
package com.quarevex;

import static com.quarevex.Screens.category;
import static com.quarevex.Screens.chosen;
import static com.quarevex.Screens.choose;
import static com.quarevex.Screens.click;
import static com.quarevex.Screens.nextStarted;
import static com.quarevex.Screens.open;
import static com.quarevex.Screens.row;
import static com.quarevex.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.SmsDetail;
import com.activity.SubCategoryActivity;
import com.brivetix.statusmessage.R;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Each call launches the app again and opens category row 1 and then its first message, so the
     * colour is the one a fresh detail screen reads from storage.
     */
    private static int detailTextColour() {
        SubCategoryActivity list = category(1);
        row((ListView) list.findViewById(R.id.listsubcatbjhb), 0).performClick();
        SmsDetail detail = start(SmsDetail.class, nextStarted(list));
        return ((TextView) detail.findViewById(R.id.txt_story_detail)).getCurrentTextColor();
    }

    @Test
    public void coloursAreSavedResetAndUsedByTheDetailScreen() {
        MainActivity activity = open(6);
        View screen = activity.getWindow().getDecorView();
        ColorPicker picker = activity.findViewById(R.id.picker);
        // Later checks compare against picker.getColor, the value the buttons read, rather than
        // this literal.
        picker.setColor(0xFF2E7D32);
        SharedPreferences colours = activity.getSharedPreferences("colors", 0);

        click(screen, R.id.btnchangecolorback);
        assertEquals(picker.getColor(), colours.getInt("background", 0));
        click(screen, R.id.btnchangecolor);
        int text = colours.getInt("text", 0);
        assertEquals(picker.getColor(), text);
        assertEquals(text, detailTextColour());

        // Reset stores 0 under "text" instead of removing the key, since a missing key would
        // return -1 here; with 0 stored the detail screen falls back to colorPrimary.
        click(screen, R.id.btnchangecolor_default);
        assertEquals(0, colours.getInt("text", -1));
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), detailTextColour());
    }

    @Test
    public void settingsStartRateShareAndReport() {
        // Entry 7 is the settings screen.
        MainActivity activity = open(7);
        View screen = activity.getWindow().getDecorView();
        click(screen, R.id.txt_rateusss);
        Intent rate = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage", rate.getDataString());
        // Share and report go through a chooser, so chosen unwraps the intent inside it.
        click(screen, R.id.txt_sharesss);
        assertEquals("Status Messages", chosen(activity).getStringExtra(Intent.EXTRA_SUBJECT));
        click(screen, R.id.txt_reportsss);
        Intent report = chosen(activity);
        assertEquals(Intent.ACTION_SEND, report.getAction());
        assertEquals("Status Messages Report", report.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void fontSizeAndStyleAreStoredAndApplied() {
        SubCategoryActivity activity = category(4);
        ListView list = activity.findViewById(R.id.listsubcatbjhb);
        // menu_3 opens the size dialog; item 4 is stored both as the string "19" and as position
        // 4.
        shadowOf(activity).clickMenuItem(R.id.menu_3);
        choose(4);
        SharedPreferences info = activity.getSharedPreferences("Info", 0);
        assertEquals("19", info.getString("fontsize", null));
        assertEquals(4, info.getInt("textsizepos", 0));
        TextView message = row(list, 0).findViewById(R.id.subcat_textVsecitemnew);
        // The rebuilt row measures 21 px, not the stored 19, so the stored number is not applied
        // as-is in pixels.
        assertEquals(21f, message.getTextSize(), 0.01f);

        shadowOf(activity).clickMenuItem(R.id.menu_4);
        // Item 8 of the style dialog is stored as "8", and a row built afterwards uses the
        // monospace typeface.
        choose(8);
        assertEquals("8", info.getString("fontstyle", null));
        message = row(list, 0).findViewById(R.id.subcat_textVsecitemnew);
        assertEquals(Typeface.MONOSPACE, message.getTypeface());
    }
}

/*
 * Robolectric tests of the message list for one category. They check the title and row count, and
 * case-insensitive filtering as text is typed. They also check each row's share, SMS,
 * messaging-app, copy and favourite buttons, with the favourite written to the database and
 * toggled back.
 */
package com.activity;

import static com.quarevex.Screens.category;
import static com.quarevex.Screens.chosen;
import static com.quarevex.Screens.click;
import static com.quarevex.Screens.clipboard;
import static com.quarevex.Screens.nextStarted;
import static com.quarevex.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.subcat_textVsecitemnew)).getText().toString();
    }

    @Test
    public void showsTheCategoryAndFiltersAsYouType() {
        SubCategoryActivity activity = category(0);
        assertEquals("Funny Status", activity.getSupportActionBar().getTitle().toString());
        ListView list = activity.findViewById(R.id.listsubcatbjhb);
        // Category row 0 is titled Funny Status and holds five messages.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("I am not lazy, I am on energy saving mode.", text(row(list, 0)));
        // This stored message ends with a space, and the list shows it unchanged.
        assertEquals("Running late is my cardio. ", text(row(list, 2)));

        ((EditText) activity.findViewById(R.id.edttxt_conslayout)).setText("BED");
        // Upper-case BED still finds "My bed…", so the filter ignores case. Clearing the text
        // brings all five rows back.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("My bed and I are in a serious relationship.", text(row(list, 0)));
        ((EditText) activity.findViewById(R.id.edttxt_conslayout)).setText("");
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void rowActionsShareSendCopyAndStar() throws Exception {
        SubCategoryActivity activity = category(2);
        ListView list = activity.findViewById(R.id.listsubcatbjhb);
        View row = row(list, 1);
        String message = "Battery low, spirit high.";

        click(row, R.id.imgbtn_stsub_share);
        assertEquals(message, chosen(activity).getStringExtra(Intent.EXTRA_TEXT));

        click(row, R.id.imgbtn_stsub_sms);
        Intent sms = nextStarted(activity);
        // The SMS button starts an intent directly, not a chooser. The intent carries the
        // platform's SMS MIME type and the message in the sms_body extra.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(message, sms.getStringExtra("sms_body"));

        click(row, R.id.imgbtn_stsub_whatsapp);
        // With no such app installed under Robolectric, the button only shows a toast.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

        click(row, R.id.imgbtn_stsub_copy);
        assertEquals(message, clipboard(activity));
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());

        ImageButton star = row.findViewById(R.id.imgbtn_stsub_fav);
        // Two taps toggle the star. The first sets the pressed star and favourite "1" on index 1
        // of getSmsMessage(3). The second restores the plain star and "0". Category row 2 maps to
        // database category 3.
        click(row, R.id.imgbtn_stsub_fav);
        assertEquals(R.drawable.star_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("1", new DatabaseHandler(activity).getSmsMessage(3).get(1).getFavourite());
        click(row, R.id.imgbtn_stsub_fav);
        assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("0", new DatabaseHandler(activity).getSmsMessage(3).get(1).getFavourite());
    }
}

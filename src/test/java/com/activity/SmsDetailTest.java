/*
 * Robolectric tests that reach the message detail screens the way a user does: from a category
 * list row, through the intent that row starts, into SmsDetail or SmsDetailFunnyActivity. They
 * check paging by buttons and by swipes, with both ends clamped. They also cover jumping through
 * the counter grid dialog, copy and share, and favouriting, checking the flag in the database and
 * on the star when a page is revisited. The second test checks that the first category's screen
 * gets no message list in the intent. It also checks that a filtered list opens at the message's
 * place in the whole category.
 */
package com.activity;

import static com.quarevex.Screens.category;
import static com.quarevex.Screens.chosen;
import static com.quarevex.Screens.click;
import static com.quarevex.Screens.clipboard;
import static com.quarevex.Screens.nextStarted;
import static com.quarevex.Screens.row;
import static com.quarevex.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmsDetailTest {

    /** Opens message {@code message} of category row {@code categoryRow} as a person does. */
    static Intent openMessage(int categoryRow, int message) {
        // Category rows count from zero. In LauncherTest, row 1 is Sweet Status and is sent on
        // with position 2.
        SubCategoryActivity list = category(categoryRow);
        row((ListView) list.findViewById(R.id.listsubcatbjhb), message).performClick();
        return nextStarted(list);
    }

    /**
     * Joins the counter and the text with one space, for example "2/5 A smile…", so a single
     * assertion checks both the page number and the message.
     */
    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_counter)).getText() + " "
                + ((TextView) activity.findViewById(R.id.txt_story_detail)).getText();
    }

    /** Taps number {@code number} in the counter dialog; returns the star image's resource. */
    private static int jump(Activity activity, int number) {
        // The grid dialog holds one cell per message and its cells count from zero, so number 5
        // taps cell 4. The star is read after the jump, so it shows the flag of the message now on
        // screen.
        click(activity.getWindow().getDecorView(), R.id.imgexploresss);
        Dialog grid = ShadowDialog.getLatestDialog();
        click(row((GridView) grid.findViewById(R.id.gridalldialog), number - 1), R.id.layoutgridcountcover);
        return shadowOf(((ImageButton) activity.findViewById(R.id.imgbtn_st_fav)).getDrawable()).getCreatedFromResId();
    }

    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // A down, a midpoint move and an up, 40 ms apart at a fixed y of 100, make one horizontal
        // swipe. The test expects right-to-left (300 to 20) to go forward and left-to-right to go
        // back.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void pagesStopsAtTheEndsJumpsAndStars() throws Exception {
        SmsDetail activity = start(SmsDetail.class, openMessage(1, 1));
        assertEquals("Sweet Status", activity.getSupportActionBar().getTitle().toString());
        assertEquals("2/5 A smile is the sweetest thing you can wear.", shown(activity));
        // Four taps from message 2 of 5 would reach 6. The counter stays at 5/5, so paging stops
        // at the last message.
        for (int i = 0; i < 4; i++) {
            click(activity.getWindow().getDecorView(), R.id.imgbutt_next);
        }
        assertEquals("5/5 Sweet moments are small, keep them anyway.", shown(activity));
        // Five taps back from 5 reach 1 with one tap to spare, so the first page clamps too.
        for (int i = 0; i < 5; i++) {
            click(activity.getWindow().getDecorView(), R.id.imgbutto_prev);
        }
        assertEquals("1/5 Some people make the world sweeter just by being in it.", shown(activity));

        View cover = activity.findViewById(R.id.sms_main_cover);
        swipe(cover, 300, 20);
        assertEquals("2/5 A smile is the sweetest thing you can wear.", shown(activity));
        // Two swipes back from 2/5: the first lands on 1/5 and the second must not go past it.
        swipe(cover, 20, 300);
        swipe(cover, 20, 300);
        assertTrue(shown(activity).startsWith("1/5 "));

        click(activity.getWindow().getDecorView(), R.id.imgexploresss);
        Dialog grid = ShadowDialog.getLatestDialog();
        View last = row((GridView) grid.findViewById(R.id.gridalldialog), 4);
        assertEquals("5", ((TextView) last.findViewById(R.id.griditemtext)).getText().toString());
        click(last, R.id.layoutgridcountcover);
        assertFalse(grid.isShowing());
        assertTrue(shown(activity).startsWith("5/5 "));

        click(activity.getWindow().getDecorView(), R.id.imgbtn_st_copy);
        assertEquals("Sweet moments are small, keep them anyway.", clipboard(activity));
        click(activity.getWindow().getDecorView(), R.id.imgbtn_st_share);
        assertEquals("Sweet moments are small, keep them anyway.",
                chosen(activity).getStringExtra(Intent.EXTRA_TEXT));
        // Starring message 5 of category row 1 writes favourite "1" to index 4 of
        // getSmsMessage(2), so the database category is the row index plus one.
        click(activity.getWindow().getDecorView(), R.id.imgbtn_st_fav);
        assertEquals("1", new DatabaseHandler(activity).getSmsMessage(2).get(4).getFavourite());
        // Jumping to message 1 shows the plain star and back to 5 the pressed one, so the star
        // follows each page's stored flag.
        assertEquals(R.drawable.star, jump(activity, 1));
        assertEquals(R.drawable.star_pressed, jump(activity, 5));
    }

    @Test
    public void firstCategoryLoadsItsMessagesItself() throws Exception {
        Intent intent = openMessage(0, 0);
        // Row 0 starts SmsDetailFunnyActivity without the message list extra, yet the next line
        // shows it paging five messages.
        assertFalse(intent.hasExtra("sentitynew"));
        SmsDetailFunnyActivity activity = start(SmsDetailFunnyActivity.class, intent);
        assertEquals("1/5 I am not lazy, I am on energy saving mode.", shown(activity));
        click(activity.getWindow().getDecorView(), R.id.imgbutt_next);
        assertEquals("2/5 My bed and I are in a serious relationship.", shown(activity));
        click(activity.getWindow().getDecorView(), R.id.imgbtn_st_fav);
        // Category row 0 maps to database category 1, and the second message is index 1.
        assertEquals("1", new DatabaseHandler(activity).getSmsMessage(1).get(1).getFavourite());
        assertEquals(R.drawable.star, jump(activity, 1));
        assertEquals(R.drawable.star_pressed, jump(activity, 2));

        SubCategoryActivity list = category(0);
        ((EditText) list.findViewById(R.id.edttxt_conslayout)).setText("cardio");
        // Only the third message matches "cardio". Opening it shows 3/5, so the counter counts
        // across the whole category rather than the filtered list.
        row((ListView) list.findViewById(R.id.listsubcatbjhb), 0).performClick();
        assertEquals("3/5 Running late is my cardio. ", shown(start(SmsDetailFunnyActivity.class, nextStarted(list))));
    }
}

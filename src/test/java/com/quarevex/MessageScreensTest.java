/*
 * Drives the launcher's drawer screens and checks what they show: the latest list and its
 * type-ahead filter, favourites per category, random messages, search, and the tilt screen fed by
 * a shadow accelerometer. Each test starts the app through Screens, which runs AsyncTask bodies
 * inline and idles the main looper, so database loads have finished before any row is read. Rows
 * are built by asking the adapter for a view rather than taken from the laid-out ListView, so the
 * checks see everything the adapter holds. Database state is set through DatabaseHandler or raw
 * SQL before the screen that reads it is opened.
 */
package com.quarevex;

import static com.quarevex.Screens.click;
import static com.quarevex.Screens.clipboard;
import static com.quarevex.Screens.idle;
import static com.quarevex.Screens.launch;
import static com.quarevex.Screens.open;
import static com.quarevex.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.activity.SmsDetail;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    /**
     * Casts to TextView, so the id must name a TextView or a subclass under view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Turns database rows into their descriptions so a shown text can be checked for membership in
     * a category.
     */
    private static List<String> texts(ArrayList<ShowDataEntity> messages) {
        List<String> texts = new ArrayList<>();
        for (ShowDataEntity message : messages) {
            texts.add(message.getDescription());
        }
        return texts;
    }

    private static void select(MainActivity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // setSelection alone does not run the screen's selection listener before the caller reads
        // the list; settle draws frames and idles the looper so it has.
        Screens.settle(activity);
    }

    @Test
    public void latestShowsTheDefaultTypeFilteredAsYouType() {
        // Drawer entry 1 is the list whose detail screen is titled "Latest", as the last assertion
        // checks.
        MainActivity activity = open(1);
        ListView list = activity.findViewById(R.id.listsubcatbjhb);
        // Rows are compared in adapter order, and the third text keeps its trailing space, so the
        // match is exact.
        assertEquals(Arrays.asList("Latest update: still awesome.", "Trending now, my good mood.",
                "New status loading, please wait. "), Arrays.asList(text(row(list, 0), R.id.subcat_textVsecitemnew),
                text(row(list, 1), R.id.subcat_textVsecitemnew), text(row(list, 2), R.id.subcat_textVsecitemnew)));
        ((EditText) activity.findViewById(R.id.edttxt_conslayout)).setText("trending");
        // No idle is needed, so the filter is applied while setText runs; the lower-case query
        // matches "Trending", so matching ignores case at least for that letter.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Trending now, my good mood.", text(row(list, 0), R.id.subcat_textVsecitemnew));
        row(list, 0).performClick();
        // The intent the click sent is replayed as a real SmsDetail, which shows whether the
        // detail screen knows which list it came from.
        SmsDetail detail = Screens.start(SmsDetail.class, Screens.nextStarted(activity));
        assertEquals("Latest", detail.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void favouritesListTheStarredUnderTheirCategoryAndAll() throws Exception {
        MainActivity activity = launch();
        // Stars the first message of category 3 before the favourites screen opens, so its first
        // load already sees it.
        ShowDataEntity starred = new DatabaseHandler(activity).getSmsMessage(3).get(0);
        new DatabaseHandler(activity).addfavvalue(starred.getId(), 3);
        open(activity, 2);
        ListView list = activity.findViewById(R.id.listviewfavourite);
        // With the spinner at its first position the list holds the single favourite, the
        // all-categories view.
        assertEquals(1, list.getAdapter().getCount());
        // Position 3 is the starred message's own category.
        select(activity, R.id.spinnermainfav, 3);
        assertEquals(starred.getDescription(), text(row(list, 0), R.id.subcat_textVsecitemnew));
        // Position 1 is a category with no favourites; the screen shows its empty label and
        // removes the adapter rather than setting an empty one.
        select(activity, R.id.spinnermainfav, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewnofavourite).getVisibility());
        assertNull(list.getAdapter());
    }

    @Test
    public void randomShowsAMessageOfTheChosenCategory() throws Exception {
        MainActivity activity = open(3);
        select(activity, R.id.spinnermain, 2);
        // Spinner position and category id are both 2 here, so every text the screen draws must be
        // one of these.
        List<String> sweet = texts(new DatabaseHandler(activity).getSmsMessage(2));
        assertTrue(sweet.contains(text(activity.getWindow().getDecorView(), R.id.random_txt_story_detail)));
        Set<String> drawn = new HashSet<>();
        // Each draw must come from the category, and more than one distinct text over twenty
        // presses shows the pick changes rather than repeating one message.
        for (int i = 0; i < 20; i++) {
            click(activity.getWindow().getDecorView(), R.id.random_imgbutt_next);
            drawn.add(text(activity.getWindow().getDecorView(), R.id.random_txt_story_detail));
        }
        assertTrue(sweet.containsAll(drawn));
        assertTrue(drawn.size() > 1);
        String shown = text(activity.getWindow().getDecorView(), R.id.random_txt_story_detail);
        // Copy puts exactly the shown text on the clipboard.
        click(activity.getWindow().getDecorView(), R.id.random_imgbtn_st_copy);
        assertEquals(shown, clipboard(activity));
        click(activity.getWindow().getDecorView(), R.id.random_imgbtn_st_fav);
        // A single press of the star adds exactly one row to what getFavouriteMessage(3) returns.
        assertEquals(1, new DatabaseHandler(activity).getFavouriteMessage(3).size());
    }

    @Test
    public void searchListsMatchesAsksForTextAndReopensWhenNothingIsFound() {
        // Entry 5 shows the search dialog as soon as the screen opens.
        MainActivity activity = open(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the field empty, pressing search only raises a toast.
        click(dialog.getWindow().getDecorView(), R.id.btnsearchdialog);
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.ed_searchedit)).setText("coffee");
        click(dialog.getWindow().getDecorView(), R.id.btnsearchdialog);
        ListView results = activity.findViewById(R.id.listview_search);
        // Two messages contain "coffee"; the first row is checked by its full text, so result
        // order matters.
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("One more chapter, one more coffee.", text(row(results, 0), R.id.subcat_textVsecitemnew));

        // The menu item opens a new search dialog, fetched again as the latest one.
        shadowOf(activity).clickMenuItem(R.id.menu_1);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_searchedit)).setText("no such words");
        click(dialog.getWindow().getDecorView(), R.id.btnsearchdialog);
        View notFound = activity.findViewById(R.id.searchnofound);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        // Tapping the not-found label must open a further dialog, a different instance from the
        // one just used, and it must be showing.
        notFound.performClick();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tiltingSidewaysShowsAMessage() {
        MainActivity activity = launch();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before entry 4 opens, so the screen finds a sensor to
        // register its listener with.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        open(activity, 4);
        TextView message = activity.findViewById(R.id.random_txt_story_detail);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {1f, 9.8f, 0f}).build());
        // Gravity mostly along y, the phone held upright, leaves the message empty.
        assertEquals("", message.getText().toString());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {9.8f, 1f, 0f}).build());
        // Gravity mostly along x, the phone on its side, starts a load; idling lets it post the
        // text.
        idle();
        assertTrue(message.getText().length() > 0);
        click(activity.getWindow().getDecorView(), R.id.random_imgbtn_st_copy);
        assertEquals(message.getText().toString(), clipboard(activity));
    }

    /** The buttons wait for a first message; a new message brings its star; leaving stops the sensor. */
    @Test
    public void tiltButtonsStarAndSensorFollowTheShownMessage() throws Exception {
        MainActivity activity = launch();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        open(activity, 4);
        View screen = activity.getWindow().getDecorView();
        // Before any message is shown, copy, star and share do nothing; share in particular starts
        // no activity.
        click(screen, R.id.random_imgbtn_st_copy);
        click(screen, R.id.random_imgbtn_st_fav);
        click(screen, R.id.random_imgbtn_st_share);
        assertNull(Screens.nextStarted(activity));

        // Sets extra1 to "1" on every status row through a separate connection, so whichever
        // message the tilt shows next carries it and the star must switch to star_pressed.
        SQLiteDatabase.openDatabase(activity.getDatabasePath("statusmessage.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE).execSQL("UPDATE status SET extra1 = ?", new Object[] {"1"});
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {9.8f, 1f, 0f}).build());
        ImageButton star = activity.findViewById(R.id.random_imgbtn_st_fav);
        assertEquals(R.drawable.star_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());

        // Taken before leaving, because once entry 0 replaces the container this fragment can no
        // longer be found there.
        Fragment tilt = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        open(activity, 0);
        assertFalse(shadowOf(sensors).hasListener((SensorEventListener) tilt));
    }

    /** A load that ends after its screen was rotated away leaves the new screen working. */
    @Test
    public void loadsThatEndAfterARotationAreDropped() {
        // Runs task bodies inline as launch does, but keeps the controller so the activity can be
        // recreated.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        open(screen.get(), 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_searchedit)).setText("coffee");
        // performClick without idling leaves the search result queued on the main looper when the
        // activity is recreated.
        dialog.findViewById(R.id.btnsearchdialog).performClick();
        screen.recreate();
        // Idling now delivers that result after its screen is gone; the rest of the test runs on
        // the new screen.
        idle();

        MainActivity activity = screen.get();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // Uses the recreated activity's own drawer; executePendingTransactions commits the
        // fragment swap at once instead of on a later looper pass.
        drawer.performItemClick(drawer.getAdapter().getView(1, null, drawer), 1, 1);
        activity.getSupportFragmentManager().executePendingTransactions();
        // A second recreation must bring back the fragment that entry 1 put in the container.
        screen.recreate();
        idle();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof QuotesAllFragment);
    }
}

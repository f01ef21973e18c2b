package com.quarevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.activity.SubCategoryActivity;
import com.brivetix.statusmessage.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Steps the screen tests share: start the app, press what a person presses, read what comes back. */
public final class Screens {

    private Screens() {
    }

    /** Starts the launcher; AsyncTask bodies run when executed, their results post to the main looper. */
    public static MainActivity launch() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static MainActivity open(int entry) {
        return open(launch(), entry);
    }

    /** Opens the launcher's drawer with the home button and taps its entry {@code entry}. */
    public static MainActivity open(MainActivity activity, int entry) {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(activity);
        ListView drawer = activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(entry, null, drawer), entry, entry);
        settle(activity);
        return activity;
    }

    /** Draws the window frame by frame, as a device does, so that the drawer's slide ends. */
    public static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts {@code screen} with the intent the app sent. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps row {@code row} of the category list and starts the screen it asks for. */
    public static SubCategoryActivity category(int row) {
        MainActivity activity = launch();
        row((ListView) activity.findViewById(R.id.catlist), row).performClick();
        return start(SubCategoryActivity.class, nextStarted(activity));
    }

    /** Row {@code position} of a list, as its adapter builds it. */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent a chooser offers. */
    public static Intent chosen(Activity activity) {
        Intent chooser = nextStarted(activity);
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    public static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Checks {@code item} in the latest single-choice dialog and presses its Ok. */
    public static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().setItemChecked(item, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}

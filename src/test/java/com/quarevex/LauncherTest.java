/*
 * Robolectric tests of the launcher as a user meets it. They cover the categories screen on start
 * and the home button opening the drawer. Each drawer position must show its fragment along with a
 * view from that screen's layout. They also check the category rows and the intent a tap starts.
 * Finally, they check which options menu items each screen shows and what those items start.
 * Screens.launch and Screens.open do the launching and drawer selection.
 */
package com.quarevex;

import static com.quarevex.Screens.launch;
import static com.quarevex.Screens.nextStarted;
import static com.quarevex.Screens.open;
import static com.quarevex.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.activity.SubCategoryActivity;
import com.brivetix.statusmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Store page for this app's package. The rate and share items on several screens are checked
     * against it.
     */
    private static final String RATE = "https://play.google.com/store/apps/details?id=com.brivetix.statusmessage";

    @Test
    public void startShowsCategoriesAndEveryDrawerEntryOpensItsScreen() {
        MainActivity activity = launch();
        assertEquals(84, ((ListView) activity.findViewById(R.id.catlist)).getAdapter().getCount());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Clicking home opens the start drawer, as MainActivity.onOptionsItemSelected does for
        // android.R.id.home. The check comes after Screens.settle.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Screens.settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Listed in drawer order, matching MainActivity.showScreen. Views holds one id from each
        // screen's layout; Random and Tilt share one.
        Class<?>[] screens = {CategoryAuthorFragment.class, QuotesAllFragment.class, FavouriteFragment.class,
                RandomFragment.class, TiltFragment.class, SearchFragment.class, ColorSettingsFragment.class,
                SettingsFragment.class};
        int[] views = {R.id.catlist, R.id.listsubcatbjhb, R.id.spinnermainfav, R.id.random_txt_story_detail,
                R.id.random_txt_story_detail, R.id.listview_search, R.id.picker, R.id.txt_reportsss};
        for (int i = 0; i < screens.length; i++) {
            MainActivity screen = open(i);
            assertEquals(screens[i], screen.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());
            assertNotNull(screen.findViewById(views[i]));
            // After each selection the drawer is closed again.
            assertFalse(((DrawerLayout) screen.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        }
        // Latest (position 1) lists five messages, and Random (position 3) shows non-empty text.
        assertEquals(5, ((ListView) open(1).findViewById(R.id.listsubcatbjhb)).getAdapter().getCount());
        assertTrue(((TextView) open(3).findViewById(R.id.random_txt_story_detail)).getText().length() > 0);
    }

    @Test
    public void categoriesShowTheirCountsAndATapOpensTheCategory() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.catlist);
        // Row 1 is Sweet Status with a visible count of 5. Row 83 is the last of the 84 rows.
        View sweet = row(list, 1);
        assertEquals("Sweet Status", ((TextView) sweet.findViewById(R.id.textVsecitemnew)).getText().toString());
        assertEquals("5", ((TextView) sweet.findViewById(R.id.txtcountcat)).getText().toString());
        assertEquals(View.VISIBLE, sweet.findViewById(R.id.txtcountcat).getVisibility());
        assertEquals("Latest Whatsapp Status", ((TextView) row(list, 83).findViewById(R.id.textVsecitemnew)).getText().toString());

        sweet.findViewById(R.id.layout_11_rowitemlayout).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 is sent as position 2, one more than its index, together with the category name.
        assertEquals(2, intent.getIntExtra("position", 0));
        assertEquals("Sweet Status", intent.getStringExtra("name"));
    }

    /** The titles each screen shows, from menu_1 to menu_5; null where the item is hidden. */
    @Test
    public void eachScreenShowsItsMenuItems() {
        String[] all = {"Rate Us", "Share", "Font Size", "Font Style", "More Apps"};
        String[] none = new String[5];
        // Rows follow drawer order. Categories and random show all five items, and latest and tilt
        // show none. Favourite shows all but More Apps. Search puts Search first and hides the
        // last two. Colour settings and settings show only Rate Us and Share, so the same ids
        // carry different titles on each screen.
        String[][] shown = {all, none, {"Rate Us", "Share", "Font Size", "Font Style", null}, all,
                none, {"Search", "Rate Us", "Share", null, null},
                {"Rate Us", "Share", null, null, null}, {"Rate Us", "Share", null, null, null}};
        int[] ids = {R.id.menu_1, R.id.menu_2, R.id.menu_3, R.id.menu_4, R.id.menu_5};
        for (int screen = 0; screen < shown.length; screen++) {
            MainActivity activity = open(screen);
            Menu menu = new MenuBuilder(activity);
            activity.onCreateOptionsMenu(menu);
            // Called so the current fragment's menu changes are applied before titles and
            // visibility are read.
            activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
            for (int i = 0; i < ids.length; i++) {
                MenuItem item = menu.findItem(ids[i]);
                String title = item.isVisible() ? item.getTitle().toString() : null;
                assertEquals("screen " + screen + " item " + (i + 1), shown[screen][i], title);
            }
        }
    }

    @Test
    public void menuItemsStartTheirIntents() {
        MainActivity activity = launch();
        // On the categories screen, menu_1 opens the store page and menu_2 a share chooser whose
        // text ends with it.
        shadowOf(activity).clickMenuItem(R.id.menu_1);
        Intent rate = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(RATE, rate.getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_2);
        Intent share = Screens.chosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(RATE));

        // menu_5 opens a developer page on the same store, and menu_3 shows a list dialog.
        shadowOf(activity).clickMenuItem(R.id.menu_5);
        assertTrue(nextStarted(activity).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        shadowOf(activity).clickMenuItem(R.id.menu_3);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().getListView());

        MainActivity search = open(5);
        // The search screen shows a dialog on opening. It is dismissed so that the next check sees
        // the dialog menu_1 shows there. On this screen menu_2 rates instead of sharing.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(search).clickMenuItem(R.id.menu_1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(search).clickMenuItem(R.id.menu_2);
        assertEquals(RATE, nextStarted(search).getDataString());

        MainActivity settings = open(7);
        // On settings, menu_1 rates and menu_2 shares, matching their Rate Us and Share titles.
        shadowOf(settings).clickMenuItem(R.id.menu_1);
        assertEquals(RATE, nextStarted(settings).getDataString());
        shadowOf(settings).clickMenuItem(R.id.menu_2);
        assertTrue(Screens.chosen(settings).getStringExtra(Intent.EXTRA_TEXT).endsWith(RATE));
    }
}

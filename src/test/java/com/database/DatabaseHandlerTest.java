/*
 * Robolectric tests of DatabaseHandler against a prefilled database that the handler places at the
 * app's database path. The tests open it the way the screens do. They check per-category message
 * counts, random picks and searches, and favourites listed by category and across all categories.
 * They also check that the file is created once and recreated after deletion. Finally, they write
 * bills, notes and reminders and read them back through the handler's queries.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.entity.ShowDataEntity;
import com.entity.ViewDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** As the screens' InitDatabase methods make one. */
    private DatabaseHandler open() throws Exception {
        // Same call order as the screens use. theDatabaseIsCopiedOnFirstUseOnly shows the file
        // exists only after this pair has run.
        DatabaseHandler db = new DatabaseHandler(activity);
        db.createdatabase();
        db.opendatabase();
        return db;
    }

    private static List<String> ids(List<ShowDataEntity> messages) {
        List<String> ids = new ArrayList<>();
        for (ShowDataEntity message : messages) {
            ids.add(message.getId());
        }
        return ids;
    }

    private static List<String> names(List<ViewDataEntity> bills) {
        List<String> names = new ArrayList<>();
        for (ViewDataEntity bill : bills) {
            names.add(bill.getItemname());
        }
        return names;
    }

    @Test
    public void everyCategoryIsCountedAndGivesRandomMessages() throws Exception {
        DatabaseHandler db = open();
        // One count string per category, 84 in all, in category order. Each equals that category's
        // message count, and every category has at least five messages.
        ArrayList<String> counts = db.getSmsMessageCount(1);
        assertEquals(84, counts.size());
        for (int i = 0; i < 84; i++) {
            assertEquals(String.valueOf(db.getSmsMessage(i + 1).size()), counts.get(i));
            assertTrue(db.getSmsMessage(i + 1).size() >= 5);
        }
        assertFalse(db.getRandomSmsMessage(1).isEmpty());
        // getRandomSmsMessage is shifted by one: position pos draws from category pos - 1, so
        // positions 2 to 85 cover categories 1 to 84. Every id it returns must belong to that
        // category.
        for (int pos = 2; pos <= 85; pos++) {
            List<String> category = ids(db.getSmsMessage(pos - 1));
            ArrayList<ShowDataEntity> random = db.getRandomSmsMessage(pos);
            assertFalse(random.isEmpty());
            assertTrue(category.containsAll(ids(random)));
        }
        // getAllCategories gives 83 entries, one fewer than the 84 counted categories.
        assertEquals(83, db.getAllCategories().size());
        // The no-argument search is empty. With a category and a word it returns matches: 2 for
        // coffee in category 1 and 1 in category 31.
        assertTrue(db.getSearchMessage().isEmpty());
        assertEquals(2, db.getSearchMessage(1, "coffee").size());
        assertEquals(1, db.getSearchMessage(31, "coffee").size());
    }

    @Test
    public void favouritesAreListedUnderTheirCategoryAndAll() throws Exception {
        DatabaseHandler db = open();
        String id = db.getSmsMessage(5).get(2).getId();
        db.addfavvalue(id, 5);
        // Favourites use the same shift by one. A favourite from category 5 is listed by
        // getFavouriteMessage(6), not (5), and getFavouriteMessage(1) lists favourites from all
        // categories.
        assertEquals(List.of(id), ids(db.getFavouriteMessage(1)));
        // A newly opened handler sees the same favourite, so addfavvalue writes through to the
        // file.
        assertEquals(List.of(id), ids(open().getFavouriteMessage(6)));
        assertTrue(db.getFavouriteMessage(5).isEmpty());
        db.removefavvalue(id, 5);
        assertTrue(db.getFavouriteMessage(1).isEmpty());
    }

    @Test
    public void theDatabaseIsCopiedOnFirstUseOnly() throws Exception {
        File file = activity.getDatabasePath("statusmessage.sqlite");
        assertFalse(file.exists());
        DatabaseHandler first = open();
        assertTrue(file.exists());
        String id = first.getSmsMessage(1).get(0).getId();
        first.addfavvalue(id, 1);

        // A handler that has only been constructed still reads the stored favourite, because the
        // file already exists.
        assertEquals("1", new DatabaseHandler(activity).getSmsMessage(1).get(0).getFavourite());
        first.deleteAllDatabase();
        assertFalse(file.exists());
        // After deleteAllDatabase removes the file, opening again creates a fresh one with the
        // favourite back at "0".
        assertEquals("0", open().getSmsMessage(1).get(0).getFavourite());
    }

    @Test
    public void billsNotesAndRemindersAreSavedAndReadBack() throws Exception {
        DatabaseHandler db = open();
        // Due dates go in as day-month-year, so 05-01-2099 reads back as 2099-01-05. The first
        // bill is due far ahead and the second long past, so they land in upcoming and overdue.
        db.SaveIndB("50", "pay online", "Power", "Monthly", "1", "Home", "no", "0", "none", "", "05-01-2099", 11,
                "09:00", "d1", "upcoming");
        db.SaveIndB("20", "cash", "Rent", "Yearly", "1", "Flat", "no", "0", "none", "", "01-01-2000", 12,
                "10:00", "d2", "upcoming");

        ViewDataEntity power = db.ShowAlldataCatandtype("Home", "").get(0);
        assertEquals("Power", power.getItemname());
        assertEquals("2099-01-05", power.getDuedate());
        assertEquals("pay online", power.getNotes());
        // With an empty category, the type filter matches a fragment of the type: "Month" finds
        // the Monthly bill but not the Yearly one.
        assertEquals(List.of("Power"), names(db.ShowAlldataCatandtype("", "Month")));
        assertEquals(List.of("Power"), names(db.ShowAllUpcomingReminderData()));
        assertEquals(1, db.ShowAllUpcomingReminderData_Count());
        // ShowAlldatatoday takes a year-month string, 2099-01, which matches the bill due
        // 2099-01-05.
        assertEquals(List.of("Power"), names(db.ShowAlldatatoday("2099-01")));
        assertEquals(List.of("Power"), names(db.ShowAlldatabetweenmonth("2099-01-01", "2099-01-31")));
        assertEquals(List.of("Power"), names(db.SearchNotes("online")));
        assertTrue(db.SearchNotes("cheque").isEmpty());
        assertEquals(List.of("Rent"), names(db.ShowAllOverdue()));
        assertEquals(2, db.getAllDataForCalender().size());

        // Marking d2 paid by its date id moves Rent from overdue to paid and records the given
        // date.
        db.markaspaidbills("d2", "2000-01-02");
        assertEquals("2000-01-02", db.ShowAllPaid().get(0).getCompletedate_paid());
        assertEquals(1, db.ShowAllPaid_Count());
        assertEquals(0, db.ShowAllOverdue_Count());
        assertEquals(List.of("Power"), names(db.ShowAllData_Without_Paid()));
        // markascompleted takes the int passed as SaveIndB's twelfth argument, 11 for Power, and
        // removes that bill from the unpaid list.
        db.markascompleted(11);
        assertTrue(db.ShowAllData_Without_Paid().isEmpty());

        // The update matches on date id d1 and renames Power to Water in place.
        db.Update_billd_indB("60", "pay online", "Water", "Monthly", "1", "Home", "no", "0", "none", "",
                "06-01-2099", 11, "09:00", "d1", "upcoming");
        assertEquals(List.of("Water", "Rent"), names(db.ShowAllData()));
        db.deletebills("d1");
        assertEquals(List.of("Rent"), names(db.ShowAllData()));

        db.Add_Notes("d2", "first", 1, 2, "n1");
        db.Update_Notes("d2", "second", "n1");
        // The notes are checked through a separate read-only connection to the same file.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(activity.getDatabasePath("statusmessage.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("second", DatabaseUtils.stringForQuery(file, "SELECT description FROM bills_notes", null));
        db.deleteNotes("n1");
        assertEquals(0, DatabaseUtils.queryNumEntries(file, "bills_notes"));
        file.close();

        // Reminders live in their own table. One added row reads back by name through
        // ShowAllReminderData.
        db.AddNewItem("1", "Walk", "daily", "2099-01-05", "07:00", "r1");
        assertEquals("Walk", db.ShowAllReminderData().get(0).getName());
    }
}

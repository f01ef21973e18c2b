/*
 * Robolectric tests that build each list adapter directly on a bare host activity and inflate rows
 * through getView. They check the text each row shows and, for the story and message adapters, the
 * detail screen that a tap starts. The story test also pages through the detail screen with both
 * ends clamped, and copies and shares the story on screen.
 */
package com.adapter;

import static com.quarevex.Screens.chosen;
import static com.quarevex.Screens.click;
import static com.quarevex.Screens.clipboard;
import static com.quarevex.Screens.nextStarted;
import static com.quarevex.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.SmsDetail;
import com.activity.StoryDetail;
import com.brivetix.statusmessage.R;
import com.entity.ShowDataEntity;
import com.entity.StoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * A bare started Activity serves as the context for inflating rows. It is also the activity
     * whose started intents nextStarted reads back.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Parent passed to getView. It is not added to the host's layout.
     */
    private final ListView list = new ListView(host);

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void storiesShowTheirHeadersAndPageInTheDetailScreen() {
        ArrayList<StoryEntity> stories = new ArrayList<>(Arrays.asList(new StoryEntity("First", "Once upon a time."),
                new StoryEntity("Second", "The end.")));
        StoryAdapter adapter = new StoryAdapter(host, stories, 0, 0, "english");
        View row = adapter.getView(0, null, list);
        assertEquals("First", text(row, R.id.textVsecitemnew));
        // For stories the tap goes to the row's inner layout, not the row view itself.
        row.findViewById(R.id.layout_11_rowitemlayout).performClick();

        StoryDetail detail = start(StoryDetail.class, nextStarted(host));
        View screen = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_story_header).getVisibility());
        assertEquals("First Once upon a time.", text(screen, R.id.txt_story_header) + " " + text(screen, R.id.txt_story_detail));
        // Two taps forward from the first of two stories leave the second one shown, so the second
        // tap is clamped at the end. The same holds for the two taps back below.
        click(screen, R.id.imgbutt_next);
        click(screen, R.id.imgbutt_next);
        assertEquals("Second The end.", text(screen, R.id.txt_story_header) + " " + text(screen, R.id.txt_story_detail));
        click(screen, R.id.imgbtn_st_copy);
        assertEquals("The end.", clipboard(detail));
        click(screen, R.id.imgbtn_st_share);
        // Share sends the story text followed by a line break, while copy sends the text alone.
        assertTrue(chosen(detail).getStringExtra(Intent.EXTRA_TEXT).startsWith("The end.\n"));
        click(screen, R.id.imgbutto_prev);
        click(screen, R.id.imgbutto_prev);
        assertEquals("First", text(screen, R.id.txt_story_header));
    }

    @Test
    public void viewAllRowsOpenTheDetailScreen() {
        ShowDataEntity message = new ShowDataEntity();
        message.setId("7");
        message.setDescription("Hello there");
        message.setFavourite("0");
        ViewAllAdapter adapter = new ViewAllAdapter(host, new ArrayList<>(Arrays.asList(message)), 0, 0, "english");
        View row = adapter.getView(0, null, list);
        assertEquals("Hello there", text(row, R.id.textVsecitemnew));
        // Here the whole row takes the tap. A list of one message opens at 1/1.
        row.performClick();
        SmsDetail detail = start(SmsDetail.class, nextStarted(host));
        assertEquals("1/1 Hello there", text(detail.getWindow().getDecorView(), R.id.txt_counter) + " "
                + text(detail.getWindow().getDecorView(), R.id.txt_story_detail));
    }

    @Test
    public void mapRowsShowTheirNames() {
        HashMap<String, String> first = new HashMap<>();
        first.put("name", "Alpha");
        HashMap<String, String> second = new HashMap<>();
        second.put("name", "Beta");
        // Row text comes from each map's "name" key.
        ListViewAdapter adapter = new ListViewAdapter(host, new ArrayList<>(Arrays.asList(first, second)), 0, 0, 0);
        assertEquals(2, adapter.getCount());
        assertEquals("Beta", text(adapter.getView(1, null, list), R.id.text_name));
    }
}

/*
 * Shows one story from a list passed in by the launching Intent, with a header from each entry's
 * content and a body from its description. The list and the starting index arrive as extras. The
 * index field pos is then the one piece of state every button reads: prev and next move it within
 * bounds, and share and copy act on the entry it points to. The body text color comes from a saved
 * preference, and a banner ad is requested when the screen is created.
 */
package com.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivetix.statusmessage.R;
import com.entity.StoryEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class StoryDetail extends AppCompatActivity {
    ImageButton btn_st_copy;
    ImageButton btn_st_share;
    ImageButton butt_next;
    ImageButton butto_prev;
    ArrayList<StoryEntity> listentity;
    int pos;
    int textcolor;
    TextView txt_story_detail;
    TextView txt_story_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storydetail);
        // Reads the saved text color from the "colors" preferences; 0 is returned when nothing is
        // stored and is treated below as "use the red resource".
        this.textcolor = getSharedPreferences("colors", Context.MODE_PRIVATE).getInt("text", 0);
        ((AdView) findViewById(R.id.adViewnn)).loadAd(new AdRequest.Builder().build());
        this.txt_story_detail = findViewById(R.id.txt_story_detail);
        this.butto_prev = findViewById(R.id.imgbutto_prev);
        this.butt_next = findViewById(R.id.imgbutt_next);
        this.btn_st_share = findViewById(R.id.imgbtn_st_share);
        this.btn_st_copy = findViewById(R.id.imgbtn_st_copy);
        this.txt_story_header = findViewById(R.id.txt_story_header);
        this.txt_story_header.setVisibility(View.VISIBLE);
        if (this.textcolor == 0) {
            this.txt_story_detail.setTextColor(getResources().getColor(R.color.red));
        } else {
            this.txt_story_detail.setTextColor(this.textcolor);
        }
        Intent intent = getIntent();
        // Requires extras with "pos" set to a valid index into the list read next; a missing
        // extras bundle or an out-of-range index makes this method fail.
        this.pos = intent.getExtras().getInt("pos");
        // The list must be non-null and non-empty, since it is indexed right after the logging
        // loop.
        this.listentity = intent.getParcelableArrayListExtra("sentity");
        for (int i = 0; i < this.listentity.size(); i++) {
            Log.d("valll " + i, "AA " + this.listentity.get(i).getContent());
        }
        this.txt_story_header.setText("" + this.listentity.get(this.pos).getContent());
        this.txt_story_detail.setText("" + this.listentity.get(this.pos).getDescription());
        this.btn_st_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                // Shares the current entry's description with a fixed line of text appended; the
                // header text is not included.
                i.putExtra(Intent.EXTRA_TEXT, StoryDetail.this.listentity.get(StoryDetail.this.pos).getDescription() + "\nFor send more message, greetings and more download this app(Diwali Special) from google play in free https://play.google.com/store/apps/details?id=com.example.diwalispecial");
                StoryDetail.this.startActivity(Intent.createChooser(i, "Share via"));
            }
        });
        this.btn_st_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoryDetail.this.copyToClipboard("" + StoryDetail.this.listentity.get(StoryDetail.this.pos).getDescription());
                Toast.makeText(StoryDetail.this.getApplicationContext(), "Copy",Toast.LENGTH_LONG).show();
            }
        });
        this.butto_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back stops at index 0, so a press on the first entry leaves the screen
                // unchanged.
                if (StoryDetail.this.pos > 0) {
                    StoryDetail.this.pos--;
                    StoryDetail.this.txt_story_header.setText("" + StoryDetail.this.listentity.get(StoryDetail.this.pos).getContent());
                    StoryDetail.this.txt_story_detail.setText("" + StoryDetail.this.listentity.get(StoryDetail.this.pos).getDescription());
                }
            }
        });
        this.butt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping forward stops at size - 1; for a list of 3 entries, pos 2 is the last
                // one and a further press does nothing.
                if (StoryDetail.this.pos < StoryDetail.this.listentity.size() - 1) {
                    StoryDetail.this.pos++;
                    StoryDetail.this.txt_story_header.setText("" + StoryDetail.this.listentity.get(StoryDetail.this.pos).getContent());
                    StoryDetail.this.txt_story_detail.setText("" + StoryDetail.this.listentity.get(StoryDetail.this.pos).getDescription());
                }
            }
        });
    }

    /**
     * Puts the text on the system clipboard, using the old text clipboard API below API 11 and a
     * plain-text ClipData labelled "Copy" otherwise. Any exception is caught and ignored, so the
     * caller's toast shows either way.
     */
    public void copyToClipboard(String text) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ((android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
            } else {
                ((android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copy", text));
            }
        } catch (Exception e) {
        }
    }
}

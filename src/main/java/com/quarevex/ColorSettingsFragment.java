/*
 * Lets the user pick a colour with a wheel, a saturation/value bar and an opacity bar, and saves
 * it as the text or background colour. Each save button reads picker.getColor, previews it on the
 * button, and writes an int under "text" or "background" in the private "colors" preferences file.
 * A third button writes 0 under "text". onActivityCreated loads an ad, looks up the widgets and
 * only then wires the listeners, because the listeners use the looked-up fields. The options menu
 * shows only Rate Us and Share.
 */
package com.quarevex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivetix.statusmessage.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public class ColorSettingsFragment extends Fragment implements
        ColorPicker.OnColorChangedListener {
    Dialog dialog;

    int flag = 1;
    RelativeLayout changecolormain;
    private TextView text;
    private ColorPicker picker;
    private SVBar svBar;
    private OpacityBar opacityBar;
    private Button btnchangecolorm, button;
    Button btnchangecolor, btnchangecolor_default;
    private Button btnchangecolorback;
    /**
     * These hold the last colour saved during this fragment's life; they are never read back from
     * the preferences here.
     */
    int textcolor, backcolor;
    private Button btnrateus, btnsharen, btnmoreapps, buttonnext;
    // Animations
    Animation zoomin;
    Animation zoomout;

    ImageView imagefirst, imagesecond;

    RelativeLayout infomain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.changecolor, container, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ad view is found through the activity, like every other widget on this screen.
        AdView mAdView = getActivity().findViewById(R.id.adViewnn);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        setHasOptionsMenu(true);

        // InitUi must run first, because InitAction uses the fields it assigns.
        InitUi();
        InitAction();

    }

    private void InitAction() {
        // Linking the bars means their changes feed into the picker's colour, so getColor reflects
        // saturation, value and opacity together.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.setOnColorChangedListener(this);
        // Save the picked colour as the text colour
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button's own text colour works as a preview of the saved colour.
                button.setTextColor(picker.getColor());
                textcolor = picker.getColor();

                Log.d("picker.getColor()", "AA " + picker.getColor());

                // Setting the old center colour makes the picker show the saved colour as the
                // previous one, so the next pick is compared against it.
                picker.setOldCenterColor(picker.getColor());

                // commit writes synchronously, and its return value is ignored.
                SharedPreferences.Editor ed = getActivity()
                        .getSharedPreferences("colors", Context.MODE_PRIVATE).edit();
                // All three handlers write to the same "colors" file, so the keys "text" and
                // "background" must match whatever reads them.
                ed.putInt("text", textcolor);

                ed.commit();

            }
        });

        // Save the picked colour as the background colour
        btnchangecolorback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The background button is tinted with the chosen colour as its preview.
                btnchangecolorback.setBackgroundColor(picker.getColor());

                backcolor = picker.getColor();

                Log.d("picker.getColor()", "AA " + picker.getColor());
                picker.setOldCenterColor(picker.getColor());

                SharedPreferences.Editor ed = getActivity()
                        .getSharedPreferences("colors", Context.MODE_PRIVATE).edit();
                // Only "background" is written here; the stored text colour is unchanged.
                ed.putInt("background", backcolor);

                ed.commit();

            }

        });

        // Reset the stored text colour
        btnchangecolor_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor ed = getActivity()
                        .getSharedPreferences("colors", Context.MODE_PRIVATE).edit();
                // This writes 0 rather than removing the key. The background colour and both
                // button previews are left as they were.
                ed.putInt("text", 0);

                ed.commit();

            }
        });
    }

    private void InitUi() {
        // The widgets are looked up through the activity, so this must run after the fragment's
        // view is attached, which onActivityCreated ensures.
        changecolormain = getActivity().findViewById(R.id.changecolormain);
        picker = getActivity().findViewById(R.id.picker);
        svBar = getActivity().findViewById(R.id.svbar);
        opacityBar = getActivity().findViewById(R.id.opacitybar);
        button = getActivity().findViewById(R.id.btnchangecolor);
        btnchangecolorm = getActivity().findViewById(R.id.btnchangecolorm);
        buttonnext = getActivity().findViewById(R.id.buttonnext);
        btnchangecolorback = getActivity().findViewById(R.id.btnchangecolorback);
        btnchangecolor_default = getActivity().findViewById(R.id.btnchangecolor_default);

    }


    @Override
    public void onColorChanged(int color) {
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true).setTitle("Rate Us");
        menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true).setTitle("Share");
        // Items 3 to 5 are hidden and disabled on this screen; menu_5 is retitled but stays
        // hidden.
        menu.findItem(R.id.menu_3).setVisible(false).setEnabled(false).setTitle("Font Size");
        menu.findItem(R.id.menu_4).setVisible(false).setEnabled(false).setTitle("Font Style");
        menu.findItem(R.id.menu_5).setVisible(false).setEnabled(false).setTitle("Rate Us");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Only the two visible items are handled; any other id goes straight to the
            // superclass.
            case R.id.menu_1:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage"));
                startActivity(i);
                break;

            case R.id.menu_2:
                Intent s_i = new Intent(Intent.ACTION_SEND);
                s_i.setType("text/plain");
                s_i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                s_i.putExtra(Intent.EXTRA_SUBJECT, "Status Messages");
                s_i.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Status Messages  app \nIt is a best app for status messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.brivetix.statusmessage");
                startActivity(Intent.createChooser(s_i, "Share via"));
                break;

        }

        // The superclass result is returned even after Rate Us or Share has started an activity.
        return super.onOptionsItemSelected(item);
    }


}

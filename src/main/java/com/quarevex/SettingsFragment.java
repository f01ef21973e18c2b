/*
 * Shows three text links that open the app's store listing, share a recommendation message, or
 * send a report as plain text, and offers the first two again in the options menu. onCreateView
 * wires the click listeners. onActivityCreated turns on options-menu participation so
 * onPrepareOptionsMenu can show Rate Us and Share and hide the rest. onOptionsItemSelected reuses
 * the links through performClick, so a menu item and its link do the same thing.
 */
package com.quarevex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivetix.statusmessage.R;

public class SettingsFragment extends Fragment {

	/**
	 * Kept as fields so onOptionsItemSelected can trigger the same listeners; they are set in
	 * onCreateView, so the menu handler depends on the view having been created.
	 */
	TextView txt_rateusss,txt_sharesss,txt_reportsss;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.aartiaudio,container,false);
        // Makes the inflated root fill its parent, whatever layout params inflation gave it.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        txt_rateusss = view.findViewById(R.id.txt_rateusss);
        txt_sharesss = view.findViewById(R.id.txt_sharesss);
        txt_reportsss = view.findViewById(R.id.txt_reportsss);
        txt_rateusss.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				// ACTION_VIEW with an https URL lets the system open it in the Play Store app or a
				// browser, whichever handles the link.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage"));
				startActivity(i);	
			}
		});
        txt_sharesss.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				// The launched activity is cleared from this task when the task is reset from the
				// launcher.
				waIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				waIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Messages");
				waIntent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Status Messages  app \n" + "It is a best app for status messages.\n" + "You should also try\n "+"https://play.google.com/store/apps/details?id=com.brivetix.statusmessage");
				// createChooser shows the app picker on every share instead of reusing a
				// remembered default.
				startActivity(Intent.createChooser(waIntent, "Share via"));
				
			}
			
		});
        
        txt_reportsss.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				waIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				waIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Messages Report");
				waIntent.putExtra(Intent.EXTRA_TEXT, "Reports");
				startActivity(Intent.createChooser(waIntent, "Share via"));	
			}
			
		});
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, the fragment gets no onPrepareOptionsMenu or onOptionsItemSelected
        // callbacks.
        setHasOptionsMenu(true);
    }  
    @Override
	public void onPrepareOptionsMenu(Menu menu) {
    	// Assumes the host menu contains items menu_1 through menu_5; only Rate Us and Share stay
    	// visible on this screen.
    	menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true).setTitle("Rate Us");
    	menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true).setTitle("Share");
    	menu.findItem(R.id.menu_3).setVisible(false).setEnabled(false).setTitle("Font Size");
    	menu.findItem(R.id.menu_4).setVisible(false).setEnabled(false).setTitle("Font Style");
    	menu.findItem(R.id.menu_5).setVisible(false).setEnabled(false).setTitle("Rate Us");
    }
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu items delegate to the links so both paths share one implementation; other ids fall
		// through to the superclass.
		switch (item.getItemId()) {
	        case R.id.menu_1:
	        	txt_rateusss.performClick();
	        	break;
	        case R.id.menu_2:
	        	txt_sharesss.performClick();
	        	break;
	    }
	    return super.onOptionsItemSelected(item);
	}
}

/*
 * Shows one random message at a time, picked anew when the device is tilted sideways, with buttons
 * to share, copy, or toggle the favourite state of the message on screen. onActivityCreated finds
 * the views in the host activity, opens the database and wires the buttons. onResume and onPause
 * register and unregister this fragment as an accelerometer listener, so sensor events arrive only
 * while it is resumed. Each qualifying sensor event replaces listentity with a fresh query result
 * and redraws through SetData. Font size and style dialogs store choices through
 * SettingPrefrenceValue and reapply them to the message text.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adapter.CategoriesAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class TiltFragment extends Fragment implements SensorEventListener{

	/**
	 * Set in onActivityCreated, which the lifecycle runs before onResume, so registration in
	 * onResume always has a sensor manager.
	 */
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	TextView random_txt_story_detail;
	ImageButton random_imgbutto_prev,random_imgbutt_next;
	Context context;
	ImageButton random_imgbtn_st_copy,random_imgbtn_st_fav,random_imgbtn_st_share;
	ProgressDialog progress_dialog;
	DatabaseHandler databaseHandler;
	Spinner spinnermain; 
	CategoriesAdapter adp;
	/**
	 * Starts empty. Every button reads index 0, so each one does nothing until a message has been
	 * loaded.
	 */
	ArrayList<ShowDataEntity> listentity = new ArrayList<com.entity.ShowDataEntity>();
	/**
	 * Never reassigned in this class, so the favourite calls always pass 0; the pos inside
	 * GetDbPos is a separate local.
	 */
	int pos = 0;
	/**
	 * Upper bound for the random category in getDatebyCategorywise; it must be at least 3 for
	 * nextInt's bound to be positive.
	 */
	int catsize;
	
	/**
	 * Parallel to fontsizeint: the index chosen in the size dialog selects the size, e.g. "Small"
	 * at index 2 gives 14.
	 */
	final String[] fontsize = {"Default","Tiny", "Small", "Medium", "Large" };
	final int[] fontsizeint = {16, 12, 14 , 17, 19 };
	/**
	 * The dialog stores the chosen index in this list, not the name.
	 */
	final String[] fontstyle = {"Adorable", "Aspire", "Astigma", "Boomerang", "Calligrapher","Kids",  "San", "Serief", "Monospace","Default"};
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // InitUi looks views up through the activity rather than this view, so it depends on the
        // inflated layout being in the activity's hierarchy by the time onActivityCreated runs.
        View view =inflater.inflate(R.layout.random,container,false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        
        // These must run before the listener is registered in onResume. onSensorChanged uses
        // databaseHandler and random_txt_story_detail, and it can fire as soon as registration
        // happens.
        InitUi();
        InitDatabase();
        
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        
        random_imgbtn_st_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (listentity.size() == 0)
					return;
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				// Removes the marker text from the stored message and appends a fixed promotional
				// line before sharing.
				sendIntent.putExtra(Intent.EXTRA_TEXT, 
						listentity.get(0).getDescription().replace("sms4smile", "") + "\nFor send more message, greetings and more download this app(Diwali Special) from google play in free https://play.google.com/store/apps/details?id=com.sharper.diwalispecial");
				startActivity(Intent.createChooser(sendIntent, "Share via"));
			}
		});
        
        random_imgbtn_st_copy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (listentity.size() == 0)
					return;
				copyToClipboard(listentity.get(0).getDescription().replace("sms4smile", "") + "");
				Toast.makeText(getActivity(), "Copy", Toast.LENGTH_LONG).show();
			}
		}); 
        random_imgbtn_st_fav.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (listentity.size() == 0)
					return;
				// Favourite state is stored as the string "1" or "0". The in-memory entity, the
				// icon and the database are all updated so they agree until the next tilt replaces
				// the entity with a fresh query.
				if (listentity.get(0).getFavourite().equals("1")) {
					listentity.get(0).setFavourite("0");
					random_imgbtn_st_fav.setImageResource(R.drawable.star);
					databaseHandler.removefavvalue(listentity.get(0).getId(), pos);
				} else {
					listentity.get(0).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(0).getId(), pos);
					random_imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				}
			}
		});
    }
    
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the unregister in onPause so the accelerometer is sampled only while this
		// screen is resumed.
		mSensorManager.registerListener(this, mAccelerometer,SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);
	}

	private void ShowFontSizeDialog(){

		AlertDialog.Builder ad = new AlertDialog.Builder(getActivity())
		.setTitle("Font Size")
		.setSingleChoiceItems(fontsize, SettingPrefrenceValue.GettextSizeposition(getActivity()), null)
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The checked position indexes fontsizeint, e.g. choosing "Medium" (3) stores 17.
				int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
				SettingPrefrenceValue.SettextSizeposition(getActivity(), selectedPosition);
				SettingPrefrenceValue.SettextSize(getActivity(), fontsizeint[selectedPosition]);
				// Both typeface and size are reapplied so the text reflects both stored
				// preferences at once.
				random_txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(getActivity()));
				random_txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(getActivity()));
				
			}
		});
		ad.show();
	}
	private void ShowFontStyleDialog(){

		AlertDialog.Builder ad = new AlertDialog.Builder(getActivity())
		.setTitle("Font Style")
		.setSingleChoiceItems(fontstyle, SettingPrefrenceValue.Getfontstyle(getActivity()), null)
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
				SettingPrefrenceValue.Setfontstyle(getActivity(), selectedPosition);
				random_txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(getActivity()));
				random_txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(getActivity()));
			}
		});
		ad.show();
	}
	public void copyToClipboard(String copy_text){
		@SuppressWarnings("deprecation")
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		try{
			// Below Honeycomb only the legacy text clipboard exists; newer versions store a
			// ClipData labelled "Copy".
			if(currentapiVersion < Build.VERSION_CODES.HONEYCOMB){
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(copy_text);
			}else{
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("Copy", copy_text);
				clipboard.setPrimaryClip(clip);
			}
		}catch(Exception e){}
	}
	/**
	 * Requires a non-empty listentity; onSensorChanged calls it only after checking the query
	 * result.
	 */
	protected void SetData() {
		if (listentity.get(0).getFavourite().equals("1")) {
			random_imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
		} else {
			random_imgbtn_st_fav.setImageResource(R.drawable.star);
		}
		random_txt_story_detail.setText(listentity.get(0).getDescription().replace("sms4smile", "") + "");
	}
	private void InitUi() {
		spinnermain = getActivity().findViewById(R.id.spinnermain);
		
		random_imgbutto_prev = getActivity().findViewById(R.id.random_imgbutto_prev);
		random_imgbutt_next = getActivity().findViewById(R.id.random_imgbutt_next);
		
		random_imgbtn_st_copy = getActivity().findViewById(R.id.random_imgbtn_st_copy);
		random_imgbtn_st_fav = getActivity().findViewById(R.id.random_imgbtn_st_fav);
		random_imgbtn_st_share = getActivity().findViewById(R.id.random_imgbtn_st_share);
		random_txt_story_detail = getActivity().findViewById(R.id.random_txt_story_detail);
	}
	
	/**
	 * A category other than 15 replaces listentity with that category's query result. For 15 the
	 * random pick lies in 1..catsize-2; with catsize 12, nextInt(10)+1 gives 1..10. If catsize is
	 * at most 16 the pick can't be 15 again, so recursion stops after one level.
	 */
	public void getDatebyCategorywise(int cat) {
		Log.d("postttt", "AA " + cat);
		if (cat == 15) {
			// category 15 stands for "any": pick a random other category
			Random random = new Random();
			int cat1 = random.nextInt(catsize-1-1)+1; 
			getDatebyCategorywise(cat1);
		} else {
			listentity = databaseHandler.getRandomSmsMessage(cat);
		}
	}
	
	
	/**
	 * The database is created before it is opened. A creation IOException becomes an Error, which
	 * ends the fragment's setup, and an SQLException from opening propagates unchanged.
	 */
	private void InitDatabase() {
		try {
			databaseHandler = new DatabaseHandler(getActivity());
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Acceleration along the device's x, y and z axes; z is read but not used in the decision.
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// sideways tilt shows a new random message
		if (Math.abs(x) > Math.abs(y)) {
			Log.d("Status", "LeftNop");
		
			int dbPos = GetDbPos();
			// The category comes from GetDbPos, so each tilt can land in any of categories 1 to 9.
			ArrayList<ShowDataEntity> found = databaseHandler.getRandomSmsMessage(dbPos);
			// An empty result leaves the previous message in place.
			if(found.size() > 0) {
				listentity = found;
				SetData();
			}
		}
	}
	private int GetDbPos() {
		Random random = new Random();
		// nextInt(9) yields 0..8, so the returned category is 1..9.
		int pos = random.nextInt(9);
		return pos+1;
	}
	
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
    	// Hides the first four menu items for this screen.
    	menu.findItem(R.id.menu_1).setVisible(false).setEnabled(false).setTitle("Rate Us");
    	menu.findItem(R.id.menu_2).setVisible(false).setEnabled(false).setTitle("Share");
    	menu.findItem(R.id.menu_3).setVisible(false).setEnabled(false).setTitle("Font Size");
    	menu.findItem(R.id.menu_4).setVisible(false).setEnabled(false).setTitle("Font Style");
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Item 1 opens a store listing, item 2 shares a recommendation, and items 3 and 4 open the
		// font dialogs; the event is then passed to the superclass.
		switch (item.getItemId()) {
	        case R.id.menu_1:
	        	Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sharper.lovesms"));
				startActivity(i);
	            break;
	        case R.id.menu_2:
	        	Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				waIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				waIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
				waIntent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Love Messages app \n" + "It is a best app for love messages.\n" + "You should also try\n "+"https://play.google.com/store/apps/details?id=com.sharper.lovesms");
				startActivity(Intent.createChooser(waIntent, "Share via"));
				
	            break;
	        case R.id.menu_3:
	        	ShowFontSizeDialog();
	        	break;
	        case R.id.menu_4:
	        	ShowFontStyleDialog();
	            break;
	    }
	    return super.onOptionsItemSelected(item);
	}
}

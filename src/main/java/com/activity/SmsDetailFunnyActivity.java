/*
 * Shows the messages returned by getSmsMessage one at a time, with navigation, sharing, copying,
 * favourites and text settings. onCreate opens the database, loads the messages for the
 * positiontable value passed in the intent, picks the starting message, and then wires the
 * buttons. The field pos is the shared state. The prev and next buttons, fling gestures and the
 * jump grid all move it, then refresh the counter, text and star icon the same way. The star
 * writes the favourite flag both in memory and in the database, and the font dialogs save choices
 * through SettingPrefrenceValue and reapply them to the message text.
 */
package com.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.CategoriesAdapter;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.SettingPrefrenceValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The activity registers itself as click listener for the two cover layouts, but its onClick is
 * empty, so those layouts react only to swipes through the gesture listener.
 */
public class SmsDetailFunnyActivity extends AppCompatActivity implements
		OnClickListener {

	TextView txt_story_detail;
	ArrayList<ShowDataEntity> listentity;
	/**
	 * Index into listentity of the message on screen. Each path that changes it keeps it within 0
	 * to size minus 1 before reading the list.
	 */
	int pos;
	ImageButton butto_prev, butt_next, btn_st_share, btn_st_copy,
			imgbtn_st_fav;
	String name,fav;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * Swipe distances are compared in pixels against raw MotionEvent coordinates, and the velocity
	 * limit is in pixels per second as GestureDetector reports it.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	RelativeLayout sms_main_cover, storymain_coversss;
	private Animation animnext;
	private Animation animprevious;
	File filep;
	int textcolor;
	DatabaseHandler databaseHandler;
	TextView txt_counter,txtmoree;
	int positiontable;
	CategoriesAdapter adp;
	ImageView imgexploresss;
	Dialog dialog;
	/**
	 * Holds one string per message, "0", "1" and so on, filled in onCreate and used as the jump
	 * grid's labels.
	 */
	ArrayList<String> listprev = new ArrayList<String>();
	PopupWindow pwMyPopWindow_second;
	/**
	 * Labels for the font size dialog. Each index lines up with fontsizeint, so "Large" at index 4
	 * saves size 19 and "Default" at index 0 saves 16.
	 */
	final String[] fontsize = new String[] { "Default", "Tiny", "Small",
			"Medium", "Large" };
	final int[] fontsizeint = new int[] { 16, 12, 14, 17, 19 };
	/**
	 * The dialog stores the index of the chosen label through Setfontstyle, not the label itself,
	 * and preselects the saved index next time.
	 */
	final String[] fontstyle = new String[] { "Adorable", "Aspire", "Astigma",
			"Boomerang", "Calligrapher", "Kids", "San", "Serief", "Monospace",
			"Default" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storydetail);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		txtmoree=findViewById(R.id.txtmoree);
		AdView mAdView = findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The saved text colour lives in the "colors" preferences under key "text", read below
		// with 0 as the default when nothing is stored.
		final SharedPreferences prefs = this.getSharedPreferences("colors", MODE_PRIVATE);

		// The database must be created and opened here, before getSmsMessage reads from it further
		// down.
		InitDatabase();
		// The popup is built once, before the txtmoree click listener that toggles it is set.
		iniPopupWindow_second();
		textcolor = prefs.getInt("text", 0);
		txt_counter = findViewById(R.id.txt_counter);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"MontserratRegular.ttf");
		txt_counter.setTypeface(tf);
		
		animnext = AnimationUtils.loadAnimation(this, R.anim.popup_sideon);
		animprevious = AnimationUtils.loadAnimation(this, R.anim.pop_sideoff);
		txt_story_detail = findViewById(R.id.txt_story_detail);
		butto_prev = findViewById(R.id.imgbutto_prev);
		butt_next = findViewById(R.id.imgbutt_next);
		btn_st_share = findViewById(R.id.imgbtn_st_share);
		btn_st_copy = findViewById(R.id.imgbtn_st_copy);
		imgbtn_st_fav = findViewById(R.id.imgbtn_st_fav);
		imgexploresss = findViewById(R.id.imgexploresss);
		sms_main_cover = findViewById(R.id.sms_main_cover);
		storymain_coversss = findViewById(R.id.storymain_coversss);
		ApplyGesture();
		final Intent intent = getIntent();
		// getExtras() is dereferenced directly, so callers must start this activity with extras
		// that include "pos" and "positiontable".
		pos = intent.getExtras().getInt("pos");
		name = intent.getStringExtra("name");
		getSupportActionBar().setTitle("" + name);
		positiontable = intent.getExtras().getInt("positiontable");
		// positiontable is passed to getSmsMessage here and later to the favourite calls, so reads
		// and writes use the same value. The whole list stays in memory for the life of the
		// screen.
		listentity = databaseHandler.getSmsMessage(positiontable);
		// A filtered list sends its row's position, so the tapped message is found by its id.
		for (int i = 0; i < listentity.size(); i++) {
			// If no id matches, or no "id" extra is sent, pos keeps the value from "pos". With
			// duplicate ids the last match wins, and the list must not be empty or get(pos) below
			// throws.
			if (listentity.get(i).getId().equals(intent.getStringExtra("id"))) pos = i;
		}
		// The counter is 1-based: pos 0 in a list of 12 shows "1/12".
		txt_counter.setText((pos + 1) + "/" + listentity.size());
		fav = listentity.get(pos).getFavourite();
		// The favourite flag is a string, and only "1" counts as favourite. Any other value shows
		// the empty star.
		if (fav.equals("1")) {
			imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
		} else {
			imgbtn_st_fav.setImageResource(R.drawable.star);
		}

		for (int i = 0; i < listentity.size(); i++) {
			Log.d("valll " + i, "AA " + listentity.get(i).getContent());

		}
		// Zero means no colour was saved, so the primary colour is used. A saved colour whose int
		// value is exactly 0 also falls back here.
		if (textcolor == 0) {
			txt_story_detail.setTextColor(getResources().getColor(
					R.color.colorPrimary));
		} else {

			txt_story_detail.setTextColor(textcolor);
		}
		txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(this));
		txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(this));
		for (int i = 0; i < listentity.size(); i++) {

			// Example: three messages give "0", "1" and "2", which the grid later shows as 1, 2
			// and 3.
			listprev.add(i + "");
		}
		// The "sms4smile" substring is removed from the description before display. Share, copy
		// and every navigation path remove it the same way, so what is shown matches what is sent.
		txt_story_detail.setText(listentity.get(pos).getDescription()
				.replace("sms4smile", "")
		);
		btn_st_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg01) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// Sends the visible message as plain text with an empty subject through the system
				// chooser.
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, ""
						+ listentity.get(pos).getDescription()
								.replace("sms4smile", ""));
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});

		btn_st_copy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg01) {
				copyToClipboard(""
						+ listentity.get(pos).getDescription()
								.replace("sms4smile", ""));
				// The toast appears even when copyToClipboard caught and ignored an exception.
				Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
			}
		});
		butto_prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Stops at the first message. Pressing prev there does nothing, with no wrap to
				// the end.
				if (pos > 0) {
					pos--;
					sms_main_cover.startAnimation(animprevious);
					txt_counter.setText((pos + 1) + "/" + listentity.size());
					txt_story_detail.setText(listentity.get(pos)
							.getDescription().replace("sms4smile", ""));
					fav=listentity.get(pos).getFavourite();
					if (fav.equals("1")) {
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					} else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}
					
				}
			}
		});
		
		butt_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Upper guard: with 5 messages, pos stops at 4 and further presses do nothing.
				if (pos < listentity.size() - 1) {
					pos++;
					sms_main_cover.startAnimation(animnext);
					txt_counter.setText((pos + 1) + "/" + listentity.size());
					txt_story_detail.setText(listentity.get(pos)
							.getDescription().replace("sms4smile", ""));
					fav=listentity.get(pos).getFavourite();
					if (fav.equals("1")) {
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					} else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}
					
				}

			}
		});
		imgexploresss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowSmsCounterDialog();
			}
		});
		// The more label starts hidden. Its click toggles the popup, closing it when it is already
		// showing and otherwise opening it below the label.
		txtmoree.setVisibility(View.GONE);
		txtmoree.setOnClickListener(new OnClickListener() {
			
	    	@Override
	    	public void onClick(View v) {
	    		if (pwMyPopWindow_second.isShowing()) {
				    pwMyPopWindow_second.dismiss();
				} else {
					pwMyPopWindow_second.showAsDropDown(txtmoree);
				}
	    	}
	    });
		imgbtn_st_fav.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Reads the current flag, then writes the opposite to both the entity and the
				// database, keyed by the entry id and positiontable. Updating the in-memory entity
				// keeps the star right when the user navigates back to this message.
				fav=listentity.get(pos).getFavourite();
				if (fav.equals("1")) {
				listentity.get(pos).setFavourite("0");
				imgbtn_st_fav.setImageResource(R.drawable.star);
					databaseHandler.removefavvalue(listentity.get(pos).getId(), positiontable);

				} else {
				listentity.get(pos).setFavourite("1");
				databaseHandler.addfavvalue(listentity.get(pos).getId(), positiontable);

				imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				}

			}
		});
		

	}

	/**
	 * A new dialog is made on each call and kept in the dialog field, so a tapped grid cell can
	 * dismiss it.
	 */
	protected void ShowSmsCounterDialog() {
		dialog = new Dialog(SmsDetailFunnyActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.counter_dialog);
		dialog.setCancelable(true);
        dialog.show();
		
		
		GridView gridView = dialog.findViewById(R.id.gridalldialog);
		// The adapter gets listprev for its labels but sizes itself from listentity. Both hold one
		// element per message.
		gridView.setAdapter(new CounterSmsAdapter(SmsDetailFunnyActivity.this,listprev));

	}

	/**
	 * Below Honeycomb it uses the old text clipboard, and on newer versions it sets a ClipData
	 * labelled "Copy". Any exception is caught and ignored, so a failed copy is silent.
	 */
	public void copyToClipboard(String str) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				@SuppressWarnings("deprecation")
				ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clip.setText(str);
			} else {
				android.content.ClipboardManager clip = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				android.content.ClipData clipData = android.content.ClipData
						.newPlainText("Copy", str);
				clip.setPrimaryClip(clipData);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Inner class, so its cells can change pos, listentity and the activity's views directly when
	 * tapped.
	 */
	public class CounterSmsAdapter extends BaseAdapter {
		ArrayList<String> list;
		Activity mActivity;
		Context mContext;
		LayoutInflater mLayoutInflator = null;
		ViewHolder holder;

		public CounterSmsAdapter(SmsDetailFunnyActivity childListActivity,
				ArrayList<String> list) {
			this.mActivity = childListActivity;
			this.list = list;
			mLayoutInflator = (LayoutInflater) mActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {

			// The count comes from listentity while getView indexes list with the same positions.
			// This stays in range because listprev is filled with one entry per message.
			return listentity.size();
		}

		@Override
		public Object getItem(int position) {

			return listentity.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// convertView is not reused, so every call inflates a new cell.
			final View vi = mLayoutInflator.inflate(
					R.layout.grid_count_item, null);
			holder = new ViewHolder();
			holder.layout_cover = vi
					.findViewById(R.id.layoutgridcountcover);
			holder.textVsecitem = vi.findViewById(R.id.griditemtext);
			
			
			vi.setTag(holder);
			Log.d("adppp", "AAA  +" + list.get(position));
			// The list stores 0-based indexes as strings, and the label adds one, so "4" shows as
			// 5.
			int index = Integer.parseInt(list.get(position));
			holder.textVsecitem.setText(""+(index+1));
			holder.layout_cover.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The jump sets pos directly and refreshes the counter, text and star.
					pos=position;
					// Unlike prev, next and fling, a jump plays no slide animation.
					txt_counter.setText((pos + 1) + "/"+ listentity.size());
					txt_story_detail.setText(listentity.get(pos)
							.getDescription().replace("sms4smile", ""));
					fav=listentity.get(pos).getFavourite();
					if (fav.equals("1")) {
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					} else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}
					
				}
			});
			
			
			return vi;
		}

		private class ViewHolder {
			TextView a_textcatname, txt_edit, txt_delete, atextdesc,textVsecitem;
			ImageView aimage, afavourite;
			LinearLayout layout_cover;
		}

	}

	/**
	 * Copies a database file in 1024-byte chunks to external storage and names the copy after the
	 * current date and time in the default locale's format. It keeps the File in filep, and errors
	 * are printed and otherwise ignored.
	 */
	protected void Backup() {

		try {
			String currentDBPath = "/data/data/com.example.diwalispecial/databases/sms.sqlite";
			File currentDB = new File(currentDBPath);
			FileInputStream fis = new FileInputStream(currentDB);
			DateFormat df = DateFormat.getDateTimeInstance();
			String date = df.format(Calendar.getInstance().getTime());
			filep = new File(Environment.getExternalStorageDirectory(), date
					+ ".sqlite");
			OutputStream myOutput = new FileOutputStream(filep);
			byte[] buffer = new byte[1024];
			int length;
			// Each pass writes only the length bytes actually read, and the loop ends when read
			// returns -1 at end of file.
			while ((length = fis.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			fis.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Attaches filep as a binary stream to an email intent. filep is set only by Backup, so Backup
	 * must have run first, or Uri.fromFile receives null.
	 */
	protected void Send_Email_Db(int ii) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		String[] recipients = { "developer@mail.example" };
		sendIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Some message text");
		sendIntent.setType("application/octet-stream");
		sendIntent.putExtra(android.content.Intent.EXTRA_STREAM,
				Uri.fromFile(filep));
		startActivity(Intent.createChooser(sendIntent, "Send e-mail"));

	}

	/**
	 * A failure to create the database becomes an Error, which aborts the activity's start. An
	 * SQLException from opening is rethrown unchanged.
	 */
	private void InitDatabase() {

		try {
			databaseHandler = new DatabaseHandler(SmsDetailFunnyActivity.this);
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

	/**
	 * Both cover layouts share one detector. Setting the activity as click listener makes them
	 * clickable, so each consumes the down event and the touch listener keeps receiving the rest
	 * of the gesture that onFling needs.
	 */
	private void ApplyGesture() {
		gestureDetector = new GestureDetector(this,
				new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		storymain_coversss.setOnClickListener(this);
		storymain_coversss.setOnTouchListener(gestureListener);
		sms_main_cover.setOnClickListener(this);
		sms_main_cover.setOnTouchListener(gestureListener);
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// Swipes that drift more than 250 pixels vertically are ignored. Example: start
				// (400,300), end (200,340), velocityX -900. The drift is 40, the distance is 200 >
				// 120 and the speed is 900 > 200, so it moves to the next message.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;
				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					if (pos < listentity.size() - 1) {
						pos++;
						sms_main_cover.startAnimation(animnext);
						txt_counter.setText((pos + 1) + "/" + listentity.size());
						txt_story_detail.setText(listentity.get(pos)
								.getDescription()
								.replace("sms4smile", "")
								);
						
						fav=listentity.get(pos).getFavourite();
						if (fav.equals("1")) {
							imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
						} else {
							imgbtn_st_fav.setImageResource(R.drawable.star);
						}

					}
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (pos > 0) {
						pos--;
						sms_main_cover.startAnimation(animprevious);
						txt_counter.setText((pos + 1) + "/" + listentity.size());
						txt_story_detail.setText(listentity.get(pos)
								.getDescription()
								.replace("sms4smile", "")
								);
						fav=listentity.get(pos).getFavourite();
						if (fav.equals("1")) {
							imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
						} else {
							imgbtn_st_fav.setImageResource(R.drawable.star);
						}
						
					}
				}
			} catch (Exception e) {
			}
			return false;

		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Builds the more popup from more_dialog with four actions. Each action closes the popup
	 * before it acts.
	 */
	private void iniPopupWindow_second() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View vPopupWindow = inflater.inflate(R.layout.more_dialog, null);
		TextView txtmorerateus = vPopupWindow.findViewById(R.id.txtmorerateus);
		TextView txtmoreshare = vPopupWindow.findViewById(R.id.txtmoreshare);
		TextView txtmorefontstyle = vPopupWindow.findViewById(R.id.txtmorefontstyle);
		TextView txtmorefontsize = vPopupWindow.findViewById(R.id.txtmorefontsize);
		LinearLayout lnmaindialog = vPopupWindow.findViewById(R.id.lnmaindialog);

		pwMyPopWindow_second = new PopupWindow(vPopupWindow);
		pwMyPopWindow_second.setFocusable(true);

		
		txtmorerateus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pwMyPopWindow_second.dismiss();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.example.lovesms"));
				startActivity(i);
			}
		});
		
		txtmoreshare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pwMyPopWindow_second.dismiss();
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				sharingIntent
						.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
				sharingIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Hi I have downloaded Love Messages app \nIt is a best app for love messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.example.lovesms");
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});


		txtmorefontstyle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pwMyPopWindow_second.dismiss();
				ShowFontStyleDialog();
			}
		});

		txtmorefontsize.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pwMyPopWindow_second.dismiss();
				ShowFontSizeDialog();
			}
		});

		// unspecified measure specs, so the popup takes the layout's natural size
		lnmaindialog.measure(0, 0);
		// The size comes from the measured content plus fixed margins: 40 pixels wider and 2
		// taller.
		pwMyPopWindow_second.setWidth(lnmaindialog.getMeasuredWidth() + 40);
		pwMyPopWindow_second.setHeight(lnmaindialog.getMeasuredHeight() + 2);
		pwMyPopWindow_second
				.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.layout_bg_blue));
		// With a background drawable set, focus enabled and outside touches allowed, a touch
		// outside the popup closes it.
		pwMyPopWindow_second.setOutsideTouchable(true);

	}

	/**
	 * Preselects the saved size index. Ok saves both the index and the mapped size from
	 * fontsizeint, then reapplies typeface and size to the message text. Example: picking "Tiny"
	 * stores index 1 and size 12. Cancelling or backing out saves nothing, because the item
	 * listener is null.
	 */
	private void ShowFontSizeDialog() {
		new AlertDialog.Builder(SmsDetailFunnyActivity.this)
				.setTitle("Font Size")
				.setSingleChoiceItems(fontsize,
						SettingPrefrenceValue.GettextSizeposition(this), null)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								int selectedPosition = ((AlertDialog) dialog)
										.getListView().getCheckedItemPosition();
								SettingPrefrenceValue.SettextSizeposition(
										SmsDetailFunnyActivity.this,
										selectedPosition);
								SettingPrefrenceValue.SettextSize(
										SmsDetailFunnyActivity.this,
										fontsizeint[selectedPosition]

								);

								txt_story_detail.setTypeface(SettingPrefrenceValue
										.SettypeFace(SmsDetailFunnyActivity.this));
								txt_story_detail.setTextSize(SettingPrefrenceValue
										.GettextSize(SmsDetailFunnyActivity.this));
							}
						}).show();

	}

	/**
	 * Only the style index is saved. The size is reapplied unchanged so the text view matches both
	 * stored settings.
	 */
	private void ShowFontStyleDialog() {

		new AlertDialog.Builder(SmsDetailFunnyActivity.this)
				.setTitle("Font Style")
				.setSingleChoiceItems(fontstyle,
						SettingPrefrenceValue.Getfontstyle(this), null)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								int selectedPosition = ((AlertDialog) dialog)
										.getListView().getCheckedItemPosition();
								SettingPrefrenceValue.Setfontstyle(
										SmsDetailFunnyActivity.this,
										selectedPosition);
								txt_story_detail.setTypeface(SettingPrefrenceValue
										.SettypeFace(SmsDetailFunnyActivity.this));
								txt_story_detail.setTextSize(SettingPrefrenceValue
										.GettextSize(SmsDetailFunnyActivity.this));
							}
						}).show();
	}
	/**
	 * Titles are set in code, and all five items are forced visible and enabled.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true)
				.setTitle("Rate Us");
		menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true)
				.setTitle("Share");
		menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true)
				.setTitle("Font Size");
		menu.findItem(R.id.menu_4).setVisible(true).setEnabled(true)
				.setTitle("Font Style");
		menu.findItem(R.id.menu_5).setVisible(true).setEnabled(true)
				.setTitle("More Apps");

		return true;
	}

	/**
	 * Each id is checked by a separate if, and the result always falls through to super. The home
	 * arrow finishes this activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		if (item.getItemId() == R.id.menu_1) {

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.brivetix.statusmessage"));
			startActivity(i);
		}
		if (item.getItemId() == R.id.menu_2) {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			sharingIntent
					.putExtra(Intent.EXTRA_SUBJECT, "Status Messages ");
			sharingIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Hi I have downloaded Status Messages  app \nIt is a best app for status messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.brivetix.statusmessage");
			// Menu share sends a fixed invitation text with a link, not the current message.
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		}
		if (item.getItemId() == R.id.menu_3) {
			ShowFontSizeDialog();
		}
		if (item.getItemId() == R.id.menu_4) {
			ShowFontStyleDialog();
		}
		if (item.getItemId() == R.id.menu_5) {

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);
	}

}

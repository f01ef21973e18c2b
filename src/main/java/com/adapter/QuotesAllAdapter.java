/*
 * Builds the rows of a list of text entries. Each row shows the entry's description and has
 * buttons to open it in a detail screen, share it, send it as a text message, hand it to one fixed
 * messaging package, copy it, and toggle its favourite flag. The constructor keeps the caller's
 * list and table number, opens a DatabaseHandler and fetches the layout inflater. getView then
 * builds each row and binds click listeners that capture that row's position. A favourite toggle
 * updates both the in-memory entry and the database, keyed by entry id and table number.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.SmsDetail;
import com.activity.SmsDetailFunnyActivity;
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;

public class QuotesAllAdapter extends BaseAdapter {

	ArrayList<ShowDataEntity> listentity;
	/**
	 * Replaced on every getView call, so after several rows are built it refers only to the latest
	 * one.
	 */
	ViewHolder holder;
	Activity mActivity;
	Context mContext;
	int textcolor, backcolor;
	String language;
	LayoutInflater mLayoutInflator = null;
	/**
	 * Table number sent to the detail screen and to the favourite database calls; the value 1 also
	 * picks the alternate detail activity.
	 */
	int positiontable;
	DatabaseHandler databaseHandler;
	String name;

	/**
	 * The list is stored by reference, so favourite changes made here show up in the caller's
	 * list. The database is opened here because the favourite listener calls the handler directly.
	 */
	public QuotesAllAdapter(Activity context,
			ArrayList<ShowDataEntity> listentity1, int textcolor1,
			int backgroundcolor, String language, int position, String name) {
		this.listentity = listentity1;
		this.mActivity = context;
		this.textcolor = textcolor1;
		this.backcolor = backgroundcolor;
		this.language = language;
		this.name = name;

		this.positiontable = position;

		InitDatabase(mActivity);
		mLayoutInflator = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Calls createdatabase and then opendatabase on the new handler. An IOException from the first
	 * call becomes an Error, and an SQLException from the second is rethrown, so either failure
	 * stops the adapter from being built.
	 */
	private void InitDatabase(Activity context) {
		// database handler

		try {
			databaseHandler = new DatabaseHandler(context);
			databaseHandler.createdatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

	}

	@Override
	public int getCount() {
		return listentity.size();
	}

	@Override
	public Object getItem(int index) {
		return listentity.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		View vi = view;

		// The recycled view argument is overwritten, so each call inflates a fresh row and no
		// listener or tag carries over from another position.
		vi = mLayoutInflator.inflate(R.layout.sub_cat_item, null);

		holder = new ViewHolder();

		holder.layout_cover = vi
				.findViewById(R.id.subcat_layout_11_rowitemlayout);

		holder.textVsecitem = vi
				.findViewById(R.id.subcat_textVsecitemnew);
		holder.imgbtn_stsub_sms = vi
				.findViewById(R.id.imgbtn_stsub_sms);
		holder.imgbtn_stsub_fav = vi
				.findViewById(R.id.imgbtn_stsub_fav);
		holder.imgbtn_stsub_copy = vi
				.findViewById(R.id.imgbtn_stsub_copy);
		holder.imgbtn_stsub_whatsapp = vi
				.findViewById(R.id.imgbtn_stsub_whatsapp);

		holder.imgbtn_stsub_share = vi
				.findViewById(R.id.imgbtn_stsub_share);

		holder.textVsecitem.setTypeface(SettingPrefrenceValue
				.SettypeFace(mActivity));

		Log.d("Msg  ", "AA  " + listentity.get(position));
		holder.textVsecitem.setTextSize(SettingPrefrenceValue
				.GettextSize(mActivity));
		vi.setTag(holder);
		// The favourite button carries this row's holder, so its click handler updates this row's
		// icon.
		holder.imgbtn_stsub_fav.setTag(holder);
		Log.d("adppp", "AAA  +" + listentity.get(position));
		// Every occurrence of the fixed marker substring is removed before display. Share, SMS,
		// messaging and copy strip it the same way.
		holder.textVsecitem.setText(""
				+ listentity.get(position).getDescription()
						.replace("sms4smile", ""));

		// The flag is a string: only "1" counts as favourite, every other value shows the plain
		// star, and a null flag would throw here.
		if (listentity.get(position).getFavourite().equals("1")) {
			holder.imgbtn_stsub_fav.setImageResource(R.drawable.star_pressed);
		} else {
			// not liked
			holder.imgbtn_stsub_fav.setImageResource(R.drawable.star);
		}
		// cover layout click
		holder.layout_cover.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i;
				// Table 1 opens the alternate activity without the list extra. Other tables open
				// SmsDetail and also pass the whole list.
				if (positiontable == 1) {
					i = new Intent(mActivity, SmsDetailFunnyActivity.class);
				} else {
					i = new Intent(mActivity, SmsDetail.class);
					i.putParcelableArrayListExtra("sentitynew", listentity);
				}
				i.putExtra("name", name);

				i.putExtra("pos", position);
				i.putExtra("positiontable", positiontable);

				mActivity.startActivity(i);
			}
		});

		holder.imgbtn_stsub_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");

				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						""
								+ listentity.get(position).getDescription()
										.replace("sms4smile", ""));
				mActivity.startActivity(Intent.createChooser(sendIntent,
						"Share via"));
			}
		});

		holder.imgbtn_stsub_sms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					String body = ""
							+ (listentity.get(position).getDescription()
									.replace("sms4smile", ""));
					// A VIEW intent with the messaging MIME type and an sms_body extra opens a
					// composer with the text filled in. A failure to launch is caught and only
					// logged.
					Intent smsIntent = new Intent(Intent.ACTION_VIEW);

					smsIntent.putExtra("sms_body", body);
					smsIntent.setType("vnd.android-dir/mms-sms");

					mActivity.startActivity(smsIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		holder.imgbtn_stsub_whatsapp
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						PackageManager pm = mActivity.getPackageManager();

						try {

							Intent waIntent = new Intent(Intent.ACTION_SEND);
							waIntent.setType("text/plain");
							String text = ""
									+ listentity.get(position)
											.getDescription()
											.replace("sms4smile", "");
							pm.getPackageInfo(
									"com.whatsapp",
									PackageManager.GET_META_DATA);
							// Check if package exists or not. If not then code
							// in catch block will be called
							waIntent.setPackage("com.whatsapp");

							waIntent.putExtra(Intent.EXTRA_TEXT, text);
							// The intent is limited to the one package but still goes through a
							// chooser, so the user picks among that package's targets.
							mActivity
									.startActivity(Intent.createChooser(
											waIntent, "Share with"));

						} catch (PackageManager.NameNotFoundException e) {
							Toast.makeText(mActivity,
									"WhatsApp not Installed", Toast.LENGTH_LONG)
									.show();

						}

					}
				});
		holder.imgbtn_stsub_copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				copyToClipboard(""
						+ listentity.get(position).getDescription()
								.replace("sms4smile", ""));

				// This toast appears even when copying failed, because copyToClipboard swallows
				// its own exceptions.
				Toast.makeText(mActivity, "Copy", Toast.LENGTH_LONG).show();

			}
		});

		holder.imgbtn_stsub_fav.setOnClickListener(new View.OnClickListener() {
			/**
			 * Favorite button click event, toggles the favourite state of the
			 * item in the list and in the local database
			 * */
			@Override
			public void onClick(View buttonView) {

				// Uses the tag rather than the shared holder field, which by now may belong to a
				// later row.
				ViewHolder holder = (ViewHolder) buttonView.getTag();

				// The toggle reads the current in-memory flag, so repeated clicks alternate. A "1"
				// becomes "0" and calls removefavvalue; any other value becomes "1" and calls
				// addfavvalue.
				if (listentity.get(position).getFavourite().equals("1")) {
					// make it not favourite

					listentity.get(position).setFavourite("0");
					holder.imgbtn_stsub_fav
							.setImageResource(R.drawable.star);

					databaseHandler.removefavvalue(
							listentity.get(position).getId(), positiontable);

				} else {
					// make it favourite
					listentity.get(position).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(position)
							.getId(), positiontable);
					// change imagebutton icon
					holder.imgbtn_stsub_fav
							.setImageResource(R.drawable.star_pressed);

				}

			}
		});

		return vi;
	}

	/**
	 * Copy description of quote to the clip board
	 * */
	@SuppressWarnings("deprecation")
	public void copyToClipboard(String message) {

		// Below HONEYCOMB the older text clipboard is used; later levels set a plain-text ClipData
		// labelled "Copy". Any exception is caught and dropped.
		try {
			int sdk = android.os.Build.VERSION.SDK_INT;
			if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(message);
			} else {

				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity
						.getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("Copy", message);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {

		}

	}

	private class ViewHolder {
		RelativeLayout layout_cover;
		TextView textVsecitem;
		ImageButton imgbtn_stsub_sms;
		ImageView afavourite;
		ImageButton imgbtn_stsub_copy;
		ImageButton imgbtn_stsub_fav;
		ImageButton imgbtn_stsub_whatsapp;
		ImageButton imgbtn_stsub_share;
		TextView atextdesc, a_textcatname;
		TextView txt_edit, txt_delete;
		ImageView aimage;

	}

}

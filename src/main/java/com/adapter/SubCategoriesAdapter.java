/*
 * Binds a list of ShowDataEntity messages to list rows. Each row shows the message text with the
 * literal "sms4smile" removed. It also has buttons to open a detail screen, share, send by SMS,
 * send through one specific messaging app, copy, and toggle a favourite. The constructor opens a
 * DatabaseHandler before any row is drawn, and the favourite button writes through it so the
 * entity's flag and the stored value change together. Every listener captures its row's position
 * and reads listentity at click time.
 */
package com.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class SubCategoriesAdapter extends BaseAdapter{

	Activity mActivity;
	Context mContext;
	LayoutInflater mLayoutInflator = null;
	/**
	 * Holds the caller's list by reference; favourite toggles change its entities in place, and
	 * the whole list is handed to SmsDetail.
	 */
	ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
	DatabaseHandler databaseHandler;
	ViewHolder holder;
	int textcolor,backcolor;
	String language,name;
	/**
	 * Chooses both the detail screen (1 opens SmsDetailFunnyActivity) and the table that favourite
	 * changes are written to.
	 */
	int positiontable;

	public SubCategoriesAdapter(Activity mActivity, ArrayList<ShowDataEntity> listentity,
			int textcolor,int backcolor,String language,int positiontable,String name) {
		this.listentity = listentity;
		this.mActivity = mActivity;
		this.textcolor = textcolor;
		this.backcolor = backcolor;
		this.language = language;
		this.name = name;
		this.positiontable = positiontable;
		// The database is opened here so the favourite listener can use databaseHandler; a
		// creation failure surfaces as an Error thrown from the constructor.
		InitDatabase(mActivity);
		mLayoutInflator = (LayoutInflater) this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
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

	private class ViewHolder {
		ImageView aimage,afavourite;
		TextView atextdesc,a_textcatname,txt_edit,txt_delete;
		ImageButton imgbtn_stsub_sms,imgbtn_stsub_copy,imgbtn_stsub_fav,imgbtn_stsub_whatsapp,imgbtn_stsub_share;
		RelativeLayout layout_cover;
		TextView textVsecitem;
	}

	@SuppressWarnings("deprecation")
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused, so each row gets
		// its own holder and listeners.
		View vi = mLayoutInflator.inflate(R.layout.sub_cat_item2, null);
		holder = new ViewHolder();
		holder.layout_cover = vi.findViewById(R.id.subcat_layout_11_rowitemlayout);
		holder.textVsecitem = vi.findViewById(R.id.subcat_textVsecitemnew);
		holder.imgbtn_stsub_sms = vi.findViewById(R.id.imgbtn_stsub_sms);
		holder.imgbtn_stsub_fav = vi.findViewById(R.id.imgbtn_stsub_fav);
		holder.imgbtn_stsub_copy = vi.findViewById(R.id.imgbtn_stsub_copy);
		holder.imgbtn_stsub_whatsapp = vi.findViewById(R.id.imgbtn_stsub_whatsapp);
		holder.imgbtn_stsub_share = vi.findViewById(R.id.imgbtn_stsub_share);
		
			holder.textVsecitem.setTypeface(SettingPrefrenceValue.SettypeFace(mActivity));
			Log.d("Msg  ", "AA  " + String.valueOf(listentity.get(position)));
			holder.textVsecitem.setTextSize(SettingPrefrenceValue.GettextSize(mActivity));
		
		vi.setTag(holder);
		// The favourite button carries its holder so its listener can find this row's own views
		// from the clicked View.
		holder.imgbtn_stsub_fav.setTag(holder);
		Log.d("adppp", "AAA  +" + String.valueOf(listentity.get(position)));
		// The empty-string prefix forces string concatenation. Every action below repeats the same
		// marker stripping, so shared, sent and copied text matches what is shown.
		holder.textVsecitem.setText("" + listentity.get(position).getDescription().replace("sms4smile", ""));

		// Only the exact string "1" counts as a favourite; any other value, including "0", shows
		// the plain star.
		if (listentity.get(position).getFavourite().equals("1")) {
			holder.imgbtn_stsub_fav.setImageResource(R.drawable.star_pressed);
		} else {
			holder.imgbtn_stsub_fav.setImageResource(R.drawable.star);
		}
		
		holder.layout_cover.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				// Table 1 opens SmsDetailFunnyActivity keyed by the entity id; any other value
				// hands SmsDetail the whole list. Both receive pos, name and positiontable so the
				// detail screen can locate the tapped item.
				if (positiontable == 1) {
					intent = new Intent(mActivity, SmsDetailFunnyActivity.class);
					intent.putExtra("id", listentity.get(position).getId());
				}else {
					intent = new Intent(mActivity, SmsDetail.class);
					intent.putParcelableArrayListExtra("sentitynew", listentity);
				}
				intent.putExtra("name", name);
				intent.putExtra("pos", position);
				intent.putExtra("positiontable", positiontable);
				mActivity.startActivity(intent); 
			}
		});
		
		holder.imgbtn_stsub_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			     Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			     shareIntent.setType("text/plain");
			     shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			     shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"");
			     shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,""+listentity.get(position).getDescription().replace("sms4smile", ""));
			     mActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
			}
		});
		
		holder.imgbtn_stsub_sms.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				String myData  = (listentity.get(position).getDescription().replace("sms4smile", ""));          
			    // Opens the SMS composer through the mms-sms MIME type with the text in sms_body;
			    // any failure, such as no matching activity, is printed and ignored.
			    Intent sendIntent = new Intent(Intent.ACTION_VIEW);        
			     sendIntent.putExtra("sms_body", myData);       
			     sendIntent.setType("vnd.android-dir/mms-sms");        
			     mActivity.startActivity(sendIntent); 
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		holder.imgbtn_stsub_whatsapp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			PackageManager pm= mActivity.getPackageManager(); 
			try{ 
			      Intent waIntent = new Intent(Intent.ACTION_SEND);  
			      waIntent.setType("text/plain");  
			      String text = (listentity.get(position).getDescription().replace("sms4smile", ""));
			      // Throws NameNotFoundException when WhatsApp is not installed
			      pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA); 
			       // Setting the package limits resolution to that one app, so the chooser offers
			       // only its targets.
			       waIntent.setPackage("com.whatsapp");  
			       waIntent.putExtra(Intent.EXTRA_TEXT, text);  
			      mActivity.startActivity(Intent.createChooser(waIntent, "Share with")); 
			   } 
			catch(PackageManager.NameNotFoundException e) {  
			Toast.makeText(mActivity, "WhatsApp not Installed", Toast.LENGTH_LONG).show(); 
			} 
			}
		});

		holder.imgbtn_stsub_copy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				copyToClipboard(""+ listentity.get(position).getDescription().replace("sms4smile", ""));
				Toast.makeText(mActivity,"Copy", Toast.LENGTH_LONG).show();
			}
		});

		holder.imgbtn_stsub_fav.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the holder stored on this button by getView, so the icon change lands on
				// the view that was clicked.
				ViewHolder rowHolder = (ViewHolder) v.getTag();
				// Flips the flag on the entity first so a later redraw shows the same star, then
				// writes the change for this id to the table chosen by positiontable.
				if (listentity.get(position).getFavourite().equals("1")) {
					listentity.get(position).setFavourite("0");
					rowHolder.imgbtn_stsub_fav.setImageResource(R.drawable.star);
					databaseHandler.removefavvalue(listentity.get(position).getId(),positiontable);
				} else {
					listentity.get(position).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(position).getId(),positiontable);
					rowHolder.imgbtn_stsub_fav.setImageResource(R.drawable.star_pressed);
				}
			}
		});
		
		return vi;
	}

	/**
	 * createdatabase must run before opendatabase. An IOException becomes an unchecked Error, and
	 * an SQLException from opening is rethrown unchanged.
	 */
	private void InitDatabase(Activity mActivity) {
		try {
			databaseHandler = new DatabaseHandler(mActivity);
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

	@SuppressWarnings("deprecation")
	public void copyToClipboard(String text) {
		// Any exception is caught and ignored, so the caller's "Copy" toast appears whatever the
		// outcome.
		try {
			int sdk = android.os.Build.VERSION.SDK_INT;
			// Devices before Honeycomb only offer the text clipboard API
			if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				// "Copy" is only the clip's label; the message text is the plain-text payload.
				ClipData clip = ClipData.newPlainText("Copy", text);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {
		}
	}
}

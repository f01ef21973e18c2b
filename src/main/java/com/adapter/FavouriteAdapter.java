/*
 * Shows saved messages, each row offering actions to open details, share through a chooser, start
 * an SMS, send to one named messaging package, copy, and toggle the favourite flag. The
 * constructor opens the database through InitDatabase before any row exists, so the favourite
 * toggle can write through databaseHandler. positiontable is sent with every database write and to
 * the detail screen. Every shown or outgoing text first has each "sms4smile" occurrence removed.
 * The toggle keeps the entity's flag, the star icon and the database row in step.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.os.Build;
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
import com.brivetix.statusmessage.R;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;

public class FavouriteAdapter extends BaseAdapter {
    ViewHolder holder;
    LayoutInflater mLayoutInflator = null;

    ArrayList<ShowDataEntity> listentity;
    int textcolor, backcolor;
    Context mContext;
    Activity mActivity;
    String language;

    int positiontable;

    DatabaseHandler databaseHandler;

    public FavouriteAdapter(Activity context, ArrayList<ShowDataEntity> listentityNew, int textColor,
                            int backColor, String lang, int positiontableNew) {
        listentity = listentityNew;
        mActivity = context;
        textcolor = textColor;
        backcolor = backColor;
        language = lang;
        // positiontable plays no part in drawing rows. It is only passed on to the favourite
        // writes and to the detail screen.
        positiontable = positiontableNew;

        InitDatabase(context);

        mLayoutInflator = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * createdatabase must run before opendatabase. An IOException is rethrown as an Error, which
     * ordinary catch (Exception) blocks do not catch, so building the adapter fails. An
     * SQLException from opening is rethrown unchanged.
     */
    private void InitDatabase(Activity context) {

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
    public Object getItem(int location) {
        return listentity.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call. Each listener below captures the final position, so
        // it always acts on this row's entity.
        convertView = mLayoutInflator.inflate(R.layout.sub_cat_item, null);
        holder = new ViewHolder();
        holder.layout_cover = convertView.findViewById(R.id.subcat_layout_11_rowitemlayout);
        holder.textVsecitem = convertView.findViewById(R.id.subcat_textVsecitemnew);

        holder.imgbtn_stsub_sms = convertView.findViewById(R.id.imgbtn_stsub_sms);
        holder.imgbtn_stsub_fav = convertView.findViewById(R.id.imgbtn_stsub_fav);
        holder.imgbtn_stsub_copy = convertView.findViewById(R.id.imgbtn_stsub_copy);
        holder.imgbtn_stsub_whatsapp = convertView.findViewById(R.id.imgbtn_stsub_whatsapp);
        holder.imgbtn_stsub_share = convertView.findViewById(R.id.imgbtn_stsub_share);

        convertView.setTag(holder);
        // The holder is also stored on the star button. Its click listener can then get the row's
        // holder from v.getTag() and change that row's icon.
        holder.imgbtn_stsub_fav.setTag(holder);

        Log.d("adppp", "AAA  +" + listentity.get(position));

        holder.textVsecitem.setTypeface(SettingPrefrenceValue.SettypeFace(mActivity));

        Log.d("Msg  ", "AA  " + listentity.get(position));

        holder.textVsecitem.setTextSize(SettingPrefrenceValue.GettextSize(mActivity));
        // replace removes every occurrence of the token; for example, "Hi sms4smile there" becomes
        // "Hi  there".
        holder.textVsecitem.setText("" + listentity.get(position).getDescription().replace("sms4smile", ""));

        // Only the exact string "1" shows the pressed star. Any other value shows the plain star.
        if (listentity.get(position).getFavourite().equals("1")) {
            holder.imgbtn_stsub_fav.setImageResource(R.drawable.star_pressed);
        } else {
            holder.imgbtn_stsub_fav.setImageResource(R.drawable.star);
        }


        holder.layout_cover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mActivity, SmsDetail.class);
                for (int i = 0; i < listentity.size(); i++) {
                    Log.d("valllviewadp " + i, "AA " + listentity.get(i));
                }
                // The whole list goes to the detail screen together with the tapped index, so that
                // screen receives every message and not only the tapped one.
                intent.putParcelableArrayListExtra("sentitynew", listentity);
                intent.putExtra("pos", position);
                intent.putExtra("name", "Favourite");
                intent.putExtra("positiontable", positiontable);

                mActivity.startActivity(intent);
            }
        });

        holder.imgbtn_stsub_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // When the task is reset, this flag clears the activity the chooser launched.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

// Add data to the intent, the receiving app will decide what to do with it.
                share.putExtra(Intent.EXTRA_SUBJECT, "");
                share.putExtra(Intent.EXTRA_TEXT, listentity.get(position).getDescription().replace("sms4smile", "") + "");
                mActivity.startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        holder.imgbtn_stsub_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no app handles the SMS intent, startActivity throws. The catch only prints
                // the stack trace, so the user sees nothing.
                try {
                    String msg = listentity.get(position).getDescription().replace("sms4smile", "");

                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.putExtra("sms_body", msg);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    mActivity.startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.imgbtn_stsub_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PackageManager manager = mActivity.getPackageManager();
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");

                    String msg = listentity.get(position).getDescription().replace("sms4smile", "");

                    // getPackageInfo is used only as an existence check. It throws
                    // NameNotFoundException when the package is absent, which skips setPackage and
                    // the launch and shows the toast instead.
                    manager.getPackageInfo(
                            "com.whatsapp", PackageManager.GET_META_DATA);
                    //Check if package exists or not. If not then code
                    //in catch block will be called
                    i.setPackage("com.whatsapp");

                    i.putExtra(Intent.EXTRA_TEXT, msg);
                    // The intent is already limited to one package by setPackage, so the chooser
                    // only wraps that single target.
                    mActivity.startActivity(Intent.createChooser(i, "Share with"));

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(mActivity, "WhatsApp not Installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        holder.imgbtn_stsub_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                copyToClipboard(listentity.get(position).getDescription().replace("sms4smile", "") + "");

                // The "Copy" toast always appears, because copyToClipboard swallows its own
                // failures.
                Toast.makeText(mActivity, "Copy", Toast.LENGTH_LONG).show();
            }
        });


        holder.imgbtn_stsub_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewHolder vholder = (ViewHolder) v.getTag();

                // If the flag is "1", it becomes "0", the star turns plain and removefavvalue
                // runs. Otherwise the flag becomes "1", addfavvalue runs and the star turns
                // pressed. The entity in the list is changed in place, so later getView calls show
                // the new state without reloading.
                if (listentity.get(position).getFavourite().equals("1")) {
                    listentity.get(position).setFavourite("0");
                    vholder.imgbtn_stsub_fav.setImageResource(R.drawable.star);

                    databaseHandler.removefavvalue(listentity.get(position).getId(), positiontable);

                } else {
                    listentity.get(position).setFavourite("1");
                    databaseHandler.addfavvalue(listentity.get(position).getId(), positiontable);
                    vholder.imgbtn_stsub_fav.setImageResource(R.drawable.star_pressed);
                }
            }
        });

        return convertView;
    }

    /**
     * Picks the clipboard API by SDK level. Below HONEYCOMB it uses
     * android.text.ClipboardManager.setText; otherwise it sets a plain-text ClipData labelled
     * "Copy". Any exception is swallowed, so callers get no sign of failure.
     */
    public void copyToClipboard(String txt) {

        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(txt);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("Copy", txt);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {

        }

    }

    private class ViewHolder {
        TextView a_textcatname;
        ImageView aimage, afavourite;
        TextView textVsecitem, txt_edit, txt_delete, atextdesc;
        RelativeLayout layout_cover;
        ImageButton imgbtn_stsub_copy, imgbtn_stsub_fav, imgbtn_stsub_sms, imgbtn_stsub_whatsapp, imgbtn_stsub_share;

    }

}

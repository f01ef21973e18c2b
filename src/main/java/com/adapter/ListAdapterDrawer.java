/*
 * Supplies drawer rows from a string array, each row showing its label in the typeface chosen
 * through the preference helper, next to one count shared by all rows. getView reuses recycled
 * rows through a ViewHolder kept in the view's tag. It inflates and looks up views only when no
 * recycled row is given.
 */
package com.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivetix.statusmessage.R;
import com.utils.SettingPrefrenceValue;

public class ListAdapterDrawer extends BaseAdapter {

	// Declare Variables

	private ViewHolder holder;
	String[] list;
	private Activity activity;

	private LayoutInflater mLayoutInflater = null;
	private String name, cat_id;
	Dialog dialog;
	boolean get = true;
	int start, total;
	int i = 0, count;

	public ListAdapterDrawer(Activity a, String[] list_songs, int list_n) {
		this.activity = a;
		this.list = list_songs;
		// One count serves the whole adapter, so every row shows the same number.
		this.count = list_n;

		mLayoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.length;
	}

	@Override
	public Object getItem(int position) {

		return list[position];

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		

		if (convertView == null) {

			convertView = mLayoutInflater.inflate(R.layout.list_item, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.txttt);
			holder.txtcount= convertView.findViewById(R.id.txtcount);
			holder.icon = convertView.findViewById(R.id.imgleftsmallmenu);

			convertView.setTag(holder);

		} else {
			// A recycled row keeps its holder in the tag. The typeface and texts below are set on
			// every call so they replace the previous row's contents.
			holder = (ViewHolder) convertView.getTag();

		}

		holder.tvName.setTypeface(SettingPrefrenceValue.SettypeFace(activity));
		holder.tvName.setText("" + list[position]);
		holder.txtcount.setText("" + count);

		
		return convertView;

	}

	private class ViewHolder {

		public RelativeLayout lnCover;
		public TextView tvName,txtcount;
		public ImageView icon;

	}

}

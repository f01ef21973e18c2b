/*
 * Builds the rows of a story list. Each row shows the story content, styled from the constructor's
 * text colour, background colour and language, and a tap opens StoryDetail. The list is held by
 * reference and each row is inflated fresh in getView.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.StoryDetail;
import com.brivetix.statusmessage.R;
import com.entity.StoryEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class StoryAdapter extends BaseAdapter {

	ArrayList<StoryEntity> listentity;
	ViewHolder holder;
	Activity mActivity;
	Context mContext;
	int textcolor, backcolor;
	String language;
	LayoutInflater mLayoutInflator = null;

	public StoryAdapter(Activity context,
			ArrayList<StoryEntity> listentity1, int textcolor1,
			int backgroundcolor, String language) {
		this.listentity = listentity1;
		this.mActivity = context;
		this.textcolor = textcolor1;
		this.backcolor = backgroundcolor;
		this.language = language;
		mLayoutInflator = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		View vi = view;

		vi = mLayoutInflator.inflate(R.layout.row_item_new_layout, null);

		holder = new ViewHolder();

		holder.layout_cover = vi
				.findViewById(R.id.layout_11_rowitemlayout);

		holder.textVsecitem = vi
				.findViewById(R.id.textVsecitemnew);
		vi.setTag(holder);
		Log.d("adppp", "AAA  +" + listentity.get(position).getContent());
		// A text colour of 0 means unset and falls back to the red resource; any other value is
		// used as given.
		if (textcolor == 0) {
			holder.textVsecitem.setTextColor(mActivity.getResources().getColor(
					R.color.red));
		} else {
			holder.textVsecitem.setTextColor(textcolor);
		}

		// A background colour of 0 leaves the layout's own background.
		if (backcolor != 0) {
			holder.layout_cover.setBackgroundColor(backcolor);
		}
		// non-English stories use the bundled Kalimati font
		if (language.equals("english")) {

		} else {
			// The font is loaded from assets on each getView call for non-English rows.
			Typeface type = Typeface.createFromAsset(mActivity.getAssets(),
					"Kalimati.ttf");
			holder.textVsecitem.setTypeface(type);
		}

		Log.d("Msg  ", "AA  " + listentity.get(position).getContent());
		holder.textVsecitem
				.setText("" + listentity.get(position).getContent());

		// cover layout click
		holder.layout_cover.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the whole story list under "sentity" and the tapped index under "pos".
				Intent i = new Intent(mActivity, StoryDetail.class);

				i.putParcelableArrayListExtra("sentity", listentity);

				i.putExtra("pos", position);

				mActivity.startActivity(i);
			}
		});

		return vi;
	}

	private class ViewHolder {
		RelativeLayout layout_cover;
		TextView textVsecitem;

		ImageView afavourite;

		TextView atextdesc, a_textcatname;
		TextView txt_edit, txt_delete;
		ImageView aimage;

	}

}

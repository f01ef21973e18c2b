/*
 * Displays each ShowDataEntity's content as a text row, styled by the colours and language the
 * caller passes in. Tapping a row opens SmsDetail with the full list and the tapped position.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.SmsDetail;
import com.brivetix.statusmessage.R;
import com.entity.ShowDataEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewAllAdapter extends BaseAdapter {
	Activity mActivity;
	Context mContext;
	LayoutInflater mLayoutInflator = null;
	ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();
	ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
	ViewHolder holder;
	int textcolor,backcolor;
	String language;

	public ViewAllAdapter(Activity mActivity, ArrayList<ShowDataEntity> listentity, int textcolor,int backcolor,String language) {
		this.listentity = listentity;
		this.mActivity = mActivity;
		this.textcolor = textcolor;
		this.backcolor = backcolor;
		this.language = language;
		mLayoutInflator = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		RelativeLayout layout_cover;
		TextView textVsecitem;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// Each call inflates a fresh row and ignores convertView, so styling and the listener are
		// applied anew every time.
		View vi = mLayoutInflator.inflate(R.layout.row_item_new_layout, null);
		holder = new ViewHolder();
		holder.layout_cover = vi.findViewById(R.id.layout_11_rowitemlayout);
		holder.textVsecitem = vi.findViewById(R.id.textVsecitemnew);
		vi.setTag(holder);
		Log.d("adppp", "AAA  +" + listentity.get(position).getContent());
		// A textcolor of 0 is treated as unset and falls back to the red colour resource; any
		// other value is used directly as the colour.
		if (textcolor == 0) {
			holder.textVsecitem.setTextColor(mActivity.getResources().getColor(R.color.red));
		} else {
			holder.textVsecitem.setTextColor(textcolor);
		}
		// Zero likewise means unset here, leaving the layout's own background in place.
		if (backcolor != 0) {
			holder.layout_cover.setBackgroundColor(backcolor);
		}
		
		// Any language other than exactly "english" switches to the Kalimati.ttf asset font,
		// loaded again for each row drawn; language must not be null or equals throws.
		if (!language.equals("english")) {
			Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(),"Kalimati.ttf"); 
			holder.textVsecitem.setTypeface(typeface);
		}
			Log.d("Msg  ", "AA  " + listentity.get(position).getContent());
			holder.textVsecitem.setText("" + listentity.get(position).getContent());
		

		holder.layout_cover.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, SmsDetail.class);
				// The loop only logs every item's content. The intent carries the whole list plus
				// pos so SmsDetail can start at the tapped entry.
				for (int i = 0; i < listentity.size(); i++) {
					Log.d("valllviewadp "+i, "AA "+listentity.get(i).getContent());
				}
				intent.putParcelableArrayListExtra("sentitynew", listentity);
				intent.putExtra("pos", position);
				mActivity.startActivity(intent); 
				
			}
		});

		return vi;
	}

}

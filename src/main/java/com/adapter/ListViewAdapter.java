/*
 * Shows a row per string map, reading each row's "name" key into a text view. Recycled rows are
 * reused through a ViewHolder stored in the view's tag, and views are looked up only when a new
 * row is inflated. For each row it also builds a thumbnail address from the map's "id" key and
 * logs it.
 */
package com.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivetix.statusmessage.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapter extends BaseAdapter {

    private static final String AD_UNIT_ID = "INSERT_YOUR_AD_UNIT_ID_HERE";
    private static final String LOG_TAG = "InterstitialSample";

    private ViewHolder holder;
    LayoutInflater layoutinflater;

    Activity activity;
    ArrayList<HashMap<String, String>> listhash;
    int i, textcolor, backcolor;

    /**
     * The position argument is kept in the field i, next to the two colours.
     */
    public ListViewAdapter(Activity a, ArrayList<HashMap<String, String>> list, int position, int text_color, int back_color) {
        this.listhash = list;
        this.activity = a;
        this.textcolor = text_color;
        this.backcolor = back_color;
        this.i = position;
        layoutinflater = LayoutInflater.from(activity);

    }

    @Override
    public int getCount() {
        // The row count comes from listhash. getView reads listhash directly by position, not
        // through getItem.
        return listhash.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = layoutinflater.inflate(R.layout.list_item_all, null);
            holder = new ViewHolder();
			holder.tvname = convertView.findViewById(R.id.text_name);
            holder.lncover = convertView.findViewById(R.id.lncover);
            holder.image_n=convertView.findViewById(R.id.image_n);
            convertView.setTag(holder);

        } else {
            // On a recycled row the holder comes from the tag. The text below is set again on
            // every call so old contents are replaced.
            holder = (ViewHolder) convertView.getTag();

        }



		holder.tvname.setText(listhash.get(position).get("name"));
		
		// The address is built by inserting the "id" value into a fixed prefix and file name. A
		// missing key puts the text "null" into the path.
		String url="http://img.youtube.com/vi/"+listhash.get(position).get("id")+"/default.jpg";
		Log.d("url", "A "+url);

        holder.lncover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        return convertView;

    }

    private class ViewHolder {
        public RelativeLayout lncover;
		public TextView tvname;
        public ImageView image_n;

    }
}

/*
 * Backs a list of categories where each row shows a category name, styled by the shared preference
 * helpers, and a count taken from a second list at the same index. Tapping a row opens the
 * sub-category screen. The constructor stores the activity, both lists and the colours, and loads
 * the count font once. getView then builds a new row on every call and attaches a click listener
 * tied to that row's position.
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

import com.activity.SubCategoryActivity;
import com.brivetix.statusmessage.R;
import com.entity.CategoryEntity;
import com.utils.SettingPrefrenceValue;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoriesAdapter extends BaseAdapter {
    ViewHolder holder;
    LayoutInflater mLayoutInflator = null;

    ArrayList<CategoryEntity> listentity;
    ArrayList<String> listcount;
    int textcolor, backcolor;
    Context mContext;
    ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();
    Activity mActivity;

    Typeface montserrat;

    String language;

    /**
     * listcountNew must hold at least as many entries as listentityNew. getCount only measures
     * listentity, but getView reads both lists with the same position.
     */
    public CategoriesAdapter(Activity context, ArrayList<CategoryEntity> listentityNew, int textColor,
                             int backColor, String lang, ArrayList<String> listcountNew) {
        listentity = listentityNew;
        mActivity = context;
        textcolor = textColor;
        backcolor = backColor;
        language = lang;
        listcount = listcountNew;
        // The font is loaded from the assets once here and reused for every row's count text, so
        // getView does not reload it on each call.
        montserrat = Typeface.createFromAsset(context.getAssets(), "MontserratRegular.ttf");

        mLayoutInflator = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call. No recycled row can keep
        // an old listener, but the holder field is overwritten each time.
        convertView = mLayoutInflator.inflate(R.layout.row_item_new_layout, null);
        holder = new ViewHolder();
        holder.layout_cover = convertView.findViewById(R.id.layout_11_rowitemlayout);
        holder.textVsecitem = convertView.findViewById(R.id.textVsecitemnew);
        holder.txtcountcat = convertView.findViewById(R.id.txtcountcat);
        holder.txtcountcat.setVisibility(View.VISIBLE);

        convertView.setTag(holder);
        Log.d("adppp", "AAA  +" + listentity.get(position));

        Log.d("Msg  ", "AA  " + listentity.get(position));


        holder.textVsecitem.setTypeface(SettingPrefrenceValue.SettypeFace(mActivity));

        holder.textVsecitem.setTextSize(SettingPrefrenceValue.GettextSize(mActivity));
        holder.textVsecitem.setText("" + listentity.get(position).getName());
        holder.txtcountcat.setTypeface(montserrat);
        // The count is read at the same position as the name. If listcount is shorter than
        // listentity, this throws IndexOutOfBoundsException for the rows past its end.
        holder.txtcountcat.setText("" + listcount.get(position));

        holder.layout_cover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mActivity,
                        SubCategoryActivity.class);
                // Prefixing with "" turns a null name into the text "null" instead of passing
                // null.
                intent.putExtra("name", "" + listentity.get(position).getName());
                // The position is sent 1-based: the first row sends 1 and the third row sends 3.
                intent.putExtra("position", position + 1);
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView a_textcatname;

        RelativeLayout layout_cover;
        ImageView aimage, afavourite;
        TextView textVsecitem, txt_edit, txt_delete, txtcountcat;

    }

}

/*
 * Supplies image views for a gallery from one of two fixed three-entry drawable arrays, chosen
 * once by the constructor flag: banners when true, markers when false. Count comes from the chosen
 * array, item and id are both the position, and getView builds a new wrap-content ImageView for
 * that array's entry.
 */
package com.tordenix.ipkomenu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.tordenix.ipkomenu.R;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    boolean ad;

    public ImageAdapter(Context c, boolean ad) {
        mContext = c;
        this.ad = ad;
    }

    public int getCount() {
        return ad ? mAdIds.length : mThumbIds.length;
    }

    /**
     * The item is the position itself, not the drawable id.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView i = new ImageView(mContext);
        if(ad) i.setImageResource(mAdIds[position]);
        else i.setImageResource(mThumbIds[position]);
        i.setAdjustViewBounds(true);
        i.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        		ViewGroup.LayoutParams.WRAP_CONTENT));
        return i;
    }

    private Integer[] mThumbIds = {
    	R.drawable.ipkomarker, R.drawable.distmarker, R.drawable.rimbmarker
    };
    
    private Integer[] mAdIds = {
        	R.drawable.banner1, R.drawable.banner2, R.drawable.banner3
    };

}

/*
 * Caches a shop row's name, icon, subtitle and distance views, each found by id in the row view
 * the first time its getter runs and reused on later calls.
 */
package com.tordenix.ipkomenu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;

public class ShopViewHolder {
	View baseView;
	TextView menuItemText, menuItemSubtitleText, subtitle, txtDistance;
	ImageView menuItemImage;

    public ShopViewHolder(View baseView){
        this.baseView = baseView;
    }
    
    public TextView getName(){
        if(menuItemText==null)
        	menuItemText = (TextView)baseView.findViewById(R.id.shopMenuItemText);
        return menuItemText;
    }
    
    public ImageView getIcon(){
        if(menuItemImage==null)
        	menuItemImage = (ImageView)baseView.findViewById(R.id.shopMenuItemImage);
        return menuItemImage;
    }
    
    public TextView getSubtitle(){
        if(subtitle==null)
        	subtitle = (TextView)baseView.findViewById(R.id.shopMenuItemSubtitleText);
        return subtitle;
    }
    
    public TextView getDistanceText() {
		// As with the other getters, a missing id leaves the field null and the lookup repeats on
		// the next call.
		if(txtDistance==null)
			txtDistance = (TextView)baseView.findViewById(R.id.shopMenuDistanceText);
		return txtDistance;
	}
}

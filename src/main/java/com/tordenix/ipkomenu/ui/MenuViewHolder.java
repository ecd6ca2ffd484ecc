/*
 * Caches a menu row's title, subtitle and icon views, finding each by id in the row view the first
 * time its getter runs and reusing it afterward.
 */
package com.tordenix.ipkomenu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;

public class MenuViewHolder {
	View baseView;
	TextView menuItemText, menuItemSubtitleText;
	ImageView menuItemImage;

    public MenuViewHolder(View baseView){
        this.baseView = baseView;
    }
    
    public TextView getTitle(){
        if(menuItemText==null)
        	menuItemText = (TextView)baseView.findViewById(R.id.menuItemText);
        return menuItemText;
    }
    
    public TextView getSubtitle(){
        // Each getter checks only its own field, so fetching the subtitle doesn't look up the
        // title or icon.
        if(menuItemSubtitleText==null)
        	menuItemSubtitleText = (TextView)baseView.findViewById(R.id.menuItemSubtitleText);
        return menuItemSubtitleText;
    }
    
    public ImageView getIcon(){
        if(menuItemImage==null)
        	menuItemImage = (ImageView)baseView.findViewById(R.id.menuItemImage);
        return menuItemImage;
    }
    
}

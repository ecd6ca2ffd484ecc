/*
 * Caches a dialog row's title text and icon, looking each up by id in the row view on first
 * request and returning the stored reference on later calls.
 */
package com.tordenix.ipkomenu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;

public class IPKOLanguageMenuViewHolder {
	View baseView;
	TextView menuItemText, menuItemSubtitleText;
	ImageView menuItemImage;

    /**
     * No lookup happens until a getter runs.
     */
    public IPKOLanguageMenuViewHolder(View baseView){
        this.baseView = baseView;
    }
    
    public TextView getTitle(){
        if(menuItemText==null)
        	menuItemText = (TextView)baseView.findViewById(R.id.dialogItemText);
        return menuItemText;
    }
    
    public ImageView getIcon(){
        if(menuItemImage==null)
        	menuItemImage = (ImageView)baseView.findViewById(R.id.dialogItemImage);
        return menuItemImage;
    }
}

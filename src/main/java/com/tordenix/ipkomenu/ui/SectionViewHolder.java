/*
 * Caches a sectioned row's title, icon, section header text and rating image, each found by id in
 * the row view on its first getter call and then reused; the ids are the same ones
 * AdListViewHolder looks up.
 */
package com.tordenix.ipkomenu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;

public class SectionViewHolder {
	View baseView;
	TextView menuItemText, menuItemSubtitleText, sectionText;
	ImageView menuItemImage, imgFavorites;
	
	/**
	 * Kept only for callers: set and returned as given, never used for lookups.
	 */
	int position;

    public SectionViewHolder(View baseView){
        this.baseView = baseView;
    }
    
    public TextView getTitle(){
        if(menuItemText==null)
        	menuItemText = (TextView)baseView.findViewById(R.id.adMenuItemText);
        return menuItemText;
    }
    
    public ImageView getIcon(){
        if(menuItemImage==null)
        	menuItemImage = (ImageView)baseView.findViewById(R.id.adMenuItemImage);
        return menuItemImage;
    }
    
    public int getPosition(){
        return position;
    }
    
    public void setPosition(int position){        
        this.position = position;
    }
    
    public TextView getSectionText(){
        if(sectionText==null)
        	sectionText = (TextView)baseView.findViewById(R.id.list_item_section_text);
        return sectionText;
    }
    
    public ImageView getRatingImage(){
        if(imgFavorites==null)
        	imgFavorites = (ImageView)baseView.findViewById(R.id.imgFavorites);
        return imgFavorites;
    }
}

/*
 * Holds one list row's view and caches its title, icon, section text and rating image, each found
 * by id on the first getter call and reused after that. A position that callers set travels with
 * the row.
 */
package com.tordenix.ipkomenu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;

public class AdListViewHolder {
	View baseView;
	public TextView menuItemText, menuItemSubtitleText, sectionText;
	public ImageView menuItemImage, imgFavorites;
	
	/**
	 * Stored and returned as given; nothing in this class derives it or uses it for lookups.
	 */
	int position;

    public AdListViewHolder(View baseView){
        this.baseView = baseView;
    }
    
    public TextView getTitle(){
        // If findViewById finds no view with this id it returns null, so the field stays null and
        // the lookup runs again on the next call.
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

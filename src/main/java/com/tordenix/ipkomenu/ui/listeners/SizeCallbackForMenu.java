/*
 * Records the slide button's measured width in onGlobalLayout, plus the logo's width when one is
 * present, then getViewSize copies each given size into dims and narrows index 0 by those widths.
 * Until onGlobalLayout runs, both widths are 0 and nothing is subtracted.
 */
package com.tordenix.ipkomenu.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.tordenix.ipkomenu.ui.MyHorizontalScrollView;

public class SizeCallbackForMenu implements MyHorizontalScrollView.SizeCallback{

    int btnWidth;
    int ipkoLogoWidth;
    View btnSlide;
    ImageView ipkoLogo;
    boolean isLogoPresent;
    
    public SizeCallbackForMenu( View v, ImageView ivIpko, boolean isLogoPresent ){
        btnSlide = v;
        this.ipkoLogo = ivIpko;
        this.isLogoPresent = isLogoPresent;
    }
    
    @Override
   public void onGlobalLayout(){
       btnWidth = btnSlide.getMeasuredWidth();
       if (isLogoPresent)
    	   ipkoLogoWidth = ipkoLogo.getMeasuredWidth();
    }
    
    @Override
    public void getViewSize(int idx, int w, int h, int[] dims){
       dims[0] = w;
       dims[1] = h;
       
       // Example: with w 480, a button width of 60 and a logo width of 100, dims[0] becomes 320.
       if (idx == 0) {
    	   // Make scroller width less the button width (and the logo width, 0 when no logo was measured)
    	   dims[0] = w - btnWidth - ipkoLogoWidth;
       }
    }    
}

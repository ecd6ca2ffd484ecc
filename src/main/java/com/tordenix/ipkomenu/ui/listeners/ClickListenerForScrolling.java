package com.tordenix.ipkomenu.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.tordenix.ipkomenu.objects.IPKOUtils;

/**
 * Toggles the sliding menu on each click.
 *           
 *             You can set an onClick listener for a particular button
 *             
 *                scrollView  = ( MyHorizontalScrollView )findViewById( R.id.myScrollView ) ;
 *                menu        = ( View )findViewById( R.id.menu )  ;
 *                Button btnSlide = (Button)findViewById(R.id.slideButton);
 *             
 *                ClickListenerForScrolling clickListener = new ClickListenerForScrolling( scrollView, menu ) ;
 *                btnSlide.setOnClickListener(clickListener);
 */
public class ClickListenerForScrolling implements View.OnClickListener  {
    
    HorizontalScrollView scrollView;
    
    View menu;
    /**
     * State the next click toggles from; it starts closed, so the first click opens the menu.
     */
    boolean menuOut = false;
    ImageView ipkoLogo;
    Context context; 
    
    public ClickListenerForScrolling (HorizontalScrollView scrollView, View menu){
       this.scrollView  = scrollView;
       this.menu        = menu ;
    }
    
    public ClickListenerForScrolling (HorizontalScrollView scrollView, View menu, Context context){
       this.scrollView  = scrollView;
       this.menu        = menu ;
       this.context     = context;
    }
    
    /**
     * This constructor and the one that also takes a context store the logo; without a stored
     * logo, clicks leave its visibility alone.
     */
    public ClickListenerForScrolling (HorizontalScrollView scrollView, View menu, View ivIpko){
       this.scrollView  = scrollView;
       this.menu        = menu ;
       this.ipkoLogo = (ImageView)ivIpko;
    }
    
    public ClickListenerForScrolling (HorizontalScrollView scrollView, View menu, View ivIpko, Context context){
       this.scrollView  = scrollView;
       this.menu        = menu ;
       this.ipkoLogo = (ImageView)ivIpko;
       this.context     = context;
    }
    
    @Override
    public void onClick(View v) {
       hideOrShowMenu() ;
    }
    
    public void hideOrShowMenu()
    {
       // Takes the context from the menu view rather than the field, so the dip conversion works
       // whichever constructor was used.
       Context context = menu.getContext();
       
       // Ensure menu is visible
       menu.setVisibility(View.VISIBLE);
       
       if (!menuOut) {
    	   // Scroll to 200dp (converted to px) to the right to show the entire menu 
    	   int dp200 = IPKOUtils.getDip(context, 200);
    	   
    	   scrollView.smoothScrollTo(dp200, 0) ; // Scroll to right side of scroller
    	   if (this.ipkoLogo != null)
    		   this.ipkoLogo.setVisibility(View.VISIBLE);
       } else {
    	   // Scroll to 0 to hide menu (far left)
    	   scrollView.smoothScrollTo(0, 0);
    	   if (this.ipkoLogo != null)
    		   this.ipkoLogo.setVisibility(View.INVISIBLE);
       }
       // Flips at once although smoothScrollTo animates, so a second click mid-scroll reverses
       // direction.
       menuOut = (!menuOut) ;      
    }

	/**
	 * Reflects the last toggle, not the real scroll position; scrolling by hand does not update
	 * it.
	 */
	public boolean isMenuShown() {
		return menuOut;
	}
    
}

/*
 * Binds menu entries to rows of a scrolling list and acts on taps: one entry category opens a
 * language picker dialog, one starts a phone call, and one opens a support web page. The
 * constructor builds the language dialog once, with its own three-entry list, and shows it right
 * away when the shared preference flag marks a first run. A broadcast receiver lives alongside the
 * dialog. It is registered when the dialog shows and unregistered when it is dismissed, and a
 * refreshLanguages broadcast closes the dialog.
 */
package com.tordenix.ipkomenu.adapters;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.objects.IPKOMenuObject;
import com.tordenix.ipkomenu.objects.IPKOUtils;
import com.tordenix.ipkomenu.objects.IPKOUtils.MenuCategories;
import com.tordenix.ipkomenu.ui.MenuViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IPKOMenuAdapter extends ArrayAdapter<IPKOMenuObject> {
	Context context;
	List<IPKOMenuObject> list;		
	BroadcastReceiver broadcastReceiver;
	Dialog languagesDialog;
	/**
	 * Fixed picker entries kept apart from the adapter's own list; each gets an empty subtitle.
	 */
	List<IPKOMenuObject> languagesObjectList;
	
	public IPKOMenuAdapter(Context context, List<IPKOMenuObject> list) {
		super(context, R.layout.ipko_scroll_menu_row, list);
		this.context = context;        
        this.list = list;             
        this.languagesObjectList = new ArrayList<IPKOMenuObject>();
        languagesObjectList.add(new IPKOMenuObject("ENGLISH", MenuCategories.EnglishLanguage, R.drawable.gb, ""));
        languagesObjectList.add(new IPKOMenuObject("SHQIP", MenuCategories.AlbanianLanguage, R.drawable.al, ""));
        languagesObjectList.add(new IPKOMenuObject("SRPSKI", MenuCategories.SerbianLanguage, R.drawable.rs, ""));
        languagesDialog = new Dialog(context, R.style.PauseDialog);
    	languagesDialog.setContentView(R.layout.languages_dialog_layout);    	
    	ListView languagesList = (ListView) languagesDialog.findViewById(R.id.languageList);
    	languagesList.setAdapter(new IPKOLanguagesAdapter(context, languagesObjectList));
    	languagesDialog.setCanceledOnTouchOutside(true); 
    	languagesDialog.setCancelable(true);
    	Window window = languagesDialog.getWindow();
    	// Width comes from IPKOUtils.getDip with 300; height wraps the dialog content.
    	window.setLayout(IPKOUtils.getDip(context,300), LayoutParams.WRAP_CONTENT);
    	window.setGravity(Gravity.CENTER);  	    	    
    	broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {                        
                // Only the refreshLanguages action closes the dialog, which is also the only
                // action the filter registered in onShow admits.
                if(intent.getAction().equals("refreshLanguages"))
                {                	
                	languagesDialog.dismiss();                		
                }
            }
        };        
        // The receiver is registered while the dialog shows, so a language pick closes it however
        // often the dialog is opened.
        languagesDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                context.registerReceiver(broadcastReceiver, new IntentFilter("refreshLanguages"));
            }
        });
        languagesDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                context.unregisterReceiver(broadcastReceiver);
            }
        });
        SharedPreferences languages = context.getSharedPreferences("languagePrefs", Context.MODE_PRIVATE);
        // The flag defaults to true when absent, so on a fresh install the picker opens during
        // construction; this class only reads the flag and never writes it.
        if(languages.getBoolean("isFirstTime", true)) languagesDialog.show();
	}
	
	@SuppressWarnings("deprecation")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {        
		View row = convertView;
		MenuViewHolder holder = null;
		Typeface mFont = Typeface.createFromAsset(getContext().getAssets(),"fonts/CondBold.ttf");
		 
        // A null convertView means a fresh row: inflate it and keep its holder in the tag so
        // recycled rows reuse the holder.
        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.ipko_scroll_menu_row, parent, false);
            holder = new MenuViewHolder(row);            
            row.setTag(holder);
        }
        else
        {
            holder = (MenuViewHolder)row.getTag();
        }
        
        holder.getTitle().setText(list.get(position).getName());
        holder.getTitle().setTypeface(mFont);        
        holder.getIcon().setImageResource(list.get(position).getDrawable());
        holder.getSubtitle().setText(list.get(position).getSubtitle());
                
        // Applied on every bind, whether the row is new or recycled, so each row ends up with the
        // selected_state background.
        row.setBackgroundResource(R.drawable.selected_state);
                        
        // The listener is replaced on each bind and captures this call's position, so a recycled
        // row acts for the entry it now shows; categories other than the three checked do nothing.
        row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(list.get(position).getMenuCategories() == MenuCategories.Languages)
				{
					languagesDialog.show();					
				}
				else if(list.get(position).getMenuCategories() == MenuCategories.CallIpko)
				{
					// ACTION_CALL places the call directly rather than opening the dialer, and the
					// platform requires the call-phone permission for it.
					context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:+38649700700")));
				}			
				else if(list.get(position).getMenuCategories() == MenuCategories.SendEmail)
				{
					// The support page opens in whichever app handles the web link.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.ipko.com/")));
				}
			}
		});
                        
        return row;
    }		
}

/*
 * Binds shop entries to list rows that show a marker icon, the name, the address with the city,
 * and the distance from the location last passed to setCurrentLocation. Tapping a row starts
 * IpkoMapActivity for a result and passes that shop's coordinates, text fields, type and the
 * distance text shown in the row. The context has to be an Activity, because the tap handler casts
 * it to start the activity.
 */
package com.tordenix.ipkomenu.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.activities.IpkoMapActivity;
import com.tordenix.ipkomenu.objects.Shop;
import com.tordenix.ipkomenu.ui.ShopViewHolder;

import java.util.List;

public class IPKOShopAdapter extends ArrayAdapter<Shop> {
	Context context;
	List<Shop> list;
	/**
	 * Scratch value written during each bind; the tap handler reads a per-row copy instead.
	 */
	String representableDistance;
	/**
	 * Null until setCurrentLocation is called, and while it is null every row shows 0m.
	 */
	Location currentLocation;
	
	/**
	 * Rows are not redrawn here; they pick up the new location the next time they are bound.
	 */
	public void setCurrentLocation(Location currentLocation) {
		this.currentLocation = currentLocation;
	}

	public IPKOShopAdapter(Context context, List<Shop> list) {
		super(context, R.layout.ipko_shop_row, list);
		this.context = context;        
        this.list = list;        	 
	}
	
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {        
		View row = convertView;
		ShopViewHolder holder = null;
		Typeface mFont = Typeface.createFromAsset(context.getAssets(),"fonts/CondBold.ttf");
		 
        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.ipko_shop_row, parent, false);
            holder = new ShopViewHolder(row);            
            row.setTag(holder);
            // The background is set only on inflation, and recycled rows keep the one they got
            // then.
            row.setBackgroundResource(R.drawable.selected_state);
        }
        else
        {
            holder = (ShopViewHolder)row.getTag();
        }
        
        // Type 0 gets the first marker, and every other type value gets the second.
        if(list.get(position).getShopType() == 0) holder.getIcon().setImageResource(R.drawable.ipkomarker);
        else holder.getIcon().setImageResource(R.drawable.distmarker);          
                
        holder.getName().setText(list.get(position).getName());        
        holder.getSubtitle().setText(list.get(position).getAddress() + ", " + list.get(position).getCity());
        holder.getDistanceText().setText(String.valueOf(list.get(position).getLatitude()));
        holder.getName().setTypeface(mFont);
        holder.getSubtitle().setTypeface(mFont);
        holder.getDistanceText().setTypeface(mFont);
        
        // The shop's coordinates go into a Location so that distanceTo can measure from the
        // current fix in metres.
        Location loc = new Location("Map Location");
    	loc.setLatitude(list.get(position).getLatitude());
    	loc.setLongitude(list.get(position).getLongitude());
    	
    	Location loc2 = new Location("Map Location");
    	loc2.setLatitude(51.918438);
    	loc2.setLongitude(4.476886);
    	Float distance = 0F;
    	if(currentLocation != null) distance = currentLocation.distanceTo(loc);
    	
    	// Below 1000 the metres are truncated to whole numbers, so 999.9 shows as 999m.
    	if(distance < 1000)
    	{
    		representableDistance = String.valueOf(distance.intValue()) + "m";
    		holder.getDistanceText().setText(representableDistance);
    	}
    	else
    	{
    		// Otherwise the metres are truncated, scaled to kilometres and rounded half up: 1499.7
    		// gives 1499, then 1.499, then 1km; 2500.3 gives 2500, then 2.5, then 3km.
    		representableDistance = String.valueOf(Math.round(distance.intValue() * 0.001)) + "km";
    		holder.getDistanceText().setText(representableDistance);
    	}    
    	// keep this row's distance; the field holds whichever row was bound last
    	final String rowDistance = representableDistance;
        
        // The list is read at click time with the captured position, so any change to the list
        // after binding changes what is sent.
        row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, IpkoMapActivity.class);
				i.putExtra("distance", rowDistance);
				i.putExtra("latitude", list.get(position).getLatitude());
				i.putExtra("longitude", list.get(position).getLongitude());
				i.putExtra("name", list.get(position).getName());
				i.putExtra("address", list.get(position).getAddress());
				i.putExtra("city", list.get(position).getCity());				
				i.putExtra("category", list.get(position).getShopType());				
				((Activity)context).startActivityForResult(i, 0);
			}
		});
                        
        return row;
    }

}

/*
 * Lists shops read from the local tblShops table and reorders them by distance from the device as
 * location fixes arrive. onCreate sets up the window, side menu, language and font, then starts
 * ShopLoadAsync. ShopLoadAsync clears shopLocationsList on the UI thread, fills it from the
 * database in the background, then attaches ipkoShopAdapter and asks the network and GPS providers
 * for updates. Each fix in onLocationChanged gives the location to the adapter and sorts the same
 * list nearest first. The list is shared by the loader thread and the location callback, and its
 * own monitor guards both filling and sorting.
 */
package com.tordenix.ipkomenu.activities;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.adapters.IPKOMenuAdapter;
import com.tordenix.ipkomenu.adapters.IPKOShopAdapter;
import com.tordenix.ipkomenu.database.IPKOMenuDbHelper;
import com.tordenix.ipkomenu.objects.IPKOCodesEnum;
import com.tordenix.ipkomenu.objects.IPKOUtils;
import com.tordenix.ipkomenu.objects.Shop;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IpkoShopsListView extends ListActivity implements LocationListener {

    IPKOShopAdapter ipkoShopAdapter;
    LocationManager ipkoLocationManager;
    SlidingMenu slidingmenu;
    ListView menuListView;
    ImageView btnSlide;
    /**
     * Set in onPause and cleared in onResume; ShopLoadAsync reads it so it does not ask for
     * updates while the screen is paused.
     */
    boolean paused;
    /**
     * Shared by the loader, the adapter and the location callback; this list object is also the
     * lock held while filling and sorting.
     */
    List<Shop> shopLocationsList = new ArrayList<Shop>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        setContentView(R.layout.ipko_shops_listview);

        slidingmenu = IPKOUtils.initSlidingMenu(this);
        slidingmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingmenu.setMenu(R.layout.ipko_scroll_menu);


        SharedPreferences prefs = getSharedPreferences("languagePrefs", MODE_PRIVATE);
        IPKOUtils.callSwitchLang(this, prefs.getString("language", "sq"));
        IPKOUtils.callSwitchLang(slidingmenu.getContext(), prefs.getString("language", "sq"));

        btnSlide = (ImageView) findViewById(R.id.shops_btnSlide);
        btnSlide.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                slidingmenu.showMenu();
            }
        });

        menuListView = (ListView) findViewById(R.id.list);

        menuListView.setAdapter(new IPKOMenuAdapter(IpkoShopsListView.this, IPKOCodesEnum.getMenuList(IpkoShopsListView.this, true)));

        ipkoLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Built over the still-empty list; it is attached to the screen only once loading has
        // finished.
        ipkoShopAdapter = new IPKOShopAdapter(this, shopLocationsList);

        Typeface mFont = Typeface.createFromAsset(getAssets(),
                "fonts/CondBold.ttf");
        RelativeLayout ipkoShopRelativeLayout = (RelativeLayout) findViewById(R.id.ipkoShopsRelativeLayout);
        IPKOUtils.setFont(ipkoShopRelativeLayout, mFont);

        // Loads off the main thread so the database read does not block the UI.
        new ShopLoadAsync().execute();
    }

    private List<Shop> readFromDatabaseAndFillList() {
        final IPKOMenuDbHelper dbHelper = new
                IPKOMenuDbHelper(this);
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Columns come back as 0 Name, 1 City, 2 Region, 3 Address, 4 Type, 5 Latitude, 6
        // Longitude. The Shop constructor takes Type first, so a row (Name, City, Region, Address,
        // 2, 42.6, 21.1) becomes new Shop(2, Name, City, Region, Address, 42.6, 21.1).
        final Cursor c = db.rawQuery("SELECT Name, City, Region, Address, Type, Latitude, Longitude FROM tblShops", null);
        // On an empty table isAfterLast is true at once, so no shops are added and an empty list
        // is returned.
        c.moveToFirst();
        // Held while the rows are added, so a location fix sorts the list only once it is whole.
        synchronized (shopLocationsList) {
            while (!c.isAfterLast()) {
                shopLocationsList.add(new Shop(c.getInt(4), c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getDouble(5), c.getDouble(6)));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        // Returns the same list object it filled, so the caller's reassignment keeps the reference
        // passed to the adapter.
        return shopLocationsList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Plays the reverse slide when coming back from another screen.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        if (slidingmenu.isMenuShowing()) {
            slidingmenu.showContent();
        } else {
            super.onBackPressed();
        }
    }

    class ShopLoadAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background fill, so each load starts from an empty
            // list.
            shopLocationsList.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            shopLocationsList = readFromDatabaseAndFillList();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter is attached only now, so the screen never shows a half-filled table.
            setListAdapter(ipkoShopAdapter);
            ipkoShopAdapter.notifyDataSetChanged();
            // Updates come at most every 50000 ms and only after a move of 10 m, from both the
            // network and GPS providers. While the screen is paused, onResume asks for them again.
            if (paused) return;
            ipkoLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 50000, 10, IpkoShopsListView.this);
            ipkoLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 50000, 10, IpkoShopsListView.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Stops updates from both providers for this listener while the screen is hidden.
        ipkoLocationManager.removeUpdates(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Registers again on each resume. If ShopLoadAsync finishes later and registers the same
        // listener, LocationManager replaces the earlier request for that provider rather than
        // adding a second one.
        ipkoLocationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 50000, 10, IpkoShopsListView.this);
        ipkoLocationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 50000, 10, IpkoShopsListView.this);
        // Rebuilds the side menu list on every resume, replacing the adapter set in onCreate.
        menuListView.setAdapter(new IPKOMenuAdapter(IpkoShopsListView.this, IPKOCodesEnum.getMenuList(IpkoShopsListView.this, true)));
    }

    @Override
    public void onLocationChanged(final Location location) {
        try {
            // The adapter gets the fix before any sorting, even while the list is still empty.
            ipkoShopAdapter.setCurrentLocation(location);
            synchronized (shopLocationsList) {
                // Before loading finishes the list may be empty; then nothing is sorted or
                // refreshed.
                if (!shopLocationsList.isEmpty()) {
                    // nearest shops first
                    Collections.sort(shopLocationsList, new Comparator<Shop>() {
                        @Override
                        public int compare(Shop object1, Shop object2) {
                            Location loc = new Location("Minimum Distance");
                            loc.setLatitude(object1.getLatitude());
                            loc.setLongitude(object1.getLongitude());

                            Location loc2 = new Location("Minimum Distance");
                            loc2.setLatitude(object2.getLatitude());
                            loc2.setLongitude(object2.getLongitude());

                            // Example: with shop A 200 m away and shop B 50 m away, compare(A, B)
                            // returns +1, so B comes before A. Equal distances give 0, and
                            // Collections.sort keeps their existing order.
                            return location.distanceTo(loc) < location.distanceTo(loc2) ? -1 :
                                    location.distanceTo(loc) > location.distanceTo(loc2) ? +1 : 0;
                        }
                    });
                    // Redraws the rows in their new order.
                    ipkoShopAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            // Any failure here is printed and otherwise ignored, so later fixes are still handled.
            ex.printStackTrace();
        }
    }

    /**
     * Provider changes need no handling here; only onLocationChanged reacts to location data.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}

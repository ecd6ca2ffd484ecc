/*
 * Map screen for a single shop: its position, name, address, city and distance arrive as intent
 * extras, and the map fragment shows a marker there at zoom 17 with its info window already open.
 * It also attaches the shared sliding menu and applies the saved language and font. It registers
 * for network and GPS location updates, which onPause removes and onResume requests again; the
 * listener callbacks are empty.
 */
package com.tordenix.ipkomenu.activities;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.Overlay;
import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.adapters.IPKOMenuAdapter;
import com.tordenix.ipkomenu.objects.IPKOCodesEnum;
import com.tordenix.ipkomenu.objects.IPKOShopsData;
import com.tordenix.ipkomenu.objects.IPKOUtils;
import com.tordenix.ipkomenu.objects.Shop;
import com.tordenix.ipkomenu.ui.IPKOItemizedOverlay;
import com.tordenix.ipkomenu.ui.MyHorizontalScrollView;
import com.slidingmenu.lib.SlidingMenu;

import java.util.List;

public class IpkoMapActivity extends FragmentActivity implements
		LocationListener, View.OnClickListener {

	ImageView btnSlide;
	List<Shop> shopLocationsList;
	List<Overlay> mapOverlays;

	TextView txtTitle;
	SlidingMenu slidingmenu;
	int btnWidth;
	MyHorizontalScrollView scrollView;
	boolean menuOut = false;
	Handler handler = new Handler();
	
	LocationManager ipkoLocationManager;
	GoogleMap ipkoMapView;
	IPKOItemizedOverlay itemizedoverlay;
	Marker m_CurrentLocationMarker;
	
	private LatLng positionOfCurrentCity;

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		shopLocationsList = IPKOShopsData.getShops();
		ipkoLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// Updates come no more often than every 50000 ms (50 s) and only after a move of at least
		// 10 m, from both the network and the GPS provider, with this activity as the listener.
		ipkoLocationManager.requestLocationUpdates(
				LocationManager.NETWORK_PROVIDER, 50000L,
				10.0F, this);
		ipkoLocationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER, 50000L,
				10.0F, this);

		setContentView(R.layout.ipko_map_activity_layout);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		
		Typeface mFont = Typeface.createFromAsset(getAssets(),
				"fonts/CondBold.ttf");
		
		final String representableDistance = getIntent().getStringExtra("distance");
		// Missing coordinates default to 0, which puts the marker at latitude 0, longitude 0.
		double latitude = getIntent().getDoubleExtra("latitude", 0);
		double longitude = getIntent().getDoubleExtra("longitude", 0);
		final String name = getIntent().getStringExtra("name");
		// String concatenation writes the word null for a missing address or city extra; for
		// example "Main St" and "Town" give "Main St, Town".
		final String address = getIntent().getStringExtra("address") + ", " + getIntent().getStringExtra("city");
		
		positionOfCurrentCity = new LatLng(latitude, longitude);

		txtTitle.setText(name);
		slidingmenu = IPKOUtils.initSlidingMenu(this);

		slidingmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingmenu.setMenu(R.layout.ipko_scroll_menu);
		SharedPreferences prefs = getSharedPreferences(
				"languagePrefs", MODE_PRIVATE);
		IPKOUtils.callSwitchLang(this, prefs.getString("language", "sq"));
		// The language is applied to both the activity and the sliding menu's context, after the
		// menu is attached.
		IPKOUtils.callSwitchLang(slidingmenu.getContext(), prefs.getString("language", "sq"));

		ipkoMapView = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.ipkomapview)).getMap();
		
		Marker currentMarker = null;
		// getMap returns null when the map cannot be created; all marker, camera and info-window
		// setup is then skipped.
		if (ipkoMapView != null) {
			currentMarker = ipkoMapView.addMarker(new MarkerOptions().position(positionOfCurrentCity));
			// The camera jumps straight to zoom 17 on the shop, then animateCamera runs a 2000 ms
			// zoom to that same level.
			ipkoMapView.moveCamera(CameraUpdateFactory.newLatLngZoom(
					positionOfCurrentCity, 17.0F));
			ipkoMapView.getUiSettings().setZoomControlsEnabled(false);

			ipkoMapView.animateCamera(CameraUpdateFactory.zoomTo(17.0F), 2000, null);
			ipkoMapView.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
				
				@Override
				public View getInfoWindow(Marker marker) {
					return null;
				}
				
				@Override
				public View getInfoContents(Marker marker) {
					// The marker argument is not consulted: the contents always come from the
					// name, address and distance read in onCreate, which match the one marker
					// added above.
					View v = getLayoutInflater().inflate(R.layout.balloon_map_overlay, null);
					TextView txtAddress = (TextView) v.findViewById(R.id.txtAddress);
					txtAddress.setText(address);
					TextView txtTitle = (TextView) v.findViewById(R.id.balloon_item_title);
					txtTitle.setText(name);
					TextView txtDistance = (TextView) v.findViewById(R.id.balloon_item_snippet);
					txtDistance.setText(representableDistance);
					
					return v;
				}
			});
			// Opens the balloon without waiting for a tap; currentMarker is non-null here because
			// it was just added.
			currentMarker.showInfoWindow();
			
		}

		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new IPKOMenuAdapter(this, IPKOCodesEnum.getMenuList(this, true)));

		btnSlide = (ImageView) findViewById(R.id.BtnSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingmenu.showMenu();
			}
		});

		RelativeLayout mapLayout = (RelativeLayout) findViewById(R.id.app);
		// Applies the bundled condensed bold font to the views under the root layout.
		IPKOUtils.setFont(mapLayout, mFont);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Location updates stop while the screen is hidden and are requested again in onResume.
		ipkoLocationManager.removeUpdates(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ipkoLocationManager.requestLocationUpdates(
				LocationManager.NETWORK_PROVIDER,
				50000L,
				10.0F, this);
		ipkoLocationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER, 50000L,
				10.0F, this);
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onBackPressed() {
		// Back first closes an open sliding menu and only otherwise leaves the screen.
		if (slidingmenu.isMenuShowing())
			slidingmenu.showContent();
		else
			super.onBackPressed();
	}
}

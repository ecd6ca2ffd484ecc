/*
 * Supplies a fixed set of shop locations, each built from two coordinate numbers, a type, two
 * strings and a marker drawable. getShops refills one static list on every call and returns that
 * same list, so earlier callers see their reference refilled. Debug builds append extra entries
 * after the seven regular ones.
 */
package com.tordenix.ipkomenu.objects;

import com.tordenix.ipkomenu.BuildConfig;
import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.objects.Shop.ShopTypes;

import java.util.ArrayList;
import java.util.List;

public class IPKOShopsData {
	/**
	 * Shared by every call; its contents are replaced, but the list object never is.
	 */
	static List<Shop> shopLocationsList = new ArrayList<Shop>();
	
	public static List<Shop> getShops()
	{
		// Clearing first keeps repeated calls from piling up duplicates, so each call yields
		// eleven entries in debug builds and seven otherwise.
		shopLocationsList.clear();
		shopLocationsList.add(new Shop(42.647472,
    			21.118362,
    			ShopTypes.IPKOShop, 
    			"IPKO SB",
    			"IPKO HQ",
    			R.drawable.ipkomarker));
		shopLocationsList.add(new Shop(42.672099,
    			21.161728,
    			ShopTypes.IPKOShop, 
    			"IPKO Shop",
    			"IPKO shop near Pristina",
    			R.drawable.ipkomarker));
    	shopLocationsList.add(new Shop(42.626352,
    			21.149669,
    			ShopTypes.Distributor, 
    			"IPKO Distributor", 
    			"IPKO Distributor kiosk near ALBI mall",		
    			R.drawable.distmarker));
    	shopLocationsList.add(new Shop(42.664580,
    			21.159196,
    			ShopTypes.IPKOShop, 
    			"IPKO Shop",
    			"IPKO shop near Qafa",
    			R.drawable.ipkomarker));
    	shopLocationsList.add(new Shop(42.659183,
    			21.162114,
    			ShopTypes.Refill, 
    			"Market Doni", 
    			"IPKO refill point near Facutly of Arts",
    			R.drawable.rimbmarker));
    	shopLocationsList.add(new Shop(42.662939,
    			21.165419,
    			ShopTypes.Refill, 
    			"Market Shabani", 
    			"IPKO refill point near Dodona thater",
    			R.drawable.rimbmarker));
    	shopLocationsList.add(new Shop(42.656374,
    			21.160827,
    			ShopTypes.Distributor, 
    			"Xhemile Techno Market", 
    			"IPKO licensed distributor near University of Prishtina",
    			R.drawable.distmarker));    	
    	// These entries lie far outside the other coordinates and are testing entries, for debug
    	// builds only.
    	if (BuildConfig.DEBUG) {
    		shopLocationsList.add(new Shop(50.710947,
    				7.136178,
    				ShopTypes.Distributor,
    				"Dren's Distributor Test",
    				"IPKO licensed distributor near Dren's apartment (testing)",    			
    				R.drawable.distmarker));
    		shopLocationsList.add(new Shop(50.716273,
    				7.129312,
    				ShopTypes.Refill, 
    				"Dren's Refill Test", 
    				"IPKO refill near Dren's apartment (testing)",
    				R.drawable.rimbmarker));
    		shopLocationsList.add(new Shop(50.712088,
    				7.139440,
    				ShopTypes.IPKOShop,
    				"Dren's IPKO Test",
    				"IPKO Shop near Dren's apartment (testing)",
    				R.drawable.ipkomarker));
    		shopLocationsList.add(new Shop(50.727927,
    				7.096288,
    				ShopTypes.IPKOShop,
    				"Dren's IPKO Test 2",
    				"IPKO Shop near Dren's workplace (testing)",
    				R.drawable.ipkomarker));
    	}
    	// Callers get the shared list itself, and any change they make lasts only until the next
    	// getShops call clears and refills it.
    	return shopLocationsList;
	}
}

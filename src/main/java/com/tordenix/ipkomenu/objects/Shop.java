package com.tordenix.ipkomenu.objects;

/**
 * Stores a shop's location and details
 */
public class Shop{
	
	/**
	 * Fields are package-private, so classes in this package can bypass the setters.
	 */
	double 		m_Latitude;
	double 		m_Longitude;
	ShopTypes	m_Category;
	String 		m_Name;
	String 		m_Description;
	int 		m_DistributorIconResource;
	
	String 		m_City;
	String 		m_Region;
	String 		m_Address;
	int			m_ShopType;
	
	/**
	 * Typed shop kind used by the first constructor; the second constructor stores an int in
	 * m_ShopType instead and leaves m_Category null.
	 */
	public enum ShopTypes {
		Distributor, Refill, IPKOShop
	}

	public Shop() { }

	/**
	 * @param latitude
	 * @param longitude
	 */
	public Shop(double latitude, double longitude, ShopTypes category, String aName, String description, int distributorIconResource) {
		m_Latitude		= latitude;
		m_Longitude		= longitude;
		m_Category		= category;
		m_Name			= aName;
		m_Description	= description;
		m_DistributorIconResource = distributorIconResource;
	}
	
	/**
	 * Listing form: sets city, region and address; m_Category and m_Description stay null, and the
	 * icon resource stays 0.
	 */
	public Shop(int shopType, String aName, String city, String region, String address, double latitude, double longitude) {
		m_Latitude	= latitude;
		m_Longitude	= longitude;
		m_Name		= aName;
		m_City		= city;
		m_Region	= region;
		m_Address	= address;
		m_ShopType = shopType;
	}

	/**
	 * @return the m_Latitude
	 */
	public double getLatitude() {
		return m_Latitude;
	}

	/**
	 * @param latitude the m_Latitude to set
	 */
	public void setLatitude(double latitude) {
		this.m_Latitude = latitude;
	}

	/**
	 * @return the m_Longitude
	 */
	public double getLongitude() {
		return m_Longitude;
	}

	/**
	 * @param longitude the m_Longitude to set
	 */
	public void setLongitude(double longitude) {
		this.m_Longitude = longitude;
	}

	/**
	 * @return the m_Category
	 */
	public ShopTypes getCategory() {
		return m_Category;
	}

	/**
	 * @param category the m_Category to set
	 */
	public void setCategory(ShopTypes category) {
		this.m_Category = category;
	}

	/**
	 * @return the m_Name
	 */
	public String getName() {
		return m_Name;
	}

	/**
	 * @param name the m_Name to set
	 */
	public void setName(String name) {
		this.m_Name = name;
	}

	/**
	 * @return the m_Description
	 */
	public String getDescription() {
		return m_Description;
	}

	/**
	 * @param description the m_Description to set
	 */
	public void setDescription(String description) {
		this.m_Description = description;
	}
	
	public int getDistributorIconResource() {
		return m_DistributorIconResource;
	}
	
	public void setDistributorIconResource(int distributorIconResource) {
		m_DistributorIconResource = distributorIconResource;
	}

	/**
	 * @return the m_City
	 */
	public String getCity() {
		return m_City;
	}

	/**
	 * @param m_City the m_City to set
	 */
	public void setCity(String m_City) {
		this.m_City = m_City;
	}

	/**
	 * @return the m_Region
	 */
	public String getRegion() {
		return m_Region;
	}

	/**
	 * @param m_Region the m_Region to set
	 */
	public void setRegion(String m_Region) {
		this.m_Region = m_Region;
	}

	/**
	 * @return the m_Address
	 */
	public String getAddress() {
		return m_Address;
	}

	/**
	 * @param m_Address the m_Address to set
	 */
	public void setAddress(String m_Address) {
		this.m_Address = m_Address;
	}

	/**
	 * @return the m_ShopType
	 */
	public int getShopType() {
		return m_ShopType;
	}

	/**
	 * @param m_ShopType the m_ShopType to set
	 */
	public void setShopType(int m_ShopType) {
		this.m_ShopType = m_ShopType;
	}

}

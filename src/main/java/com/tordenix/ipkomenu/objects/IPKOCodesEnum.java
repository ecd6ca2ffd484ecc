/*
 * Keeps two shared, lazily built lists of localized entries: the code entries grouped under
 * section headers, and the three-entry help menu. Each getter builds its list on first use. With
 * refresh set, it clears that same list object and rebuilds it, so the strings are read again from
 * the given Context while any adapter already holding the list sees the new contents. The single
 * enum constant carries no state, and the lists are static, so all callers share them.
 */
package com.tordenix.ipkomenu.objects;

import android.content.Context;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.objects.IPKOUtils.AdCategories;
import com.tordenix.ipkomenu.objects.IPKOUtils.MenuCategories;

import java.util.ArrayList;
import java.util.List;

public enum IPKOCodesEnum {
	Codes;
	
	/**
	 * Shared by every caller in the process and null until the first getter call.
	 */
	private static List<IPKOItem> codesOptionsList;
	private static List<IPKOMenuObject> menuList;
	
	private IPKOCodesEnum()
	{
	}
	
	/**
	 * Returns the same list instance on every call; with refresh true on the first call, the list
	 * is built, cleared and built again, ending the same as a single build.
	 */
	public static List<IPKOItem> getCodesList(Context context, boolean refresh) {
		if(codesOptionsList == null) {
			codesOptionsList = new ArrayList<IPKOItem>();
			initCodes(context);
		}
		if(refresh)
		{
			if(codesOptionsList != null)
			{
				codesOptionsList.clear();
				initCodes(context);
			}
			else
			{
				codesOptionsList = new ArrayList<IPKOItem>();
				initCodes(context);
			}
		}		
		return codesOptionsList;
	}
	
	/**
	 * Follows the same rules as getCodesList: one shared instance, rebuilt in place on refresh.
	 */
	public static List<IPKOMenuObject> getMenuList(Context context, boolean refresh) {
		if(menuList == null) {
			menuList = new ArrayList<IPKOMenuObject>();
			initMenuItems(context);
		}
		if(refresh)
		{
			if(menuList != null)
			{
				menuList.clear();
				initMenuItems(context);
			}
			else
			{
				menuList = new ArrayList<IPKOMenuObject>();
				initMenuItems(context);
			}
		}		
		return menuList;
	}	
	
	private static void initMenuItems(Context context)
	{
		// The category of each entry drives tap handling in IPKOMenuAdapter; the subtitle strings
		// are only displayed there, because the adapter uses its own call target and page.
		menuList.add(new IPKOMenuObject(context.getString(R.string.languages_text), MenuCategories.Languages, R.drawable.cog, ""));
		menuList.add(new IPKOMenuObject(context.getString(R.string.call_ipko_text), MenuCategories.CallIpko, R.drawable.thirr, "+386 49 700 700"));
		menuList.add(new IPKOMenuObject(context.getString(R.string.send_email_text), MenuCategories.SendEmail, R.drawable.mail, "http://support.ipko.com/"));
	}
	
	/**
	 * Order matters here, since each section header is followed by the entries listed under it.
	 * The first argument is a fixed number carried with the entry, not its position, so 26 sits
	 * between 9 and 10, and list positions also count the headers.
	 */
	private static void initCodes(Context context)
	{
		codesOptionsList.add(new IPKOCodesSection(context.getString(R.string.code_section_my_services)));		
		codesOptionsList.add(new IPKOCodesObject(1, context.getString(R.string.check_balance_text), AdCategories.CheckBalance, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(2, context.getString(R.string.credit_transfer_title), AdCategories.TransferCredit, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(3, context.getString(R.string.my_number), AdCategories.MyNumber, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(4, context.getString(R.string.ordered_call_text), AdCategories.OrderedCall, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(5, context.getString(R.string.my_circle_text), AdCategories.MyCircle, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(6, context.getString(R.string.current_tariff), AdCategories.CurrentTariff, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(7, context.getString(R.string.activate_mobile_internet), AdCategories.ActivateMobileInternet, R.drawable.list));
		
		codesOptionsList.add(new IPKOCodesSection(context.getString(R.string.code_section_my_promotions)));
		codesOptionsList.add(new IPKOCodesObject(8, context.getString(R.string.seven_day), AdCategories.Day7, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(9, context.getString(R.string.thirty_day), AdCategories.Day30, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(26, context.getString(R.string.activate_thirrem_049), AdCategories.Thirrem049, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(10, context.getString(R.string.activate_fillo_10), AdCategories.Fillo10, R.drawable.list));
		
		codesOptionsList.add(new IPKOCodesSection(context.getString(R.string.code_section_mobile_internet)));
		codesOptionsList.add(new IPKOCodesObject(11, context.getString(R.string.activate_web_l), AdCategories.WebL, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(12, context.getString(R.string.activate_web_xl), AdCategories.WebXL, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(13, context.getString(R.string.activate_web_xxl), AdCategories.WebXXL, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(14, context.getString(R.string.internet_balance_check), AdCategories.InternetBalanceCheck, R.drawable.list));
		
		codesOptionsList.add(new IPKOCodesSection(context.getString(R.string.code_section_hej)));
		codesOptionsList.add(new IPKOCodesObject(15, context.getString(R.string.activate_ipko_hej), AdCategories.HejActivation, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(16, context.getString(R.string.activate_ipko_hej_mini), AdCategories.HejMiniActivation, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(17, context.getString(R.string.ipko_hej_balance), AdCategories.HejBalanceCheck, R.drawable.list));		
		
		codesOptionsList.add(new IPKOCodesSection(context.getString(R.string.code_section_pika_program)));
		codesOptionsList.add(new IPKOCodesObject(18, context.getString(R.string.activate_ipko_points), AdCategories.PikaActivation, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(19, context.getString(R.string.convert_ipko_points), AdCategories.PikaConvert, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(20, context.getString(R.string.ipko_points_balance), AdCategories.PikaBalanceCheck, R.drawable.list));				
				
		codesOptionsList.add(new IPKOCodesSection(context.getString(R.string.code_section_bonus_balance)));
		codesOptionsList.add(new IPKOCodesObject(21, context.getString(R.string.check_intl), AdCategories.CheckIntl, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(22, context.getString(R.string.check_1000), AdCategories.Check1000, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(23, context.getString(R.string.check_extra_pako), AdCategories.CheckExtraPako, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(24, context.getString(R.string.zero_phone), AdCategories.Check0EuroPhone, R.drawable.list));
		codesOptionsList.add(new IPKOCodesObject(25, context.getString(R.string.teb_400), AdCategories.Teb400, R.drawable.list));
	}
}

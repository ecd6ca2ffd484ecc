package com.tordenix.ipkomenu.objects;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.tordenix.ipkomenu.R;

/**
 * Static helpers that each dial a fixed USSD code with ACTION_CALL or send a fixed SMS keyword;
 * every dialled code goes through IPKOUtils.parseUssd, so it must start with "*" and end with "#"
 * or the tel: URI comes back empty.
 */
public class IPKOUssd {
	
	
	
	
	/** 
	 * Checks balance.
	 * @param context 
	 */
	public static void checkBalance(Context context) {
		// ACTION_CALL dials straight away without showing the dialer, so the app needs the
		// call-phone permission, and startActivity throws if that permission is missing at
		// runtime.
		context.startActivity(new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*123#"))));
	}
	
	/** 
	 * Call on order - Thirr me kerkese
	 * @param context 
	 */
	public static void orderedCall(Context context, String num) {
		// num is pasted into the code unchanged; a value holding "#" or "*" ends the code early or
		// adds fields, and an empty num gives "*130*#".
		context.startActivity(new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*130*" + num + "#"))));
		
	}
	
	
	/** 
	 * Credit transfer - Transferim oferta
	 * @param amount
	 * @return Intent
	 */
	public static Intent parseCreditTransfer(String amount, String phoneNumber) {
		// Unlike the other methods this only builds the intent, so the caller chooses when to
		// start it and must pass a Context-bound startActivity itself.
		Intent creditTransfer = new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*124*" + amount + "*" + phoneNumber + "#")));
		// With amount "5" and number "049123456" the code is "*124*5*049123456#", which parseUssd
		// turns into "tel:*124*5*049123456%23".
		return creditTransfer;
	}
	
	
	
	/** 
	 * Hej - Aktivizo HEJ
	 */
	public static void hejActivation(Context context) {
		// Sends the SMS at once with no confirmation screen, so the user may be charged for it.
		sendSMS(context, "50888", "hej");
	}
	
	
	/** 
	 * Hej - Aktivizo Hej Mini
	 */
	public static void hejMiniActivation(Context context) {
		sendSMS(context, "50888", "hej100");
	}
	
	
	/** 
	 * Hej - Check balance
	 */
	public static void hejBalanceCheck(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*888#"))));
	}
	
	
	/** 
	 * Me Numrin Tend
	 */
	public static void myNumber(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*111#"))));
	}
	
	/** 
	 * Pika - Menyja Pika
	 */
	public static void pikaActivation(Context context) {
		// Dials the same code as pikaBalanceCheck, so both buttons do the same thing.
		context.startActivity(new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*777#"))));
	}
	
	
	/** 
	 * Pika - Shnrto pikat
	 */
	public static void pikaConvert(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*777*1#"))));
	}
	
	/** 
	 * Pika - Check Balance 
	 */
	public static void pikaBalanceCheck(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*777#"))));
	}
	
	/** 
	 * IPKO menu
	 */
	public static void ipkoMenu(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL,
				Uri.parse(IPKOUtils.parseUssd("*101#"))));
	}
	
	/** 
	 * Balance check for topup
	 */
	public static void balanceCheckTopUp(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*100#"))));
	}
	
	
	
	/** 
	 * Ramadan SMS info
	 */
	public static void ramadanSMSInfo(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*258#"))));
	}
	
	
	/** 
	 * Zero Facebook
	 */
	public static void zeroFacebook(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*456#"))));
	}
	
	
	/** 
	 * Teb 400
	 */
	public static void teb400(Context context) {
		// The code layout "*123*N#" is shared by checkIntl, check1000, internetBalanceCheck and
		// others; they differ only in N.
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*123*400#"))));
	}
	
	
	/** 
	 * Automatic GPRS
	 */
	public static void automaticGprsConfig(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*321#"))));
	}
	
	
	/** 
	 * Activation of international bonus
	 */
	public static void activationOfInternationalBonus(Context context) {
		// Dials the same code as thirrem049.
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*150#"))));
	}
	
	/** 
	 * Loyality stats
	 */
	public static void loyalityStats(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*555#"))));
	}
	
	
	/** 
	 * Dealer menu
	 */
	public static void dealerMenu(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*987#"))));
	}
	

	/** 
	 * Drinia Net
	 */
	public static void driniaNet(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*131#"))));
	}

	
	/** 
	 * SMS live score
	 */
	public static void smsLiveScore(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*601#"))));
	}
	
	/** 
	 * USSD Call back Service
	 */
	public static void ussdCallbackService(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*222#"))));
	}
	
	
	/** 
	 * Zeri
	 * @param context
	 */
	public static void zeri(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*876#"))));
	}
	
	/** 
	 * Diaspora ID Check
	 * 
	 */
	public static void diasporaIdCheck(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*159#"))));
	}
	
	
	
	/** 
	 * Send SMS to check who is in my circle
	 * 
	 */
	public static void sendMyCircleSMS(Context context) {
		sendSMS(context, "50505", "rrethi");
	}
	
	/** 
	 * Send SMS to check the current tariff
	 * 
	 */
	public static void sendCurrentTariffSMS(Context context) {
		// Here the short number is "123", not "50505" as in the other activation SMS methods.
		sendSMS(context, "123", "tarifa");
	}
	
	
	/** 
	 * Send SMS to activate mobile internet
	 * 
	 */
	public static void sendActivateMobileInternetSMS(Context context) {
		sendSMS(context, "123", "plusgprs");
	}
	
	
	/** 
	 * Send SMS to activate paka
	 * 
	 */
	public static void sendActivate7(Context context) {
		sendSMS(context, "50505", "Super");
	}
	
	/** 
	 * Send SMS to activate paka
	 * 
	 */
	public static void sendActivate30(Context context) {
		sendSMS(context, "50505", "MSuper");
	}
	
	/** 
	 * Send SMS to activate paka
	 * 
	 */
	public static void sendActivateFillo10(Context context) {
		sendSMS(context, "50505", "fillo10");
	}
	
	
	/** 
	 * Send SMS to activate paka
	 * 
	 */
	public static void sendActivateWebL(Context context) {
		sendSMS(context, "50505", "mini");
	}
	
	
	/** 
	 * Send SMS to activate paka
	 * 
	 */
	public static void sendActivateWebXL(Context context) {
		sendSMS(context, "50505", "midi");
	}
	
	
	/** 
	 * Send SMS to activate paka
	 * 
	 */
	public static void sendActivateWebXXL(Context context) {
		sendSMS(context, "50505", "maxi");
	}
	

	/** 
	 * Check internet balance
	 */
	public static void internetBalanceCheck(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*123*1#"))));
	}
	
	public static void integraDealer(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*723#"))));
	}
	
	
	/** 
	 * Check intl
	 */
	public static void checkIntl(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*123*2#"))));
	}
	
	
	public static void check1000(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*123*100#"))));
	}
	
	/** 
	 * Check extra pako
	 */
	public static void checkExtraPako(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*123*6#"))));
	}
	
	
	
	/** 
	 * Check 0 euro phone
	 */
	public static void check0EuroPhone(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*123*7#"))));
	}
	
	
	
	/** 
	 * Thirrem ne 049
	 */
	public static void thirrem049(Context context) {
		context.startActivity(new Intent(Intent.ACTION_CALL ,
				Uri.parse(IPKOUtils.parseUssd("*150#"))));
	}
	
	/**
	 * Sends the SMS directly and shows a confirmation toast.
	 */
	private static void sendSMS(Context context, String number, String messageBody) {
		
		// Only the default SIM's SmsManager is used; on a dual-SIM phone the message leaves from
		// that subscription.
		SmsManager smsManager = SmsManager.getDefault();
		// Both sent and delivery intents are null, so nothing reports a failed send and the toast
		// below shows whatever happens.
		smsManager.sendTextMessage(number, null, messageBody, null, null);
		// The toast only says the message was handed off, not that it arrived.
		Toast.makeText(context, R.string.sms_sent_text, Toast.LENGTH_LONG).show();
	}
	
	
}

/*
 * Lets the user type or pick a phone number and submit it through IPKOUssd.orderedCall, on a
 * screen with a sliding side menu. onCreate sets up the window, the sliding menu and the saved
 * language, then initViews binds the views and the submit and slide buttons, and registerHandlers
 * wires the contact button. The contact button starts a picker. onActivityResult passes whatever
 * comes back, together with the number field, to IPKOUtils.fillPickedNumber.
 */
package com.tordenix.ipkomenu.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.adapters.IPKOMenuAdapter;
import com.tordenix.ipkomenu.objects.IPKOCodesEnum;
import com.tordenix.ipkomenu.objects.IPKOUssd;
import com.tordenix.ipkomenu.objects.IPKOUtils;
import com.tordenix.ipkomenu.ui.MyHorizontalScrollView;
import com.slidingmenu.lib.SlidingMenu;

public class IpkoOrderedCall extends Activity {
	ImageView ipkoLogo;
	ImageView btnAddNumber;
	ImageView btnSlide;
	Button btnContinue;
	EditText edtNumber;
	MyHorizontalScrollView scrollView;
	/**
	 * Request code sent with the contact picker intent; it is the only request this screen starts.
	 */
	final int CONTACT_PICKER_ID = 1001;
	SlidingMenu slidingmenu;
	boolean isFromHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android throws if a window feature is requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		// False when the starting intent carries no "home" extra.
		isFromHome = getIntent().getBooleanExtra("home", false);
		final LayoutInflater layoutInflater = LayoutInflater.from(this);
		scrollView = (MyHorizontalScrollView) layoutInflater.inflate(
				R.layout.ipko_main_activity, null);

		setContentView(R.layout.ipko_ordered_call_layout);

		slidingmenu = IPKOUtils.initSlidingMenu(this);
		slidingmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingmenu.setMenu(R.layout.ipko_scroll_menu);

		// The language defaults to "sq" when none is stored. It is applied to this activity and to
		// the sliding menu's context, so both show the same language.
		SharedPreferences prefs = getSharedPreferences("languagePrefs", MODE_PRIVATE);
		IPKOUtils.callSwitchLang(this, prefs.getString("language", "sq"));
		IPKOUtils.callSwitchLang(slidingmenu.getContext(), prefs.getString("language", "sq"));

		initViews();
		registerHandlers();
	}

	private void initViews() {
		ipkoLogo = (ImageView) findViewById(R.id.home_ipkoLogo);
		btnAddNumber = (ImageView) findViewById(R.id.imgBtnOrderedCallAddNumber);

		edtNumber = (EditText) findViewById(R.id.edtOrderedCallNumber);

		btnContinue = (Button) findViewById(R.id.btnSendOrderedCall);

		Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/CondBold.ttf");
		RelativeLayout ipkoOrderedCallRelativeLayout = (RelativeLayout) findViewById(R.id.ipkoOrderedCallRelativeLayout);
		IPKOUtils.setFont(ipkoOrderedCallRelativeLayout, mFont);

		btnContinue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty field sends nothing and shows a fixed long toast instead. Any non-empty
				// text, even only spaces, is passed on unchanged.
				if (edtNumber.getText().toString().length() > 0) {
					IPKOUssd.orderedCall(IpkoOrderedCall.this, edtNumber.getText().toString());
				} else {
					Toast.makeText(IpkoOrderedCall.this, "Ju lutem shkruani ose zgjedhni numrin.", Toast.LENGTH_LONG).show();
				}
			}
		});

		ListView menuListView = (ListView) findViewById(R.id.list);
		menuListView.setAdapter(new IPKOMenuAdapter(IpkoOrderedCall.this, IPKOCodesEnum.getMenuList(IpkoOrderedCall.this, true)));

		btnSlide = (ImageView) findViewById(R.id.creditTransfer_btnSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingmenu.showMenu();
			}
		});
	}

	private void registerHandlers() {
		btnAddNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent contactPickerIntent =
						new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(contactPickerIntent, CONTACT_PICKER_ID);
			}
		});
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Runs for every returned result, whatever reqCode or resultCode, and hands the result
		// intent and the number field to IPKOUtils.fillPickedNumber.
		IPKOUtils.fillPickedNumber(this, data, edtNumber);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open side menu; only a press while the menu is closed leaves the
		// screen.
		if (slidingmenu.isMenuShowing()) {
			slidingmenu.showContent();
		} else {
			super.onBackPressed();
		}
	}
}

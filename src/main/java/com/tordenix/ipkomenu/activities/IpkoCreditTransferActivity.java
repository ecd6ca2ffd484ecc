/*
 * Collects an amount and a phone number for a credit transfer and starts the intent that
 * IPKOUssd.parseCreditTransfer builds from them. onCreate applies the language, inflates the
 * layout and attaches the side menu, then initViews binds the widgets and registerHandlers wires
 * them. Both need the fields bound first. The amount lives in one int field that the minus and
 * plus buttons change and showAmount writes to the label. The add-number button opens the system
 * contact picker, and its result comes back through onActivityResult into the number field.
 */
package com.tordenix.ipkomenu.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.adapters.IPKOMenuAdapter;
import com.tordenix.ipkomenu.objects.IPKOCodesEnum;
import com.tordenix.ipkomenu.objects.IPKOUssd;
import com.tordenix.ipkomenu.objects.IPKOUtils;
import com.slidingmenu.lib.SlidingMenu;

/**
 * Screen for a credit transfer: an amount in whole euros and a number, typed in or taken from a
 * picked contact, sent through IPKOUssd.parseCreditTransfer.
 */
public class IpkoCreditTransferActivity extends Activity {
	ImageView btnAddNumber;
	ImageView btnSlide;
	ImageView btnDecrease;
	ImageView btnIncrease;
	TextView txtAmount;
	Button btnContinue;
	EditText edtNumber;
	/**
	 * Request code for the contact picker; it is the only request this class starts for a result.
	 */
	final int CONTACT_PICKER_ID = 1001;
	SlidingMenu slidingmenu;
	boolean isFromHome;
	/**
	 * Starts at one euro; the decrease handler keeps it at one or more, and nothing caps it from
	 * above.
	 */
	int amount = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		isFromHome = getIntent().getBooleanExtra("home", false);

		// The language is applied before the layout is inflated, so its texts come in that language.
		SharedPreferences prefs = getSharedPreferences("languagePrefs", MODE_PRIVATE);
		IPKOUtils.callSwitchLang(this, prefs.getString("language", "sq"));

		setContentView(R.layout.ipko_credit_transfer_layout);

		slidingmenu = IPKOUtils.initSlidingMenu(this);
		slidingmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingmenu.setMenu(R.layout.ipko_scroll_menu);

		// initViews must run first: registerHandlers sets listeners on fields that only initViews
		// fills, and reversing the calls would throw a NullPointerException.
		initViews();
		registerHandlers();
	}

	private void initViews() {
		btnAddNumber = (ImageView) findViewById(R.id.imgBtnAddNumber);
		btnDecrease = (ImageView) findViewById(R.id.imgBtnDecrease);
		btnIncrease = (ImageView) findViewById(R.id.imgBtnIncrease);
		txtAmount = (TextView) findViewById(R.id.txtAmount);
		edtNumber = (EditText) findViewById(R.id.edtNumber);
		btnContinue = (Button) findViewById(R.id.btnContinue);

		Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/CondBold.ttf");
		RelativeLayout ipkoTransferCreditRelativeLayout = (RelativeLayout) findViewById(R.id.ipkoTransferCreditRelativeLayout);
		IPKOUtils.setFont(ipkoTransferCreditRelativeLayout, mFont);

		// Called after txtAmount is bound, so the label shows the starting value of 1 before any
		// tap.
		showAmount();

		ListView menuListView = (ListView) findViewById(R.id.list);
		menuListView.setAdapter(new IPKOMenuAdapter(IpkoCreditTransferActivity.this, IPKOCodesEnum.getMenuList(IpkoCreditTransferActivity.this, true)));

		btnSlide = (ImageView) findViewById(R.id.creditTransfer_btnSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingmenu.showMenu();
			}
		});
	}

	private void showAmount() {
		// The label always mirrors the field; every change to amount is followed by this call.
		txtAmount.setText(String.valueOf(amount));
	}

	private void registerHandlers() {
		btnDecrease.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The amount never goes below one euro.
				if (amount > 1)
					amount--;
				showAmount();
			}
		});

		btnIncrease.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: from 1, two taps on plus give 3, and Continue then passes the string
				// "3".
				amount++;
				showAmount();
			}
		});

		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field shows a toast instead of dialling anything.
				if (edtNumber.getText().toString().length() > 0) {
					// The amount goes out as its decimal string and the number as typed or picked,
					// with no trimming or format check here.
					startActivity(IPKOUssd.parseCreditTransfer(String.valueOf(amount), edtNumber.getText().toString()));
				} else {
					// The toast text is a fixed literal, not a string resource, so it does not
					// follow the language setting.
					Toast.makeText(IpkoCreditTransferActivity.this, "Ju lutem shkruani ose zgjedhni numrin.", Toast.LENGTH_LONG).show();
				}
			}
		});

		btnAddNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent contactPickerIntent =
						new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				// The chosen contact arrives in onActivityResult under CONTACT_PICKER_ID.
				startActivityForResult(contactPickerIntent, CONTACT_PICKER_ID);
			}
		});
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Every result is handed on as received, with reqCode and resultCode not examined here;
		// IPKOUtils.fillPickedNumber decides what goes into edtNumber.
		IPKOUtils.fillPickedNumber(this, data, edtNumber);
	}

	@Override
	public void onBackPressed() {
		// Same rule as the other screens: the first back press closes an open menu, and the next
		// one leaves.
		if (slidingmenu.isMenuShowing()) {
			slidingmenu.showContent();
		} else {
			super.onBackPressed();
		}
	}
}

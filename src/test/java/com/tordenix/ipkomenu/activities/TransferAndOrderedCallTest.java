/*
 * Checks the credit-transfer and ordered-call screens under Robolectric: the amount stepper, the
 * dial string each one builds, the toast and the absence of any call when the number is empty, and
 * filling the number from a picked contact. A fake provider registered under
 * ContactsContract.AUTHORITY answers the screens' contact queries. pickContact registers it, sets
 * the phone number it returns, clicks the add button, checks the pick request and feeds back a
 * result that points at contact 7.
 */
package com.tordenix.ipkomenu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferAndOrderedCallTest {

	/**
	 * Toast text both screens are expected to show when the number field is empty.
	 */
	static final String EMPTY_NUMBER_TOAST = "Ju lutem shkruani ose zgjedhni numrin.";

	/** The host's contacts: one contact, id 7, whose first phone number is given. */
	public static class ContactsProvider extends ContentProvider {
		/**
		 * Static so that pickContact can set it without holding the provider instance; it is the
		 * phone number returned for contact 7.
		 */
		static String number;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Any path under /contacts, which includes ContactsContract.Contacts.CONTENT_URI, gets
			// a single row with _ID 7; every other query is treated as the phone lookup.
			if (uri.getPath().startsWith("/contacts")) {
				MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
				contacts.addRow(new Object[]{7});
				return contacts;
			}
			MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER});
			// Expects the phone query to pass the contact id as its first selection argument; any
			// id other than "7" yields an empty cursor.
			if ("7".equals(selectionArgs[0]))
				phones.addRow(new Object[]{"Arta", number});
			return phones;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	static String pickContact(Activity screen, int addButton, int numberField, String number) {
		// Registering under the contacts authority makes the activity's content-resolver queries
		// land on ContactsProvider.
		Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
		ContactsProvider.number = number;
		screen.findViewById(addButton).performClick();
		// The add button must start a pick for a result; the captured intent is then answered with
		// RESULT_OK and the content URI of contact 7.
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		return ((EditText) screen.findViewById(numberField)).getText().toString();
	}

	static IpkoCreditTransferActivity openTransfer() {
		return Robolectric.buildActivity(IpkoCreditTransferActivity.class).setup().get();
	}

	static IpkoOrderedCall openOrderedCall() {
		return Robolectric.buildActivity(IpkoOrderedCall.class).setup().get();
	}

	static String amount(Activity transfer) {
		return ((TextView) transfer.findViewById(R.id.txtAmount)).getText().toString();
	}

	@Test
	public void creditTransferStepsTheAmountAndDialsTheTransfer() {
		IpkoCreditTransferActivity transfer = openTransfer();
		assertEquals("1", amount(transfer));
		transfer.findViewById(R.id.imgBtnDecrease).performClick();
		// The amount starts at 1 and a decrease leaves it at 1; five increases take it to 6, and
		// one decrease brings it to 5.
		assertEquals("1", amount(transfer));
		for (int i = 0; i < 5; i++)
			transfer.findViewById(R.id.imgBtnIncrease).performClick();
		transfer.findViewById(R.id.imgBtnDecrease).performClick();
		assertEquals("5", amount(transfer));

		((EditText) transfer.findViewById(R.id.edtNumber)).setText("049123456");
		transfer.findViewById(R.id.btnContinue).performClick();
		Intent call = shadowOf(transfer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dial string is *124*, then the amount, *, the number and a final # that shows as %23
		// in the data string.
		assertEquals("tel:*124*5*049123456%23", call.getDataString());
	}

	@Test
	public void creditTransferWithoutNumberDialsNothing() {
		IpkoCreditTransferActivity transfer = openTransfer();
		transfer.findViewById(R.id.btnContinue).performClick();
		// With an empty field the screen only shows the toast, and the null from
		// getNextStartedActivity shows that no call was started.
		assertEquals(EMPTY_NUMBER_TOAST, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(transfer).getNextStartedActivity());
	}

	@Test
	public void orderedCallDialsTheNumber() {
		IpkoOrderedCall orderedCall = openOrderedCall();
		((EditText) orderedCall.findViewById(R.id.edtOrderedCallNumber)).setText("044555666");
		orderedCall.findViewById(R.id.btnSendOrderedCall).performClick();
		Intent call = shadowOf(orderedCall).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// Same form as the transfer but without an amount: *130*, the number, then the encoded #.
		assertEquals("tel:*130*044555666%23", call.getDataString());
	}

	@Test
	public void orderedCallWithoutNumberDialsNothing() {
		IpkoOrderedCall orderedCall = openOrderedCall();
		orderedCall.findViewById(R.id.btnSendOrderedCall).performClick();
		assertEquals(EMPTY_NUMBER_TOAST, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(orderedCall).getNextStartedActivity());
	}

	@Test
	public void pickedContactFillsTheNumberOnBothScreens() {
		// The two results differ: "+38649123456" becomes "049123456", with +386 replaced by 0,
		// while "+386 44 123-456" keeps 386 and only loses the plus, the spaces and the dash,
		// giving "38644123456".
		assertEquals("049123456", pickContact(openTransfer(), R.id.imgBtnAddNumber, R.id.edtNumber, "+38649123456"));
		assertEquals("38644123456", pickContact(openOrderedCall(), R.id.imgBtnOrderedCallAddNumber,
				R.id.edtOrderedCallNumber, "+386 44 123-456"));
	}
}

/*
 * Builds the rows of a list that mixes section headers with code items, lets the user star codes
 * as favorites stored in the tblFavoriteCodes table, and runs the action tied to an item's
 * category when its row is tapped. Favorite state lives in two places: the SQLite table, opened
 * writable once in the constructor, and the in-memory favoritesList. After each star toggle,
 * loadFavorites refills favoritesList from the table so that isFavorite and isLimitReached read
 * current data. When fromHome is set, rows use the favorites layout and no star handler is
 * attached, so rows only display and launch items.
 */
package com.tordenix.ipkomenu.adapters;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.activities.IpkoCreditTransferActivity;
import com.tordenix.ipkomenu.activities.IpkoOrderedCall;
import com.tordenix.ipkomenu.database.IPKOMenuDbHelper;
import com.tordenix.ipkomenu.objects.IPKOCodesObject;
import com.tordenix.ipkomenu.objects.IPKOCodesSection;
import com.tordenix.ipkomenu.objects.IPKOItem;
import com.tordenix.ipkomenu.objects.IPKOUssd;
import com.tordenix.ipkomenu.objects.IPKOUtils.AdCategories;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds IPKOItem values of two kinds: section headers, for which isSection is true and which are
 * cast to IPKOCodesSection, and code entries, which are cast to IPKOCodesObject. getView relies on
 * isSection matching the real subtype, or the cast fails.
 */
public class IPKOCodesListAdapter extends ArrayAdapter<IPKOItem> {

    Context context;
    List<IPKOItem> list;
    LayoutInflater inflater;
    Typeface mFont;
    IPKOMenuDbHelper dbHelper;
    SQLiteDatabase db;
    /**
     * Starts empty, so the fromHome constructor has a non-null list. The other constructor
     * replaces it with the caller's list, which loadFavorites later clears and refills in place,
     * so the caller's list object changes too.
     */
    List<Integer> favoritesList = new ArrayList<>();
    /**
     * Selects favorites-screen mode: a different row layout, no star handling, and a "home" extra
     * passed to the activities started from a row.
     */
    boolean fromHome = false;

    /**
     * Used for the full list: stars are drawn from the caller's favorite ids until the first
     * toggle reloads them from the table.
     */
    public IPKOCodesListAdapter(Context context, List<IPKOItem> list, List<Integer> codesList) {
        super(context, R.layout.ipko_adlist_row, list);
        this.context = context;
        this.list = list;
        this.favoritesList = codesList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFont = Typeface.createFromAsset(context.getAssets(), "fonts/CondBold.ttf");
        createDb(context);
    }

    /**
     * Leaves favoritesList empty, so isFavorite is false for every row until loadFavorites runs;
     * with fromHome true, no star toggle exists to trigger it.
     */
    public IPKOCodesListAdapter(Context context, List<IPKOItem> list, boolean fromHome) {
        super(context, R.layout.ipko_adlist_row, list);
        this.context = context;
        this.list = list;
        this.fromHome = fromHome;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFont = Typeface.createFromAsset(context.getAssets(), "fonts/CondBold.ttf");
        createDb(context);
    }

    /**
     * Opens the database once per adapter; the click handlers and loadFavorites reuse this handle
     * for every insert, delete and query.
     */
    void createDb(Context context) {
        dbHelper = new IPKOMenuDbHelper(context);
        db = dbHelper.getWritableDatabase();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Used as the return value only when the item at position is null; every other branch
        // inflates a new view and does not reuse convertView.
        View row = convertView;

        final IPKOItem i = list.get(position);
        if (i != null) {
            if (i.isSection()) {
                final IPKOCodesSection ics = (IPKOCodesSection) i;

                row = inflater.inflate(R.layout.list_item_section, null);

                // Clears any handlers so that a header row does nothing on a tap or long press.
                row.setOnClickListener(null);
                row.setOnLongClickListener(null);
                row.setLongClickable(false);

                final TextView sectionText = (TextView) row.findViewById(R.id.list_item_section_text);
                sectionText.setText(ics.getTitle());
                sectionText.setTypeface(mFont);
            } else {
                final IPKOCodesObject ei = (IPKOCodesObject) i;
                // The favorites layout is inflated against parent without attaching, so it takes
                // the parent's layout params; the list layout is inflated with no parent.
                if (!fromHome)
                    row = inflater.inflate(R.layout.ipko_adlist_row, null);
                else
                    row = inflater.inflate(R.layout.ipko_favorites_menu, parent, false);
                row.setBackgroundResource(R.drawable.selected_state);

                final TextView itemText = (TextView) row.findViewById(R.id.adMenuItemText);
                final ImageView imgFavorites = (ImageView) row.findViewById(R.id.imgFavorites);
                final ImageView itemImage = (ImageView) row.findViewById(R.id.adMenuItemImage);

                itemText.setText(ei.getName());
                itemText.setTypeface(mFont);
                itemImage.setImageResource(ei.getDrawable());

                if (!fromHome) {
                    // Only the favorite state is set here; a non-favorite keeps the icon that the
                    // freshly inflated layout defines.
                    if (isFavorite(ei.getId()))
                        imgFavorites.setImageResource(R.drawable.rated_red);

                    imgFavorites.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContentValues cv;

                            // Checks favorite state at click time rather than the state seen when
                            // the row was bound, so repeated taps on the same star toggle
                            // correctly.
                            if (!isFavorite(ei.getId())) {
                                // Example: with three ids cached, tapping an unstarred code shows
                                // the limit toast and writes nothing; with two ids cached, it
                                // stars the icon and inserts one row whose CodeID is the item's
                                // id.
                                if (!isLimitReached()) {
                                    ((ImageView) v).setImageResource(R.drawable.rated_red);
                                    cv = new ContentValues();
                                    cv.put("CodeID", ei.getId());
                                    db.insert("tblFavoriteCodes", null, cv);
                                } else {
                                    Toast.makeText(context, context.getString(R.string.add_favorites_limit), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                ((ImageView) v).setImageResource(R.drawable.notrated);
                                // The id is an int, so the WHERE clause is built by concatenation
                                // and removes every row with that CodeID.
                                db.delete("tblFavoriteCodes", "CodeID = " + ei.getId(), null);
                            }
                            // Runs after every tap, including the limit case, so the cached list
                            // mirrors the table before the next isFavorite or isLimitReached call.
                            loadFavorites();
                        }
                    });
                }

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Reads the item from list by the captured position at click time and
                        // compares its category with each case in turn; a category that matches no
                        // branch does nothing.
                        if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.CheckBalance) {
                            IPKOUssd.checkBalance(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.OrderedCall) {
                            // The cast requires the adapter's context to be an Activity; request
                            // code 0 is used, and the "home" extra carries fromHome to the started
                            // screen.
                            Intent i = new Intent(context, IpkoOrderedCall.class);
                            i.putExtra("home", fromHome);
                            ((Activity) context).startActivityForResult(i, 0);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.TransferCredit) {
                            Intent i = new Intent(context, IpkoCreditTransferActivity.class);
                            i.putExtra("home", fromHome);
                            ((Activity) context).startActivityForResult(i, 0);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.HejActivation) {
                            IPKOUssd.hejActivation(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.HejMiniActivation) {
                            IPKOUssd.hejMiniActivation(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.HejBalanceCheck) {
                            IPKOUssd.hejBalanceCheck(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.MyNumber) {
                            IPKOUssd.myNumber(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.PikaActivation) {
                            IPKOUssd.pikaActivation(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.PikaConvert) {
                            IPKOUssd.pikaConvert(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.PikaBalanceCheck) {
                            IPKOUssd.pikaBalanceCheck(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.IPKOMenu) {
                            IPKOUssd.ipkoMenu(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.BalanceCheckForService) {
                            IPKOUssd.balanceCheckTopUp(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.RamadanSMSInfo) {
                            IPKOUssd.ramadanSMSInfo(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.ZeroFacebook) {
                            IPKOUssd.zeroFacebook(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.Teb400) {
                            IPKOUssd.teb400(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.AutomaticGPRSConfig) {
                            IPKOUssd.automaticGprsConfig(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.ActivationOfInternationalBonus) {
                            IPKOUssd.activationOfInternationalBonus(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.LoyalityStats) {
                            IPKOUssd.loyalityStats(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.DriniaNet) {
                            IPKOUssd.driniaNet(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.SMSLiveScore) {
                            IPKOUssd.smsLiveScore(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.USSDCallBack) {
                            IPKOUssd.ussdCallbackService(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.Zeri) {
                            IPKOUssd.zeri(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.DiasporaIDCheck) {
                            IPKOUssd.diasporaIdCheck(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.MyCircle) {
                            IPKOUssd.sendMyCircleSMS(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.CurrentTariff) {
                            IPKOUssd.sendCurrentTariffSMS(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.ActivateMobileInternet) {
                            IPKOUssd.sendActivateMobileInternetSMS(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.Day7) {
                            IPKOUssd.sendActivate7(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.Day30) {
                            IPKOUssd.sendActivate30(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.Fillo10) {
                            IPKOUssd.sendActivateFillo10(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.WebL) {
                            IPKOUssd.sendActivateWebL(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.WebXL) {
                            IPKOUssd.sendActivateWebXL(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.WebXXL) {
                            IPKOUssd.sendActivateWebXXL(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.InternetBalanceCheck) {
                            IPKOUssd.internetBalanceCheck(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.IntegraDealer) {
                            IPKOUssd.integraDealer(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.CheckIntl) {
                            IPKOUssd.checkIntl(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.Check1000) {
                            IPKOUssd.check1000(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.CheckExtraPako) {
                            IPKOUssd.checkExtraPako(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.Check0EuroPhone) {
                            IPKOUssd.check0EuroPhone(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.Thirrem049) {
                            IPKOUssd.thirrem049(context);

                        } else if (((IPKOCodesObject) list.get(position)).getAdCategory() == AdCategories.NoCategory) {
                            // Items without an action show a message instead of running anything.
                            Toast.makeText(context, context.getString(R.string.no_favorites_long_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
        return row;
    }

    // At most three codes can be marked as favorites
    boolean isLimitReached() {
        // Reads the cached list, not the table, so the result is current only after loadFavorites
        // or when the constructor's list matches the table.
        if (favoritesList.size() == 3)
            return true;
        else
            return false;
    }

    void loadFavorites() {
        favoritesList.clear();
        // Refills the cache from every row of the table, in cursor order.
        Cursor c = db.rawQuery("SELECT CodeID from tblFavoriteCodes", null);

        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the list stays empty.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            favoritesList.add(c.getInt(0));
            c.moveToNext();
        }
        // A new query runs on every toggle, so each cursor is closed here once it has been read.
        c.close();
    }

    boolean isFavorite(int id) {
        // A null list, possible through the first constructor, counts as no favorites.
        if (favoritesList != null) {
            for (int i = 0; i < favoritesList.size(); i++) {
                // Comparing the int with the Integer element unboxes the element, so ids match by
                // value.
                if (id == favoritesList.get(i))
                    return true;
            }
        }
        return false;
    }
}

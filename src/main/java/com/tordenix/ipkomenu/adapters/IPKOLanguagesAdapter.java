/*
 * Shows one row per language choice with its name and icon, and on a tap stores the chosen
 * language code in the "languagePrefs" shared preferences and asks IPKOUtils to switch to it. Rows
 * are recycled through a view holder kept in each row's tag. After any tap, it clears the
 * first-run flag, shows a notice and sends a "refreshLanguages" broadcast.
 */
package com.tordenix.ipkomenu.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.objects.IPKOMenuObject;
import com.tordenix.ipkomenu.objects.IPKOUtils;
import com.tordenix.ipkomenu.objects.IPKOUtils.MenuCategories;
import com.tordenix.ipkomenu.ui.IPKOLanguageMenuViewHolder;

import java.util.List;

public class IPKOLanguagesAdapter extends ArrayAdapter<IPKOMenuObject> {

    Context context;
    List<IPKOMenuObject> list;

    public IPKOLanguagesAdapter(Context context, List<IPKOMenuObject> list) {
        super(context, R.layout.languages_dialog_row, list);
        this.context = context;
        this.list = list;

    }

    @Override
    public View getView(final int position, View inflatedView, ViewGroup parent) {

        final View row;

        // The font is loaded from assets on every getView call, whether the row is recycled or
        // not.
        Typeface mFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CondBold.ttf");


        IPKOLanguageMenuViewHolder viewHolder = null;
        // A new row is inflated only when none is recycled; its holder is stored in the tag, so a
        // recycled row gets its holder back instead of building a new one.
        if (inflatedView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.languages_dialog_row, parent, false);
            viewHolder = new IPKOLanguageMenuViewHolder(row);
            row.setTag(viewHolder);
        } else {
            row = inflatedView;
            viewHolder = (IPKOLanguageMenuViewHolder) row.getTag();
        }

        viewHolder.getTitle().setText(list.get(position).getName());
        viewHolder.getTitle().setTypeface(mFont);
        viewHolder.getIcon().setImageResource(list.get(position).getDrawable());

        row.setBackgroundResource(R.drawable.language_selector);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences languagePrefs = context.getSharedPreferences("languagePrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor languageEditor = languagePrefs.edit();

                // Each branch commits the code before callSwitchLang reads it back, so the switch
                // sees the new value; for example, the Serbian row writes "rs" and passes "rs".
                // The "en" default applies only if the read finds nothing.
                if (list.get(position).getMenuCategories() == MenuCategories.AlbanianLanguage) {
                    languageEditor.putString("language", "sq");
                    languageEditor.commit();

                    IPKOUtils.callSwitchLang(context,
                            languagePrefs.getString("language", "en"));

                } else if (list.get(position).getMenuCategories() == MenuCategories.EnglishLanguage) {
                    languageEditor.putString("language", "en");
                    languageEditor.commit();

                    IPKOUtils.callSwitchLang(context,
                            languagePrefs.getString("language", "en"));

                } else if (list.get(position).getMenuCategories() == MenuCategories.SerbianLanguage) {
                    languageEditor.putString("language", "rs");
                    languageEditor.commit();

                    IPKOUtils.callSwitchLang(context,
                            languagePrefs.getString("language", "en"));
                }

                // Runs on every tap, even when the category matches none of the three languages
                // and no language was written.
                languageEditor.putBoolean("isFirstTime", false);
                languageEditor.commit();

                Toast.makeText(context, R.string.language_change_dialog, Toast.LENGTH_LONG).show();
                // Closes the language dialog that this pick was made in.
                context.sendBroadcast(new Intent("refreshLanguages"));
            }
        });

        return row;
    }

}

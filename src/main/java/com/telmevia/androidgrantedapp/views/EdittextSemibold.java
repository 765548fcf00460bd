/*
 * Text input that uses a semibold-weight font matching the saved language and rejects any typed or
 * pasted text containing emoji-like characters. For "ar" the font is GE Dinar bold, otherwise
 * Poppins semibold, both through FontCache. Each constructor first appends the emoji filter to the
 * filters super set up, then applies the font.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class EdittextSemibold extends AppCompatEditText {
    private void applyCustomFont(Context context) {
        Typeface customFont;
        if ((SharedPreferenceHelper.get("pref_lang")).equalsIgnoreCase("ar")) {
            customFont = FontCache.getTypeface("GEDinar_one_bold.ttf", context);

        } else {
            customFont = FontCache.getTypeface("Poppins_SemiBold.ttf", context);

        }
        setTypeface(customFont);
    }

    public EdittextSemibold(Context context) {
        super(context);
        init();
        applyCustomFont(context);
    }

    public EdittextSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        applyCustomFont(context);

    }

    public EdittextSemibold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        applyCustomFont(context);

    }

    /**
     * Appends rather than replaces, so filters already set from XML, such as a maxLength limit,
     * keep working, and the new filter runs after them.
     */
    private void init() {
        // rejects input containing surrogate characters or other symbols (emoji)
        InputFilter[] current = getFilters();
        InputFilter[] filters = new InputFilter[current.length + 1];
        System.arraycopy(current, 0, filters, 0, current.length);
        filters[current.length] = new EmojiExcludeFilter();
        setFilters(filters);
    }

    private class EmojiExcludeFilter implements InputFilter {

        @Override
        public CharSequence filter
                (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Only the incoming range start..end is checked; text already in dest is never
            // examined.
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    // A single matching character rejects the whole insertion. Surrogates cover
                    // characters outside the basic plane, such as most emoji, and OTHER_SYMBOL
                    // covers signs like ©. Example: pasting "hi😀" inserts nothing at all.
                    // Returning null instead accepts the input unchanged.
                    return "";
                }
            }
            return null;
        }
    }
}

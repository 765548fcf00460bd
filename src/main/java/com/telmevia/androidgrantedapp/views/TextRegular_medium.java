/*
 * Text view whose font follows the saved language: GE Dinar medium for "ar" and Poppins regular
 * otherwise, both reused through FontCache. The choice is made once in each constructor after
 * super, replacing any XML typeface, and setText adds nothing to the base behaviour.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class TextRegular_medium extends AppCompatTextView {


    /**
     * The language is read only at construction, so a view built before a language change keeps
     * the old font. A null result from FontCache leaves the default typeface in place.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont;
        if ((SharedPreferenceHelper.get("pref_lang")).equalsIgnoreCase("ar")) {
            customFont = FontCache.getTypeface("GE_Dinar_one_medium.ttf", context);

        } else {
            customFont = FontCache.getTypeface("Poppins_Regular.ttf", context);

        }
        setTypeface(customFont);
    }

    public TextRegular_medium(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextRegular_medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);

    }

    public TextRegular_medium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }



}

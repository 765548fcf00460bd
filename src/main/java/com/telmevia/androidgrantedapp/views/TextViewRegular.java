/*
 * Text view that picks its typeface from the language saved under "pref_lang". Each constructor
 * applies the font, so views inflated from layouts get it too. SharedPreferenceHelper must be
 * initialized before any of these views is built.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class TextViewRegular extends AppCompatTextView {

    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextViewRegular(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {

        // An unset language reads as "", which goes to the else branch, so only "ar" in any letter
        // case gets the Arabic font.
        String selectedLanguage = SharedPreferenceHelper.get("pref_lang");

        if (selectedLanguage.equalsIgnoreCase("ar")){
            Typeface customFont = FontCache.getTypeface("GE_Dinar_one_light.otf", context);
            setTypeface(customFont);
        }else {
            Typeface customFont = FontCache.getTypeface("Poppins_Regular.ttf", context);
            setTypeface(customFont);
        }

    }


    /**
     * Passes text through unchanged; unlike the semibold view, the first letter is not
     * upper-cased.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {

        super.setText(text, type);
    }
}

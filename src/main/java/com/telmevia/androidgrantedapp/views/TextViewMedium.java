/*
 * Text view whose font follows the saved language: GE Dinar bold for "ar" and Poppins medium
 * otherwise, both shared through FontCache. The font is set once in each constructor after super,
 * and setText adds nothing to the base behaviour.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class TextViewMedium extends AppCompatTextView {


    /**
     * Checked only when the view is built, so views created before a language switch keep their
     * old font. A null result from FontCache leaves the default typeface.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont;
        if ((SharedPreferenceHelper.get("pref_lang")).equalsIgnoreCase("ar")) {
            customFont = FontCache.getTypeface("GEDinar_one_bold.ttf", context);

        } else {
            customFont = FontCache.getTypeface("Poppins_Medium.ttf", context);

        }
        setTypeface(customFont);
    }

    public TextViewMedium(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);

    }

    public TextViewMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }


}

/*
 * Text input whose font follows the saved language: GE Dinar medium through FontCache for "ar",
 * and Poppins regular loaded directly from assets for every other value.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class EditTextRegular extends AppCompatEditText {
    /**
     * Runs at the end of each constructor, after the XML attributes have been applied, so the
     * chosen font always wins over an XML typeface; attrs is passed in but unused. The language is
     * checked only at construction, so a later language change needs the view to be recreated.
     */
    private void applyCustomFont(Context context, AttributeSet attrs) {
        Typeface customFont;
        if ((SharedPreferenceHelper.get("pref_lang")).equalsIgnoreCase("ar")) {
            customFont = FontCache.getTypeface("GE_Dinar_one_medium.ttf", context);

        } else {
            customFont = Typeface.createFromAsset(context.getAssets(), "Poppins_Regular.ttf");

        }
        setTypeface(customFont);


    }

    public EditTextRegular(Context context) {
        super(context);
        applyCustomFont(context, null);
    }

    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);

    }

    public EditTextRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}

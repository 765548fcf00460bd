/*
 * Button whose font follows the saved language. An "ar" setting gets GE Dinar medium through
 * FontCache; any other value gets Poppins regular, loaded directly from assets for each instance.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class ButtonRegular extends AppCompatButton {
    /**
     * Each constructor calls this after super, so it overrides any typeface set from XML; attrs is
     * accepted but never read. The language is read only here, so existing buttons keep their font
     * after a language change until they are recreated. If FontCache returns null, the button
     * falls back to the default typeface.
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

    public ButtonRegular(Context context) {
        super(context);
        applyCustomFont(context, null);
    }

    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);

    }

    public ButtonRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}

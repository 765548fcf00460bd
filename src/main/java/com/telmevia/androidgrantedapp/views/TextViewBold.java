/*
 * Text view that picks a bold font by saved language and capitalizes the first character of
 * whatever text it is given. For "ar" the font is GE Dinar bold, otherwise Poppins bold, both
 * through FontCache. Constructors apply the font after super; every later setText, including one
 * from XML, goes through the capitalizing override.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class TextViewBold extends AppCompatTextView {


    private void applyCustomFont(Context context) {
        Typeface customFont;
        if ((SharedPreferenceHelper.get("pref_lang")).equalsIgnoreCase("ar")) {
            customFont = FontCache.getTypeface("GEDinar_one_bold.ttf", context);

        } else {
            customFont = FontCache.getTypeface("Poppins_Bold.ttf", context);

        }
        setTypeface(customFont);
    }

    public TextViewBold(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);

    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);

    }

    /**
     * Uppercases only the first character, using the default locale, and keeps the rest as given;
     * null and empty text pass through untouched. Example: "john doe" is shown as "John doe".
     * Building the result as a String drops any spans, so styled text loses its styling here.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        String placeHolderStr = "";
        if ((text != null) && (text.length() > 0)) {
            placeHolderStr = String.valueOf(text.charAt(0)).toUpperCase() + text.subSequence(1, text.length());
            super.setText(placeHolderStr, type);
        } else {
            super.setText(text, type);
        }
    }


}

/*
 * Text view that shows a bold Arabic font when "pref_lang" is "ar" and a regular Latin font
 * otherwise, and capitalises the first character of its text. Each of the three constructors runs
 * applyCustomFont, so the stored language must be available through SharedPreferenceHelper before
 * any instance is inflated.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class Textview_Bold_Regular extends AppCompatTextView {


    public Textview_Bold_Regular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    public Textview_Bold_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public Textview_Bold_Regular(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {

        String selectedLanguage = SharedPreferenceHelper.get("pref_lang");
        // The comparison ignores case; any other value, including the "" returned for an unset
        // key, gives the regular Latin font.
        if (selectedLanguage.equalsIgnoreCase("ar")){

            Typeface customFont = FontCache.getTypeface("GEDinar_one_bold.ttf", context);

            setTypeface(customFont);
        }else{
            Typeface customFont = FontCache.getTypeface("Poppins_Regular.ttf", context);
            setTypeface(customFont);
        }

    }


    // Capitalises the first character of the text.
    @Override
    public void setText(CharSequence text, BufferType type) {

        // Null and empty text skip the capitalising step and go straight to the parent.
        if (text!=null&&text.length() > 0) {

            String string=text.toString();
            char s=string.charAt(0);
            String s2=String.valueOf(s);
            // Only the first character changes; the rest keeps its case, so "mY name" becomes "MY
            // name".
            String ss=s2.toUpperCase();
            CharSequence a=text.subSequence(1,text.length());
            // The concatenation produces a plain String, so spans in the input do not reach the
            // view.
            CharSequence ans  = ss+a;

            super.setText(ans, type);
        }
        else {
            super.setText(text, type);
        }

    }
}

/*
 * Text view that chooses a semibold or bold typeface from the stored "pref_lang" value and
 * upper-cases the first character of any text set on it. The font is fixed when the view is
 * constructed, so a later language change only shows in views built after it.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class TextViewSemibold extends AppCompatTextView {

    public TextViewSemibold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    public TextViewSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextViewSemibold(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {

        String selectedLanguage = SharedPreferenceHelper.get("pref_lang");
        // Matching ignores case, so "AR" and "ar" both pick the bold Arabic font; any other value,
        // including "", picks the Latin semibold one.
        if (selectedLanguage.equalsIgnoreCase("ar")){

            Typeface customFont = FontCache.getTypeface("GEDinar_one_bold.ttf", context);

            setTypeface(customFont);
        }else{
            Typeface customFont = FontCache.getTypeface("Poppins_SemiBold.ttf", context);
            setTypeface(customFont);
        }

    }


    // Capitalises the first character of the text.
    @Override
    public void setText(CharSequence text, BufferType type) {

        // Null or empty text is passed on as is, so charAt(0) and subSequence(1, …) never see an
        // empty string.
        if (text!=null&&text.length() > 0) {

            String string=text.toString();
            char s=string.charAt(0);
            String s2=String.valueOf(s);
            // toUpperCase uses the default locale and can turn one character into more than one,
            // for example "ß" becomes "SS".
            String ss=s2.toUpperCase();
            CharSequence a=text.subSequence(1,text.length());
            // Adding a String to a CharSequence yields a plain String, so for "hello" the view
            // gets "H" + "ello" = "Hello", and any spans on the input are not kept.
            CharSequence ans  = ss+a;

            super.setText(ans, type);
        }
        else {
            super.setText(text, type);
        }
    }
}

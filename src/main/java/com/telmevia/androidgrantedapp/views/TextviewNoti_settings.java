/*
 * Text view for the notification settings screen that uses a medium Arabic font or a Latin
 * semibold font, depending on the stored "pref_lang", and shows text with its first character
 * upper-cased. The font is set once in each constructor, which reads the shared preferences, so
 * SharedPreferenceHelper must already be initialized.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class TextviewNoti_settings extends AppCompatTextView {
    public TextviewNoti_settings(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    public TextviewNoti_settings(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextviewNoti_settings(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {

        String selectedLanguage = SharedPreferenceHelper.get("pref_lang");
        // A missing preference returns "", so the Latin font is the default.
        if (selectedLanguage.equalsIgnoreCase("ar")){

            Typeface customFont = FontCache.getTypeface("GE_Dinar_one_medium.ttf", context);

            setTypeface(customFont);
        }else{
            Typeface customFont = FontCache.getTypeface("Poppins_SemiBold.ttf", context);
            setTypeface(customFont);
        }

    }


    // Capitalises the first character of the text.
    @Override
    public void setText(CharSequence text, BufferType type) {

        // The length check guards both charAt(0) and subSequence(1, length); for a one-character
        // text such as "a", the tail is empty and the result is "A".
        if (text!=null&&text.length() > 0) {

            String string=text.toString();
            char s=string.charAt(0);
            String s2=String.valueOf(s);
            String ss=s2.toUpperCase();
            CharSequence a=text.subSequence(1,text.length());
            // The result is a String, so styling spans on the input are lost; for "settings" the
            // view shows "Settings".
            CharSequence ans  = ss+a;

            super.setText(ans, type);
        }
        else {
            super.setText(text, type);
        }

    }
}

/*
 * Text view for the accounts tab that picks a medium Arabic font or a regular Latin font from the
 * stored "pref_lang" value when it is constructed. Text is shown exactly as given. Because the
 * font is read from SharedPreferenceHelper in every constructor, that helper must be initialized
 * first.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

public class Textview_RegularAccountstab extends AppCompatTextView {
    public Textview_RegularAccountstab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    public Textview_RegularAccountstab(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public Textview_RegularAccountstab(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {

        String selectedLanguage = SharedPreferenceHelper.get("pref_lang");
        // Only "ar", in any letter case, selects the Arabic font; a missing value reads as "" and
        // gets the Latin one.
        if (selectedLanguage.equalsIgnoreCase("ar")){

            Typeface customFont = FontCache.getTypeface("GE_Dinar_one_medium.ttf", context);

            setTypeface(customFont);
        }else{
            Typeface customFont = FontCache.getTypeface("Poppins_Regular.ttf", context);
            setTypeface(customFont);
        }

    }


    /**
     * Delegates without any change, so unlike the capitalising views, the first letter keeps its
     * case.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
}

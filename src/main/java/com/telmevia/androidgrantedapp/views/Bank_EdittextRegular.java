/*
 * Text input that always renders in Poppins regular, whatever language is saved. Each of the three
 * standard view constructors loads the font straight from assets after super, so it replaces any
 * XML typeface. Because FontCache is bypassed, every instance loads its own Typeface.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class Bank_EdittextRegular extends AppCompatEditText {
    public Bank_EdittextRegular(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins_Regular.ttf"));
    }

    public Bank_EdittextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
            setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins_Regular.ttf"));
    }


    public Bank_EdittextRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
            setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins_Regular.ttf"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}

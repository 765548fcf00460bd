/*
 * Text view fixed to Poppins regular in every language. Each constructor loads the font from
 * assets afresh rather than sharing it through FontCache, and onDraw adds nothing to the base
 * drawing.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class Eng_Regulartextview extends AppCompatTextView {
    public Eng_Regulartextview(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins_Regular.ttf"));
    }

    public Eng_Regulartextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins_Regular.ttf"));
    }


    public Eng_Regulartextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins_Regular.ttf"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}

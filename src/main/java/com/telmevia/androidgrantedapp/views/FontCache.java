/*
 * Loads asset fonts by file name and keeps each one in a static map, so views reuse a single
 * Typeface per file for the life of the process.
 */
package com.telmevia.androidgrantedapp.views;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);

        // A font that fails to load is not cached: null goes back to the caller, and the next
        // request for that name tries the asset again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                return null;
            }

            fontCache.put(fontname, typeface);
        }

        return typeface;
    }
}

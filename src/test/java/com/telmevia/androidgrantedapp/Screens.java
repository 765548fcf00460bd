/*
 * save() refuses a view with zero width or height, draws the view over an opaque white bitmap of
 * its size and writes it as PNG to the directory in system property screens.dir, or target when
 * unset, creating missing folders.
 */
package com.telmevia.androidgrantedapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws a view (normally a window's decor view) into a Bitmap and writes it as PNG. */
final class Screens {
    private Screens() {}

    static File save(View view, String fileName) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("view not laid out: " + view);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // White first, so see-through parts of the view come out white in the PNG.
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screens.dir", "target"), fileName);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}

/*
 * Mirrors a Robolectric activity into a Swing window so a person can drive it with the mouse. Each
 * loop pass draws the current activity's decor view into a bitmap, copies its pixels into an AWT
 * image and hands that image to a label on the Swing thread. Swing listeners only push small int
 * arrays onto a shared blocking queue: either {action, x, y} or -1 to stop. The calling thread
 * takes them off, turns them into MotionEvents, idles the main looper and follows any activity the
 * current one started, so the screen shown can change while the loop runs.
 */
package com.telmevia.androidgrantedapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Shows the running activity in a desktop window (needs a display: DISPLAY=...).
 * Mouse press/drag/release become touch events; the window repaints after each.
 * The Robolectric main thread stays the caller's thread: Swing only queues input.
 * Close the window, or press q / Escape in it, to end.
 */
final class InteractiveWindow {
    private InteractiveWindow() {}

    static void run(Activity first) throws Exception {
        // Must run before the first Swing call below; the printed value shows whether AWT now
        // reports a display.
        System.setProperty("java.awt.headless", "false");  // set to true inside the test JVM
        System.out.println("[launcher] headless=" + java.awt.GraphicsEnvironment.isHeadless());
        // Filled from Swing listener threads and drained by this thread; an action of -1 makes the
        // loop close the window and return.
        BlockingQueue<int[]> input = new LinkedBlockingQueue<>();
        JLabel label = new JLabel();
        // One-element array so the lambda run on the Swing thread can assign the frame, which a
        // captured local variable could not be.
        JFrame[] frame = new JFrame[1];
        // invokeAndWait makes sure the frame and its listeners exist before the loop reads input
        // or touches frame[0].
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame("Robolectric: " + first.getClass().getSimpleName());
            frame[0].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame[0].add(label);
            MouseAdapter mouse = new MouseAdapter() {
                @Override public void mousePressed(MouseEvent e) { input.add(new int[] {MotionEvent.ACTION_DOWN, e.getX(), e.getY()}); }
                @Override public void mouseDragged(MouseEvent e) { input.add(new int[] {MotionEvent.ACTION_MOVE, e.getX(), e.getY()}); }
                @Override public void mouseReleased(MouseEvent e) { input.add(new int[] {MotionEvent.ACTION_UP, e.getX(), e.getY()}); }
            };
            label.addMouseListener(mouse);
            label.addMouseMotionListener(mouse);
            frame[0].addKeyListener(new java.awt.event.KeyAdapter() {
                @Override public void keyPressed(java.awt.event.KeyEvent e) {
                    // Escape is matched by key code and q by typed character; both queue the same
                    // stop marker.
                    if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE || e.getKeyChar() == 'q') input.add(new int[] {-1, 0, 0});
                }
            });
            // Both closing and closed queue a stop marker, so two may arrive; the loop breaks on
            // the first one.
            frame[0].addWindowListener(new WindowAdapter() {
                @Override public void windowClosed(WindowEvent e) { input.add(new int[] {-1, 0, 0}); }
                @Override public void windowClosing(WindowEvent e) { input.add(new int[] {-1, 0, 0}); }
            });
        });

        Activity activity = first;
        // Start time of the current gesture: set on each ACTION_DOWN and reused by the MOVE and UP
        // events that follow it.
        long downTime = 0;
        boolean first_paint = true;
        while (true) {
            View decor = activity.getWindow().getDecorView();
            BufferedImage image = render(decor);
            SwingUtilities.invokeLater(() -> label.setIcon(new ImageIcon(image)));
            if (first_paint) {
                // Runs once; invokeAndWait queues the pack behind the setIcon task queued just
                // before, so the window sizes itself to the first rendered image.
                SwingUtilities.invokeAndWait(() -> { frame[0].pack(); frame[0].setVisible(true); });
                first_paint = false;
            }
            // Waiting at most 200 ms keeps the view repainting and the looper advancing even when
            // there is no input.
            int[] ev = input.poll(200, TimeUnit.MILLISECONDS);
            if (ev != null) {
                if (ev[0] == -1) { SwingUtilities.invokeLater(frame[0]::dispose); break; }
                long now = SystemClock.uptimeMillis();
                if (ev[0] == MotionEvent.ACTION_DOWN) downTime = now;
                // Label coordinates are passed as view coordinates without scaling; metaState is
                // 0.
                MotionEvent me = MotionEvent.obtain(downTime, now, ev[0], ev[1], ev[2], 0);
                activity.dispatchTouchEvent(me);
                me.recycle();
            }
            // Advances the paused main looper by 200 ms so posted and delayed tasks run between
            // frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Only a started intent that names a component is followed; the new activity is built
            // and set up on this thread, and the previous one is left as it is.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(cls, next).setup().get();
                String title = "Robolectric: " + cls.getSimpleName();
                SwingUtilities.invokeLater(() -> frame[0].setTitle(title));
            }
        }
    }

    /**
     * Draws onto a white-filled bitmap so transparent areas show as white, then copies the pixels
     * row by row with stride w into an ARGB image of the same size.
     */
    private static BufferedImage render(View view) {
        int w = view.getWidth(), h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        return image;
    }
}

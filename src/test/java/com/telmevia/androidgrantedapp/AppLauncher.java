package com.telmevia.androidgrantedapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Activities.Login;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * Not a test: "starts" the app under Robolectric the way a launcher would (MAIN/LAUNCHER intent
 * from the manifest), with the API stand-in (stubs/server) running on loopback, lets simulated time run so splash screens move on, follows each activity
 * that the previous one started, and writes one PNG per screen to target/screens/.
 * Run: mvn -B test -Prun      (or: mvn -B test -Dtest=AppLauncher)
 * With a display, -Dlauncher.interactive=true also opens a window that takes mouse clicks.
 * -Dlauncher.email=... -Dlauncher.password=... first signs in through the app's Login screen
 * (accounts: stubs/server/apistub/seed.json), so the launch routes to that user's home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        apistub.ApiServer.start();
        apistub.ApiServer.reset();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        System.setProperty("screens.dir", "target/screens");
        String email = System.getProperty("launcher.email");
        if (email != null) {
            Login login = Robolectric.buildActivity(Login.class).setup().get();
            ((TextView) login.findViewById(R.id.email)).setText(email);
            ((TextView) login.findViewById(R.id.password)).setText(System.getProperty("launcher.password", ""));
            login.findViewById(R.id.loginlayoyt).performClick();
            settle();
        }

        long seconds = Long.getLong("launcher.seconds", 3);
        int maxScreens = Integer.getInteger("launcher.maxScreens", 8);
        for (int i = 1; i <= maxScreens && intent != null; i++) {
            ComponentName component = intent.getComponent();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            settle();
            File png = Screens.save(activity.getWindow().getDecorView(),
                    String.format("%02d-%s.png", i, cls.getSimpleName()));
            System.out.println("[launcher] " + cls.getName() + " -> " + png);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                png = Screens.save(dialog.getWindow().getDecorView(),
                        String.format("%02d-%s-dialog.png", i, cls.getSimpleName()));
                System.out.println("[launcher]   dialog -> " + png);
            }
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) intent = null;  // implicit intent: stop
            if (Boolean.getBoolean("launcher.interactive") && intent == null) {
                InteractiveWindow.run(activity);   // mvn test -Prun -Dlauncher.interactive=true (needs DISPLAY)
            }
        }
    }

    /**
     * Lets the API stand-in's answers arrive (they come on real threads and post to the main looper)
     * and the animations they start run.
     */
    private static void settle() throws InterruptedException {
        for (int k = 0; k < 150; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}

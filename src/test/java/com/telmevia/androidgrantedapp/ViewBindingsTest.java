/*
 * For each *_ViewBinding.java source under the Activities and Fragments folders, reads the host's
 * own source for its first R.layout reference, inflates that layout in the app theme and runs the
 * binding's constructor on a host instance made without running any constructor. Failures are
 * gathered with the host's name rather than stopping at the first, and hosts with no layout
 * reference are skipped.
 */
package com.telmevia.androidgrantedapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every screen and fragment that binds its views with a *_ViewBinding: its real layout inflates, and
 * the binding finds each view with the type it expects (ButterKnife throws on a missing or wrong view).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    private static final Pattern LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");
    private static final sun.misc.Unsafe UNSAFE;

    static {
        try {
            Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Test
    public void everyBoundLayoutHoldsItsViews() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The relative path resolves against the working directory, so the test expects to run
        // from the module folder that holds src.
        File root = new File("src/main/java/com/telmevia/androidgrantedapp");
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String pkg : new String[]{"Activities", "Fragments"}) {
            for (File binding : new File(root, pkg).listFiles((d, n) -> n.endsWith("_ViewBinding.java"))) {
                String host = binding.getName().replace("_ViewBinding.java", "");
                Matcher m = LAYOUT.matcher(new String(Files.readAllBytes(new File(binding.getParentFile(), host + ".java").toPath())));
                if (!m.find()) continue;   // a binding whose screen has no layout of its own
                String base = "com.telmevia.androidgrantedapp." + pkg + "." + host;
                try {
                    // getIdentifier gives 0 when no layout has that name, which the next check
                    // reports.
                    int layout = context.getResources().getIdentifier(m.group(1), "layout", context.getPackageName());
                    assertNotEquals("layout " + m.group(1), 0, layout);
                    View view = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
                    Class<?> hostClass = Class.forName(base);
                    // allocateInstance runs no constructor or field initializer, so no Activity or
                    // Fragment setup happens; the binding only needs an object whose fields it can
                    // assign.
                    Object target = UNSAFE.allocateInstance(hostClass);   // a bare holder of the bound fields
                    Class.forName(base + "_ViewBinding").getConstructor(hostClass, View.class).newInstance(target, view);
                    bound++;
                } catch (Throwable e) {
                    // Reflective construction wraps the binding's own exception in an
                    // InvocationTargetException, so its cause is recorded instead.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(host + ": " + cause);
                }
            }
        }
        assertEquals("binding failures", new ArrayList<String>(), failures);
        // Stops the test passing with nothing checked when no binding source is found.
        assertNotEquals(0, bound);
    }
}

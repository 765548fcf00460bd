package com.telmevia.androidgrantedapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session store every screen reads: numbers come back as strings, clearing drops the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @Test
    public void numbersReadBackAsStringsAndClearDropsThem() {
        SharedPreferenceHelper.initialize(RuntimeEnvironment.getApplication());
        SharedPreferenceHelper.save("UserId", 42);
        SharedPreferenceHelper.save("count", (Integer) null);
        assertEquals("42", SharedPreferenceHelper.get("UserId"));
        assertEquals("null", SharedPreferenceHelper.get("count"));
        SharedPreferenceHelper.cleardata();
        assertEquals("", SharedPreferenceHelper.get("UserId"));
        assertFalse(SharedPreferenceHelper.contains("count"));
    }
}

/*
 * Turns CountDownTimer into a count-up timer that ticks every second. Each tick converts the
 * remaining time into elapsed whole seconds and passes that to the subclass's onTick(int).
 * Finishing does nothing.
 */
package com.telmevia.androidgrantedapp.Utils;

import android.os.CountDownTimer;

public abstract  class CountUpTimer extends CountDownTimer {
    private static final long INTERVAL_MS = 1000;
    private final long duration;

    protected CountUpTimer(long durationMs) {
        super(durationMs, INTERVAL_MS);
        this.duration = durationMs;
    }

    public abstract void onTick(int second);

    @Override
    public void onTick(long msUntilFinished) {
        // Integer division truncates: with a duration of 10000 and 7300 ms left, (10000-7300)/1000
        // gives 2.
        int second = (int) ((duration - msUntilFinished) / 1000);
        onTick(second);
    }

    @Override
    public void onFinish() {
    }

}

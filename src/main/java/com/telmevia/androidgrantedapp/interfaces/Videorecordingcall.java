/*
 * Single no-argument callback that tells the implementer to begin its recording action.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Videorecordingcall {
    public void recordvideo();
}

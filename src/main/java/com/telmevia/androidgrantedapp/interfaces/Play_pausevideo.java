/*
 * Single no-argument callback that tells its implementer to run its playback action.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Play_pausevideo {
    public void playvideo();
}

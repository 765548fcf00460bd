/*
 * Single no-argument callback telling the implementer to refresh its notification state.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Updatenotifications {
    public void updatenotifications();
}

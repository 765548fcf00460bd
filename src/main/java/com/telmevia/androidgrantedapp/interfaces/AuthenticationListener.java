/*
 * Single-method callback that hands one String to whatever implements it.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface AuthenticationListener {
    void onTokenReceived(String auth);
}

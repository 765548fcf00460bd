/*
 * Single-method callback taking one type string, which it passes to the implementer unchanged.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Logincall {
    public void loginapicall(String type);
}

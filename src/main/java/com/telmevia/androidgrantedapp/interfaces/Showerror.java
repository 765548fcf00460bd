/*
 * Callback receiving two strings, a title and a second value named auth.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Showerror {
    public void showerror(String title,String auth);
}

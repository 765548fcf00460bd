/*
 * Callback handing over a chosen country's name, code and dialing code as three separate strings.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Getcountry {
    public void selectedcountry(String name,String code,String dialingcode);
}

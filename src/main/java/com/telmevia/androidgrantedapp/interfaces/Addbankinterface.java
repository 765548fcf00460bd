/*
 * Declares one no-argument void callback; its method shares the interface's name but is an
 * ordinary abstract method, not a constructor.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Addbankinterface {
    public void Addbankinterface();
}

/*
 * Single no-argument callback the implementer answers by updating its tabs.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Updatetabs {
    public void updatetabs();
}

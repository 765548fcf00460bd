/*
 * Single no-argument callback that tells the implementer to refresh its request details.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface Updatevideosdetail {
    public void updaterequestdetail();
}

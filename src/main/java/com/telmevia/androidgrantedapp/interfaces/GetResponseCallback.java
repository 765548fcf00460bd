/*
 * Callback passing a response as a plain Object, so implementers cast it to the type they expect.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface GetResponseCallback {
    void onResponse(Object response);
}

/*
 * Upload listener with separate progress, error and success callbacks; progress arrives as an int
 * percentage and success as a URL string.
 */
package com.telmevia.androidgrantedapp.interfaces;

public interface ImageUploadCallback {
    void onProgressUpdate(int percentage);

    void onError(String error);

    void onSuccess(String imageurl);
}

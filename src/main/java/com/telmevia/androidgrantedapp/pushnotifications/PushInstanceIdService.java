/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.telmevia.androidgrantedapp.pushnotifications;

public class PushInstanceIdService {
}

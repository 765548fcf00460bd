/*
 * Declares CustomPicker, an empty class with no fields or methods.
 */
package com.telmevia.androidgrantedapp.Utils;

public class CustomPicker {
}

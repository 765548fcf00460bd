/*
 * Callback contract of three methods. The last returns a boolean, while the other two are void.
 * The second takes a raw, untyped ArrayList.
 */
package com.telmevia.androidgrantedapp.interfaces;

import java.util.ArrayList;

public interface Viewandhide {

    public void showmoreoption(String text);

    public void saveselectedprefrances(int selection, String data, ArrayList selection_arr);

    public boolean saveselectedprefrancesdata(int selection, String data_id);
}

/*
 * Supplier contract: the implementer returns an org.json JSONArray whenever asked.
 */
package com.telmevia.androidgrantedapp.interfaces;

import org.json.JSONArray;

public interface Getcategorislist {
    public JSONArray getcategorieslist();
}

/*
 * Callback contract of four void notifications, two with no data and two carrying data: a list of
 * category model objects, or a single URL string. Implementers must handle all four.
 */
package com.telmevia.androidgrantedapp.interfaces;

import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelinecategorieslist;

import java.util.ArrayList;

public interface Choosecategories {
    public void choosecategory();
    public void removeecategory(ArrayList<GetCelebritydetails_edittimelinecategorieslist> list);
    public void addvideo();
    public void removebstvideo(String url);
}

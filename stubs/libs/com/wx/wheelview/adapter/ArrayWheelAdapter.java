// Stand-in for WheelView's ArrayWheelAdapter (library not served here). The app only creates one
// and hands it to its own Utils.CustomWheelView, which makes the rows itself.
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> {

    public ArrayWheelAdapter(Context context) {
    }
}

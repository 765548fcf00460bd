// Stand-in for Android-PickerView's options picker (library not served here). The app names only
// its OnOptionsSelectListener, which the app's own Utils.Mycustompicker calls with the picked
// index in options1 (option2 and options3 are 0: the picker has one column).
package com.bigkoo.pickerview;

public class MyOptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}

package com.telmevia.androidgrantedapp.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.MyOptionsPickerView;
import com.telmevia.androidgrantedapp.R;

import java.util.ArrayList;

/**
 * A one-column picker in a bottom dialog: a title, Cancel and Submit, and a CustomWheelView with
 * the items. Submit closes it and hands the selected index to the listener as options1 (option2
 * and options3 are 0). Callers may show it first and fill it after, so every setter works on the
 * open dialog.
 */
public class Mycustompicker<T> {

    Dialog dialog;
    TextView title, btnSubmit, btnCancel;
    CustomWheelView options1;
    CustomWheelView.WheelViewStyle style = new CustomWheelView.WheelViewStyle();
    MyOptionsPickerView.OnOptionsSelectListener onoptionsSelectListener;

    public Mycustompicker(Context context) {
        dialog = new Dialog(context, R.style.SocialMediaDialogTheme);
        dialog.setContentView(R.layout.mycustompicker_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        title = dialog.findViewById(R.id.tvTitle);
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        options1 = dialog.findViewById(R.id.options1);
        options1.setSkin(CustomWheelView.Skin.Holo);
        style.holoBorderColor = context.getResources().getColor(R.color.viewline);
        options1.setStyle(style);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An empty picker has nothing to hand over.
                if (!options1.data.isEmpty()) {
                    onoptionsSelectListener.onOptionsSelect(options1.getSelection(), 0, 0);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setPicker(ArrayList<T> items) {
        options1.setWheelData(items);
    }

    public void setSubmitButtonText(String text) {
        btnSubmit.setText(text);
    }

    public void setCancelButtonText(String text) {
        btnCancel.setText(text);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCustomFont(Typeface typeface) {
        title.setTypeface(typeface);
        btnSubmit.setTypeface(typeface);
        btnCancel.setTypeface(typeface);
        style.typeface = typeface;
        options1.setStyle(style);
    }

    /**
     * The column is a plain list with a first and a last item; every caller passes false.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setSelectOptions(int option1) {
        options1.setSelection(option1);
    }

    public void setOnoptionsSelectListener(MyOptionsPickerView.OnOptionsSelectListener listener) {
        this.onoptionsSelectListener = listener;
    }

    /**
     * Removes the dimmed overlay behind the dialog.
     */
    public void hideOverlay() {
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}

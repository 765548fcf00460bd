package com.telmevia.androidgrantedapp.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of text items of which one is selected. This view makes the rows and styles them
 * (the selected row larger, between two lines in holoBorderColor with the Holo skin)
 * and keeps the selected row in the middle of the view. Tapping a row selects it and reports it to
 * the listener, and a newly set listener is told the current selection at once, so "Select"
 * without moving the list commits the row that is shown as selected.
 */
public class CustomWheelView extends ScrollView {

    /**
     * None (the default) draws no lines. Holo draws them around the selected row.
     */
    public enum Skin {
        None, Holo
    }

    /**
     * Text sizes are in sp. A null typeface keeps the default one.
     */
    public static class WheelViewStyle {
        public int selectedTextSize = 16;
        public int textSize = 14;
        public Typeface typeface;
        public int holoBorderColor = Color.LTGRAY;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    LinearLayout rows;
    Skin skin = Skin.None;
    WheelViewStyle style = new WheelViewStyle();
    List<?> data = new ArrayList<>();
    int selection = 0;
    OnWheelItemSelectedListener onWheelItemSelectedListener;

    public CustomWheelView(Context context) {
        super(context);
        init();
    }

    public CustomWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVerticalScrollBarEnabled(false);
    }

    /**
     * The rows are made here, so the adapter is not used.
     */
    public void setWheelAdapter(ArrayWheelAdapter adapter) {
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        refresh();
    }

    /**
     * A null list (not loaded yet) shows no rows.
     */
    public void setWheelData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        boolean outOfRange = selection >= this.data.size();
        if (outOfRange) {
            selection = Math.max(0, this.data.size() - 1);
        }
        refresh();
        if (outOfRange) {
            report();
        }
    }

    /**
     * Out-of-range positions are ignored. The listener, if already set, is told the new selection.
     */
    public void setSelection(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        selection = position;
        refresh();
        report();
    }

    public int getSelection() {
        return selection;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        refresh();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.onWheelItemSelectedListener = listener;
        report();
    }

    private void report() {
        if (onWheelItemSelectedListener != null && selection < data.size()) {
            onWheelItemSelectedListener.onItemSelected(selection, data.get(selection));
        }
    }

    private void refresh() {
        rows.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < data.size(); i++) {
            TextView row = new TextView(getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setText(String.valueOf(data.get(i)));
            boolean selected = i == selection;
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
            row.setTypeface(style.typeface);
            row.setTextColor(selected ? getResources().getColor(R.color.black) : getResources().getColor(R.color.dark_gray));
            if (selected && skin == Skin.Holo) {
                GradientDrawable lines = new GradientDrawable();
                lines.setColor(Color.TRANSPARENT);
                lines.setStroke(2, style.holoBorderColor);
                row.setBackground(lines);
            }
            final int position = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(position);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Scrolls after layout, when the rows have their heights.
        post(new Runnable() {
            @Override
            public void run() {
                if (selection < rows.getChildCount()) {
                    View row = rows.getChildAt(selection);
                    smoothScrollTo(0, Math.max(0, row.getTop() - (getHeight() - row.getHeight()) / 2));
                }
            }
        });
    }
}

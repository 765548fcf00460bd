// Stand-in for ShowMoreTextView (com.skyhope.showmoretextview, library not served here): a TextView
// that, once its text runs past setShowingLine(n) lines, shows only those lines ending in "... " and
// the show-more text in its colour; tapping that text expands the whole text followed by the
// show-less text, and tapping that collapses it again. Taps elsewhere go to the view as usual.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "... ";

    // No initializer: TextView's constructor sets the XML text through setText before fields are
    // initialised, and an initializer would wipe it.
    private CharSequence fullText;
    private boolean settingInternally;

    private int showingLine;
    private String showMoreText = "Show more";
    private String showLessText = "Show less";
    private int showMoreColor = Color.BLUE;
    private int showLessColor = Color.BLUE;
    private boolean expanded;
    private boolean pendingRefresh;
    private int lastWidth;

    /** Character range of the shown show-more / show-less text, start == -1 when none is shown. */
    private int toggleStart = -1;
    private int toggleEnd = -1;
    private boolean toggleTouched;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingInternally) {
            fullText = text;
            expanded = false;
            toggleStart = toggleEnd = -1;
        }
        super.setText(text, type);
        if (!settingInternally && showingLine > 0) {
            refresh();
        }
    }

    /** Lines shown while collapsed; 0 shows the whole text. */
    public void setShowingLine(int lines) {
        this.showingLine = lines;
        expanded = false;
        refresh();
    }

    public void addShowMoreText(String text) {
        this.showMoreText = text;
        refresh();
    }

    public void addShowLessText(String text) {
        this.showLessText = text;
        refresh();
    }

    public void setShowMoreColor(int color) {
        this.showMoreColor = color;
        refresh();
    }

    public void setShowLessTextColor(int color) {
        this.showLessColor = color;
        refresh();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if ((pendingRefresh || (showingLine > 0 && availableWidth() != lastWidth)) && availableWidth() > 0) {
            pendingRefresh = false;
            lastWidth = availableWidth();
            post(this::refresh);
        }
    }

    private int availableWidth() {
        return getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private int lineCount(CharSequence text, int width) {
        return layoutOf(text, width).getLineCount();
    }

    /** Shows the text collapsed or expanded for the current width; waits for a layout when there is none. */
    private void refresh() {
        CharSequence text = fullText == null ? "" : fullText;
        if (showingLine <= 0) {
            show(text, -1, -1);
            return;
        }
        int width = availableWidth();
        if (width <= 0) {
            pendingRefresh = true;
            requestLayout();
            return;
        }
        lastWidth = width;
        StaticLayout full = layoutOf(text, width);
        if (full.getLineCount() <= showingLine) {
            show(text, -1, -1);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (expanded) {
            shown.append(text).append(' ');
            int start = shown.length();
            shown.append(showLessText);
            shown.setSpan(new ForegroundColorSpan(showLessColor), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            show(shown, start, shown.length());
            return;
        }
        // Cut the text back until it, the ellipsis and the show-more text fit in the shown lines.
        int end = Math.min(text.length(), full.getLineEnd(showingLine - 1));
        while (end > 0) {
            shown.clear();
            shown.append(text.subSequence(0, end)).append(ELLIPSIS).append(showMoreText);
            if (lineCount(shown, width) <= showingLine) {
                break;
            }
            end--;
        }
        shown.clear();
        shown.append(text.subSequence(0, end)).append(ELLIPSIS);
        int start = shown.length();
        shown.append(showMoreText);
        shown.setSpan(new ForegroundColorSpan(showMoreColor), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(shown, start, shown.length());
    }

    private void show(CharSequence text, int start, int end) {
        toggleStart = start;
        toggleEnd = end;
        settingInternally = true;
        try {
            super.setText(text, BufferType.SPANNABLE);
        } finally {
            settingInternally = false;
        }
    }

    private boolean onToggleText(MotionEvent event) {
        if (toggleStart < 0 || getLayout() == null) {
            return false;
        }
        int offset = getOffsetForPosition(event.getX(), event.getY());
        return offset >= toggleStart && offset <= toggleEnd;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                toggleTouched = onToggleText(event);
                if (toggleTouched) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (toggleTouched) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (toggleTouched) {
                    toggleTouched = false;
                    if (onToggleText(event)) {
                        expanded = !expanded;
                        refresh();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (toggleTouched) {
                    toggleTouched = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}

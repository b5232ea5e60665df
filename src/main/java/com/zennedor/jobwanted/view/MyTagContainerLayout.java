/*
 * A flow layout whose tags are TextViews built in code. They are placed left to right, and a new
 * row starts when the next tag would pass the right padding edge. onMeasure and onLayout apply the
 * same wrapping rule with the same 6 dp spacing between tags and between rows, so the measured
 * height matches the rows laid out. The tags list mirrors the children, and getTags returns a copy
 * of it.
 */
package com.zennedor.jobwanted.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows strings as small rounded tags, wrapping onto new rows. The tags take no touches, so a tap
 * on them reaches the list row or screen underneath.
 */
public class MyTagContainerLayout extends ViewGroup {

    private final List<String> tags = new ArrayList<>();
    /**
     * Pixels between neighbouring tags in a row and between rows.
     */
    private final int spacing;

    public MyTagContainerLayout(Context context) {
        this(context, null);
    }

    public MyTagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(6);
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    /**
     * Replaces the tags; null clears them.
     */
    public void setTags(List<String> list) {
        // The list and the views are both cleared first, so each call replaces the tags instead of
        // appending.
        tags.clear();
        removeAllViews();
        if (list == null) return;
        for (String s : list) {
            tags.add(s);
            addView(createTag(s));
        }
    }

    private TextView createTag(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#FF666666"));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setPadding(dp(8), dp(3), dp(8), dp(3));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FFF2F3F5"));
        bg.setCornerRadius(dp(4));
        tv.setBackground(bg);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Room for tags inside the padding. With no width limit, every tag fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // AT_MOST keeps a tag no wider than the row, even when its text is longer. max(..., 0)
        // avoids a negative size when the padding exceeds the width.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST);
        // Tags choose their own height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no room and add no spacing.
            if (child.getVisibility() == GONE) continue;
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the row already holds a tag, so a tag that alone fills the width
            // sits on its own row, with no empty row before it. For example, with maxWidth 100 and
            // spacing 6, tags of 50 and 40 fit (96), but a third tag of 30 would need 132, so it
            // starts row 2.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                // The finished row's width is folded in, and its height plus one gap is added,
                // before the new row starts.
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + spacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The last row is never closed inside the loop, so it is added here. With no visible tags,
        // both values stay 0.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // resolveSize keeps an EXACTLY size and caps the wanted size at an AT_MOST limit.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in this view's own coordinates, matching the maxWidth used in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as in onMeasure: x is paddingLeft + lineWidth + spacing, so x + w >
            // maxRight is the same as lineWidth + spacing + w > maxWidth.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // x moves past the tag plus one gap, so the next tag's check already includes the
            // spacing.
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Converts dp to whole pixels, dropping any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

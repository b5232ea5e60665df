/*
 * Draws a thin horizontal bar whose filled part grows with progress/max, with the whole-number
 * percentage drawn right after the filled part and the unfilled part resuming after the text.
 * setMax and setProgress store the values and invalidate, and onDraw reads them together with the
 * text paint that onMeasure also sizes against. Call setMax before setProgress, because progress
 * is clamped against the max in force at that moment.
 */
package com.zennedor.library.update.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with its percentage written at the head of the filled part.
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = 0xFF19C5D1;
    private static final int UNREACHED_COLOR = 0xFFE5E5E5;

    private int max = 100;
    private int progress;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textGap;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(2);
        textGap = dp(4);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Values of zero or below are ignored, which keeps the divisions by max in onDraw away
        // from zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Kept within 0..max.
     */
    public void setProgress(int progress) {
        // For example with max 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the text's line height plus vertical padding is asked for; the bar itself is
        // thinner than the text.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer percent, rounded down: progress 37 of max 200 gives 3700 / 200 = 18, so "18%".
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        // The track leaves out the text and a gap on each side of it, so even at full progress the
        // label fits before the right padding; e.g. a 300 px view without padding, 30 px text and
        // 8 px gaps leaves 254 px, and at half progress the bar ends at 127, the text spans 135 to
        // 165 and the unreached part runs from 173 to 300.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - textGap * 2;
        float reachedEnd = left + width * progress / max;
        float centerY = getHeight() / 2f;

        barPaint.setColor(REACHED_COLOR);
        canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, barPaint);
        float textStart = reachedEnd + textGap;
        // Subtracting half of descent plus ascent (ascent is negative) places the baseline so the
        // glyphs are centred on the bar's line.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        barPaint.setColor(UNREACHED_COLOR);
        canvas.drawRect(textStart + textWidth + textGap, centerY - barHeight / 2,
                getWidth() - getPaddingRight(), centerY + barHeight / 2, barPaint);
    }
}

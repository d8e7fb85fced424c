/*
 * Draws four equal rectangles across the view's width, separated by gaps of half the view's
 * height. Each step whose index is at or below the current index gets the filled colour, and the
 * rest get the empty colour.
 */
package com.welnoro.loveclean.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of four steps; the steps up to the current index are filled, none when the index is -1.
 */
public class RHorizontalProgressBar extends View {

    private static final int STEPS = 4;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurIndex = -1;

    public RHorizontalProgressBar(Context context) {
        super(context);
    }

    public RHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurIndex(int curIndex) {
        // Clamped to the range -1 to 3, so 7 fills all four steps and -5 fills none; invalidate
        // then triggers a redraw.
        mCurIndex = Math.max(-1, Math.min(STEPS - 1, curIndex));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = getHeight() / 2f;
        // For example width 400 and height 20 give gap 10 and step (400 - 30) / 4 = 92.5, so the
        // steps start at 0, 102.5, 205 and 307.5 and the last one ends at 400.
        float step = (getWidth() - gap * (STEPS - 1)) / STEPS;
        for (int i = 0; i < STEPS; i++) {
            mPaint.setColor(i <= mCurIndex ? Color.parseColor("#27AE60") : Color.parseColor("#DDDDDD"));
            float left = i * (step + gap);
            canvas.drawRect(left, 0, left + step, getHeight(), mPaint);
        }
    }
}

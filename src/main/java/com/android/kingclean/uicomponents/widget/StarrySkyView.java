package com.android.kingclean.uicomponents.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Background of scattered white stars, shown when the security check finds no risk.
 */
public class StarrySkyView extends View {

    private static final int STAR_COUNT = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] stars = new float[STAR_COUNT * 3];

    public StarrySkyView(Context context) {
        this(context, null);
    }

    public StarrySkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Random random = new Random();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i * 3] = random.nextFloat() * w;
            stars[i * 3 + 1] = random.nextFloat() * h;
            stars[i * 3 + 2] = (0.5f + random.nextFloat()) * density;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.drawCircle(stars[i * 3], stars[i * 3 + 1], stars[i * 3 + 2], paint);
        }
    }
}

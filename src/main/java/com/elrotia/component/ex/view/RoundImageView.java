package com.elrotia.component.ex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that, once setNeedRadio(true) is called, clips its content to a circle.
 */
public class RoundImageView extends ImageView {

    private final Path mPath = new Path();
    private boolean mNeedRadio;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedRadio(boolean needRadio) {
        mNeedRadio = needRadio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNeedRadio) {
            mPath.reset();
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}

/*
 * Extends the AppCompat button with one switch: when it is on, each change of pressed state also
 * sets alpha to 0.5 while pressed and back to 1 on release.
 */
package com.welnoro.loveclean.views.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that can dim itself while pressed.
 */
public class RoundButton extends AppCompatButton {

    private boolean mChangeAlphaWhenPress;

    public RoundButton(Context context) {
        super(context);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        mChangeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // With the switch off, the pressed state leaves alpha untouched.
        if (mChangeAlphaWhenPress) {
            setAlpha(pressed ? 0.5f : 1f);
        }
    }
}

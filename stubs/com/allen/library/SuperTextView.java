// Stand-in for SuperTextView (com.allen.library): a TextView whose left and centre-top texts are set by name.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setLeftString(CharSequence text) {
        setText(text);
        return this;
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        setText(text);
        return this;
    }
}

// Stand-in for the AnyThink (TopOn) ad SDK: image view of a native ad; it fetches nothing and shows a plain grey fill for a given address.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setContentDescription(url);
        setImageDrawable(TextUtils.isEmpty(url) ? null : new ColorDrawable(Color.GRAY));
    }
}

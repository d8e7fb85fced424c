// Stand-in for the valdetor splash ad SDK: shows a splash ad's text with a skip button (id ID_CLOSE).
package com.valdetor.base.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdetor.base.callback.AdEventListener;
import com.valdetor.base.view.SkipView;
import com.valdetor.base.vo.AdsSplashVO;

public class SplashView extends FrameLayout {
    public static final int ID_CLOSE = 0x7f5a0001;

    public SplashView(Context context) {
        super(context);
    }

    public void renderPage(AdsSplashVO ad, AdEventListener listener) {
        if (ad == null) {
            throw new IllegalArgumentException("no splash ad");
        }
        removeAllViews();
        setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getContext());
        title.setText(ad.getTitle());
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        SkipView skip = new SkipView(getContext(), ad.getShowSeconds());
        skip.setId(ID_CLOSE);
        skip.setTextColor(Color.BLACK);
        addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void clear() {
        removeAllViews();
    }
}

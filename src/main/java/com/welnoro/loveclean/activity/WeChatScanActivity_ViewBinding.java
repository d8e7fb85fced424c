/*
 * Connects WeChatScanActivity's view fields and click handlers to its layout. The constructor
 * finds each id in the source view, the window's decor view by default, and assigns the matching
 * field. ButterKnife throws if a required view is missing or has the wrong type. The clear button
 * gets a single debounced listener that calls both of the activity's click methods. unbind nulls
 * every field and detaches that listener, and it may be called only once.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class WeChatScanActivity_ViewBinding implements Unbinder {
    private WeChatScanActivity target;

    /**
     * Kept so that unbind can remove the listener from the button after the activity's field has
     * been nulled.
     */
    private View btnClearView;

    public WeChatScanActivity_ViewBinding(WeChatScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WeChatScanActivity_ViewBinding(final WeChatScanActivity target, View source) {
        this.target = target;

        target.deepCleanList = Utils.findRequiredViewAsType(source, R.id.deep_clean_list, "field 'deepCleanList'", RecyclerView.class);
        target.totalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'totalSize'", TextView.class);
        target.totalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, "field 'totalUnit'", TextView.class);
        target.scanningText = Utils.findRequiredViewAsType(source, R.id.scanning_text, "field 'scanningText'", TextView.class);
        target.assuredSize = Utils.findRequiredViewAsType(source, R.id.cache_size_text, "field 'assuredSize'", TextView.class);
        // A single lookup serves the field and both handler methods. The description string
        // appears in the exception if the view is missing.
        View view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear', method 'onDeleteClick', and method 'onWechatClick'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        btnClearView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
        // handled. Each accepted click runs onDeleteClick before onWechatClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDeleteClick(clicked);
                target.onWechatClick();
            }
        });
        target.cleanAnimationView = Utils.findRequiredViewAsType(source, R.id.clean_animation_view, "field 'cleanAnimationView'", LottieAnimationView.class);
        target.cleanAnimationText = Utils.findRequiredViewAsType(source, R.id.clean_animation_text, "field 'cleanAnimationText'", TextView.class);
        target.deepCleantitle = Utils.findRequiredViewAsType(source, R.id.deep_clean_title, "field 'deepCleantitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.wechat_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
    }

    @Override
    public void unbind() {
        WeChatScanActivity target = this.target;
        // A second call fails here, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deepCleanList = null;
        target.totalSize = null;
        target.totalUnit = null;
        target.scanningText = null;
        target.assuredSize = null;
        target.btnClear = null;
        target.cleanAnimationView = null;
        target.cleanAnimationText = null;
        target.deepCleantitle = null;
        target.mToolbar = null;
        target.mStatusBar = null;

        // Detaching the listener drops the button's reference to the binding and, through it, to
        // the activity.
        btnClearView.setOnClickListener(null);
        btnClearView = null;
    }
}

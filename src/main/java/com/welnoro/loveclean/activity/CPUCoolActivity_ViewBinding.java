/*
 * Connects CPUCoolActivity's four views to that activity by resource id, taking them from the
 * given root or, with the one-argument constructor, from the window's decor view. No click
 * handlers are bound. unbind clears every field and may run only once; a second call throws
 * IllegalStateException because the target reference is already null.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;

public class CPUCoolActivity_ViewBinding implements Unbinder {
    private CPUCoolActivity target;

    public CPUCoolActivity_ViewBinding(CPUCoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CPUCoolActivity_ViewBinding(CPUCoolActivity target, View source) {
        this.target = target;

        // Each of the first three lookups throws if the id is missing or the view is of a
        // different type.
        target.windmillAnimView = Utils.findRequiredViewAsType(source, R.id.windmill_animation_view, "field 'windmillAnimView'", LottieAnimationView.class);
        target.textTemperature = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'textTemperature'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.cooler_toolbar, "field 'mToolbar'", Toolbar.class);
        // mStatusBar is bound as a plain View, so the lookup only checks that the id exists.
        target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
    }

    @Override
    public void unbind() {
        CPUCoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.windmillAnimView = null;
        target.textTemperature = null;
        target.mToolbar = null;
        target.mStatusBar = null;
    }
}

/*
 * Binds GameBoosterDetailActivity's game list field to the rv_game_list view, cast to
 * LRecyclerView, and clears it on unbind; no click handlers are attached. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.welnoro.loveclean.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;

public class GameBoosterDetailActivity_ViewBinding implements Unbinder {
    private GameBoosterDetailActivity target;

    public GameBoosterDetailActivity_ViewBinding(GameBoosterDetailActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GameBoosterDetailActivity_ViewBinding(GameBoosterDetailActivity target, View source) {
        this.target = target;

        target.rvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rvGameList'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        GameBoosterDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rvGameList = null;
    }
}

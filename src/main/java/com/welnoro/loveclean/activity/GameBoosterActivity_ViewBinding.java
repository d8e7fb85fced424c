/*
 * Connects GameBoosterActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each id under the given root, casts the view to the field's type and
 * fails if the id is absent. It also installs debouncing listeners that call gameBooster or
 * selectGame. The three clicked views are kept so that unbind can detach their listeners after
 * nulling the activity's fields; unbind may run only once.
 */
package com.welnoro.loveclean.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderex.superloveclean.R;

public class GameBoosterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as released.
     */
    private GameBoosterActivity target;

    /**
     * Views that carry listeners, kept so unbind can remove those listeners after the activity's
     * fields are cleared.
     */
    private View btnBoosterClickView;
    private View selectGameClickView;
    private View gameContainerClickView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * before this constructor runs.
     */
    public GameBoosterActivity_ViewBinding(GameBoosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameBoosterActivity_ViewBinding(GameBoosterActivity target, View source) {
        this.target = target;

        // The description string names the field and method, and it appears in the exception
        // message if the id is missing from the layout.
        View boosterView = Utils.findRequiredView(source, R.id.btn_game_booster, "field 'btnBooster' and method 'gameBooster'");
        target.btnBooster = Utils.castView(boosterView, R.id.btn_game_booster, "field 'btnBooster'", LinearLayout.class);
        btnBoosterClickView = boosterView;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap does
        // not trigger gameBooster twice.
        boosterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gameBooster();
            }
        });
        target.tvGameCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_card_title, "field 'tvGameCardTitle'", TextView.class);
        target.btnSelectGameApp = Utils.findRequiredViewAsType(source, R.id.btn_select_game_app, "field 'btnSelectGameApp'", ImageView.class);
        target.txtAddGame = Utils.findRequiredViewAsType(source, R.id.txt_add_game, "field 'txtAddGame'", TextView.class);
        target.rvSelectedGameList = Utils.findRequiredViewAsType(source, R.id.rv_selected_game_list, "field 'rvSelectedGameList'", RecyclerView.class);
        target.llAddGameContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_game_container, "field 'llAddGameContainer'", LinearLayout.class);
        // ll_selected_game is both a field and a click target, so it is looked up once and used
        // for both.
        View selectGameView = Utils.findRequiredView(source, R.id.ll_selected_game, "field 'llSelectedGameContainer' and method 'selectGame'");
        target.llSelectedGameContainer = Utils.castView(selectGameView, R.id.ll_selected_game, "field 'llSelectedGameContainer'", LinearLayout.class);
        selectGameClickView = selectGameView;
        selectGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectGame();
            }
        });
        target.tvAddGameTips = Utils.findRequiredViewAsType(source, R.id.tv_add_game_tips, "field 'tvAddGameTips'", TextView.class);
        target.tvSelectedGameTips = Utils.findRequiredViewAsType(source, R.id.tv_selected_game_tips, "field 'tvSelectedGameTips'", TextView.class);
        target.tvDoubleSpeedUp = Utils.findRequiredViewAsType(source, com.elrotia.component.ex.R.id.tv_double_speed_up, "field 'tvDoubleSpeedUp'", TextView.class);
        target.tvFreeUse = Utils.findRequiredViewAsType(source, R.id.tv_free_use, "field 'tvFreeUse'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.game_toolbar, "field 'mToolbar'", Toolbar.class);
        // Looked up as a plain View with no cast, matching the field's View type.
        target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");

        // ll_game_container has no field and is bound only for its click, which also goes to
        // selectGame.
        View gameContainerView = Utils.findRequiredView(source, R.id.ll_game_container, "method 'selectGame'");
        gameContainerClickView = gameContainerView;
        gameContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectGame();
            }
        });
    }

    @Override
    public void unbind() {
        GameBoosterActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.btnBooster = null;
        target.tvGameCardTitle = null;
        target.btnSelectGameApp = null;
        target.txtAddGame = null;
        target.rvSelectedGameList = null;
        target.llAddGameContainer = null;
        target.llSelectedGameContainer = null;
        target.tvAddGameTips = null;
        target.tvSelectedGameTips = null;
        target.tvDoubleSpeedUp = null;
        target.tvFreeUse = null;
        target.mToolbar = null;
        target.mStatusBar = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        btnBoosterClickView.setOnClickListener(null);
        btnBoosterClickView = null;
        selectGameClickView.setOnClickListener(null);
        selectGameClickView = null;
        gameContainerClickView.setOnClickListener(null);
        gameContainerClickView = null;
    }
}

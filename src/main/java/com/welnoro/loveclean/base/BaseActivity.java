/*
 * Base screen that wraps each subclass layout in a shared frame holding a toolbar and a loading
 * indicator. onCreate sets the shared frame, inflates getLayoutId() into its content area, finds
 * the loading view and toolbar parts, binds ButterKnife, and calls attachActivity last, so
 * subclasses see bound views there. Further helpers show or hide toolbar pieces, the loading
 * indicator and a persuade dialog. Clicks on the toolbar's left area go to onToolbarClick, and
 * clicks on the action text go to onActionClick; subclasses can override both.
 */
package com.welnoro.loveclean.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.welnoro.loveclean.factory.DialogFactory;
import com.wang.avi.AVLoadingIndicatorView;
import com.android.kingclean.uicomponents.dialogs.dynamic.DynamicDialogFragment;

public abstract class BaseActivity extends BaseSupportActivity {

    protected Toolbar mToolbar;
    /**
     * 加载中
     */
    private AVLoadingIndicatorView mLoading;

    protected TextView mToolbarAction;
    private TextView mToolbarTitle;
    private ImageView mToolbarIcon;
    protected DynamicDialogFragment persuadeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set getLayoutId() as the content view; this call replaces it
        // with the shared base frame.
        setContentView(R.layout.activity_base);
        FrameLayout content= (FrameLayout) findViewById(R.id.bs_content);
        // With a non-null root, the subclass layout is attached inside bs_content, below the
        // shared toolbar and loading views.
        LayoutInflater.from(this).inflate(getLayoutId(), content);
        // 初始化加载视图
        mLoading =  (AVLoadingIndicatorView) findViewById(R.id.avi);
        initToolBar();
        // Binding happens after the subclass layout is inflated, so ButterKnife can find its
        // views.
        ButterKnife.bind(this);
        attachActivity();
    }

    private void initToolBar() {
        // The toolbar id comes from the weallibrary resources, while the other toolbar parts use
        // this app's R.
        mToolbar = (Toolbar) findViewById(com.mitarel.weallibrary.R.id.toolbar);
        // Clears the built-in title so that only the custom mToolbarTitle text shows.
        mToolbar.setTitle("");

        RelativeLayout toolbarLeft = (RelativeLayout) findViewById(R.id.toolbar_left);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbarAction = (TextView) findViewById(R.id.toolbar_action);
        mToolbarIcon = (ImageView) findViewById(R.id.toolbar_back);

        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarClick();
            }
        });
        setSupportActionBar(mToolbar);
    }

    protected abstract void attachActivity();

    protected void setBaseToolbarEnable(boolean flag) {
        if (mToolbar != null) {
            if (flag) {
                mToolbar.setVisibility(View.VISIBLE);
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toolbar左边文字
     *
     * @param title
     */
    protected void setToolbarTitle(String title) {
        if (mToolbar != null && mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * Toolbar右边动作
     *
     * @param actionTitle
     */
    protected void showToolbarAction(String actionTitle) {
        if (mToolbar != null && mToolbarTitle != null) {
            mToolbarAction.setText(actionTitle);
            mToolbarAction.setOnClickListener(v -> onActionClick());
            mToolbarAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toolbar左边箭头
     */
    protected void onToolbarClick() {
        // In MVPMainActivity this click does nothing. Any other subclass is closed.
        if (!((Activity) this instanceof MVPMainActivity)) {
            finish();
        }
    }

    /**
     * Empty by default; it runs when the action text set up in showToolbarAction is clicked.
     */
    protected void onActionClick(){};

    /**
     * Toolbar 左边的Icon
     */
    protected void showToolbarIcon() {
        if (mToolbar != null && mToolbarIcon != null) {
            mToolbarIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toolbar 左边的Icon
     *
     * @param iconRes
     */
    protected void showToolbarIcon(int iconRes) {
        if (mToolbar != null && mToolbarIcon != null) {
            mToolbarIcon.setVisibility(View.VISIBLE);
            mToolbarIcon.setImageResource(iconRes);
        }
    }


    protected void startActivity(Class a) {
        startActivity(new Intent(this,a));
    }

    /**
     * Finishing right after the start removes this screen from the back stack, so Back from the
     * new screen does not return here.
     */
    protected void startActivityWithFinished(Class a){
        startActivity(new Intent(this,a));
        finish();
    }

    /**
     * 显示加载视图
     */
    protected void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
            mLoading.show();
        }
    }

    /**
     * 隐藏加载视图
     */
    protected void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
            mLoading.hide();
        }
    }

    /**
     * 是否加载中
     */
    protected boolean isLoading() {
        // Reports the state set by showLoading and hideLoading; it is false when no loading view
        // was found.
        if (mLoading != null && mLoading.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    protected void showPersuadeDialog() {
        // Each call builds a new dialog and overwrites persuadeDialog, so dismissPersuadeDialog
        // only reaches the latest one.
        persuadeDialog = DialogFactory.createPersuadeDialog(this,
                R.string.persuade_dialog_title,
                R.string.persuade_dialog_text,
                R.string.persuade_dialog_positive,
                R.string.persuade_dialog_negative,null);
        // The class's simple name serves as the fragment tag.
        persuadeDialog.show(getSupportFragmentManager(),getClass().getSimpleName());
    }

    protected void dismissPersuadeDialog() {
        // Only a dialog that is showing is dismissed; dismissAllowingStateLoss also works after
        // the activity's state has been saved.
        if (persuadeDialog != null && persuadeDialog.isVisible()) {
            persuadeDialog.dismissAllowingStateLoss();
        }
    }

}

/*
 * A configurable AlertDialog that shows a title, a message, an optional image and one or two
 * buttons, set up through chained setters that only store values. onCreate inflates the layout,
 * looks up the views, copies the stored fields into them through refreshView, then wires the
 * buttons to the listener. show() calls refreshView again, so setter calls made after the first
 * creation appear on the next display. The button handlers only notify the listener; dismissing
 * the dialog is up to the caller, and tapping outside does not close it.
 */
package com.welnoro.loveclean.permission.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.kingclean.R;

public class PermissionDialog extends AlertDialog {

    /**
     * Read when a button is clicked rather than when the listener is wired, so it can be replaced
     * at any time; while it is null, clicks do nothing.
     */
    public OnClickBottomListener onClickBottomListener;
    private String message, title, positive, negative;
    /**
     * -1 means no resource image; a non-null imageDrawable takes precedence over the resource when
     * both are set.
     */
    private int imageResId = -1;
    private Drawable imageDrawable;
    private TextView titleTv;
    private TextView messageTv;
    private Button negativeBn;
    private Button positiveBn;
    private ImageView imageIv;
    private View columnLineView;
    private boolean isSingle = false;//按钮是否为单个

    public PermissionDialog(Context context) {
        // The TipsDialog style supplies the window theme in place of the default alert styling.
        super(context, R.style.TipsDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because findViewById only finds views once the
        // layout is inflated; initView must come before refreshView and initEvent, which
        // dereference those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        // Neither handler dismisses the dialog, so a listener that wants it closed must call
        // dismiss itself.
        positiveBn.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });

        negativeBn.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegativeClick();
            }
        });
    }

    /**
     * Empty or null button labels fall back to the defaults "确定" and "取消"; an empty message leaves
     * whatever text the message view already has, while an empty title hides the title view
     * entirely.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }

        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }

        if (!TextUtils.isEmpty(negative)) {
            negativeBn.setText(negative);
        } else {
            negativeBn.setText("取消");
        }

        // The two image blocks combine as follows: with imageResId 7 and no drawable, the resource
        // is shown and the else-if below keeps it visible; with a drawable set, the drawable
        // replaces the resource image; with neither, the view is hidden.
        if (imageResId != -1) {
            imageIv.setImageResource(imageResId);
            imageIv.setVisibility(View.VISIBLE);
        } else {
            imageIv.setVisibility(View.GONE);
        }

        if (imageDrawable != null) {
            imageIv.setImageDrawable(imageDrawable);
            imageIv.setVisibility(View.VISIBLE);
        } else if (imageResId == -1) {
            imageIv.setVisibility(View.GONE);
        }

        // Single mode hides the negative button and the divider beside it, leaving only the
        // positive button.
        if (isSingle) {
            columnLineView.setVisibility(View.GONE);
            negativeBn.setVisibility(View.GONE);
        } else {
            negativeBn.setVisibility(View.VISIBLE);
            columnLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // super.show() runs first because on the first show it triggers onCreate, which creates
        // the views; calling refreshView before that would dereference null views. On the first
        // show, refreshView therefore runs twice.
        super.show();
        refreshView();
    }

    private void initView() {
        negativeBn = findViewById(R.id.negative);
        positiveBn = findViewById(R.id.positive);
        // Each of these ids must exist in dialog_layout, or the view is null and refreshView fails
        // when it touches it.
        titleTv = findViewById(butterknife.R.id.title);
        messageTv = findViewById(com.library.R.id.message);
        imageIv = findViewById(com.library.R.id.image);
        columnLineView = findViewById(R.id.column_line);
    }

    /**
     * Every setter returns this so calls can be chained, for example new
     * PermissionDialog(ctx).setTitle(t).setSingle(true).show().
     */
    public PermissionDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public PermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public PermissionDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegative() {
        return negative;
    }

    public PermissionDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public PermissionDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public PermissionDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public PermissionDialog setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
        return this;
    }

    /**
     * Callback for the dialog's two bottom buttons; onNegativeClick can only fire when single mode
     * is off, since that is the only case where the negative button is visible.
     */
    public interface OnClickBottomListener {
        /**
         * 积极
         */
        void onPositiveClick();

        /**
         * 消极
         */
        void onNegativeClick();
    }
}

/*
 * Opens the instant-messaging clean screen for WeChat, reports IM type 0, and releases the WeChat
 * manager singleton when destroyed.
 */
package com.welnoro.loveclean.activity.im;

import android.content.Context;
import android.content.Intent;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.manager.WXManager;

public class WXCleanActivity extends IMCleanActivity {

    @Override
    protected void attachActivity() {
        setToolbarTitle(getString(R.string.wechat_title));
        super.attachActivity();
    }


    @Override
    protected int getImType() {
        return 0;
    }


    @Override
    protected void onDestroy() {
        WXManager.getInstance().remove();
        super.onDestroy();
    }

    /**
     * The clean type travels under the extra key "CLEAN TYPE", which contains a space, so any code
     * reading it must use exactly that key.
     */
    public static void start(Context context, String cleanType) {
        final Intent intent = new Intent(context, WXCleanActivity.class);
        intent.putExtra("CLEAN TYPE", cleanType);
        context.startActivity(intent);
    }


}

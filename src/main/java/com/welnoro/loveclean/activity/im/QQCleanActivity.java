/*
 * Concrete clean screen that passes type 1 to the base, sets the qq_title string as its title, and
 * releases the QQManager instance on destroy. start launches it with the clean type extra.
 */
package com.welnoro.loveclean.activity.im;

import android.content.Context;
import android.content.Intent;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.manager.QQManager;

/**
 * qq清理activity
 */
public class QQCleanActivity extends IMCleanActivity {
    @Override
    protected int getImType() {
        return 1;
    }

    @Override
    protected void attachActivity() {
        // The title is set before super runs the shared setup.
        setToolbarTitle(getString(R.string.qq_title));
        super.attachActivity();
    }

    @Override
    protected void onDestroy() {
        QQManager.getInstance().remove();
        super.onDestroy();
    }

    public static void start(Context context, String cleanType) {
        Intent intent = new Intent(context, QQCleanActivity.class);
        intent.putExtra(KEY_CLEAN_TYPE, cleanType);
        context.startActivity(intent);
    }
}

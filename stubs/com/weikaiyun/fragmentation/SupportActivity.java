// Stand-in for the Fragmentation library (com.weikaiyun.fragmentation): activity whose back key goes to onBackPressedSupport.
package com.weikaiyun.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {
    private boolean mDispatchingBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hands the back key to onBackPressedSupport. A super.onBackPressed() made from inside
     * onBackPressedSupport does the platform's back (leaves the screen) instead of coming back here.
     */
    @Override
    public void onBackPressed() {
        if (mDispatchingBack) {
            super.onBackPressed();
            return;
        }
        mDispatchingBack = true;
        try {
            onBackPressedSupport();
        } finally {
            mDispatchingBack = false;
        }
    }

    /** Pops the fragment back stack while it has entries, else closes the activity. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}

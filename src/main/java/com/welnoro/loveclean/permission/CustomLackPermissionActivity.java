/*
 * Builds the permission screen on top of LackPermissionActivity. After the parent's onCreate it
 * sets its own layout, sends clicks on the back and request buttons to the inherited onClick, and
 * loads a native ad into the ads container.
 */
package com.welnoro.loveclean.permission;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.zalderex.superloveclean.R;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.welnoro.loveclean.permission.ui.LackPermissionActivity;

//权限设置界面
public class CustomLackPermissionActivity extends LackPermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they search this
        // layout's views.
        setContentView(R.layout.activity_custom_lack_permission);
        findViewById(R.id.toolbar_back).setOnClickListener(this::onClick);
        findViewById(R.id.btn_request_permission).setOnClickListener(this::onClick);

        RelativeLayout layoutNative = findViewById(R.id.ads_layout);
        new FAdsNative().show(this, "YOUR_NATIVE_AD_PLACEMENT_ID", FAdsNativeSize.NATIVE_375x255, layoutNative, null, "YOUR_NATIVE_AD_SCENARIO_ID");

    }
}

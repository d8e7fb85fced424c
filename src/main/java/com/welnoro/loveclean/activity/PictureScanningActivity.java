/*
 * Shows a looping scan animation and a running size total while PictureManager scans for pictures,
 * then opens PictureCleanActivity. attachActivity registers with EventBus, sets the starting label
 * and starts the scan, and onNewIntent starts it again. PICTURE_SCANNED_ACTION events update the
 * label. PICTURE_SCANNED_DONE clears isScanning, finishes this screen and opens the results.
 * onDestroy unregisters, calls PictureManager.remove() and stops the animation.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.base.BaseActivity;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.manager.PictureManager;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureScanningActivity extends BaseActivity {

    /**
     * Set true by executeScan and false by the done event; while it is true, Back shows the
     * persuade dialog instead of leaving.
     */
    boolean isScanning = false;
    @BindView(R.id.image_scanning_animation_view)
    LottieAnimationView imageScanningAnimationView;
    @BindView(R.id.text_scanned_size)
    TextView textScannedSize;

    @Override
    protected void attachActivity() {
        Log.d("attachActivity", "attachActivity");
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "pic_clean_animation");
        EventBus.getDefault().register(this);
        showToolbarIcon();
        setToolbarTitle(getString(R.string.image_clean_title));
        initView();
        executeScan();
    }

    private void executeScan() {
        isScanning = true;
        PictureManager.getInstance().executeScan();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        executeScan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureScanned(EventBusMessage eventBusMessage) {
        // The first value of the Pair is the scanned size passed to formatFileSize; the second
        // value is not read here.
        Pair<Long, Integer> result = (Pair<Long, Integer>) eventBusMessage.getMessage();
        if (eventBusMessage.getType() == EventType.PICTURE_SCANNED_ACTION) {
            // formatFileSize joins the number and unit with '-', as the split in RubbishActivity
            // shows; the dash becomes a space for display.
            String fileSize = FileUtil.formatFileSize(result.first).replace("-", " ");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已扫描出");
            // start marks where the size text begins, 4 after the four-character prefix, so only
            // the size gets the 72-pixel span.
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(fileSize);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(72), start, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("图片");
            textScannedSize.setText(spannableStringBuilder);
        }
        if (eventBusMessage.getType() == EventType.PICTURE_SCANNED_DONE) {
            isScanning = false;
            // This screen is finished, then the results screen is started with this activity as
            // the Context.
            finish();
            PictureCleanActivity.start(PictureScanningActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Runs on every destroy, whether or not the scan reached its done event.
        PictureManager.getInstance().remove();
        if (imageScanningAnimationView != null) {
            imageScanningAnimationView.cancelAnimation();
            imageScanningAnimationView.clearAnimation();
        }
        dismissPersuadeDialog();
        super.onDestroy();
    }

    private void initView() {
        SpannableString spannableString = new SpannableString("已扫描出0B图片");
        // Characters 4 to 6 are "0B", after the four-character prefix, matching the span that
        // onPictureScanned gives the live size.
        spannableString.setSpan(new AbsoluteSizeSpan(72), 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textScannedSize.setText(spannableString);
        // The animation repeats Integer.MAX_VALUE times so it keeps running until the done event
        // closes the screen and onDestroy cancels it.
        imageScanningAnimationView.setRepeatCount(Integer.MAX_VALUE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PictureScanningActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressedSupport() {
        if (isScanning) {
            showPersuadeDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_picture;
    }
}

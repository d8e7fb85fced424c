/*
 * Previews one file from the KEY_FILE_PATH extra. For clean type "图片" or "表情" it loads the file
 * into an ImageView with Glide. For "视频" it sets up a JzvdStd player with a Glide thumbnail, and
 * any other type throws. start builds the intent with both extras. Resume, pause, back and destroy
 * involve Jzvd only for the "视频" type, and back gives Jzvd the first chance to handle the press.
 */
package com.welnoro.loveclean.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.library.R;
import com.welnoro.loveclean.base.BaseActivity;

import java.io.File;

public class ViewPreviewActivity extends BaseActivity {
    /**
     * Private, so start is the only way in this class to supply the clean type; KEY_FILE_PATH is
     * public.
     */
    private static final String KEY_CLEAN_TYPE = "KEY_CLEAN_TYPE";
    public static final String KEY_FILE_PATH = "KEY_FILE_PATH";
    private String cleanType;

    @BindView(com.zalderex.superloveclean.R.id.jz_video)
    JzvdStd videoView;

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void attachActivity() {
        showToolbarIcon();

        String path = getIntent().getStringExtra(KEY_FILE_PATH);
        cleanType = getIntent().getStringExtra(KEY_CLEAN_TYPE);

        if (isTargetCleanType("图片") || isTargetCleanType("表情")) {
            // Only the view for the matching type is made visible; the other keeps its layout
            // visibility.
            image.setVisibility(View.VISIBLE);

            // If loading fails, Glide shows ic_load_fail instead.
            Glide.with(this)
                    .load(path)
                    .error(ContextCompat.getDrawable(this, com.zalderex.superloveclean.R.drawable.ic_load_fail))
                    .into(image);
        } else if (isTargetCleanType("视频")) {
            videoView.setVisibility(View.VISIBLE);
            File file = path == null ? null
                    : new File(path);
            Uri uri = Uri.fromFile(file);

            JZDataSource dataSource = new JZDataSource(uri);

            // The toolbar shows the file name only when a path was given.
            if (file != null) {
                setToolbarTitle(file.getName());
            }

            videoView.setUp(dataSource, 0);
            videoView.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            Glide.with(this)
                    .load(path)
                    .error(ContextCompat.getDrawable(this, com.zalderex.superloveclean.R.drawable.ic_load_fail))
                    .into(videoView.thumbImageView);
        } else {
            // Unknown types, and a null extra, end here because isTargetCleanType compares with
            // equals on the literal.
            throw new IllegalArgumentException("cleanType not support: " + cleanType);
        }
    }

    private boolean isTargetCleanType(String cleanTypeTarget) {
        // Calling equals on the literal makes a null cleanType simply not match instead of
        // throwing.
        return cleanTypeTarget.equals(cleanType);
    }

    @Override
    public int getLayoutId() {
        return com.zalderex.superloveclean.R.layout.activity_view_preview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isTargetCleanType("视频")) {
            JzvdStd.goOnPlayOnResume();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (isTargetCleanType("视频")) {
            // When the player consumes the press, the activity stays open.
            if (Jzvd.backPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isTargetCleanType("视频")) {
            JzvdStd.goOnPlayOnPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (isTargetCleanType("视频")) {
            // The player is released before the base teardown so playback does not continue after
            // the activity is gone.
            Jzvd.releaseAllVideos();
        }
        super.onDestroy();
    }


    public static void start(Context context, final String path, String cleanType) {
        Intent intent = new Intent(context, ViewPreviewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_FILE_PATH, path);
        intent.putExtra(KEY_CLEAN_TYPE, cleanType);
        context.startActivity(intent);
    }

}

/*
 * Lists one category of chat-app files taken from the manager, keeps only those in one age range,
 * and lets the user delete or copy the selected ones. initList picks the layout, title and source
 * list from cleanType and sends the filtering to FileExecutor. sortData keeps files whose age
 * matches position and posts the finished models back to the main thread. wechatUiModels is one
 * list shared by the adapter, the select-all box, the event handlers and the delete and copy jobs,
 * so the selection flags set on it are what those jobs act on. Results of deletes and copies come
 * back as EventBus messages, which update the list, the buttons or a toast.
 */
package com.welnoro.loveclean.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.WechatCleanAdapter;
import com.welnoro.loveclean.base.BaseFragment;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.manager.WechatManager;
import com.welnoro.loveclean.model.WechatUiModel;
import com.welnoro.loveclean.utils.MediaFileUtil;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileExecutor;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;
import com.welnoro.loveclean.permission.ui.dialog.PermissionDialog;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信清理
 */
public class WeChatCleanFragment extends BaseFragment {
    private static final String TAG = "WeChatCleanFragment";
    /**
     * Scratch list that sortData refills on a worker thread with the files in the chosen age
     * range; the adapter never sees it, only wechatUiModels.
     */
    List<File> files = new LinkedList<>();
    @BindView(R.id.file_list)
    RecyclerView fileList;
    @BindView(R.id.delete_suggest)
    TextView deleteSuggest;
    @BindView(R.id.save_to)
    TextView saveTo;
    @BindView(R.id.delete_button)
    Button deleteButton;

    private WechatCleanAdapter wechatCleanAdapter;
    /**
     * Handed to the adapter by reference. It is rewritten only in the block sortData posts, and
     * trimmed in onItemDeleted, both on the main thread.
     */
    private List<WechatUiModel> wechatUiModels = new LinkedList<>();
    /**
     * Must be one of the five labels matched in initList; any other value makes initList throw.
     */
    private String cleanType;
    /**
     * Age range used by sortData: 0 is within a week, 1 is a week to 30 days, 2 is 30 to 90 days,
     * 3 is older.
     */
    private int position;
    @BindView(R.id.select_all)
    CheckBox selectAll;

    public WeChatCleanFragment() {
    }

    /**
     * Values given here do not survive the system recreating the page, so onSaveInstanceState
     * stores them and onCreate reads them back.
     */
    public WeChatCleanFragment(String cleanType, int position) {
        this.cleanType = cleanType;
        this.position = position;
    }

    /**
     * A page that the system recreates, after a turn or a restore, comes through the no-argument
     * constructor and takes its clean type and position back from the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cleanType = savedInstanceState.getString("cleanType");
            position = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cleanType", cleanType);
        outState.putInt("position", position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_we_chat_clean;
    }

    /**
     * The manager whose scan results this page lists and through which it deletes and copies.
     */
    protected WechatManager getManager() {
        return WechatManager.getInstance();
    }

    @Override
    protected void attachFragment() {
        // The loading view stays up until the block posted by sortData, or a finished delete or
        // copy event, hides it.
        showLoading();
        // Paired with unregister in onDestroy; the three @Subscribe methods get events only while
        // this page is registered.
        EventBus.getDefault().register(this);
        // Ticking or unticking sets every model to the same state and redraws the whole list; the
        // listener itself sends no selection event.
        selectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (WechatUiModel model : wechatUiModels) {
                model.setSelected(isChecked);
            }
            wechatCleanAdapter.notifyDataSetChanged(wechatUiModels);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList reads cleanType and the bound views, so it waits until the view exists.
        initList();
    }

    private void initList() {
        RecyclerView.LayoutManager layoutManager;
        List<File> dataSource;
        // A four-column grid is used for "表情", "图片" and "视频", and a single-column list for "语音"
        // and "下载". saveTo is hidden for "表情" and "语音" because the save switch in onBottomClick
        // has no target for them.
        switch (cleanType) {
            case "表情":
                layoutManager = new GridLayoutManager(requireContext(), 4);
                dataSource = getManager().getEmoji();
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "表情文件"));
                saveTo.setVisibility(View.GONE);
                break;
            case "图片":
                layoutManager = new GridLayoutManager(requireContext(), 4);
                dataSource = getManager().getImage();
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "图片"));
                break;
            case "视频":
                layoutManager = new GridLayoutManager(requireContext(), 4);
                // Only paths that MediaFileUtil reports as video are kept, so other files returned
                // by getVideo are not listed.
                List<File> videoAll = getManager().getVideo();
                dataSource = new LinkedList<>();
                for (File file : videoAll) {
                    if (MediaFileUtil.isVideoFileType(file.getAbsolutePath())) {
                        dataSource.add(file);
                    }
                }
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "视频"));
                break;
            case "语音":
                layoutManager = new LinearLayoutManager(requireContext());
                dataSource = getManager().getVoice2();
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "由于微信对语音文件进行加密，因此暂不支持播放。语音"));
                saveTo.setVisibility(View.GONE);
                break;
            case "下载":
                layoutManager = new LinearLayoutManager(requireContext());
                dataSource = getManager().getDownload();
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "文件"));
                saveTo.setText(requireContext().getString(R.string.text_save_to_local));
                break;
            default:
                throw new IllegalArgumentException("cleanType not support: " + cleanType);
        }

        // 耗时
        FileExecutor.execute(() -> sortData(dataSource));

        // The adapter is attached at once over the still-empty wechatUiModels, and sortData fills
        // it later. Item animations are turned off because every update redraws the whole list.
        fileList.setItemAnimator(null);
        fileList.setLayoutManager(layoutManager);
        wechatCleanAdapter = new WechatCleanAdapter(wechatUiModels, cleanType);
        fileList.setAdapter(wechatCleanAdapter);
    }

    /**
     * Runs on FileExecutor. It filters by age, builds unselected models, then posts to fileList so
     * wechatUiModels changes only on the main thread, where the adapter reads it.
     */
    private void sortData(List<File> dataSource) {
        //一周毫秒数
        long weekMillTime = TimeUnit.MINUTES.toMillis(7 * 24 * 60);
        //一个月毫秒数
        long mothMillTime = TimeUnit.MINUTES.toMillis(30 * 24 * 60);
        //3个月毫秒数
        long threeMothMillTime = TimeUnit.MINUTES.toMillis(30 * 3 * 24 * 60);
        // Cleared first because files lives as long as the fragment, so a later call would
        // otherwise add to old results.
        files.clear();
        // Limits are a week of 604,800,000 ms, 30 days of 2,592,000,000 ms and 90 days of
        // 7,776,000,000 ms. For a file changed 10 days ago, position 0 rejects it because now is
        // past lastModified plus a week, and position 1 accepts it because now is within
        // lastModified plus 30 days. The ranges are open below and closed above, so they do not
        // overlap. A position outside 0 to 3 leaves files empty.
        if (position == 0) {
            for (File file : dataSource) {
                long lastModified = file.lastModified();
                if (System.currentTimeMillis() <= (lastModified + weekMillTime)) {
                    files.add(file);
                }
            }
        } else if (position == 1) {
            for (File file : dataSource) {
                long lastModified = file.lastModified();
                if (System.currentTimeMillis() > (lastModified + weekMillTime) && System.currentTimeMillis() <= (lastModified + mothMillTime)) {
                    files.add(file);
                }
            }
        } else if (position == 2) {
            for (File file : dataSource) {
                long lastModified = file.lastModified();
                if (System.currentTimeMillis() > (lastModified + mothMillTime) && System.currentTimeMillis() <= (lastModified + threeMothMillTime)) {
                    files.add(file);
                }
            }
        } else if (position == 3) {
            for (File file : dataSource) {
                long lastModified = file.lastModified();
                if (System.currentTimeMillis() > (lastModified + threeMothMillTime)) {
                    files.add(file);
                }
            }
        }
        List<WechatUiModel> models = new LinkedList<>();
        for (File file : files) {
            // Size and time are read once here, so later changes to the file on disk do not show
            // until the list is rebuilt.
            models.add(new WechatUiModel(file.getName(), file.getAbsolutePath(), file.length(), file.lastModified(), false));
        }
        fileList.post(() -> {
            // 初始化数据
            wechatUiModels.clear();
            wechatUiModels.addAll(models);
            // hideLoading sits inside the null check, so the loading view is cleared only when an
            // adapter exists to show the data.
            if (wechatCleanAdapter != null) {
                wechatCleanAdapter.notifyDataSetChanged(wechatUiModels);
                hideLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemSelectChanged(EventBusMessage eventBusMessage) {
        // Every EventBusMessage reaches all three handlers, so each one filters by type first. A
        // page not marked visible to the user ignores the event.
        if (eventBusMessage.getType() == EventType.WECHAT_DELETING_SELECTED_CHANGED) {
            if (!getUserVisibleHint()) {
                return;
            }
            boolean isSelected = false;
            for (WechatUiModel model : wechatUiModels) {
                if (model.isSelected()) {
                    isSelected = true;
                    break;
                }
            }
            // Both buttons turn on when at least one model is selected. saveTo also switches its
            // colour between btn_blue and font_disable.
            deleteButton.setEnabled(isSelected);
            saveTo.setEnabled(isSelected);
            saveTo.setTextColor(isSelected ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.font_disable));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemDeleted(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventType.WECHAT_DELETE_SELECTED_DONE) {
            if (!getUserVisibleHint()) {
                return;
            }
            hideLoading();
            // Drops the models still marked selected, which are the ones the delete job was given.
            for (Iterator<WechatUiModel> iterator = wechatUiModels.iterator(); iterator.hasNext(); ) {
                WechatUiModel model = iterator.next();
                if (model.isSelected()) {
                    iterator.remove();
                    Log.d("======", model.getFileName() + "已经移除");
                }
            }
            wechatCleanAdapter.notifyDataSetChanged(wechatUiModels);
            // The payload is a Pair of deleted count and freed size. A count of 0 or less shows
            // the failure toast instead of the count.
            Pair<Integer, Long> pair = (Pair<Integer, Long>) eventBusMessage.getMessage();
            int deleteCount = pair.first;
            if (deleteCount <= 0)
                Toast.makeText(requireContext(), "删除失败", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(requireContext(), deleteCount + "个文件删除成功", Toast.LENGTH_LONG).show();
            Long size = (Long) eventBusMessage.getMessage().second;
            // Passes cleanType and the size on to other subscribers as
            // WECHAT_UPDATE_ITEM_WHEN_DELETED.
            EventBus.getDefault().post(new EventBusMessage<>(EventType.WECHAT_UPDATE_ITEM_WHEN_DELETED, new Pair<>(cleanType, size)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemCopied(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventType.WECHAT_COPY_SELECTED_DONE) {
            if (!getUserVisibleHint()) {
                return;
            }
            // The payload is a Pair of target directory and number of copied files, and both
            // appear in the toast.
            Pair<String, Integer> pair = (Pair<String, Integer>) eventBusMessage.getMessage();
            String targetFile = pair.first;
            int copyCount = pair.second;
            hideLoading();
            Toast.makeText(requireContext(), copyCount + "个文件已经成功保存到 " + targetFile + "目录下", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The delete and save buttons both confirm through a PermissionDialog before any file work starts.
     */
    @OnClick({R.id.delete_button, R.id.save_to})
    void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.delete_button:
                PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "wechat_delete");
                PermissionDialog dialog = new PermissionDialog(requireContext());
                dialog.setTitle("确认删除");
                dialog.setMessage("删除后，将无法查看，请谨慎处理");
                dialog.setImageResId(R.mipmap.ic_launcher);
                dialog.setSingle(false);
                dialog.setPositive("确认");
                dialog.setNegative("取消");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        if (!AppCacheHelper.needShowWechatAds(requireContext())) {
                            showLoading();
                            deleteCheckWechatFile();
                        } else {
                            showLoading();
                            deleteCheckWechatFile();
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.save_to:
                PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "wechat_save");
                String targetFile;
                // Only "图片", "视频" and "下载" have a target. The other two labels hide saveTo in
                // initList, so the button cannot reach this throw.
                switch (cleanType) {
                    case "图片":
                    case "视频":
                        targetFile = "/DCIM/stormclean/";
                        break;
                    case "下载":
                        targetFile = "/Android/data/com.tencent.mm/MicroMsg/favorite/";
                        break;
                    default:
                        throw new IllegalArgumentException("cleanType not support: " + cleanType);
                }
                PermissionDialog copyDialog = new PermissionDialog(requireContext());
                copyDialog.setTitle("保存到相册");
                copyDialog.setMessage(MessageFormat.format("文件将保存到{0}目录下", targetFile));
                copyDialog.setImageResId(R.mipmap.ic_launcher);
                copyDialog.setSingle(false);
                copyDialog.setPositive("确认");
                copyDialog.setNegative("取消");
                copyDialog.setCanceledOnTouchOutside(true);
                copyDialog.setCancelable(true);
                copyDialog.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        copyDialog.dismiss();
                        showLoading();
                        // targetFile is the relative path shown in the dialog, and it is handed to
                        // the manager as the parent path.
                        copyWechatFile(targetFile);
                    }

                    @Override
                    public void onNegativeClick() {
                        copyDialog.dismiss();
                    }
                });
                copyDialog.show();
                break;
        }
    }

    private void deleteCheckWechatFile() {
        // Gets the live wechatUiModels, selection flags included. onItemDeleted handles the
        // WECHAT_DELETE_SELECTED_DONE event that reports the result.
        FileExecutor.execute(() -> getManager().deleteWechatFile(wechatUiModels));
    }

    private void copyWechatFile(String targetParentPath) {
        // Gets the application context, which outlives this page, because the copy runs in the
        // background. The result comes back as WECHAT_COPY_SELECTED_DONE to onItemCopied.
        FileExecutor.execute(() -> getManager().copyWechatFile(requireContext().getApplicationContext(), wechatUiModels, targetParentPath));
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching a page that is being destroyed. removeAll
        // is then called on FileExecutor before the base class finishes.
        EventBus.getDefault().unregister(this);
        FileExecutor.removeAll();
        super.onDestroy();
    }
}

/*
 * Shows a four-column grid of picture files from PictureManager, lets the user pick some, and
 * deletes them or copies them to a folder. initList sets the header text from cleanType and starts
 * sortData. sortData gathers the files for the page position and builds WechatUiModel entries on a
 * FileExecutor worker, then posts them into uiModels on the main thread; the adapter holds that
 * same list. Delete and copy are handed to WechatManager off the main thread with that list.
 * Selection, deletion and copy results come back as EventBus messages, handled only by the page
 * whose user-visible hint is set; registration in attachFragment pairs with unregistering in
 * onDestroy.
 */
package com.welnoro.loveclean.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.adapter.PictureCleanAdapter;
import com.welnoro.loveclean.base.BaseFragment;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.manager.PictureManager;
import com.welnoro.loveclean.manager.WechatManager;
import com.welnoro.loveclean.model.WechatUiModel;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;
import com.welnoro.loveclean.utils.file.FileExecutor;
import com.welnoro.loveclean.views.decoration.GridSpacingItemDecoration;
import com.welnoro.loveclean.permission.ui.dialog.PermissionDialog;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 清除不需要的图片
 */
public class PictureCleanFragment extends BaseFragment {

    @BindView(R.id.file_list)
    RecyclerView fileList;
    @BindView(R.id.no_content_container)
    LinearLayout noContentContainer;
    @BindView(R.id.bottom_action_container)
    LinearLayout bottomActionContainer;
    @BindView(R.id.delete_suggest)
    TextView deleteSuggest;
    @BindView(R.id.save_to)
    TextView saveTo;
    @BindView(R.id.delete_button)
    Button deleteButton;
    @BindView(R.id.select_all)
    CheckBox selectAll;

    /**
     * Key for the kind of file shown: it picks the header text in initList and the save folder in
     * onBottomClick, and any value outside initList's five cases makes initList throw.
     */
    private String cleanType;
    private PictureCleanAdapter pictureCleanAdapter;
    /**
     * Models the grid displays, shared with the adapter. Only main-thread code refills, prunes or
     * reselects it, while worker tasks read it to sum sizes or to delete and copy.
     */
    private List<WechatUiModel> uiModels = new LinkedList<>();
    /**
     * Raw files for the page, appended by the worker in sortData; initList clears it before
     * starting that work, so running initList again does not double the entries.
     */
    private List<File> files = new LinkedList<>();
    /**
     * Page index that picks the file sources in sortData: 0 takes thumbnail and data pictures, 1
     * takes the DCIM and Pictures screen lists, and any other value yields no files and the empty
     * view. It is also sent out in the deletion update events.
     */
    private int position;

    /**
     * Factory that builds a page for one clean type and position.
     */
    public static PictureCleanFragment newInstance(String cleanType,int position) {
        return new PictureCleanFragment(cleanType,position);
    }

    public PictureCleanFragment() {
    }

    public PictureCleanFragment(String cleanType,int position) {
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

    /**
     * Stores both values under the keys onCreate reads back, so a recreated page rebuilds the same
     * list.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cleanType", cleanType);
        outState.putInt("position", position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_clean;
    }

    /**
     * Shows the loading state that sortData's post later hides, and registers for the bus events
     * the subscriber methods handle. Checking selectAll marks every model and recomputes the
     * delete label; unchecking clears every flag without recomputing the label here.
     */
    @Override
    protected void attachFragment() {
        showLoading();
        EventBus.getDefault().register(this);
        selectAll.setOnClickListener(v -> {
            for (WechatUiModel uiModel : uiModels) {
                uiModel.setSelected(selectAll.isChecked());
            }
            if (selectAll.isChecked()) {
                updateSelectedSize();
            }
            pictureCleanAdapter.notifyDataSetChanged(uiModels);
        });
    }

    /**
     * Sums getFileSize over the selected models on a FileExecutor worker, then sets the delete
     * label on the main thread. For example, two selected files of 300 and 700 bytes give 1000,
     * and the label becomes the delete text followed by the uppercased short size; a total of 0
     * leaves the plain delete text.
     */
    private void updateSelectedSize() {
        FileExecutor.execute(() -> {
            long selectedSize = 0;
            for (WechatUiModel uiModel : uiModels) {
                if (uiModel.isSelected()) {
                    Log.d("dbg","selectedSize: " + selectedSize + ", getFileSize: " + Formatter.formatShortFileSize(requireContext(), uiModel.getFileSize()).toUpperCase() + " , getFileName: " + uiModel.getFileName());
                    selectedSize += uiModel.getFileSize();
                }
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            long finalSelectedSize = selectedSize;
            // Posting to the button moves the text update onto the main thread, since this code
            // runs on the worker.
            deleteButton.post(() -> {
                if (finalSelectedSize != 0) {
                    deleteButton.setText(MessageFormat.format("{0}{1}", requireContext().getString(R.string.delete_text), Formatter.formatShortFileSize(requireContext(), finalSelectedSize).toUpperCase()));
                } else {
                    deleteButton.setText(requireContext().getString(R.string.delete_text));
                }
            });
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    /**
     * Sets the header from cleanType, starts sortData, then builds the grid. sortData only queues
     * work, and its result is posted to the main thread, so that post can only run after this
     * method returns and the adapter already exists.
     */
    private void initList() {
        switch (cleanType) {
            case "图片":
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "图片"));
                break;
            case "视频":
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "视频"));
                break;
            case "下载":
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "文件"));
                break;
            case "语音":
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "由于微信对语音文件进行加密，因此暂不支持播放。" + "语音"));
                // The last two cases hide saveTo, which is why the save branch of onBottomClick
                // lists only the first three keys.
                saveTo.setVisibility(View.GONE);
                break;
            case "表情":
                deleteSuggest.setText(getString(R.string.wechat_clean_page_title, "表情文件"));
                saveTo.setVisibility(View.GONE);
                break;
            default:
                // An unknown key stops the page here, before any file is gathered.
                throw new IllegalArgumentException("cleanType not support: " + cleanType);
        }

        LinkedList<File> thumbnailPics = PictureManager.getInstance().getThumbnailPics();
        LinkedList<File> dataPics = PictureManager.getInstance().getDataPics();
        LinkedList<File> dcimScreens = PictureManager.getInstance().getDcimScreens();
        LinkedList<File> picturesScreens = PictureManager.getInstance().getPicturesScreens();
        files.clear();
        sortData(thumbnailPics, dataPics, dcimScreens, picturesScreens);
        // With no item animator, the full-list refreshes after select-all and delete redraw
        // without change animations.
        fileList.setItemAnimator(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        fileList.setLayoutManager(gridLayoutManager);
        fileList.addItemDecoration(new GridSpacingItemDecoration(4, requireContext().getResources().getDimensionPixelSize(R.dimen.picture_clean_comment_spacing), false));
        // The adapter shares uiModels, which the post in sortData refills on the main thread once
        // the models are built.
        pictureCleanAdapter = new PictureCleanAdapter(uiModels);
        fileList.setAdapter(pictureCleanAdapter);
    }

    /**
     * Fills files from the lists chosen by position and builds one unselected model per file,
     * reading each file's length and modified time on the worker. For example, position 1 with 3
     * DCIM and 2 Pictures entries yields 5 models in that order; no models shows the empty
     * container and hides the list and the bottom bar.
     */
    private void sortData(LinkedList<File> thumbnailPics, LinkedList<File> dataPics, LinkedList<File> dcimScreens, LinkedList<File> picturesScreens) {
        FileExecutor.execute(() -> {
            if (position==0)
            {
                files.addAll(thumbnailPics);
                files.addAll(dataPics);
            }else if (position==1)
            {
                files.addAll(dcimScreens);
                files.addAll(picturesScreens);
            }
            // Models go into a local list and are swapped into uiModels only inside the post, so
            // the adapter's list changes only on the main thread.
            List<WechatUiModel> models = new LinkedList<>();
            for (File file : files) {
                models.add(new WechatUiModel(file.getName(), file.getAbsolutePath(), file.length(), file.lastModified(), false));
            }
            if (models.isEmpty()) {
                fileList.post(() -> {
                    uiModels.clear();
                    fileList.setVisibility(View.GONE);
                    bottomActionContainer.setVisibility(View.GONE);
                    noContentContainer.setVisibility(View.VISIBLE);
                    hideLoading();
                });
            } else {
                fileList.post(() -> {
                    uiModels.clear();
                    uiModels.addAll(models);
                    fileList.setVisibility(View.VISIBLE);
                    bottomActionContainer.setVisibility(View.VISIBLE);
                    noContentContainer.setVisibility(View.GONE);
                    if (pictureCleanAdapter != null) {
                        pictureCleanAdapter.notifyDataSetChanged(uiModels);
                        hideLoading();
                    }
                });
            }
        });
    }

    /**
     * Reacts to a selection change on the visible page; the bus is shared, so every page instance
     * receives the event. It refreshes the size label only while selectAll is unchecked, enables
     * delete and save when at least one model is selected, and ticks selectAll when none is
     * unselected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemSelectChanged(EventBusMessage event) {
        if (event.getType() == EventType.WECHAT_DELETING_SELECTED_CHANGED && getUserVisibleHint()) {
            if (!selectAll.isChecked()) {
                updateSelectedSize();
            }
            boolean hasSelected = false;
            boolean hasUnSelected = false;
            // Both scans stop at the first match; an empty list leaves both flags false.
            for (WechatUiModel uiModel : uiModels) {
                if (uiModel.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }

            for (WechatUiModel uiModel : uiModels) {
                if (!uiModel.isSelected()) {
                    hasUnSelected = true;
                    break;
                }
            }

            deleteButton.setEnabled(hasSelected);

            saveTo.setEnabled(hasSelected);
            saveTo.setTextColor(hasSelected ? getResources().getColor(com.yeahmobi.permission.R.color.btn_blue) : getResources().getColor(R.color.font_disable));

            selectAll.setChecked(!hasUnSelected);
        }
    }

    /**
     * Handles the end of a deletion started from the delete dialog: hides loading, drops every
     * model still marked selected, refreshes the grid, shows a toast from the deleted count,
     * resets the bottom controls, then reports this page's position to other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemDeleted(EventBusMessage event) {
        if (event.getType() == EventType.WECHAT_DELETE_SELECTED_DONE && getUserVisibleHint()) {
            hideLoading();
            // The iterator's own remove lets the list shrink during the walk without a
            // ConcurrentModificationException.
            Iterator<WechatUiModel> iterator = uiModels.iterator();
            while (iterator.hasNext()){
                WechatUiModel model = iterator.next();
                if (model.isSelected()){
                    iterator.remove();
                    Log.d("======",model.getFileName()+"已经移除");
                }
            }

            pictureCleanAdapter.notifyDataSetChanged(uiModels);

            if (uiModels.isEmpty()) {
                // The empty-state switch is posted, so it runs after this handler returns.
                fileList.post(() -> {
                    fileList.setVisibility(View.GONE);
                    bottomActionContainer.setVisibility(View.GONE);
                    noContentContainer.setVisibility(View.VISIBLE);
                });
            }

            // The message pairs the number of deleted files with a size; a count of 0 or less is
            // shown as a failure.
            Pair<Integer, Long> message = event.getMessage();
            int deletedFileNumber = message.first;
            if (deletedFileNumber <= 0) {
                Toast.makeText(requireContext(), "删除失败", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(requireContext(), deletedFileNumber + "个文件删除成功", Toast.LENGTH_LONG).show();
            }

            boolean hasSelected = false;
            boolean hasUnSelected = false;
            for (WechatUiModel uiModel : uiModels) {
                if (uiModel.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }
            for (WechatUiModel uiModel : uiModels) {
                if (!uiModel.isSelected()) {
                    hasUnSelected = true;
                    break;
                }
            }
            deleteButton.setEnabled(hasSelected);
            // Once nothing is selected, the size suffix is dropped from the delete label.
            if (!hasSelected) {
                deleteButton.setText(requireContext().getString(R.string.delete_text));
            }
            saveTo.setEnabled(hasSelected);
            saveTo.setTextColor(hasSelected ? getResources().getColor(com.yeahmobi.permission.R.color.btn_blue) : getResources().getColor(R.color.font_disable));
            selectAll.setChecked(!hasUnSelected);
            // The size is forwarded unchanged with this page's position; an emptied page sends the
            // all-deleted event with 0 instead. Example: position 0 with 2 models left sends
            // WECHAT_UPDATE_ITEM_WHEN_DELETED with (0, size).
            Long selectedSize = message.second;
            if (uiModels.isEmpty()){
                EventBus.getDefault().post(new EventBusMessage<>(EventType.WECHAT_UPDATE_ITEM_WHEN_ALL_DELETED, new Pair<Integer,Integer>(position,0)));
            }
            else {EventBus.getDefault().post(new EventBusMessage<>(EventType.WECHAT_UPDATE_ITEM_WHEN_DELETED, new Pair<Integer, Long>(position, selectedSize)));}
        }
    }

    /**
     * Shows how many files were copied and to which path, ending the loading state that the copy
     * dialog's confirm started; the message pairs the path with the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemCopied(EventBusMessage event) {
        if (event.getType() == EventType.WECHAT_COPY_SELECTED_DONE && getUserVisibleHint()) {
            Pair<String, Integer> message = event.getMessage();
            String savePath = message.first;
            int number = message.second;
            hideLoading();
            Toast.makeText(requireContext(), number + "个文件已经成功保存到 " + savePath + "目录下", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Unregistering pairs with the registration in attachFragment, so no later bus event reaches
     * this destroyed page.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        FileExecutor.removeAll();
        super.onDestroy();
    }

    /**
     * Delete and save each open a confirm dialog; only the positive button shows loading and
     * starts the worker task, and the result is handled in onItemDeleted or onItemCopied.
     */
    @OnClick({R.id.save_to, R.id.delete_button})
    void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.delete_button:
                PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "pic_clean_delete");
                PermissionDialog deleteDialog = new PermissionDialog(requireContext());
                deleteDialog.setTitle("确认删除");
                deleteDialog.setMessage("删除后，将无法查看，请谨慎处理");
                deleteDialog.setImageResId(com.yeahmobi.permission.R.mipmap.ic_launcher);
                deleteDialog.setSingle(false);
                deleteDialog.setPositive("确认");
                deleteDialog.setNegative("取消");
                deleteDialog.setCanceledOnTouchOutside(true);
                deleteDialog.setCancelable(true);

                deleteDialog.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        deleteDialog.dismiss();
                        showLoading();
                        deleteCheckWechatFile();
                    }

                    @Override
                    public void onNegativeClick() {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.show();
                break;
            case R.id.save_to:
                PageTrackUtils.trackClick(PageClickType.APP_CLICK.getEventName(), "pic_clean_save");
                // The folder depends on cleanType: the first two keys share one path and the third
                // has its own, while the two keys that hide saveTo in initList would fall to the
                // default and throw.
                String targetPath = "";
                switch (cleanType) {
                    case "图片":
                    case "视频":
                        targetPath = "/DCIM/stormclean/";
                        break;
                    case "下载":
                        targetPath = "/Android/data/com.tencent.mm/MicroMsg/favorite/";
                        break;
                    default:
                        throw new IllegalArgumentException("cleanType not support: " + cleanType);
                }

                PermissionDialog copyDialog = new PermissionDialog(requireContext());
                copyDialog.setTitle("保存到相册");
                copyDialog.setMessage(MessageFormat.format("文件将保存到{0}目录下", targetPath));
                copyDialog.setImageResId(com.yeahmobi.permission.R.mipmap.ic_launcher);
                copyDialog.setSingle(false);
                copyDialog.setPositive("确认");
                copyDialog.setNegative("取消");
                copyDialog.setCanceledOnTouchOutside(true);
                copyDialog.setCancelable(true);
                // Effectively final copy so the anonymous listener can capture the chosen path.
                String finalTargetPath = targetPath;
                copyDialog.setOnClickBottomListener(new PermissionDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        copyDialog.dismiss();
                        showLoading();
                        copyWechatFile(finalTargetPath);
                    }

                    @Override
                    public void onNegativeClick() {
                        copyDialog.dismiss();
                    }
                });
                copyDialog.show();

                break;
            default:
                break;
        }
    }

    /**
     * Hands the whole uiModels list to WechatManager off the main thread.
     */
    private void deleteCheckWechatFile() {
        FileExecutor.execute(() -> WechatManager.getInstance().deleteWechatFile(uiModels));
    }

    /**
     * requireContext is read when the worker task runs, so the page must still be attached at that
     * point or the call throws.
     */
    private void copyWechatFile(String targetPath) {
        FileExecutor.execute(() -> WechatManager.getInstance().copyWechatFile(requireContext().getApplicationContext(), uiModels, targetPath));
    }

}

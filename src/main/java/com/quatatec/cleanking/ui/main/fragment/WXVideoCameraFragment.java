/*
 * Shows video files grouped under title entries in an expandable list, lets the user select them
 * one by one or all at once, and then delete or save the selection. Group data reaches the adapter
 * through an EventBus FileEventMessage or through updateImgCamera. All selection state lives in
 * the isSelect flags of the adapter's FileTitleEntity and FileChildEntity objects, and after each
 * change the group check marks and the delete button label are recomputed from those flags.
 * Deleting and copying are handed to the presenter, and the public methods updateDelFileView,
 * copySuccess, onCopyFaile and cancelLoadingDialog update the dialogs and the list afterwards.
 * Image preview passes its data through the static CleanAllFileScanUtil.clean_image_list, which is
 * written before the preview starts and read back in onActivityResult.
 */
package com.quatatec.cleanking.ui.main.fragment;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.main.activity.PreviewImageActivity;
import com.quatatec.cleanking.ui.main.adapter.WXVideoChatAdapter;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.DelDialogStyleFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.DelFileSuccessFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.FileCopyProgressDialogFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.MFullDialogStyleFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.VideoPlayFragment;
import com.quatatec.cleanking.ui.main.presenter.QQImgPresenter;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;
import com.quatatec.cleanking.utils.FileSizeUtils;
import com.quatatec.cleanking.utils.MusicFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ad.log.core.FileEventMessage;
import ad.log.core.StringDecoder;

/**
 * @Description 微信视频
 */
public class WXVideoCameraFragment extends BaseFragment<QQImgPresenter> {

    private TextView mTxtTitle;
    private ExpandableListView mListView;
    private WXVideoChatAdapter mAdapter;
    private Button mBtnDel;
    private View mBtnSave;
    private CleanFileLoadingDialogFragment mLoading;
    private LinearLayout mLLCheckAll;
    private FileCopyProgressDialogFragment mProgress;
    /**
     * Toggled only by the check-all row; changing individual children never updates it, so the row
     * can show checked while some children are unchecked.
     */
    private boolean mIsCheckAll;
    private LinearLayout mEmptyView;
    /**
     * Group of the image last opened for preview; refreshData applies the preview result to this
     * group alone.
     */
    private int mGroupPosition;
    /**
     * Matched in onActivityResult to tell the preview result apart from other results.
     */
    private static final int REQUEST_CODE_IMG_VIEW = 0X1022;


    /**
     * Both button handlers forward to onClickView, which branches on the view id.
     */
    private void onDelClick(View v) {
        onClickView(v);
    }

    private void bindView(View view) {
        mListView = view.findViewById(R.id.list_view_camera);
        mBtnDel = view.findViewById(R.id.btn_del);
        mLLCheckAll = view.findViewById(R.id.ll_check_all);
        mEmptyView = view.findViewById(R.id.ll_empty_view);
        mTxtTitle = view.findViewById(R.id.txt_empty_title);
        mBtnSave = view.findViewById(R.id.btn_save);

        mBtnDel.setOnClickListener(v -> onDelClick(v));
        mBtnSave.setOnClickListener(v -> onSaveClick(v));
    }

    /**
     * Builds File objects for every selected child in every group, for the save path; getDelFile
     * returns the entity objects themselves instead.
     */
    private List<File> getSelectFiles() {
        List<File> files = new ArrayList<>();
        List<FileTitleEntity> data = mAdapter.getData();
        for (FileTitleEntity titleEntity : data) {
            List<FileChildEntity> lists = titleEntity.lists;
            for (FileChildEntity fileChildEntity : lists) {
                if (fileChildEntity.isSelect) {
                    files.add(new File(fileChildEntity.path));
                }
            }
        }
        return files;
    }

    /**
     * Counts selected children across all groups for the delete confirmation title, e.g. two
     * selected in one group and one in another gives 3.
     */
    private int getSelectSize() {
        List<FileTitleEntity> data = mAdapter.getData();
        int size = 0;
        for (FileTitleEntity titleEntity : data) {
            List<FileChildEntity> lists = titleEntity.lists;
            for (FileChildEntity fileChildEntity : lists) {
                if (fileChildEntity.isSelect) {
                    size++;
                }
            }
        }
        return size;
    }

    private void onSaveClick(View v) {
        onClickView(v);
    }

    public static WXVideoCameraFragment newInstance() {
        return new WXVideoCameraFragment();
    }

    /**
     * selectFile is the list returned by the preview. Each child of group mGroupPosition is kept
     * only if its path appears there, and it takes that entry's isSelect flag. Example: children
     * a, b, c and a result of a (selected) and c leave the group as a (selected) and c, with b
     * dropped.
     */
    private void refreshData(List<FileEntity> selectFile) {
        List<FileTitleEntity> data = mAdapter.getData();
        List<FileChildEntity> newData = new ArrayList<>();
        // With no groups nothing happens; otherwise mGroupPosition must still be a valid index
        // into the current data.
        if (data.size() > 0) {
            FileTitleEntity titleEntity = data.get(mGroupPosition);
            List<FileChildEntity> lists = titleEntity.lists;

            for (FileChildEntity fileChildEntity : lists) {
                boolean flag = false;
                for (FileEntity f : selectFile) {
                    if (f.path.equals(fileChildEntity.path)) {
                        fileChildEntity.isSelect = f.isSelect;
                        flag = true;
                    }
                }

                if (flag) {
                    newData.add(fileChildEntity);
                }
            }
            // The group's own list is cleared and refilled in place, so the adapter sees the
            // change through the same list object.
            lists.clear();
            lists.addAll(newData);

            // The presenter gets the updated groups before the list is redrawn, then the group
            // check mark and the delete button are recomputed from the new flags.
            mPresenter.totalFileSize(data);
            mAdapter.notifyDataSetChanged();
            setSelectChildStatus(mGroupPosition);

            setDelBtnSize();
        }
    }

    /**
     * The label and enabled state follow totalSelectSize: a positive total enables the button and
     * appends the formatted size to the decoded label, and zero disables it and shows only the
     * decoded label.
     */
    private void setDelBtnSize() {
        long size = totalSelectSize();
        if (size > 0) {
            mBtnDel.setSelected(true);
            mBtnDel.setEnabled(true);
            mBtnDel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + FileSizeUtils.formatFileSize(size));
        } else {
            mBtnDel.setSelected(false);
            mBtnDel.setEnabled(false);
            mBtnDel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recomputes the check mark of one group: true only if the group has children and all of them
     * are selected, e.g. three children with two selected gives false. The loop only finds the
     * index, so a position outside the data changes nothing.
     */
    private void setSelectChildStatus(int position) {
        List<FileTitleEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                FileTitleEntity fileTitleEntity = data.get(position);
                if (fileTitleEntity.lists.size() == 0) {
                    fileTitleEntity.isSelect = false;
                    mAdapter.notifyDataSetChanged();
                } else {
                    boolean flag = true;
                    List<FileChildEntity> lists = fileTitleEntity.lists;
                    for (FileChildEntity childEntity : lists) {
                        if (!childEntity.isSelect) {
                            flag = false;
                        }
                    }
                    fileTitleEntity.isSelect = flag;
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * 根据child选中状态更新每个group的全选状态
     */
    private void setSelectChildStatus() {
        List<FileTitleEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FileTitleEntity fileTitleEntity = data.get(i);

            // An empty group, such as one emptied by deletion, is forced unchecked instead of
            // counting as all selected.
            if (fileTitleEntity.lists.size() == 0) {
                fileTitleEntity.isSelect = false;
            } else {
                boolean flag = true;
                List<FileChildEntity> lists = fileTitleEntity.lists;
                for (FileChildEntity childEntity : lists) {
                    if (!childEntity.isSelect) {
                        flag = false;
                    }
                }
                fileTitleEntity.isSelect = flag;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets every group and child to the same flag, but groups without children are skipped and
     * keep their current group flag.
     */
    private void setSelectStatus(boolean isCheckAll) {
        List<FileTitleEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FileTitleEntity fileTitleEntity = data.get(i);
            List<FileChildEntity> lists = fileTitleEntity.lists;
            if (lists.size() > 0) {
                fileTitleEntity.isSelect = isCheckAll;
                for (FileChildEntity childEntity : lists) {
                    childEntity.isSelect = isCheckAll;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds up the size field of every selected child across all groups; the long sum feeds the
     * delete button label.
     */
    private long totalSelectSize() {
        long size = 0;
        List<FileTitleEntity> data = mAdapter.getData();
        for (FileTitleEntity fileTitleEntity : data) {
            List<FileChildEntity> lists = fileTitleEntity.lists;
            for (FileChildEntity childEntity : lists) {
                if (childEntity.isSelect) {
                    size = size + childEntity.size;
                }
            }
        }
        return size;
    }

    /**
     * Copies the group's children into new FileEntity objects holding the size as text, the path
     * and the selection flag. The preview therefore works on copies, and its changes reach the
     * adapter only when refreshData copies the flags back.
     */
    private List<FileEntity> wrapperImg(int groupPosition, int position) {
        List<FileEntity> imgEntities = new ArrayList<>();
        List<FileTitleEntity> data = mAdapter.getData();
        if (data.size() > 0) {
            FileTitleEntity titleEntity = data.get(groupPosition);
            List<FileChildEntity> lists = titleEntity.lists;
            for (FileChildEntity fileChildEntity : lists) {
                FileEntity fileEntity = new FileEntity(String.valueOf(fileChildEntity.size), fileChildEntity.path);
                fileEntity.isSelect = fileChildEntity.isSelect;
                imgEntities.add(fileEntity);
            }
        }
        return imgEntities;
    }

    /**
     * Progress is a percentage; at 100 or above a toast is shown and the dialog is closed.
     * mProgress is created in initView, so this must not run before it.
     */
    public void copySuccess(int progress) {
        mProgress.setProgress(progress);
        if (progress >= 100) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mProgress.dismissAllowingStateLoss();
        }
    }


    /**
     * Returns the selected entity objects themselves; they go to the presenter's delFile and come
     * back to updateDelFileView.
     */
    public List<FileChildEntity> getDelFile() {
        List<FileChildEntity> delFiles = new ArrayList<>();
        List<FileTitleEntity> data = mAdapter.getData();
        for (FileTitleEntity fileTitleEntity : data) {
            List<FileChildEntity> lists = fileTitleEntity.lists;
            for (FileChildEntity fileChildEntity : lists) {
                if (fileChildEntity.isSelect) {
                    delFiles.add(fileChildEntity);
                }
            }
        }
        return delFiles;
    }

    /**
     * Sum of the size fields of the deleted entities, used for the success dialog and the stored
     * counter.
     */
    public long getDelTotalFileSize(List<FileChildEntity> delFile) {
        long totalFileSize = 0;
        for (FileChildEntity fileChildEntity : delFile) {
            totalFileSize = totalFileSize + fileChildEntity.size;
        }
        return totalFileSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_img_camera;
    }

    @Override
    public void lazyLoadData() {

    }

    /**
     * Views are bound first because every listener set below uses them. One progress dialog
     * instance is created here and reused for every save.
     */
    @Override
    public void initView() {
        bindView(mView);

        mLoading = CleanFileLoadingDialogFragment.newInstance();
        mProgress = FileCopyProgressDialogFragment.newInstance(StringDecoder.decode(new byte[]{}, new byte[]{}), getString(R.string.msg_save_video));
        mAdapter = new WXVideoChatAdapter(getContext());
        mListView.setAdapter(mAdapter);

        // Only flips the group's isExpand flag for the adapter; returning false lets
        // ExpandableListView still do its own expand or collapse.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                List<FileTitleEntity> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == groupPosition) {
                        FileTitleEntity fileTitleEntity = data.get(groupPosition);
                        if (fileTitleEntity.isExpand) {
                            fileTitleEntity.isExpand = false;
                        } else {
                            fileTitleEntity.isExpand = true;
                        }
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });

        // Flips the check-all flag, applies it to every non-empty group and child, and then
        // refreshes the delete button label.
        mLLCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsCheckAll) {
                    mIsCheckAll = false;
                } else {
                    mIsCheckAll = true;
                }
                mLLCheckAll.setSelected(mIsCheckAll);
                setSelectStatus(mIsCheckAll);
                setDelBtnSize();
            }
        });

        mAdapter.setOnCheckListener(new WXVideoChatAdapter.OnCheckListener() {
            @Override
            public void onCheckChanged(int groupPosition, int position, boolean isCheck) {
                setSelectChildStatus(groupPosition);
                setDelBtnSize();
            }

            @Override
            public void onImageClick(int groupPosition, int position) {
                // Stored before launching so onActivityResult knows which group to refresh.
                mGroupPosition = groupPosition;
                Intent intent = new Intent(mActivity, PreviewImageActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
                // The static list must be set before the preview starts, since the preview result
                // is read back from the same field; the clicked position is sent as an extra under
                // a decoded key.
                CleanAllFileScanUtil.clean_image_list = wrapperImg(groupPosition, position);
                startActivityForResult(intent, REQUEST_CODE_IMG_VIEW);
            }

            @Override
            public void onVideoClick(int groupPosition, int position) {
                List<FileTitleEntity> data = mAdapter.getData();
                // Both bounds checks skip clicks whose positions no longer match the current data.
                if (groupPosition < data.size()) {
                    FileTitleEntity fileTitleEntity = data.get(groupPosition);
                    List<FileChildEntity> lists = fileTitleEntity.lists;
                    if (position < lists.size()) {
                        FileChildEntity fileChildEntity = lists.get(position);
                        play(fileChildEntity.name, fileChildEntity.path, fileChildEntity.size);
                    }
                }
            }
        });
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
        mPresenter.init(getContext());
    }

    @Override
    public void netError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: whatever the static list holds when the preview returns
        // is copied and applied to the stored group.
        if (requestCode == REQUEST_CODE_IMG_VIEW) {
            List<FileEntity> selectFile = new ArrayList<>();
            selectFile.addAll(CleanAllFileScanUtil.clean_image_list);
            refreshData(selectFile);
        }
    }

    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.btn_del) {
            // The title formats the selected count into a decoded pattern. On confirm the loading
            // dialog opens on the support fragment manager while other dialogs here use the
            // platform one, and the selected entities go to the presenter.
            DelDialogStyleFragment dialogFragment = DelDialogStyleFragment.newInstance(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getSelectSize()), getString(R.string.msg_del_video));

            dialogFragment.show(getActivity().getFragmentManager(), "");

            dialogFragment.setConfirmListener(new DelDialogStyleFragment.DelConfirmListener() {
                @Override
                public void onConfirm() {
                    mLoading.show(getActivity().getSupportFragmentManager(), "");
                    List<FileChildEntity> delFile = WXVideoCameraFragment.this.getDelFile();
                    mPresenter.delFile(delFile);
                }
            });
        } else if (id == R.id.btn_save) {
            List<File> files = getSelectFiles();
            // With nothing selected a toast is shown and neither the progress dialog nor the copy
            // starts.
            if (files.size() == 0) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            FragmentManager fm = getActivity().getFragmentManager();
            mProgress.show(fm, "");

            mPresenter.copyFile(files);
        }
    }

    /**
     * Closes the progress dialog if it exists and shows the full-screen failure dialog in its
     * place.
     */
    public void onCopyFaile() {
        if (mProgress != null) {
            mProgress.dismissAllowingStateLoss();
        }
        FragmentManager manager = getActivity().getFragmentManager();
        MFullDialogStyleFragment.newInstance().show(manager, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, from onCreate to onDestroy, not just while
        // its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEnvent(FileEventMessage messageEvent) {
        // The event's data is cast unchecked and must be a List of FileTitleEntity. With no thread
        // mode given, EventBus delivers on the posting thread.
        List<FileTitleEntity> data = (List<FileTitleEntity>) messageEvent.data;
        mAdapter.setData(data);
    }

    public void play(String name, String path, long size) {
        // The dialog shows the name, the formatted size and a decoded prefix plus the duration
        // read from the file; confirming starts playback of the path.
        VideoPlayFragment videoPlayFragment = VideoPlayFragment.newInstance(name, FileSizeUtils.formatFileSize(size), StringDecoder.decode(new byte[]{}, new byte[]{}) + MusicFileUtils.getPlayDuration2(path), StringDecoder.decode(new byte[]{}, new byte[]{}));
        videoPlayFragment.show(getActivity().getFragmentManager(), "");
        videoPlayFragment.setConfirmListener(new VideoPlayFragment.VideoPlayConfirmListener() {
            @Override
            public void onConfirm() {
                playAudio(path);
            }
        });
    }

    public void playAudio(String path) {
        // A VmPolicy built from a fresh builder is installed before the viewer intent starts.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        // The intent uses a decoded action, a URI made from a decoded prefix plus the path, and a
        // decoded MIME type; any exception, such as no matching activity, is printed and ignored.
        try {
            Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            it.setDataAndType(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + path), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the group-level size fields; null or empty input returns 0, and a zero result makes
     * callers show the empty view.
     */
    public long totalFileSize(List<FileTitleEntity> data) {
        long totalNumber = 0;
        if (data == null || data.size() == 0) {
            return 0;
        }
        for (FileTitleEntity fileTitleEntity : data) {
            totalNumber = totalNumber + fileTitleEntity.size;
        }
        return totalNumber;
    }

    public void updateDIM(File file) {
        // Sends a broadcast whose action is decoded and whose URI is a decoded prefix plus the
        // file's absolute path.
        mContext.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath())));
    }

    /**
     * Treats every selected child as deleted: each group is copied with its header fields,
     * including its old size and isSelect, and given only its unselected children. Example: a
     * group of three with two selected is rebuilt holding one child.
     */
    public void updateDelFileView(List<FileChildEntity> delFile) {
        List<FileTitleEntity> copyFileTitle = new ArrayList<>();

        List<FileTitleEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FileTitleEntity oldFileTitleEntity = data.get(i);
            FileTitleEntity fileTitleEntity = FileTitleEntity.copyObject(oldFileTitleEntity.id, oldFileTitleEntity.title, oldFileTitleEntity.type, oldFileTitleEntity.size, oldFileTitleEntity.isExpand, oldFileTitleEntity.isSelect);
            List<FileChildEntity> oldLists = oldFileTitleEntity.lists;
            for (FileChildEntity oldFileChild : oldLists) {
                if (!oldFileChild.isSelect) {
                    fileTitleEntity.lists.add(oldFileChild);
                }
            }
            copyFileTitle.add(fileTitleEntity);
        }

        // The order matters: the loading dialog closes, the presenter gets the rebuilt groups, and
        // the adapter data is replaced before the button and the group flags are recomputed. No
        // child is selected afterwards, so the button ends up disabled.
        mLoading.dismissAllowingStateLoss();
        mPresenter.totalFileSize(copyFileTitle);
        mAdapter.clearData();
        mAdapter.setData(copyFileTitle);
        setDelBtnSize();
        setSelectChildStatus();

        // The empty view is only made visible here, never hidden again.
        if (totalFileSize(copyFileTitle) == 0) {
            mTxtTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mEmptyView.setVisibility(View.VISIBLE);
        }

        FragmentManager fm = getActivity().getFragmentManager();
        long totalFileSize = getDelTotalFileSize(delFile);
        String size = FileSizeUtils.formatFileSize(totalFileSize);
        // The success dialog shows the formatted freed size and the number of deleted entries.
        DelFileSuccessFragment.newInstance(size, String.valueOf(delFile.size())).show(fm, "");

        SharedPreferences preferences;
        // A stored long, defaulting to 0, is lowered by the deleted size and committed
        // synchronously; updateImgCamera raises a stored long the same way.
        preferences = getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long aLong = preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        preferences.edit().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), aLong - totalFileSize).commit();
    }

    public void cancelLoadingDialog() {
        // Dismisses only when the dialog is added, so calling this when the dialog was never shown
        // does nothing.
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }

    /**
     * Replaces the adapter data and selects the first group if there is one; a total group size of
     * zero shows the empty view.
     */
    public void updateImgCamera(List<FileTitleEntity> entities) {
        mAdapter.setData(entities);

        if (entities.size() > 0) {
            mListView.setSelectedGroup(0);
        }

        if (totalFileSize(entities) == 0) {
            mTxtTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mEmptyView.setVisibility(View.VISIBLE);
        }

        SharedPreferences preferences;
        preferences = getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long aLong = preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // Each call adds the full total of the given list to the stored long, so calling it twice
        // counts the same files twice.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), aLong + totalFileSize(entities));
        edit.commit();
    }
}

/*
 * Shows saved video files as an expandable list of groups, lets the user select files one by one,
 * per group or all at once, and then delete or copy the selection through the presenter, or
 * preview or play single files. Selection lives in the isSelect flags of the FileTitleEntity and
 * FileChildEntity objects held by the adapter, so every count, size and button state is recomputed
 * by walking the adapter data. The public update methods replace or prune that data and keep a
 * running byte total in SharedPreferences. Preview works through the shared static list in
 * CleanAllFileScanUtil plus mGroupPosition, which onActivityResult reads back.
 */
package com.quatatec.cleanking.ui.main.fragment;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.quatatec.cleanking.ui.main.presenter.WXCleanVideoPresenter;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;
import com.quatatec.cleanking.utils.FileSizeUtils;
import com.quatatec.cleanking.utils.MusicFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ad.log.core.StringDecoder;

public class WXVideoSaveListFragment extends BaseFragment<WXCleanVideoPresenter> {
    
    private ExpandableListView mListView;
    private WXVideoChatAdapter mAdapter;
    private LinearLayout mLLCheckAll;
    private LinearLayout mEmptyView;
    private Button mBtnDel;
    private View mBtnSave;
    private TextView mTxtTitle;
    /**
     * Flipped only by the check-all row. Per-item check changes do not update it.
     */
    private boolean mIsCheckAll;
    private CleanFileLoadingDialogFragment mLoading;
    private FileCopyProgressDialogFragment mProgress;
    /**
     * Group whose children were last sent to the image preview. refreshData applies the returned
     * selection to this group.
     */
    private int mGroupPosition;
    /**
     * Ties startActivityForResult in onImageClick to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_IMG_VIEW = 0x1022;
    
    public static WXVideoSaveListFragment newInstance() {
        return new WXVideoSaveListFragment();
    }
    
    @Override
    public void lazyLoadData() {
    
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.wx_img_save_list;
    }
    
    @Override
    public void initView() {
        // Views must be bound before anything below sets listeners or adapters on them.
        bindView(mView);
        mLoading = CleanFileLoadingDialogFragment.newInstance();
        // One progress dialog is built here and reused for every copy, so copySuccess and
        // onCopyFaile always act on this instance.
        mProgress = FileCopyProgressDialogFragment.newInstance(StringDecoder.decode(new byte[]{}, new byte[]{}), getString(R.string.msg_save_video));
        
        mAdapter = new WXVideoChatAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The loop only finds the entry whose index equals groupPosition and toggles its
                // isExpand flag. If the position is out of range, nothing changes and the adapter
                // is still refreshed.
                List<FileTitleEntity> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == groupPosition) {
                        FileTitleEntity entity = data.get(groupPosition);
                        if (entity.isExpand) {
                            entity.isExpand = false;
                        } else {
                            entity.isExpand = true;
                        }
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Returning false lets ExpandableListView run its own expand or collapse as well
                // as the flag toggle.
                return false;
            }
        });
    
        // The presenter is initialized and started only after the adapter exists and is attached
        // to the list.
        mPresenter.init(mContext);
        mPresenter.start();
        mLLCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check-all state is inverted, pushed into every non-empty group and its
                // children, and the delete button is then recomputed from the new flags.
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
            public void onImageClick(int groupPosition, int childPosition) {
                // Stored so that refreshData knows which group the preview result belongs to.
                mGroupPosition = groupPosition;
                //跳转到views,预览
                Intent intent = new Intent(mActivity,PreviewImageActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), childPosition);
                // The whole group, not just the tapped item, is put into the shared static list,
                // and childPosition is passed as the start index. onActivityResult later reads
                // this same list back.
                CleanAllFileScanUtil.clean_image_list = wrapperImg(groupPosition,childPosition);
                startActivityForResult(intent,REQUEST_CODE_IMG_VIEW);
            }
            
            @Override
            public void onCheckChanged(int groupPosition, int childPosition, boolean isCheck) {
                // Only the touched group's header flag is recomputed. The check-all flag is left
                // unchanged.
                setSelectChildStatus(groupPosition);
                setDelBtnSize();
            }
    
            @Override
            public void onVideoClick(int groupPosition, int childPosition) {
                List<FileTitleEntity> data = mAdapter.getData();
                // Both bounds checks keep a stale position from a changed list from throwing.
                if (groupPosition < data.size()) {
                    List<FileChildEntity> lists = data.get(groupPosition).lists;
                    if (childPosition < lists.size()) {
                        FileChildEntity entity = lists.get(childPosition);
                        play(entity.name,entity.path,entity.size);
                    }
                }
            }
        });
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
    
    @Override
    public void netError() {
    
    }
    
    private void bindView(View view) {
        mListView = view.findViewById(R.id.list_view_save_list);
        mLLCheckAll = view.findViewById(R.id.ll_check_all);
        mBtnDel = view.findViewById(R.id.btn_del);
        mEmptyView = view.findViewById(R.id.ll_empty_view);
        mTxtTitle = view.findViewById(R.id.txt_empty_title);
        mBtnSave = view.findViewById(R.id.btn_save);
        // Both buttons go through onClickView, which tells them apart by view id.
        mBtnDel.setOnClickListener(v -> onDelClick(v));
        mBtnSave.setOnClickListener(v -> onSaveClick(v));
    }
    
    private void onDelClick(View v) {
        onClickView(v);
    }
    
    private void onSaveClick(View v) {
        onClickView(v);
    }
    
    private void setSelectStatus(boolean isCheck) {
        List<FileTitleEntity> data = mAdapter.getData();
        // Groups with no children are skipped, so their header flag keeps its previous value.
        for (FileTitleEntity entity : data) {
            if (entity.lists.size() > 0) {
                entity.isSelect = isCheck;
                for (FileChildEntity childEntity : entity.lists) {
                    childEntity.isSelect = isCheck;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    
    /**
     * Recomputes every group header: an empty group becomes unselected, and a non-empty one is
     * selected only if every child is. Children [true, false] give false; [true, true] give true.
     */
    private void setSelectChildStatus() {
        List<FileTitleEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FileTitleEntity titleEntity = data.get(i);
            if (titleEntity.lists.size() == 0) {
                titleEntity.isSelect = false;
                continue;
            }
            boolean isSelectAll = true;
            for (FileChildEntity entity : titleEntity.lists) {
                if (!entity.isSelect) {
                    isSelectAll = false;
                }
            }
            titleEntity.isSelect = isSelectAll;
        }
        mAdapter.notifyDataSetChanged();
    }
    
    private void setSelectChildStatus(int groupPosition) {
        List<FileTitleEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Same rule as the no-argument version, but for one group only. The continue here just
            // ends that single iteration, and an out-of-range position changes nothing but still
            // refreshes.
            if (i == groupPosition) {
                FileTitleEntity titleEntity = data.get(groupPosition);
                if (titleEntity.lists.size() == 0) {
                    titleEntity.isSelect = false;
                    continue;
                }
                boolean isSelectAll = true;
                for (FileChildEntity entity : titleEntity.lists) {
                    if (!entity.isSelect) {
                        isSelectAll = false;
                    }
                }
                titleEntity.isSelect = isSelectAll;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    
    private void setDelBtnSize() {
        // The button is enabled only when the selected bytes are above zero. With two selected
        // files of 1,048,576 and 524,288 bytes, 1,572,864 is formatted and appended to the label.
        // At zero the button is disabled and gets its plain label.
        long totalFileSize = totalSelectSize();
        if (totalFileSize > 0) {
            mBtnDel.setSelected(true);
            mBtnDel.setEnabled(true);
            mBtnDel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + FileSizeUtils.formatFileSize(totalFileSize));
        }else{
            mBtnDel.setSelected(false);
            mBtnDel.setEnabled(false);
            mBtnDel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Sums the sizes of selected children across all groups into a long, so large totals do not
     * overflow an int.
     */
    private long totalSelectSize() {
        List<FileTitleEntity> data = mAdapter.getData();
        long size = 0;
        for (FileTitleEntity entity : data) {
            for (FileChildEntity childEntity : entity.lists) {
                if (childEntity.isSelect) {
                    size += childEntity.size;
                }
            }
        }
        return size;
    }
    
    /**
     * Counts selected children. The count goes into the delete confirmation message.
     */
    private int getSelectSize() {
        List<FileTitleEntity> data = mAdapter.getData();
        int size = 0;
        for (FileTitleEntity entity : data) {
            for (FileChildEntity childEntity : entity.lists) {
                if (childEntity.isSelect) {
                    size ++;
                }
            }
        }
        return size;
    }
    
    /**
     * Turns each selected child's path into a File for the copy request. No existence check is
     * made here.
     */
    private List<File> getSelectFiles() {
        List<File> data = new ArrayList<>();
        List<FileTitleEntity> entities = mAdapter.getData();
        for (FileTitleEntity entity : entities) {
            for (FileChildEntity childEntity : entity.lists) {
                if (childEntity.isSelect) {
                    data.add(new File(childEntity.path));
                }
            }
        }
        return data;
    }
    
    /**
     * Returns the adapter's own child objects, not copies, in group order. The delete request and
     * the success dialog both use this list.
     */
    public List<FileChildEntity> getDelFile() {
        List<FileChildEntity> list = new ArrayList<>();
        List<FileTitleEntity> data = mAdapter.getData();
        for (FileTitleEntity entity : data) {
            for (FileChildEntity childEntity : entity.lists) {
                if (childEntity.isSelect) {
                    list.add(childEntity);
                }
            }
        }
        return list;
    }
    
    /**
     * Adds up the header size fields, not the children. A null or empty list gives 0, which is
     * what shows the empty view.
     */
    public long totalFileSize(List<FileTitleEntity> data){
        long totalFileSize = 0;
        if (data == null || data.size() == 0) {
            return totalFileSize;
        }
        for (FileTitleEntity entity : data) {
            totalFileSize += entity.size;
        }
        return totalFileSize;
    }
    
    /**
     * Bytes freed by a delete: the sum of child sizes in the given list.
     */
    public long getDelTotalFileSize(List<FileChildEntity> data){
        long totalFileSize = 0;
        for (FileChildEntity childEntity : data) {
            totalFileSize += childEntity.size;
        }
        return totalFileSize;
    }
    
    public void cancelLoadingDialog() {
        // Dismissing only when the dialog is attached avoids acting on a dialog that was never
        // shown or is already gone. State-loss dismissal lets it run after onSaveInstanceState.
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }
    
    public void updateImgSaveList(List<FileTitleEntity> enties){
        // Replaces the adapter data and moves to the first group when there is one. The empty view
        // is only ever shown here, never hidden.
        mAdapter.setData(enties);
        if (enties.size() > 0) {
            mListView.setSelectedGroup(0);
        }
        if (totalFileSize(enties) == 0) {
            mTxtTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mEmptyView.setVisibility(View.VISIBLE);
        }
        // Adds this list's header total to the stored running total. With 10,000,000 stored and a
        // 3,000,000-byte list, 13,000,000 is written, and each call adds again. commit writes
        // synchronously.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long savedImageTotalFileSize = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), savedImageTotalFileSize + totalFileSize(enties));
        edit.commit();
    }
    
    public void updateDelFileView(List<FileChildEntity> delFile){
        //未删除的
        List<FileTitleEntity> tmpData = new ArrayList<>();
        List<FileTitleEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FileTitleEntity titleEntity = data.get(i);
            // The cloned header keeps the old size, isExpand and isSelect values. Its lists hold
            // only the survivors added below.
            FileTitleEntity tmpTitleEntity = FileTitleEntity.copyObject(titleEntity.id, titleEntity.title, titleEntity.type, titleEntity.size, titleEntity.isExpand, titleEntity.isSelect);
            for (FileChildEntity entity : titleEntity.lists) {
                if (!entity.isSelect) {
                    tmpTitleEntity.lists.add(entity);
                }
            }
            tmpData.add(tmpTitleEntity);
        }
        mLoading.dismissAllowingStateLoss();
        
        mPresenter.totalFileSize(tmpData);
    
        // The order matters. After the status is reset and the pruned data is set, setDelBtnSize
        // sees only unselected children and disables the button, and setSelectChildStatus
        // re-derives every header flag from the survivors.
        mAdapter.resetStatus();
        mAdapter.setData(tmpData);
        setDelBtnSize();
        setSelectChildStatus();
        // The empty check reads header size fields, which the cloned headers carry over from
        // before the delete.
        if (totalFileSize(tmpData) == 0) {
            mTxtTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mEmptyView.setVisibility(View.VISIBLE);
        }
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        // The freed bytes and the file count come from the deleted entities, not the new data.
        // Deleting three files of 10,000,000 bytes each shows that total and count 3, and takes
        // 30,000,000 off the stored total.
        long showSize = getDelTotalFileSize(delFile);
        DelFileSuccessFragment fragment = DelFileSuccessFragment.newInstance(FileSizeUtils.formatFileSize(showSize), String.valueOf(delFile.size()));
        fragment.show(fragmentManager, "");
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long savedVideoTotalFileSize = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), savedVideoTotalFileSize  - showSize);
        edit.commit();
    }
    
    public void copySuccess(int progress){
        // Every value updates the bar. Only at 100 or more is the toast shown and the dialog
        // closed.
        mProgress.setProgress(progress);
        if (progress >= 100) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mProgress.dismissAllowingStateLoss();
        }
    }
    
    public void onCopyFaile(){
        // The progress dialog is closed before the failure dialog opens, so the two never stack.
        if (mProgress != null) {
            mProgress.dismissAllowingStateLoss();
        }
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        MFullDialogStyleFragment fragment = MFullDialogStyleFragment.newInstance();
        fragment.show(fragmentManager, "");
    }

    public void updateDIM(File file){
        // Sends a broadcast whose Uri is a prefix followed by the file's absolute path.
        mContext.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath())));
    }
    
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.btn_del) {
            // The confirmation text is formatted with the current selected count. Nothing is
            // deleted until onConfirm runs.
            DelDialogStyleFragment fragment = DelDialogStyleFragment.newInstance(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),getSelectSize()), getString(R.string.msg_del_video));
            FragmentManager fragmentManager = getActivity().getFragmentManager();
            fragment.show(fragmentManager, "");
            fragment.setConfirmListener(new DelDialogStyleFragment.DelConfirmListener() {
                @Override
                public void onConfirm() {
                    // This loading dialog uses the support fragment manager, while the other
                    // dialogs here use the framework one. updateDelFileView or cancelLoadingDialog
                    // closes it.
                    mLoading.show(getActivity().getSupportFragmentManager(), "");
                    List<FileChildEntity> delFile = getDelFile();
                    mPresenter.delFile(delFile);
                }
            });
        } else if (id == R.id.btn_save) {
            List<File> files = getSelectFiles();
            // An empty selection only shows a toast. Otherwise the shared progress dialog opens
            // and the presenter is asked to copy.
            if (files.size() == 0) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                FragmentManager fragmentManager = getActivity().getFragmentManager();
                mProgress.show(fragmentManager, "");
                mPresenter.copyFile(files);
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the preview re-applies the shared list. It
        // is copied first so refreshData works on a separate list.
        if (requestCode == REQUEST_CODE_IMG_VIEW) {
            List<FileEntity> list = new ArrayList<>();
            list.addAll(CleanAllFileScanUtil.clean_image_list);
            refreshData(list);
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Keeps only the children of mGroupPosition whose path is in the returned list and takes their
     * isSelect from it. If the group held A, B and C and the list returns A (selected) and C, the
     * group becomes A (selected) and C. Only an empty adapter is guarded, not the group index.
     */
    private void refreshData(List<FileEntity> complete){
        List<FileTitleEntity> data = mAdapter.getData();
        List<FileChildEntity> complete1 = new ArrayList<>();
        if (data.size() > 0) {
            List<FileChildEntity> lists = data.get(mGroupPosition).lists;
            for (FileChildEntity entity : lists ) {
                boolean isContain = false;
                for (FileEntity entity1 : complete) {
                    if (entity1.path.equals(entity.path)) {
                        entity.isSelect = entity1.isSelect;
                        isContain = true;
                    }
                }
                if (isContain) {
                    complete1.add(entity);
                }
            }
            // The list is cleared and refilled in place, so the header object and the adapter keep
            // the same list reference.
            lists.clear();
            lists.addAll(complete1);
            mPresenter.totalFileSize(data);
            mAdapter.notifyDataSetChanged();
    
            // The header flag and the delete button are recomputed after the refresh, since the
            // preview may have changed both selection and membership.
            setSelectChildStatus(mGroupPosition);
            setDelBtnSize();
        }
    }
    
    /**
     * Converts one group's children into FileEntity objects, passing the size as a string along
     * with the path and carrying over each isSelect flag. An empty adapter gives an empty list.
     */
    private List<FileEntity> wrapperImg(int groupPosition, int childPosition){
        List<FileEntity> list = new ArrayList<>();
        List<FileTitleEntity> data = mAdapter.getData();
        if (data.size() > 0) {
            List<FileChildEntity> lists = data.get(groupPosition).lists;
            for (FileChildEntity entity : lists ) {
                FileEntity fileEntity = new FileEntity(String.valueOf(entity.size), entity.path);
                fileEntity.isSelect = entity.isSelect;
                list.add(fileEntity);
            }
        }
        return list;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    public void play(String fileName,String path,long size){
        // The dialog shows the name, the formatted size and a prefixed duration read from the file
        // at path. Playback starts only when the dialog is confirmed.
        VideoPlayFragment fragment = VideoPlayFragment.newInstance(fileName, FileSizeUtils.formatFileSize(size),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + MusicFileUtils.getPlayDuration2(path), StringDecoder.decode(new byte[]{}, new byte[]{}));
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        fragment.show(fragmentManager, "");
        fragment.setConfirmListener(new VideoPlayFragment.VideoPlayConfirmListener() {
            @Override
            public void onConfirm() {
                playAudio(path);
            }
        });
    }
    
    public void playAudio(String path) {
        //重置 VmPolicy，以便用 file:// Uri 打开文件
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The VM policy installed here is built from a fresh builder, so it replaces the current
        // process-wide policy before the intent is launched.
        StrictMode.setVmPolicy(builder.build());
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
        // Any failure to launch, such as no app handling the intent, is only printed, and the user
        // is not told.
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setDataAndType(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + path), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

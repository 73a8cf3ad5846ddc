package com.quatatec.cleanking.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Date groups of files with a check per group and per file. Tapping a file's picture previews an image
 * or plays a video; the checks change the selection and tell the listener.
 */
public class WXVideoChatAdapter extends BaseExpandableListAdapter {

    public interface OnCheckListener {
        /** A file's check changed, or a whole group's when {@code position} is -1. */
        void onCheckChanged(int groupPosition, int position, boolean isCheck);

        void onImageClick(int groupPosition, int position);

        void onVideoClick(int groupPosition, int position);
    }

    private final Context mContext;
    private final List<FileTitleEntity> mData = new ArrayList<>();
    private OnCheckListener mOnCheckListener;

    public WXVideoChatAdapter(Context context) {
        mContext = context;
    }

    public List<FileTitleEntity> getData() {
        return mData;
    }

    public void setData(List<FileTitleEntity> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** Clears every check. */
    public void resetStatus() {
        for (FileTitleEntity group : mData) {
            group.isSelect = false;
            for (FileChildEntity child : group.lists) {
                child.isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).lists.size();
    }

    @Override
    public FileTitleEntity getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public FileChildEntity getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).lists.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_wx_file_group, parent, false);
        FileTitleEntity group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.tv_group_title)).setText(group.title);
        ((TextView) view.findViewById(R.id.tv_group_count)).setText(String.valueOf(group.lists.size()));
        ((TextView) view.findViewById(R.id.tv_group_size)).setText(CleanAllFileScanUtil.byte2FitSizeOne(group.size));
        ImageView check = view.findViewById(R.id.iv_group_check);
        check.setImageResource(group.isSelect ? R.drawable.icon_select : R.drawable.icon_unselect);
        check.setOnClickListener(v -> {
            if (group.lists.isEmpty()) {
                return;
            }
            group.isSelect = !group.isSelect;
            for (FileChildEntity child : group.lists) {
                child.isSelect = group.isSelect;
            }
            notifyDataSetChanged();
            if (mOnCheckListener != null) {
                mOnCheckListener.onCheckChanged(groupPosition, -1, group.isSelect);
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_wx_file_child, parent, false);
        FileChildEntity child = getChild(groupPosition, childPosition);
        boolean video = isVideo(child);
        ((TextView) view.findViewById(R.id.tv_child_name)).setText(child.name);
        ((TextView) view.findViewById(R.id.tv_child_size)).setText(CleanAllFileScanUtil.byte2FitSizeOne(child.size));
        view.findViewById(R.id.tv_child_play).setVisibility(video ? View.VISIBLE : View.GONE);
        ImageView thumb = view.findViewById(R.id.iv_child_thumb);
        Glide.with(mContext).load(child.path).placeholder(R.drawable.icon_file_thumb).into(thumb);
        thumb.setOnClickListener(v -> {
            if (mOnCheckListener == null) {
                return;
            }
            if (video) {
                mOnCheckListener.onVideoClick(groupPosition, childPosition);
            } else {
                mOnCheckListener.onImageClick(groupPosition, childPosition);
            }
        });
        ImageView check = view.findViewById(R.id.iv_child_check);
        check.setImageResource(child.isSelect ? R.drawable.icon_select : R.drawable.icon_unselect);
        check.setOnClickListener(v -> {
            child.isSelect = !child.isSelect;
            notifyDataSetChanged();
            if (mOnCheckListener != null) {
                mOnCheckListener.onCheckChanged(groupPosition, childPosition, child.isSelect);
            }
        });
        return view;
    }

    private static boolean isVideo(FileChildEntity child) {
        if (child.fileType == 1) {
            return true;
        }
        String mime = child.name == null ? null : URLConnection.guessContentTypeFromName(child.name);
        return mime != null && mime.startsWith("video/");
    }
}

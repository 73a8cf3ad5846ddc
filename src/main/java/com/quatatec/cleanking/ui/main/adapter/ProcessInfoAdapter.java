/*
 * Shows running processes as rows with an icon, app name, stop control and divider. Tapping stop
 * kills that app's processes through CleanUtil, drops the entry from the list, tells the optional
 * listener and redraws. setData keeps the caller's list by reference, so removals here also change
 * that list.
 */
package com.quatatec.cleanking.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.utils.CleanUtil;

import java.util.List;

import ad.log.core.ProcessItemClickListener;

public class ProcessInfoAdapter extends RecyclerView.Adapter<ProcessInfoAdapter.ViewHolder> {

    private List<FirstJunkInfo> mList;

    private ProcessItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        // Before setData is called there is no list, so the view shows no rows.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public void setData(List<FirstJunkInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ProcessItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    @NonNull
    public ProcessInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProcessInfoAdapter.ViewHolder holder, int position) {
        FirstJunkInfo junkInfo = mList.get(position);
        holder.iconView.setImageDrawable(junkInfo.getGarbageIcon());
        holder.nameView.setText(junkInfo.getAppName());
        // The click handler holds the item itself, not its position, so the right entry is removed
        // even after earlier rows have shifted.
        holder.stopView.setOnClickListener(v -> {
            killAndRemove(junkInfo, v);
        });

        // Only the last row hides its divider; with three items, position 2 hides it and positions
        // 0 and 1 show it.
        if (position == mList.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void killAndRemove(FirstJunkInfo info, View view) {
        CleanUtil.killAppProcesses(info.getAppPackageName(), info.getPid());
        // remove(Object) drops the first entry equal to info.
        mList.remove(info);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onProcessRemoved();
        }

        // A full refresh rebinds every row, so the row that becomes last after a removal also
        // hides its divider.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView, stopView;
        public View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.text_name);
            stopView = itemView.findViewById(R.id.text_stop);
            dividerView = itemView.findViewById(R.id.view_divider);
        }
    }
}

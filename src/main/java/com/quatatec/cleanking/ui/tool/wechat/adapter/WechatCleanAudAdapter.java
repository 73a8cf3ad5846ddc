/*
 * Shows a list of items in a RecyclerView, each row giving the file's name, its time, a formatted
 * size and a select icon. Selection state is kept on the items themselves, not in the adapter, so
 * the caller's list always reflects what the user ticked. Row taps, setIsCheckAll and deleteData
 * all change that one shared list and then refresh the view, and a registered OnCheckListener
 * hears about each single-row toggle.
 */
package com.quatatec.cleanking.ui.tool.wechat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;

import java.util.ArrayList;
import java.util.List;

import ad.log.core.WechatCleanItem;
import ad.log.core.StringDecoder;

public class WechatCleanAudAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity mActivity;
    /**
     * The constructor replaces this empty list with the caller's own list object, and getListImage
     * hands that same object back, so changes made through either side are shared.
     */
    public ArrayList<WechatCleanItem> listImage = new ArrayList<>();


    public WechatCleanAudAdapter(Activity activity, ArrayList<WechatCleanItem> listImage2) {
        this.mActivity = activity;
        this.listImage = listImage2;
    }

    /**
     * removeAll drops every element that equals one in selectList, then the whole list is redrawn
     * because the removed rows need not be contiguous.
     */
    public void deleteData(List<WechatCleanItem> selectList) {
        listImage.removeAll(selectList);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + listImage.size();
        notifyDataSetChanged();
    }


    /**
     * Holds the four text views found in the item_wxaud row layout; tv_select only shows an icon
     * background.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_select;
        public TextView tv_name;
        public TextView tv_size;
        public TextView tv_time;

        public ImageViewHolder(View itemView) {
            super(itemView);
            tv_select = itemView.findViewById(R.id.tv_select);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_size = itemView.findViewById(R.id.tv_size);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public int getItemCount() {
        return listImage.size();
    }

    public ArrayList<WechatCleanItem> getListImage() {
        return listImage;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // onCreateViewHolder only ever creates ImageViewHolder, so this check passes for every row
        // it builds.
        if (viewHolder instanceof ImageViewHolder) {
            final ImageViewHolder viewHolder2 = (ImageViewHolder) viewHolder;
            viewHolder2.tv_name.setText(listImage.get(position).getFile().getName());
            viewHolder2.tv_time.setText(listImage.get(position).getTime());
            viewHolder2.tv_size.setText(CleanAllFileScanUtil.byte2FitSizeOne(listImage.get(position).getSize()));
            viewHolder2.tv_select.setBackgroundResource(listImage.get(position).isSelected() ? R.drawable.icon_select : R.drawable.icon_unselect);
            viewHolder2.tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the item's flag, then repaints only this row's icon instead of
                    // refreshing the list, and passes the whole list to the listener so it can
                    // recount the selection.
                    listImage.get(position).setSelected(!listImage.get(position).isSelected());
                    ImageViewHolder holder = (ImageViewHolder) viewHolder;
                    holder.tv_select.setBackgroundResource(listImage.get(position).isSelected() ? R.drawable.icon_select : R.drawable.icon_unselect);
                    if (mOnCheckListener != null) {
                        mOnCheckListener.onCheck(listImage, position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wxaud, viewGroup, false);
        return new ImageViewHolder(view);
    }

    /**
     * Sets every item to the same state and redraws all rows; on an empty list only the refresh
     * runs.
     */
    public void setIsCheckAll(boolean isCheckAll) {

        for (int i = 0; i < listImage.size(); i++) {
            listImage.get(i).setSelected(isCheckAll);
        }
        notifyDataSetChanged();
    }

    public OnCheckListener mOnCheckListener;

    public void setmOnCheckListener(OnCheckListener onCheckListener) {
        this.mOnCheckListener = onCheckListener;
    }

    /**
     * Called after each single-row toggle, with the shared list and the toggled row's position.
     */
    public interface OnCheckListener {
        void onCheck(List<WechatCleanItem> listImage, int Position);
    }
}

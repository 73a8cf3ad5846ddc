/*
 * Feeds an ExpandableListView from a map of junk groups, each holding a list of FirstJunkInfo
 * children, and keeps group and child check states consistent as the user taps. A tap on a child
 * flips that child and then recounts its group through updateGroupCheckState. A tap on a group
 * check goes through toggleGroupSelection, which sets every unlocked child at once. Children whose
 * garbage type equals a decoded marker string can open a dialog that adds or removes their catalog
 * key in a whitelist stored in SharedPreferences; a listed key makes the child show as locked and
 * unchecked each time it is bound. Both selection paths refresh the list and report to the
 * OnCleanListSelectListener when one is set.
 */
package ad.log.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.callback.OnCleanListSelectListener;
import com.quatatec.cleanking.callback.OnItemSelectListener;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.ui.main.bean.JunkGroup;
import com.quatatec.cleanking.utils.CleanUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class JunkExpandableAdapter extends BaseExpandableListAdapter {
    public Context context;
    /**
     * Keyed by group position: getGroupCount returns the map size while getGroup and getGroupView
     * look up key i, so keys are expected to run from 0 to size-1 without gaps.
     */
    public HashMap<Integer, JunkGroup> groups = new HashMap<>();
    public OnItemSelectListener itemSelectListener;
    public OnCleanListSelectListener cleanListSelectListener;
    /**
     * The list view argument is not stored; only the context is kept, for inflating layouts,
     * reading resources and opening SharedPreferences.
     */
    public JunkExpandableAdapter(Context context, ExpandableListView listView) {
        this.context = context;
    }

    @Override
    public Object getChild(int i, int i1) {
        // Unlike getChildrenCount, this does no null checks, so the group must exist and the child
        // index must be within its list.
        return groups.get(i).mChildren.get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Every child and group reports id 0, and hasStableIds returns false, so the list does not
        // track rows by id across refreshes.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        final FirstJunkInfo firstJunkInfo = groups.get(groupPosition).mChildren.get(childPosition);
        ChildViewHolder holder;
        // Rows are inflated once and their views cached in a ChildViewHolder tag; a recycled row
        // still carries the previous item's visibility, icons and listeners, so every branch below
        // resets them.
        if(convertView==null){
            convertView =  LayoutInflater.from(context).inflate(R.layout.level1_item_list01, null);
            holder = new ChildViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.text_app_name);
            holder.logoImage = (ImageView) convertView.findViewById(R.id.app_logo);
            holder.junkSize = (TextView) convertView.findViewById(R.id.junk_size);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.icon_check);
            holder.versionText = (TextView) convertView.findViewById(R.id.text_version);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.layout_root);
            holder.checkLayout = (LinearLayout) convertView.findViewById(R.id.layout_check);
            holder.lineView = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Hides the separator under the last child only, e.g. with 3 children, position 2 hides it
        // and positions 0 and 1 show it.
        if(childPosition == groups.get(groupPosition).mChildren.size()-1){
            //当前子项是组内最后一项
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
        
        holder.nameText.setText(firstJunkInfo.getAppName());
        holder.logoImage.setImageDrawable(firstJunkInfo.getGarbageIcon());
        holder.junkSize.setText(CleanUtil.formatShortFileSize(context,firstJunkInfo.getTotalSize()));
        // The selected state drives the selector background, so the check mark mirrors the item's
        // isAllchecked flag.
        holder.checkLayout.setSelected(firstJunkInfo.isAllchecked());

        // Only this garbage type gets the version line, the row click that opens the whitelist
        // dialog and the lock check; the else branch clears the row listener and lock icon a
        // recycled row may still hold.
        if(ByteStringDecoder.decode(new byte[] {},new byte[] {}).equals(firstJunkInfo.getGarbageType())){
            holder.versionText.setVisibility(View.VISIBLE);
            holder.versionText .setText(firstJunkInfo.getDescp()+ ByteStringDecoder.decode(new byte[] {},new byte[] {}) +firstJunkInfo.getVersionName());
            holder.rootLayout.setOnClickListener(v -> onWhiteAppClick(firstJunkInfo,v));
            // Membership is tested on the key from getCatalogKey. A listed item gets the lock
            // icon, is forced unchecked and its group is recounted, which calls
            // notifyDataSetChanged and the listener during binding. With an empty catalog neither
            // branch runs, so the lock flag and icon stay as they were.
            if(!TextUtils.isEmpty(firstJunkInfo.getGarbageCatalog())){
             //白名单中包含了
                if(getWhiteList().contains(getCatalogKey(firstJunkInfo.getGarbageCatalog()))){
                    holder.checkIcon.setBackground(context.getResources().getDrawable(R.mipmap.icon_lock));
                    firstJunkInfo.setAllchecked(false);
                    firstJunkInfo.setLock(true);
                    updateGroupCheckState(groups.get(groupPosition),groupPosition,childPosition,false);
                 }else{
                    holder.checkIcon.setBackground(context.getResources().getDrawable(R.drawable.icon_clean_choose_selector));
                    // Clearing the lock lets toggleGroupSelection change this child again.
                    firstJunkInfo.setLock(false);
                }
            }
        }else{
            holder.versionText.setVisibility(View.GONE);
            holder.rootLayout.setOnClickListener(null);
            holder.checkIcon.setBackground(context.getResources().getDrawable(R.drawable.icon_clean_choose_selector));
        }

        // The listener is recreated on each bind so it captures this row's item and positions, not
        // those of the item the recycled view showed before.
        holder.checkLayout.setOnClickListener((v)-> {
            onChildCheckClick(firstJunkInfo,groupPosition,childPosition,v);
        });
        return convertView;
    }
    public static class ChildViewHolder{
        public TextView nameText;
        public ImageView logoImage;
        public TextView junkSize;
        public ImageView checkIcon;
        public TextView versionText;
        public LinearLayout rootLayout;
        public LinearLayout checkLayout;
        public View lineView;
    }

    /**
     * The lock flag is not consulted here; for a whitelisted child the next bind sets isAllchecked
     * back to false. The new state is forwarded as childIsCheckedAll.
     */
    private void onChildCheckClick(FirstJunkInfo firstJunkInfo,int groupPosition,int childPostion,View v){
        firstJunkInfo.setAllchecked(!firstJunkInfo.isAllchecked());
        updateGroupCheckState(groups.get(groupPosition),groupPosition,childPostion,firstJunkInfo.isAllchecked());
    }
    private void onWhiteAppClick(FirstJunkInfo firstJunkInfo,View v){
        showWhiteDialog( firstJunkInfo);
    }
    

    @Override
    public int getChildrenCount(int i) {
        // Returns 0 when the map, the group or its child list is null, so a missing group shows no
        // children.
        return groups!=null && groups.get(i)!=null && groups.get(i).mChildren!=null? groups.get(i).mChildren.size():0;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if(convertView==null) {
            convertView =  LayoutInflater.from(context).inflate(R.layout.group_list, null);
            holder = new GroupViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.package_name);
            holder.sizeText = (TextView)convertView.findViewById(R.id.package_size);
            holder.checkImage = (ImageView)convertView.findViewById(R.id.icon_check);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.icon_arrow);
            holder.dividerView = convertView.findViewById(R.id.view_divider);
            FrameLayout checkLayout = (FrameLayout)convertView.findViewById(R.id.layout_check);
            holder.topText = (TextView)convertView.findViewById(R.id.tv_item_top01);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder) convertView.getTag();
        }
        final JunkGroup junkGroup =  groups.get(groupPosition);
        // The top text acts as a header and appears only above the first group.
        holder.topText.setVisibility(groupPosition==0?View.VISIBLE:View.GONE);
        holder.titleText.setText(junkGroup.mName);
  
        holder.sizeText.setText(CleanUtil.formatShortFileSize(context,junkGroup.mSize));
        // A partial selection shows its own icon and leaves setSelected untouched; otherwise the
        // selector icon shows checked or unchecked from isChecked.
        if(junkGroup.isCheckPart){
            holder.checkImage.setBackground(context.getResources().getDrawable(R.drawable.icon_cb_contain));
        }else {
            holder.checkImage.setBackground(context.getResources().getDrawable(R.drawable.icon_clean_choose_selector));
            holder.checkImage.setSelected(junkGroup.isChecked);
        }

        if(!junkGroup.needExpand){
            holder.arrowImage.setVisibility(View.GONE);
        }else{
            holder.arrowImage.setVisibility(View.VISIBLE);
        }

        // The up arrow needs both an expanded group and a positive size; a group with mSize 0
        // keeps the down arrow even when expanded.
        if(isExpanded && junkGroup.mSize>0){
            holder.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_up));
        }else{
            holder.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_down));
        }
        // Uses the group's own isExpand flag, not the isExpanded argument supplied by the list
        // view.
        holder.dividerView.setVisibility(junkGroup.isExpand?View.GONE:View.VISIBLE);

        // Only the check image toggles selection; a tap elsewhere on the group row is left to the
        // ExpandableListView.
        holder.checkImage.setOnClickListener((v)->{
            onGroupCheckClick(junkGroup,groupPosition,v);
        });
        return convertView;
    }
    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class GroupViewHolder{
        public TextView titleText;
        public TextView sizeText;
        public ImageView checkImage;
        public ImageView arrowImage;
        public TextView topText;
        public View dividerView;
    }

    private void onGroupCheckClick(JunkGroup junkGroup,int groupPosition,View v){
        toggleGroupSelection(junkGroup,groupPosition);
    }
    
    /**
     * Derives the group flags from a count of checked children: 0 clears both flags, some but not
     * all sets isChecked and isCheckPart, all sets isChecked only. E.g. 5 children with 2 checked
     * gives a partial group; an empty group counts 0 of 0 and ends unchecked. childIsCheckedAll is
     * not used in the count and is only passed on.
     */
    public final void updateGroupCheckState(JunkGroup group,int groupPostion,int childPosition,boolean childIsCheckedAll){
        int count = 0;
        for (FirstJunkInfo firstJunkInfo : group.mChildren) {
            if (firstJunkInfo.isAllchecked()) {
                count += 1;
            }
        }
        if (count == 0) {
            group.isChecked = false;
            group.isCheckPart = false;
        } else if (count >= 0 && count < group.mChildren.size()) {
            group.isChecked = true;
            group.isCheckPart = true;

        } else if (count == group.mChildren.size()) {
            group.isChecked = true;
            group.isCheckPart = false;
        }
        // The refresh comes before the listener call, so the redrawn group icon already matches
        // what the listener is told.
        notifyDataSetChanged();

        if(cleanListSelectListener!=null){
            cleanListSelectListener.onFistChilSelected(groupPostion,childPosition,childIsCheckedAll);
        }
    }
    
/**
 * Opens a private preferences file and returns the stored string set, or an empty HashSet when the
 * key is absent. Callers use it only for contains, because the set SharedPreferences returns must
 * not be modified.
 */
public final Set<String> getWhiteList(){
    Set<String> defaultWhiteList = new HashSet<>();
    SharedPreferences mShredPreference =
        context.getSharedPreferences(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
    return mShredPreference.getStringSet(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), defaultWhiteList);
}
    

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public void showWhiteDialog( FirstJunkInfo firstJunkInfo){
        Dialog dialog = new Dialog(context,R.style.custom_dialog);
        View view  =  LayoutInflater.from(context).inflate(R.layout.dialog_white_apk, null);
        
        TextView textTitle = (TextView)view.findViewById(R.id.text_title);
        View viewBlue = view.findViewById(R.id.bg_blue_view);
        TextView textTips = (TextView)view.findViewById(R.id.text_tips);
        TextView textDivider = (TextView)view.findViewById(R.id.text_divider);
        TextView textSize = (TextView)view.findViewById(R.id.text_size);
        CheckBox iconCheck = (CheckBox) view.findViewById(R.id.icon_check);
        TextView textTrace = (TextView)view.findViewById(R.id.text_trace);
        TextView textClose = (TextView)view.findViewById(R.id.text_close);
        textTitle.setText(firstJunkInfo.getAppName());
        // Size and trace lines are each prefixed by a decoded label before the formatted size and
        // the raw catalog.
        textSize.setText(ByteStringDecoder.decode(new byte[] {},new byte[] {})+ CleanUtil.formatShortFileSize(context,firstJunkInfo.getTotalSize()));
        textTrace.setText( ByteStringDecoder.decode(new byte[] {},new byte[] {})+firstJunkInfo.getGarbageCatalog());

        textClose.setOnClickListener((v)->{
            dialog.dismiss();
        });
        // The checkbox starts from isLock, which the last bind set from whitelist membership. It
        // is set before the listener is attached, so this initial value writes nothing to
        // preferences.
        iconCheck.setChecked(firstJunkInfo.isLock());
        //白名单变化时的监听
        iconCheck.setOnCheckedChangeListener((buttonView, isChecked)->{
            if (isChecked) {
                viewBlue.setVisibility(View.VISIBLE);
                textTips.setVisibility(View.VISIBLE);
                textDivider.setVisibility(View.GONE);
                textTips.setText( context.getResources().getString(R.string.text_apk_white_add));
                addWhiteApp(getCatalogKey(firstJunkInfo.getGarbageCatalog()));
            } else {
                viewBlue.setVisibility(View.VISIBLE);
                textTips.setVisibility(View.VISIBLE);
                textDivider.setVisibility(View.GONE);
                textTips.setText(context.getResources().getString(R.string.text_white_removed));
                removeWhiteApp(getCatalogKey(firstJunkInfo.getGarbageCatalog()));
            }
        });
        dialog.setContentView(view);
        if(dialog.isShowing()){
            return;
        }
        dialog.show();
    }

    /**
     * Returns the catalog up to, but not including, the last occurrence of a decoded separator;
     * e.g. parts A, B and C joined by it give A, separator, B. Null or empty input gives an empty
     * key. A non-empty catalog must contain the separator, since lastIndexOf returns -1 and
     * substring(0, -1) throws.
     */
    public final String getCatalogKey(String catalog ){
        String catalogKey = "";
        if(!TextUtils.isEmpty(catalog)){
            int index = catalog.lastIndexOf(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
            catalogKey = catalog.substring(0,index); 
        }
        return catalogKey;
    }

    /**
     * Reads the stored set, removes the key from a copy, writes the copy back with commit, which
     * returns only after the write finishes, then refreshes so bound rows recheck their locks. A
     * key not in the set leaves the contents unchanged, though the set is still written.
     */
    public final void  removeWhiteApp(String catalogKey){
        Set<String> defaultWhiteList = new HashSet<>();
        SharedPreferences mShredPreference =
            context.getSharedPreferences(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShredPreference.edit();
        
        Set<String> storedWhiteList =  mShredPreference.getStringSet(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), defaultWhiteList);
        // the set returned by SharedPreferences must not be modified, so work on a copy
        Set<String> whiteList = storedWhiteList == null ? null : new HashSet<>(storedWhiteList);
        if(whiteList!=null){
            whiteList.remove(catalogKey);
        }
        // A new set instance is written rather than the one read, which is what lets the change be
        // saved.
        editor.putStringSet(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),whiteList);
        editor.commit();
        notifyDataSetChanged();
    }
    
    /**
     * Mirrors removeWhiteApp; adding a key already present leaves the set unchanged because it is
     * a Set.
     */
    public final void addWhiteApp(String catalogKey ){
        Set<String> defaultWhiteList = new HashSet<>();
        SharedPreferences mShredPreference =
            context.getSharedPreferences(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShredPreference.edit();

        Set<String> storedWhiteList =  mShredPreference.getStringSet(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), defaultWhiteList);
        // the set returned by SharedPreferences must not be modified, so work on a copy
        Set<String> whiteList = storedWhiteList == null ? null : new HashSet<>(storedWhiteList);
        if(whiteList!=null){
            whiteList.add(catalogKey);
        }
        editor.putStringSet(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),whiteList);
        editor.commit();
        notifyDataSetChanged();
    }


    /**
     * A null map is replaced by an empty one so the count and lookups never see null. The caller's
     * map is kept by reference, so the caller's later edits show after the next
     * notifyDataSetChanged.
     */
    public void setGroups(HashMap<Integer, JunkGroup> groups) {
        this.groups = groups;
        if(this.groups ==null){
            this.groups = new HashMap<>();
        }
        notifyDataSetChanged();
    }
    
    public void setOnCleanListSelectListener(OnCleanListSelectListener cleanListSelectListener) {
        this.cleanListSelectListener = cleanListSelectListener;
    }
    
    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
    
    /**
     * Three cases: a fully checked group becomes unchecked, a partial group becomes fully
     * unchecked (e.g. 3 of 5 checked goes to 0, not 5), and an unchecked group becomes checked.
     * Locked children keep their state in every case. The flags are set directly, not recounted,
     * so checking a group that has a locked child marks it fully checked while that child stays
     * unchecked.
     */
    public final void toggleGroupSelection(JunkGroup group,int position) {
        
        if (group.isChecked && !group.isCheckPart) {
            // 1、如果选中状态，点击全部取消，并且所有子项都随着变
            group.isChecked = !group.isChecked;
            for (FirstJunkInfo firstJunkInfo : group.mChildren) {
                //加锁的APP不允许更改状态，锁定为默认状态（不选中）
                if(!firstJunkInfo.isLock()) {
                    firstJunkInfo.setAllchecked(group.isChecked);
                }
                
            }
        } else if (group.isChecked && group.isCheckPart) {
            // 2、如果选中状态（部分选中），点击全部取消
            group.isChecked = !group.isChecked;
            group.isCheckPart = !group.isCheckPart;
            //点击改变状态
            for (FirstJunkInfo firstJunkInfo : group.mChildren) {
                //加锁的APP不允许更改状态，锁定为默认状态（不选中）
                if(!firstJunkInfo.isLock()) {
                    firstJunkInfo.setAllchecked(group.isChecked);
                }
            }
        } else if (!group.isChecked) {
            // 3、如果取消状态（完全不选中），点击全选
            group.isChecked = !group.isChecked;
            for (FirstJunkInfo firstJunkInfo : group.mChildren) {
                if(!firstJunkInfo.isLock()) {
                    firstJunkInfo.setAllchecked(group.isChecked);
                }
            }
        }
        //子选择框变化，通知界面更新
        notifyDataSetChanged();

        if(cleanListSelectListener!=null){
            // Reports the group position and its new isChecked value after the list has been asked
            // to redraw.
            cleanListSelectListener.onGroupSelected(position, group.isChecked);
        }
    }
}

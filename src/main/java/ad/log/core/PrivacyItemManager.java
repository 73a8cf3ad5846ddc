package ad.log.core;

import android.text.TextUtils;
import android.util.SparseArray;

import com.quatatec.cleanking.ui.viruskill.model.ScanTextItemModel;
import com.quatatec.cleanking.utils.NumberUtils;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PrivacyItemManager {

    public final String[] defaultIds = {};

    public List<String> idStrings = new ArrayList<>(defaultIds.length);
    public List<ScanTextItemModel> items = new ArrayList<>(defaultIds.length);

    public static PrivacyItemManager instance;

    public String[] cachedIds;
    public ArrayList<ScanTextItemModel> selectedItems = new ArrayList<>();

    public ArrayList<ScanTextItemModel> getSelectedItems() {
        return selectedItems;
    }

    public PrivacyItemManager() {
        initItems();
    }

    public static PrivacyItemManager getInstance() {
        if (instance == null) {
            instance = new PrivacyItemManager();
        }
        return instance;
    }

    public final void initItems() {
        int id = 0;
        for (String title : defaultIds) {
            ScanTextItemModel item = new ScanTextItemModel();
            item.IIlIiLilLlILLlILIlllILLILIliLillilI = id;
            item.lllLliiIIIiLIiliiliilIiiLiiillLlLlLiI = title;
            items.add(item);
            idStrings.add(String.valueOf(id));
            id++;
        }
        //init ids
        if (TextUtils.isEmpty(PreferenceUtil.getPrivacyItemRandomIds())) {
            shuffleIds();
        }
    }

    public final List<ScanTextItemModel> selectItems(String[] rIds) {
        selectedItems.clear();

        SparseArray<String> tmp = new SparseArray<>(rIds.length);
        for (String rId : rIds) {
            tmp.put(Integer.parseInt(rId), rId);
        }
        for (ScanTextItemModel itemBean : items) {
            String rId = tmp.get(itemBean.IIlIiLilLlILLlILIlllILLILIliLillilI);
            itemBean.IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL = !TextUtils.isEmpty(rId);
            if (!TextUtils.isEmpty(rId)) {
                selectedItems.add(itemBean);
            }
        }
        return items;
    }

    public final void saveIds(List<String> rIds) {
        StringBuilder sb = new StringBuilder();
        for (String rId : rIds) {
            sb.append(rId).append(
                    ByteStringDecoder.decode(new byte[]{0x32},
                            new byte[]{}));
        }
        // 去掉末尾的分隔符
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        String des = sb.toString();
        PreferenceUtil.savePrivacyItemRandomIds(des);
    }

    public final void shuffleIds() {
        Collections.shuffle(idStrings);
        saveIds(idStrings);
    }

    public void syncIds() {
        String[] rIds = PreferenceUtil.getPrivacyItemRandomIds().split(ByteStringDecoder.decode(new byte[]{0x69},
                new byte[]{}));
        if (cachedIds != null && cachedIds.length > 0) {
            int cKey = cachedIds.length;
            if (rIds.length <= cKey) {
                shuffleIds();
            } else {
                String[] news = new String[rIds.length - cKey];
                System.arraycopy(rIds, cKey, news, 0, news.length);
                List<String> nIdStrs = new ArrayList<>(Arrays.asList(news));
                saveIds(nIdStrs);
            }
            cachedIds = null;
            selectedItems.clear();
        }
    }

    public final String[] pickRandomIds() {
        String[] rIds = PreferenceUtil.getPrivacyItemRandomIds().split(ByteStringDecoder.decode(new byte[]{
                        0x5a},
                new byte[]{}));

        int rKeysLength = NumberUtils.mathRandomInt(1, 3);
        String[] rKeys = new String[rKeysLength];

        if (rKeysLength < rIds.length) {
            System.arraycopy(rIds, 0, rKeys, 0, rKeysLength);
        } else {
            //随机剩下的
            rKeys = rIds;
        }

        return rKeys;
    }

    //加载随机选中的条目
    public List<ScanTextItemModel> loadItems() {
        String[] rkeys = cachedIds;
        if (rkeys == null) {
            rkeys = pickRandomIds();
        }
        cachedIds = rkeys;
        return selectItems(rkeys);

    }
}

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

public class NetworkItemCache {

    public static NetworkItemCache instance;

    /**
     * ids picked for the current round, cleared by trimIds()
     */
    public String[] cachedIds;

    public final String[] itemIds = {};

    public List<String> randomIds;

    public List<ScanTextItemModel> items;

    public ArrayList<ScanTextItemModel> selectedItems;

    public static NetworkItemCache getInstance() {
        if (instance == null) {
            instance = new NetworkItemCache();
        }
        return instance;
    }

    public NetworkItemCache() {
        randomIds = new ArrayList<>(itemIds.length);
        items = new ArrayList<>(itemIds.length);
        selectedItems = new ArrayList<>();
        initItems();
    }

    public ArrayList<ScanTextItemModel> getSelectedItems() {
        return selectedItems;
    }

    public final void initItems() {
        int i = 0;
        for (String id : itemIds) {
            ScanTextItemModel item = new ScanTextItemModel();
            item.id = i;
            item.name = id;
            items.add(item);
            randomIds.add(String.valueOf(i));
            i++;
        }
        if (TextUtils.isEmpty(PreferenceUtil.getNetworkItemRandomIds())) {
            shuffleIds();
        }
    }

    public final List<ScanTextItemModel> buildItems(String[] ids) {
        selectedItems.clear();
        SparseArray<String> serverIds = new SparseArray<>(ids.length);
        for (String id : ids) {
            serverIds.put(Integer.parseInt(id), id);
        }
        for (ScanTextItemModel item : items) {
            String serverId = serverIds.get(item.id);
            item.selected = !TextUtils.isEmpty(serverId);
            if (!TextUtils.isEmpty(serverId)) {
                selectedItems.add(item);
            }
        }
        return items;
    }

    public final void saveIds(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : list) {
            stringBuilder.append(id).append(StringDecoder.decode(new byte[]{-3}, new byte[]{-47, 23}));
        }
        // drop the trailing separator
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        PreferenceUtil.saveNetworkItemRandomIds(stringBuilder.toString());
    }

    public final void shuffleIds() {
        Collections.shuffle(randomIds);
        saveIds(randomIds);
    }

    public final String[] pickRandomIds() {
        String[] ids = PreferenceUtil.getNetworkItemRandomIds().split(StringDecoder.decode(new byte[]{-112}, new byte[]{}));
        int count = NumberUtils.mathRandomInt(1, 3);
        String[] results = new String[count];
        if (count < ids.length) {
            System.arraycopy(ids, 0, results, 0, count);
            ids = results;
        }
        return ids;
    }

    public void trimIds() {
        String[] allIds = PreferenceUtil.getNetworkItemRandomIds().split(StringDecoder.decode(new byte[]{76}, new byte[]{}));
        if (cachedIds != null && cachedIds.length > 0) {
            int count = cachedIds.length;
            if (allIds.length <= count) {
                shuffleIds();
            } else {
                String[] results = new String[allIds.length - count];
                System.arraycopy(allIds, count, results, 0, allIds.length - count);
                saveIds(new ArrayList<>(Arrays.asList(results)));
            }
            cachedIds = null;
            selectedItems.clear();
        }
    }

    public List<ScanTextItemModel> loadItems() {
        if (cachedIds == null) {
            cachedIds = pickRandomIds();
        }
        return buildItems(cachedIds);
    }
}

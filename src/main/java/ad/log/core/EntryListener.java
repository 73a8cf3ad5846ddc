package ad.log.core;

import com.github.mikephil.charting.data.Entry;

public interface EntryListener {
    void onEntry(Entry entry, ChartHighlight highlight);

    void onFinished();
}

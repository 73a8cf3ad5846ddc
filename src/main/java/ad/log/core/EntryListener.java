package ad.log.core;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface EntryListener {
    void onEntry(Entry entry, Highlight highlight);

    void onFinished();
}

package ad.log.core;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A labelled list of chart entries: the chart library's data set. */
public abstract class ChartEntrySet<T extends Entry> extends DataSet<T> {
    public ChartEntrySet(List<T> yVals, String label) {
        super(yVals, label);
    }
}

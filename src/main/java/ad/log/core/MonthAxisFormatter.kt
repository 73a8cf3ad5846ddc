package ad.log.core

import com.github.mikephil.charting.formatter.ValueFormatter

/** X axis labels: the label of the period at the value's index, blank outside the list. */
class MonthAxisFormatter(private val labels: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(value.toInt()) ?: ""
}

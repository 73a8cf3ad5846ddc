/*
 * Marker popup for an MPAndroidChart chart that shows the highlighted entry's y value and is drawn
 * centred above the touched point. `refreshContent` sets the text only when the host is a
 * LineChart and a highlight is present; it calls the superclass last, so the view is measured and
 * laid out with the new text.
 */
package com.pelrafen.spirit.chart

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.pelrafen.spirit.R
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.highlight.Highlight

@SuppressLint("ViewConstructor")
class HighLightMarkerView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {
    @JvmField
    var valueText: TextView? = null

    init {
        valueText = findViewById(R.id.tv_highlight_value)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // `chartView` can be null, and then the `is` check fails and the text is left as it was.
        val chart: Chart<*>? = chartView
        if (chart is LineChart) {
            // The loop sets the text at most once, when the index matches the highlight's data
            // set; a y of 12.5 shows "12.5", and a null entry shows "null".
            for (i in 0 until chart.lineData.dataSets
                    .size) {
                if (highlight != null) {
                    if (i == highlight.dataSetIndex) {
                        valueText?.text = e?.y.toString()
                    }
                }
            }
        }
        super.refreshContent(e, highlight)
    }

    /**
     * With width 100 and height 40, this gives (-50, -80), which centres the marker and leaves a
     * gap one marker height above the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(
                -(width / 2).toFloat(), -height.toFloat() * 2
        )
    }
}

package ad.log.core

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/** The chart's highlight and point types under the names the marker view uses. */
typealias ChartHighlight = Highlight

typealias ChartPoint = MPPointF

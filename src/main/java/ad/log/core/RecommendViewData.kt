package ad.log.core

import android.text.SpannableString

/** One recommend card of the finish page: title, highlighted content, action text, icon and the card's tag. */
data class RecommendViewData(
    val title: String,
    val content: SpannableString,
    val action: SpannableString,
    val icon: Int,
    val tag: String
)

/** The recommend bar shows the same card data. */
typealias RecommendBarViewData = RecommendViewData

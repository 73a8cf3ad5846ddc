package ad.log.core

/**
 * Contract for hiding the recommend bar or filling it with data.
 */
interface RecommendBarView {
    fun inVisibleRecommendBarView()
    fun setRecommendBarViewData(viewData: RecommendBarViewData)
}

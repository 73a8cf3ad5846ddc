/*
 * Each refresh takes the next item from the cursor and shows it in the bar, or hides the bar when
 * the cursor returns null.
 */
package ad.log.core

class RecommendBarPresenter2(val view: RecommendBarView) : RecommendBarContract.Presenter {

    private val dataSource: ItemCursor = ItemCursor.getInstance()

    override fun updateRecommendBar() {
        val item = dataSource.nextItem()
        if (item != null) {
            view.setRecommendBarViewData(item)
        } else {
            view.inVisibleRecommendBarView()
        }
    }
}

package ad.log.core

/** The recommend bar's presenter role (the class RecommendBarPresenter is the finish page's card presenter). */
interface RecommendBarContract {
    interface Presenter {
        fun updateRecommendBar()
    }
}

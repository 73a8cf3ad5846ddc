package io.current.organism.preload

/** The app's own reasons for not loading or showing a preloaded ad. */
enum class AdCustomError(val code: Int, val errorMsg: String) {
    OK(0, "ok"),
    ContextError(-100, "no activity to load the ad in"),
    PreloadTimesError(-101, "the preload took too long"),
    PreloadAdStatusError(-102, "no preloaded ad to show"),
    PreloadShowTimesError(-103, "the preloaded ad is out of date or over its show limit")
}

package ad.log.core

class ItemCursor private constructor() {
    companion object {
        @Volatile
        private var instance: ItemCursor? = null

        fun getInstance(): ItemCursor {
            return instance ?: synchronized(this) {
                instance ?: ItemCursor().also { instance = it }
            }
        }
    }

    private var index = -1
    private var items: Array<RecommendBarViewData?> = arrayOf()

    // Advances the cursor and returns its item, or null once it passes the last item.
    fun nextItem(): RecommendBarViewData? {
        if (++index >= items.size) {
            return null
        }
        return items[index]
    }
}

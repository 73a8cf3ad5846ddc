/*
 * Keeps a pool holding at most one preloaded ad loader per ad position and hands out the one with
 * the highest preEcpm. startLoadAllTypeAd remembers a position list and requests up to three of
 * its positions through preAdHighEcpmAdPool. That method skips positions that are already loading
 * or that hold an unexpired ad, starts an MAdHolder load, and marks the position as loading under
 * a read-write lock. A successful load stamps its time and stores the loader, and both success and
 * failure clear the loading mark and schedule a delayed check; that check's retry delay grows with
 * the per-position retry count. Showing an ad removes it from the pool, and once the pool is empty
 * the remembered list is loaded again.
 */
package io.current.organism.adcache

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.windmill.sdk.interstitial.WMInterstitialAd
import io.current.organism.GromoreAdSdk
import io.current.organism.consts.AdPosTypeName
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.BaseAdLoader
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.utils.TTUtils
import io.current.organism.utils.ThreadUtils
import ad.log.core.StringDecoder
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.math.ln

/**
 * 常备高ecpm广告池子，当前只支持一个广告位有一个广告
 */
object AdHighEcpmPoolLoader {
    /**
     * Guards requestCacheSceneAdId: isRequestCacheIng reads it under the read lock, while
     * setRequestCacheIng and removeCacheIng change it under the write lock.
     */
    private val loadingCacheSceneAdIdRWL = ReentrantReadWriteLock()
    /**
     * Positions with a load in flight. The mark is added after holder.load starts and cleared in
     * both onAdFailed and onAdLoaded, so no second request for the same position starts meanwhile.
     */
    private val requestCacheSceneAdId: MutableSet<String> = LinkedHashSet()

    /**
     * Positions with a delayed check already scheduled; an entry lives from scheduling until the
     * delayed task runs, so a position has at most one pending check.
     */
    private val delayCheckSet = Collections.synchronizedSet(
        HashSet<String>()
    )

    /**
     * Position list from the last non-empty startLoadAllTypeAd call, reused when the pool empties
     * or a delayed retry fires.
     */
    private var preAdPosList: MutableList<String> = ArrayList()

    /**
     * Per-position retry count that feeds calculateRetryTime; a missing or null entry is treated
     * as 0.
     */
    private val positionTypeRetryCount = LinkedHashMap<String, Int>()
    /**
     * Maximum age of a pooled ad, 30 minutes (1,800,000 ms), checked by isExpired against
     * mAdCacheTimes.
     */
    private var sMaxCacheTime = TimeUnit.MINUTES.toMillis(30)
    /**
     * Epoch-millisecond load time per position, written in onAdLoaded.
     */
    internal val mAdCacheTimes = ConcurrentHashMap<String, Long>()

    /**
     * Caps how many positions a single startLoadAllTypeAd call requests.
     */
    private const val adLoadQueueSize = 3

    fun compare(ad1: BaseAdLoader, ad2: BaseAdLoader): BaseAdLoader {
        // Under ToBid, preEcpm comes from the WMInterstitialAd's valid caches; otherwise it comes
        // from the TTFullScreenVideoAd's mediationManager. A loader whose ad is not of the
        // expected type passes null to the lookup.
        if (GromoreAdSdk.isUseToBid) {
            //ToBid 广告类型
            val ad3 = ad1.ad as? WMInterstitialAd
            val ad4 = ad2.ad as? WMInterstitialAd
            val printDetailAdInfo3 = BaseAdLoader.getTobidHighEcpmAdInfo(ad3?.checkValidAdCaches())
            val printDetailAdInfo4 = BaseAdLoader.getTobidHighEcpmAdInfo(ad4?.checkValidAdCaches())
            val print3 = printDetailAdInfo3?.preEcpm?.toDouble() ?: 0.0
            val print4 = printDetailAdInfo4?.preEcpm?.toDouble() ?: 0.0
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + print3 +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + print4
            // Rules: a null info for ad2 makes ad1 win even when ad1 also has none; only ad1
            // lacking info makes ad2 win; ties go to ad1. For example, 12.5 against 8.0 returns
            // ad1.
            return if (printDetailAdInfo4 == null) {
                ad1
            } else {
                if (printDetailAdInfo3 == null) {
                    ad2
                } else {
                    if (print3 >= print4) {
                        ad1
                    } else {
                        ad2
                    }
                }
            }
        } else {
            // Same ordering rules as the ToBid branch, using the full-screen video ad's show info.
            val ad3 = ad1.ad as? TTFullScreenVideoAd
            val ad4 = ad2.ad as? TTFullScreenVideoAd
            val printDetailAdInfo3 = TTUtils.printShowInfo(ad3?.mediationManager)
            val printDetailAdInfo4 = TTUtils.printShowInfo(ad4?.mediationManager)
            val print3 = printDetailAdInfo3?.preEcpm?.toDouble() ?: 0.0
            val print4 = printDetailAdInfo4?.preEcpm?.toDouble() ?: 0.0
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + print3 +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + print4
            return if (printDetailAdInfo4 == null) {
                ad1
            } else {
                if (printDetailAdInfo3 == null) {
                    ad2
                } else {
                    if (print3 >= print4) {
                        ad1
                    } else {
                        ad2
                    }
                }
            }
        }
    }

    /**
     * Removes the position's entry, and when that empties the pool, reloads everything in
     * preAdPosList.
     */
    private fun underStratumRemoveCache(key: String?, adLoader: BaseAdLoader?) {
        if (key == null) {
            return
        }
        val mapContainsKey = stringAdLoaderHashMap.containsKey(key)
        if (mapContainsKey) {
            stringAdLoaderHashMap.remove(key)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //池子空了则重新拉取
        if (stringAdLoaderHashMap.isEmpty()) {
            startLoadAllTypeAd(preAdPosList)
        }
    }

    /**
     * 自己判断过期时间
     */
    private fun isExpired(position: String): Boolean {
        val time = mAdCacheTimes[position]
        // A missing timestamp counts as expired. For example, an ad loaded 29 minutes ago
        // (1,740,000 ms) is fresh, and at exactly 30 minutes it is expired because the comparison
        // is strict.
        return !(time != null && System.currentTimeMillis() - time < sMaxCacheTime)
    }

    /**
     * 记录重试次数
     */
    private fun addTypeRetryCount(cacheKey: String, currentRetryCount: Int) {
        positionTypeRetryCount[cacheKey] = currentRetryCount
    }

    /**
     * 按重试次数计算下次重试的延迟（毫秒）
     */
    private fun calculateRetryTime(count: Int): Int {
        // The delay grows logarithmically with count: count 0 gives ln(19.09)·71.45 − 180.0 ≈
        // 30.73 s, so about 30730 ms, and count 1 gives about 32.80 s.
        return ((ln((count + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000).toInt()
    }

    /**
     * 获取重试次数
     */
    private fun getTypeRetryCount(cacheKey: String): Int {
        // Seeds a 0 entry for absent or null keys so the non-null assertion below cannot throw.
        if (positionTypeRetryCount.containsKey(cacheKey)) {
            if (positionTypeRetryCount[cacheKey] == null) {
                positionTypeRetryCount[cacheKey] = 0
            }
        } else {
            //开始重试
            positionTypeRetryCount[cacheKey] = 0
        }
        return positionTypeRetryCount[cacheKey]!!
    }

    /**
     * 某一个广告位的常备池子 是否有广告
     */
    private fun highEcpmPoolHasCache(adPos: String): Boolean {
        if (adPos.isEmpty()) {
            return false
        }
        if (stringAdLoaderHashMap.isEmpty()) {
            return false
        }
        // Expiry is checked before membership, so an expired entry that is still in the map is
        // reported as absent.
        if (isExpired(adPos)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return false
        }

        if (stringAdLoaderHashMap.containsKey(adPos)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        return false
    }

    /**
     * 该广告位是否正在请求广告
     */
    private fun isRequestCacheIng(sceneAdId: String): Boolean {
        // Membership check under the read lock so it does not overlap a write.
        return try {
            loadingCacheSceneAdIdRWL.readLock().lock()
            requestCacheSceneAdId.contains(sceneAdId)
        } finally {
            loadingCacheSceneAdIdRWL.readLock().unlock()
        }
    }

    internal fun removeCacheIng(sceneAdId: String?) {
        loadingCacheSceneAdIdRWL.writeLock().lock()
        try {
            requestCacheSceneAdId.remove(sceneAdId)
        } finally {
            loadingCacheSceneAdIdRWL.writeLock().unlock()
        }
    }

    private fun setRequestCacheIng(sceneAdId: String) {
        loadingCacheSceneAdIdRWL.writeLock().lock()
        try {
            requestCacheSceneAdId.add(
                sceneAdId
            )
        } finally {
            loadingCacheSceneAdIdRWL.writeLock().unlock()
        }
    }

    /**
     * Runs after every load result. It returns early if the position holds a fresh ad or a check
     * is already pending; otherwise it schedules a UI-thread check that, if there is still no ad,
     * bumps the retry count and reloads the whole preAdPosList rather than only this key.
     */
    internal fun startLoadHighEcpmAdPoolByDelayForCheck(cacheKey: String) {
        if (highEcpmPoolHasCache(cacheKey)) {
            return
        }
        //没有拉取成功则重试
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (delayCheckSet.contains(cacheKey)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (positionTypeRetryCount.containsKey(cacheKey)) {
            if (positionTypeRetryCount[cacheKey] == null) {
                positionTypeRetryCount[cacheKey] = 0
            }
        } else {
            //开始重试
            positionTypeRetryCount[cacheKey] = 0
        }

        // The count is read now and captured by the delayed task, so the increment is relative to
        // this value.
        val typeRetryCount = getTypeRetryCount(cacheKey)
        val calculateRetryTime = calculateRetryTime(typeRetryCount)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + calculateRetryTime

        ThreadUtils.runInUIThreadDelay({
            delayCheckSet.remove(cacheKey)
            if (!highEcpmPoolHasCache(cacheKey)) {
                //重试次数+1
                addTypeRetryCount(cacheKey, typeRetryCount + 1)
                startLoadAllTypeAd(preAdPosList)
            }
        }, calculateRetryTime)
        // The task runs only after the delay, so this add happens before the task's remove.
        delayCheckSet.add(cacheKey)
    }

    // 广告位 -> 广告加载器
    private val stringAdLoaderHashMap = ConcurrentHashMap<String, BaseAdLoader>()

    /**
     * 获取缓存中ecpm最高的广告，池子为空时返回null
     */
    fun getHighestEcpmCache(): BaseAdLoader? {
        // Loaders without preAdInfo or preEcpm rank as 0.0, and an empty pool ends up as null.
        return try {
            stringAdLoaderHashMap.values.maxBy {
                it.preAdInfo?.preEcpm?.toDouble() ?: 0.0
            }
        } catch (e: NoSuchElementException) {
            null
        }
    }


    /**
     * 进入广告池子的逻辑入口，根据不同场景，拉取相应的广告
     */
    fun preAdHighEcpmAdPool(
        adPos: String, //广告Key
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
        // A position that is already loading, or that holds an unexpired ad, is not requested
        // again.
        if (isRequestCacheIng(adPos)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
            return
        }
        if (stringAdLoaderHashMap[adPos] != null && !isExpired(
                adPos
            )
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val holder = MAdHolder()

        val topActivity = ActivityUtils.getTopActivity()
        val paramsForPreAd = AdHolderParams()
        val adPosTypeName = AdPosTypeName.getInstance()
        // The ad type for the load is looked up per position and passed as an int.
        val type: Number = adPosTypeName.getAdType(adPos)
        paramsForPreAd.adType = type.toInt()
        holder.load(
            topActivity,
            adPos,
            paramsForPreAd, object : SimpleAdListener() {

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
                    removeCacheIng(adPos)
                    startLoadHighEcpmAdPoolByDelayForCheck(adPos)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
                    //记录缓存时间
                    mAdCacheTimes[adPos] = System.currentTimeMillis()
                    putHighEcpmPoolCache(adPos, holder.getSuccessAdLoader())
                    removeCacheIng(adPos)
                    // This check normally returns at once because the ad was just stored; it
                    // retries only when the put was skipped, such as for a null loader or one with
                    // isHasTransferShow set.
                    startLoadHighEcpmAdPoolByDelayForCheck(
                        adPos
                    )
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
                    // A shown ad leaves the pool, which may trigger a full refill when it was the
                    // last entry.
                    removeHighEcpmPoolCache(adPos, holder.getSuccessAdLoader())
                }

            })
        // The loading mark is set once load has returned; the callbacks clear it.
        setRequestCacheIng(adPos)
        return
    }

    /**
     * 放入高ecpm广告池子
     */
    fun putHighEcpmPoolCache(adPos: String, adLoader: BaseAdLoader?) {
        // The loader is flagged as a pool entry before it is stored.
        adLoader?.setHighEcpmPoolCache()
        underStratumPutCache(
            adPos,
            adLoader
        )
    }

    /**
     * 移除高ecpm广告池子
     */
    fun removeHighEcpmPoolCache(key: String, adLoader: BaseAdLoader?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
        underStratumRemoveCache(
            key,
            adLoader
        )
    }

    /**
     * 抽离出来的加载全部广告的公共方法
     */
    fun startLoadAllTypeAd(adPosList: MutableList<String>) {
        val cacheAdPosList = mutableListOf<String>()
        adPosList.forEach { adPos ->
            if (highEcpmPoolHasCache(adPos)) {
                cacheAdPosList.add(adPos)
            }
        }

        // An empty list returns without replacing preAdPosList.
        if (adPosList.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        preAdPosList = adPosList

        // For example, 5 positions request indices 0–2, while 2 positions request both.
        val taskLength = if (adPosList.size < adLoadQueueSize) adPosList.size else 3
        for (taskIndex in 0 until taskLength) {
            if (adPosList.isEmpty()) {
                return
            }
            preAdHighEcpmAdPool(
                adPosList[taskIndex]
            )
        }
    }

    /**
     * 放入缓存底层方法：已有该广告位时保留原有广告，否则放入
     *
     * cacheAdLoader 当前需要put的结构体
     */
    fun underStratumPutCache(adPos: String, cacheAdLoader: BaseAdLoader?) {
        // Null loaders and those already marked isHasTransferShow are not stored, and the first
        // loader stored for a position stays until it is removed.
        if (cacheAdLoader == null) {
            return
        }
        if (cacheAdLoader.isHasTransferShow) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (stringAdLoaderHashMap.containsKey(adPos)) {
            stringAdLoaderHashMap[adPos]
        } else {
            stringAdLoaderHashMap[adPos] = cacheAdLoader
        }
    }
}

/*
 * Caches one ad loader per placement key and shows cached loaders on request. loadAd returns early
 * while a fresh loader is cached for the key. Otherwise it starts an MAdHolder load with the top
 * activity, and a successful load stamps the key's load time and caches the holder's
 * successAdLoader. Showing that ad evicts the key's loader, and once the cache is empty a new load
 * starts for that key. One shared currentListener receives forwarded callbacks and is replaced on
 * each showCached call and each loadAd that goes past the early return.
 */
package ad.log.core

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ActivityUtils
import io.current.organism.ErrorInfo
import io.current.organism.consts.AdPosTypeName
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.BaseAdLoader
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

@SuppressLint("StaticFieldLeak")
object AdManager3 {

    private val TAG = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

    // 默认30分钟缓存
    private var AD_CACHE_DURATION_MS = TimeUnit.MINUTES.toMillis(30)

    // 记录每个广告位的加载时间
    private val adLoadTimes: ConcurrentMap<String, Long> = ConcurrentHashMap()

    // 每个广告位的广告Loader
    private val adLoaders: ConcurrentHashMap<String, BaseAdLoader> = ConcurrentHashMap()

    // 使用读写锁
    private val lock: ReadWriteLock = ReentrantReadWriteLock()

    private val loadingKeys = LinkedHashSet<String>()

    /**
     * There is a single slot for all keys, so a later call redirects the callbacks of loads that
     * are still in flight to the newer listener.
     */
    private var currentListener: SimpleAdListener? = null

    /**
     * 加载广告
     */
    fun loadAd(key: String, full: Boolean = false, listener: SimpleAdListener? = null) {
        // On this early return the passed listener is not stored and receives no callback.
        if (hasValidLoader(key)) {
            // 已经有缓存了
            val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key +
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        currentListener = listener
        //读取当前Activity
        val currentActivity = ActivityUtils.getTopActivity()
        //构建聚合参数
        val param = AdHolderParams().apply {
            adType = AdPosTypeName.getInstance().getAdType(key)
            this.full = full
        }
        //开始创建聚合实例
        val adHolder = MAdHolder()
        //发起广告请求

        var showed = true
        // The showed flag is a local captured by this callback object, so each load call gets its
        // own once-only guard for onAdShowed.
        adHolder.load(currentActivity, key, param, object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key +
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                // The time is stamped before caching so that hasValidLoader sees the new entry as
                // unexpired.
                adLoadTimes[key] = System.currentTimeMillis()
                // If successAdLoader is null, cacheLoader stores nothing and the key stays
                // uncached.
                cacheLoader(key, adHolder.successAdLoader)
                removeLoading(key)
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key +
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                removeLoading(key)
                // A successful load is not forwarded to currentListener, but failures are.
                currentListener?.onAdFailed(message)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key +
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                // storeLoader evicts the key's loader from the cache and may trigger a reload. It
                // runs on every onAdShowed call, even when the flag below skips the notification.
                storeLoader(key, adHolder.successAdLoader)
                //这里可能会执行多次，所以这里只通知一次
                if (showed) {
                    showed = false
                    currentListener?.onAdShowed()
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key +
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                currentListener?.onAdClosed()
            }

            // Unlike the other callbacks, this one reaches no currentListener.
            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key +
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + errorInfo?.message
            }
        })
    }

    /**
     * 显示已经加载过的广告
     */
    fun showCached(key: String, listener: SimpleAdListener?): BaseAdLoader? {
        currentListener = listener
        //先缓存是否已经加载
        val currentActivity = ActivityUtils.getTopActivity()
        // An empty cache reports failure with code -1. A missing key in a non-empty cache returns
        // null with no callback.
        if (adLoaders.isEmpty()) {
            listener?.onAdShowFailed(ErrorInfo(-1, StringDecoder.decrypt(byteArrayOf(), byteArrayOf())))
            return null
        }
        // Only presence is checked here, not the cache duration in isExpired.
        val loader = adLoaders[key] ?: return null
        loader.showAfterLoad(currentActivity)
        return loader
    }

    private fun putLoaderIfAbsent(key: String, loader: BaseAdLoader?) {
        if (loader == null) return
        // A loader with isHasTransferShow set is never cached.
        if (loader.isHasTransferShow) {
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        // a fresh load replaces the expired loader of its key
        adLoaders[key] = loader
    }

    private fun removeLoader(key: String?, loader: BaseAdLoader?) {
        key ?: return
        if (adLoaders.containsKey(key)) adLoaders.remove(key)
        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        // 广告全部消耗完，重新加载
        if (adLoaders.isEmpty()) {
            // The reload fires only when no key has a loader left. For example, with loaders
            // cached for a and b, showing a leaves b cached, so nothing reloads.
            loadAd(key, listener = currentListener)
        }
    }

    private fun isExpired(key: String): Boolean {
        val lastLoadTime = adLoadTimes[key]
        // A key never loaded has no time and counts as expired. One loaded at 0 ms expires once
        // the clock reaches the duration, such as 1,800,000 ms for 30 minutes.
        return lastLoadTime == null || System.currentTimeMillis() - lastLoadTime >= AD_CACHE_DURATION_MS
    }

    /**
     * 检查是否已经有可用的广告加载器
     */
    private fun hasValidLoader(key: String): Boolean {
        if (key.isEmpty()) return false
        // An empty cache returns false before the expiry check runs.
        if (adLoaders.size == 0) return false
        // Expiry is checked first. A key with a fresh time but an evicted loader falls through to
        // the final else and returns false.
        if (isExpired(key)) {
            val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key +
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            return false
        } else if (adLoaders.containsKey(key)) {
            val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key +
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            return true
        } else {
            return false
        }
    }

    private fun removeLoading(key: String) {
        // Changes to loadingKeys go through the write lock because LinkedHashSet is not
        // thread-safe.
        lock.writeLock().withLock { loadingKeys.remove(key) }
    }

    private fun cacheLoader(key: String, loader: BaseAdLoader?) {
        // The loader is marked before putLoaderIfAbsent runs, so it is marked even if the transfer
        // check then refuses to cache it.
        loader?.setHighEcpmPoolCache()
        putLoaderIfAbsent(key, loader)
    }

    private fun storeLoader(key: String, loader: BaseAdLoader?) {
        val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + key
        // Eviction and a possible reload happen in removeLoader. The loader argument is passed on,
        // but the key alone decides what is removed.
        removeLoader(key, loader)
    }

}

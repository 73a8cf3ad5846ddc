/*
 * Resolves ARouter service providers by route path and caches each resolved instance in a map, so
 * later lookups of the same path reuse it instead of navigating again. Each public property
 * decodes its path and delegates to provide, which casts the result to the requested interface.
 */
package nu.vellania.catalyst.base.router

import android.text.TextUtils
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import ad.log.core.ByteStringDecoder
import io.solution.organic.router.IBiosphereUtils
import io.solution.organic.router.ICommunityUtils
import io.solution.organic.router.ICoreService
import io.solution.organic.router.IEvolutionUtils

/**
 * 路由跳转中心
 */
object RouterManger {

    /**
     * Cache keyed by path; only successful navigations are stored, so a failed lookup is tried
     * again on the next access.
     */
    private var mIProviders: HashMap<String, IProvider> = HashMap()


    /**
     * provide
     *
     * @param <T> generics
     * @return instance of T, or null if the path is empty or navigation fails
     */
    @SuppressWarnings("unchecked")
    private fun <T : IProvider?> provide(path: String?): T? {
        if (TextUtils.isEmpty(path)) {
            return null
        }

        if (mIProviders.containsKey(path)) {
            return mIProviders[path] as T?
        } else {
            var provider: IProvider? = null
            try {
                // A null result or one that is not an IProvider throws here and is caught, leaving
                // provider null and nothing cached.
                val navigated = ARouter.getInstance().build(path).navigation() as IProvider
                provider = navigated
                if (path != null) {
                    mIProviders[path] = navigated
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return provider as T?
        }
    }


    /**
     * This getter, like the three below it, calls provide on every access, so the cache rather
     * than the property keeps one instance per path.
     */
    val coreService: ICoreService?
        get() = provide(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))


    val evolutionUtilsService: IEvolutionUtils?
        get() = provide(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))



    val communityUtilsService: ICommunityUtils?
        get() = provide(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))

    val biosphereUtils: IBiosphereUtils?
        get() = provide(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))

}

/*
 * Handles the result of an A/B test fetch. On success it looks up the bucket for a key made of a
 * decoded prefix plus the product id. Only bucket 3 records a tracking event and sets the
 * out/inner product flag to false.
 */
package ru.brideto.amorphous.wifi.launch

import ad.log.core.AbTestListener
import ad.log.core.StringDecoder
import com.obvadex.suite.viewmodel.BaseCommonRequestModel
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.track.ThinkTrackUtils

class AbTestCallback : AbTestListener {
    override fun onSuccess(state: String?) {
        // The state argument passed to onSuccess is not read. The pair's second element is the
        // group number that the next check compares.
        val pair =
            BaseCommonRequestModel().getBucketAbTest(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ProductUtils.getProductId())
        //AB 实验分组为 3 时调用设置国内外相关的方法
        if (pair.second == 3) {
            ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            ProductUtils.setOutInner(false)
        }
    }

    /**
     * A failed fetch leaves the product flag as it was.
     */
    override fun onFailed(msg: String?) {

    }
}

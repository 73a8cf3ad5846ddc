/*
 * Handles the outcome of an A/B test request. On success it asks a fresh BaseCommonRequestModel
 * for this product's bucket. Only bucket 3 sends a tracked event and clears the out-inner flag
 * through ProductUtils.
 */
package ru.brideto.amorphous.wifi.app

import ad.log.core.AbTestListener
import ad.log.core.StringDecoder
import com.obvadex.suite.viewmodel.BaseCommonRequestModel
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.track.ThinkTrackUtils

class AbTestCallback: AbTestListener {
    
    /**
     * A failure leaves the tracking and the product flags as they were.
     */
    override fun onFailed(msg: String?) { 
        
    }

    override fun onSuccess(code: String?) {
        val requestModel = BaseCommonRequestModel()
        // The key is a decoded prefix followed by the product id, so each product id gives its own
        // key.
        val bucketKey = StringDecoder.decode(byteArrayOf(),byteArrayOf())+ ProductUtils.getProductId()
        // Only the second element of the returned pair is used as the bucket number.
        val bucket = requestModel.getBucketAbTest(bucketKey 
        ).second
        // Bucket 3: report the event and turn the out-inner flag off
        if (bucket == 3){
            ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 
                StringDecoder.decode(byteArrayOf(),byteArrayOf()), 
                StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            ProductUtils.setOutInner(false)
        }
    }
}

/*
 * Supplies BaseFeedRender with the result-page layout id and with the view for each ad slot, each
 * looked up by id inside mAdContainer. The title, button text and dislike slots return null. The
 * creative button, icon and source text are typed nullable, while the tag, banner, close,
 * description and media views are declared non-null.
 */
package io.current.organism.style

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.current.organism.R
import io.current.organism.model.result.BaseFeedRender

class CustomStyleViewResultPage(
    context: Activity,
    rootView: ViewGroup
) : BaseFeedRender(context, rootView) {
    override fun getAdContainerLayout(): Int {
        return R.layout.layout_custom_style_result_page
    }

    override fun getAdTagIV(): RelativeLayout {
        return mAdContainer.findViewById(R.id.tt_ad_logo)
    }

    /**
     * Returns the container itself, not a child, so the banner slot spans the whole layout.
     */
    override fun getBannerContainer(): ViewGroup {
        return mAdContainer
    }

    override fun getBannerIV(): ImageView {
        return mAdContainer.findViewById(R.id.iv_ad_image)
    }

    override fun getBtnTv(): TextView? {
        return null
    }

    override fun getCloseBtn(): View {
        return mAdContainer.findViewById(R.id.view_ad_close)
    }

    override fun getCreativeButton(): Button? {
        return mAdContainer.findViewById(R.id.btn_ad_creative)
    }

    override fun getDescTV(): TextView {
        return mAdContainer.findViewById(R.id.tv_ad_desc)
    }

    override fun getDislikeIV(): ImageView? {
        return null
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_ad_icon)
    }

    override fun getMediaView(): FrameLayout {
        return mAdContainer.findViewById(R.id.iv_ad_video)
    }

    /**
     * The nullable return type means that a layout lacking tv_ad_source hands null to the caller.
     */
    override fun getSourceTV(): TextView? {
        return mAdContainer.findViewById<TextView>(R.id.tv_ad_source)
    }

    override fun getTitleTV(): TextView? {
        return null
    }
}

/*
 * Renders a floating-style feed ad by giving BaseFeedRender a layout resource and the views inside
 * it. Slots this style does not use return null. Every view that is returned is looked up inside
 * mAdContainer, so these getters only work once mAdContainer holds that layout.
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

/**
 * 悬浮样式的信息流广告渲染
 */
class FloatAdStyleView(context: Activity?, rootView: ViewGroup?) :
    BaseFeedRender(context, rootView) {


    override fun getAdContainerLayout(): Int {
        return R.layout.layout_custom_style_float_ad;
    }

    override fun getCreativeButton(): Button? {
        return null;
    }

    /**
     * The whole container serves as the banner area, so no child view is looked up for it.
     */
    override fun getBannerContainer(): ViewGroup {
        return mAdContainer;
    }

    override fun getTitleTV(): TextView? {
        return null;
    }

    override fun getDescTV(): TextView {
        return mAdContainer.findViewById(R.id.tv_ad_desc);
    }

    override fun getBtnTv(): TextView? {
        return null;
    }

    override fun getDislikeIV(): ImageView? {
        return null;
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    override fun getSourceTV(): TextView? {
        return null;
    }

    /**
     * The generic findViewById casts to the declared return type, so a view of another type under
     * this id fails when the getter is called.
     */
    override fun getBannerIV(): ImageView {
        return mAdContainer.findViewById(R.id.iv_ad_image);
    }

    override fun getCloseBtn(): View {
        return mAdContainer.findViewById(R.id.view_ad_close);
    }

    override fun getAdTagIV(): RelativeLayout {
        return mAdContainer.findViewById(R.id.tt_ad_logo);
    }

    override fun getMediaView(): FrameLayout {
        return mAdContainer.findViewById(R.id.iv_ad_video);
    }

}

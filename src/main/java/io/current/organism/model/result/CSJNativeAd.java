/*
 * Adapts a TTFeedAd from the bytedance open ad SDK to the NativeAd contract, so callers read
 * title, description, icon, images, button text and source the same way for every source. Most
 * getters forward to the feed ad held by the base class in mNativeAdObj. The constructor also
 * keeps the same object in mTtNativeAd and records the placement id. The image list is built once
 * on first request and cached in the inherited mImageUrlList, and the button text depends on the
 * ad's interaction type.
 */
package io.current.organism.model.result;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import io.current.organism.R;
import io.current.organism.listener.IAdListener;

import java.util.ArrayList;
import java.util.List;

import ad.log.core.StringDecoder;

public class CSJNativeAd extends NativeAd<TTFeedAd> {
    private String mPlacementId;
    private TTFeedAd mTtNativeAd;

    public CSJNativeAd(String placementId, TTFeedAd nativeAd, IAdListener listener) {
        super(nativeAd, listener);
        // Same reference as the base class's mNativeAdObj, kept under its concrete type so
        // getTtNativeAd needs no cast.
        mTtNativeAd = nativeAd;
        mPlacementId = placementId;
    }

    @Override
    public int getAdTag() {
        return R.drawable.csj_ad_tag;
    }

    @Override
    public View getAdvancedView() {
        return mNativeAdObj.getAdView();
    }

    @Override
    public String getBtnText() {
        String actionText = mNativeAdObj.getButtonText();
        int interactionType = mNativeAdObj.getInteractionType();
        // The SDK's own button text wins whenever it is non-empty; types 2, 3, 4 and 5 fall back
        // to a decoded default only when it is empty, and any other type yields an empty string
        // even if the SDK supplied text.
        switch (interactionType) {
            case 2:
            case 3:
                if (TextUtils.isEmpty(actionText)) {
                    actionText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 4:
                if (TextUtils.isEmpty(actionText)) {
                    actionText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 5:
                if (TextUtils.isEmpty(actionText)) {
                    actionText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            default:
                actionText = "";
        }
        return actionText;
    }


    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getIconUrl() {
        TTImage icon = mNativeAdObj.getIcon();
        // An ad without an icon gives null here instead of throwing.
        return icon == null ? null : icon.getImageUrl();
    }

    @Override
    public List<TTImage> getImageUrlList() {
        // Built on the first call and cached, so later changes to the SDK's image list are not
        // seen by callers after that.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<TTImage> imgList = mNativeAdObj.getImageList();
            if (imgList != null) {
                for (TTImage image : imgList) {
                    mImageUrlList.add(image);
                }
            }
            TTImage icon = mNativeAdObj.getIcon();
            // Fall back to the icon when the ad has no images
            if (mImageUrlList.size() == 0 && icon != null) {
                mImageUrlList.add(icon);
            }
        }
        return mImageUrlList;
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getSource();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public boolean isIsApp() {
        // Interaction type 4 is what counts as an app ad; getBtnText gives the same type its own
        // branch.
        return mNativeAdObj.getInteractionType() == 4;
    }

    public TTFeedAd getTtNativeAd() {
        return mTtNativeAd;
    }
}

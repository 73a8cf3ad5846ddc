/*
 * Binds one mediated native ad onto a layout that the constructor inflates once and keeps as the
 * shared ad container. Subclasses supply the layout id and the child views through getters, and a
 * null view skips its part, except that the main image, media view and ad tag views must exist
 * because the view binder reads their ids directly. setNativeDate fills the text, image or video,
 * icon, dislike and call-to-action views, runs the optional banner renderer, then registers the
 * views for interaction. The registered listener forwards clicks and impressions to the ad's
 * listener and to tracking, and updates the show counters before it reports them.
 */
package io.current.organism.model.result;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.model.AdInfo;
import io.current.organism.model.MNativeAdHolder;
import io.current.organism.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

public abstract class BaseNativeAdRender implements INativeAdRender {

    /**
     * Activity used for inflation, image loading and the dislike dialog; getContext exposes it
     * only as a plain Context.
     */
    private Activity mContext;

    public boolean needDisplayMarquee;
    public boolean mEnableDownloadGuide;
    public boolean wrapHeight;
    /**
     * Root of the inflated layout; BaseFeedRender removes it on close and the dislike callback
     * clears its children, so both act on this same instance.
     */
    public ViewGroup mAdContainer;
    /**
     * Optional extra renderer for the ad; the constructor installs a default one only when a
     * banner image view exists.
     */
    public IBannerRender mBannerRender;

    public BaseNativeAdRender(Activity context, ViewGroup viewById) {
        mContext = context;
        // Inflating with the parent but attachToRoot false gives the root the parent's layout
        // params without adding it to the parent. getAdContainerLayout runs inside the
        // constructor, so a subclass override cannot rely on its own fields, which are not yet
        // initialized.
        mAdContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(getAdContainerLayout(), viewById, false);
        // Like the inflation above, this calls getBannerIV before the subclass field initializers
        // have run.
        initBannerRender();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // The caller's target type decides T, so a mismatched type surfaces as a
        // ClassCastException at the call site and not here.
        return (T) mAdContainer;
    }

    /**
     * Skips null views so the list holds only the views this layout actually provides.
     */
    public void checkAndSetView(List<View> clickViews, View view) {
        if (view != null) {
            clickViews.add(view);
        }
    }

    @Override
    public void setNativeDate(CSJNativeAd nativeAd) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null ad leaves the layout untouched; inside, each id stays -1 when its view is absent,
        // and -1 is what the view binder then receives for that slot.
        if (nativeAd != null) {
            //标题
            int title = -1, desc = -1, black = -1, tag = -1;

            TextView tv = getTitleTV();
            if (tv != null) {
                title = tv.getId();
                tv.setText(nativeAd.getTitle());
            }
            tv = getBtnTv();
            if (tv != null) {
                black = tv.getId();
                tv.setText(nativeAd.getBtnText());
            }
            tv = getDescTV();
            if (tv != null) {
                // With no title view, the description view's id doubles as the title id; for
                // example, a layout with only a description TextView of id 7 yields title 7 and
                // desc 7.
                if (title == -1) {
                    title = tv.getId();
                }
                desc = tv.getId();
                tv.setText(nativeAd.getDescription());
            }

            tv = getSourceTV();
            if (tv != null) {
                tag = tv.getId();
                tv.setText(nativeAd.getSource());
            }

            // The image mode chooses the branch: in video mode the media view is shown and the
            // banner image hidden, otherwise the first image goes into the banner and the media
            // view is hidden.
            int type = nativeAd.getTtNativeAd().getImageMode();

            String event = StringDecoder.decode(new byte[]{}, new byte[]{}) + type;
            if (type == TTAdConstant.IMAGE_MODE_VIDEO) {
                //视频组件
                StringDecoder.decode(new byte[]{}, new byte[]{});
                FrameLayout mediaView = getMediaView();
                if (mediaView != null) {
                    mediaView.setVisibility(View.VISIBLE);
                    // The video listener is attached to the underlying feed ad only when a media
                    // view exists to show the video.
                    nativeAd.getTtNativeAd().setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoLoad(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoAdStartPlay(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoAdPaused(final TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoAdContinuePlay(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoAdComplete(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    });
                }
                ImageView bannerIV = getBannerIV();
                if (bannerIV != null) {
                    bannerIV.setVisibility(View.GONE);
                }
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                ImageView bannerIV = getBannerIV();
                TTImage image = null;
                if (bannerIV != null) {
                    List<TTImage> imageList = nativeAd.getImageUrlList();
                    // Only the first image is used; with a null or empty list, or a null first
                    // entry, the banner keeps its previous content and visibility.
                    if (imageList != null && imageList.size() > 0) {
                        image = imageList.get(0);
                    }
                    if (image != null) {
                        ImageLoaderUtils.loadImageOrGif(mContext, bannerIV, image.getImageUrl());
                        bannerIV.setVisibility(View.VISIBLE);
                    }
                }
                FrameLayout mediaView = getMediaView();
                if (mediaView != null) {
                    mediaView.setVisibility(View.GONE);
                }
            }

            //显示图标
            ImageView iconIV = getIconIV();
            if (iconIV != null) {
                String iconImageUrl = nativeAd.getIconUrl();
                // TextUtils.isEmpty covers both null and an empty string, so either falls back to
                // the first ad image; a URL that stays null skips loading, while an empty string
                // with no fallback image is still passed to the loader.
                if (TextUtils.isEmpty(iconImageUrl)) {
                    List<TTImage> imageUrlList = nativeAd.getImageUrlList();
                    if (imageUrlList != null && imageUrlList.size() > 0) {
                        TTImage firstImage = imageUrlList.get(0);
                        if (firstImage != null) {
                            iconImageUrl = firstImage.getImageUrl();
                        }
                    }
                }
                if (iconImageUrl != null) {
                    ImageLoaderUtils.loadImageOrGif(mContext, iconIV, iconImageUrl);
                }
            }

            //显示不喜欢
            ImageView dislikeIV = getDislikeIV();
            if (dislikeIV != null) {
                // Hiding it first means an ad without dislike support never shows the button left
                // visible by an earlier bind.
                dislikeIV.setVisibility(View.GONE);
                if (nativeAd.getTtNativeAd().getMediationManager().hasDislike()) {
                    dislikeIV.setVisibility(View.VISIBLE);
                    final TTAdDislike ttAdDislike = nativeAd.getTtNativeAd().getDislikeDialog(mContext);
                    dislikeIV.setVisibility(View.VISIBLE);
                    dislikeIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ttAdDislike.showDislikeDialog();
                            // The selection callback clears the container's children only when the
                            // resave flag is true, then reports a close if the mediation layer has
                            // show-eCPM data.
                            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                                @Override
                                public void onSelected(int index, String value, boolean resave) {
                                    if (resave) {
                                        mAdContainer.removeAllViews();
                                        MediationAdEcpmInfo showEcpm = nativeAd.getTtNativeAd().getMediationManager().getShowEcpm();
                                        if (showEcpm != null) {
                                            // Ad type code 2 is the same code the show counters
                                            // use in onAdShow; the SDK name fills two consecutive
                                            // tracking arguments.
                                            ThinkTrackUtils.trackAdClose(AdTypeName.getValue(2)
                                                    , nativeAd.getPlacementId()
                                                    , showEcpm.getEcpm()
                                                    , AdPosTypeName.getInstance().getAdPosName(nativeAd.getPlacementId())
                                                    , AdPosTypeName.getInstance().getRealAdPos(nativeAd.getPlacementId())
                                                    , showEcpm.getSlotId()
                                                    , showEcpm.getSdkName(), showEcpm.getSdkName());
                                        }
                                    }
                                }

                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    });
                }
            }

            Button btnCreativeBtn = getCreativeButton();
            if (btnCreativeBtn != null) {
                // A creative button replaces the button text view's id as the call-to-action id
                // given to the binder; for example, a button text view with id 5 and a creative
                // button with id 9 bind 9.
                black = btnCreativeBtn.getId();
                btnCreativeBtn.setVisibility(View.GONE);
                // Shown only when the ad has button text; null or empty text keeps the button
                // gone.
                if (!StringUtils.isEmpty(nativeAd.getBtnText())) {
                    btnCreativeBtn.setText(nativeAd.getBtnText());
                    btnCreativeBtn.setVisibility(View.VISIBLE);
                }
            }

            // Runs after the shared views are bound and before registration, so whatever it sets
            // is in place when the views are registered.
            if (mBannerRender != null) {
                mBannerRender.render(mContext, nativeAd);
            }

            //渲染
            ViewGroup creativeView = getBannerContainer();
            // Every present child view becomes a click target, while the list below holds only the
            // container itself.
            List<View> clickTarget = getClickViews();

            ViewGroup vg = getAdContainer();
            List<View> clickItems = new ArrayList<>();
            clickItems.add(vg);

            // Built from the same layout id that the constructor inflated; absent optional views
            // pass -1, but the main image, media view and ad tag views are dereferenced directly
            // and must exist.
            MediationViewBinder viewBinder = new MediationViewBinder.Builder(getAdContainerLayout())
                    .titleId(title)
                    .descriptionTextId(desc)
                    .mainImageId(getBannerIV().getId())
                    .iconImageId(iconIV != null ? iconIV.getId() : -1)
                    .mediaViewIdId(getMediaView().getId())
                    .callToActionId(black)
                    .sourceId(tag)
                    .logoLayoutId(getAdTagIV().getId())
                    .build();

            // Registration ties clicks and impressions on these views to the listener below;
            // nothing is counted or tracked until the SDK reports a show or a click.
            nativeAd.getTtNativeAd().registerViewForInteraction(mContext, creativeView, clickTarget, clickItems, null, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    String addik = nativeAd.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The ad's listener is notified first, and click tracking follows only when
                    // show-eCPM data exists, so a missing eCPM still delivers the click callback.
                    if (nativeAd.getAdListener() != null) {
                        nativeAd.getAdListener().onAdClicked();
                    }
                    MediationAdEcpmInfo showEcpm = nativeAd.getTtNativeAd().getMediationManager().getShowEcpm();
                    if (showEcpm != null) {
                        ThinkTrackUtils.trackAdClick(AdTypeName.getValue(2), nativeAd.getPlacementId()
                                , showEcpm.getEcpm()
                                , AdPosTypeName.getInstance().getAdPosName(nativeAd.getPlacementId())
                                , AdPosTypeName.getInstance().getRealAdPos(nativeAd.getPlacementId())
                                , showEcpm.getSlotId()
                                , showEcpm.getSdkName(), showEcpm.getSdkName(), "");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    String addik = nativeAd.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The counters are updated before trackAdShow reads the today and total
                    // counts, so the reported counts already include this impression's updates.
                    AdShowCountCenter.getInstance().addADPositionShowCount(nativeAd.getPlacementId());
                    AdShowCountCenter.getInstance().addADTypeShowCount(2);
                    MediationAdEcpmInfo showEcpm = nativeAd.getTtNativeAd().getMediationManager().getShowEcpm();
                    if (showEcpm != null) {
                        String osite = StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeAd.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getEcpm();


                        // A new AdInfo is built on each impression and stored through
                        // MNativeAdHolder, with the scenario id turned into a string for the
                        // platform id and the request id used as the rit id.
                        AdInfo adInfo = new AdInfo();
                        adInfo.setAdUnitId(nativeAd.getPlacementId());
                        adInfo.setAdNetworkPlatformId(showEcpm.getScenarioId() + "");
                        adInfo.setAdNetworkRitId(showEcpm.getRequestId());
                        adInfo.setPreEcpm(showEcpm.getEcpm());
                        MNativeAdHolder.setAdInfo(adInfo);
                        StaticsUtils.commonTrackAdEvent(showEcpm.getEcpm(), 5, ThirdAdTypeName.getType(showEcpm.getSdkName()), nativeAd.getPlacementId(), 2);
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(2)
                                , nativeAd.getPlacementId()
                                , showEcpm.getEcpm()
                                , AdPosTypeName.getInstance().getAdPosName(nativeAd.getPlacementId())
                                , AdPosTypeName.getInstance().getRealAdPos(nativeAd.getPlacementId())
                                , showEcpm.getSlotId()
                                , showEcpm.getSdkName(), showEcpm.getSdkName()
                                , showEcpm.getSegmentId()
                                , AdShowCountCenter.getInstance().getTodayADTypeShowCount(2)
                                , AdShowCountCenter.getInstance().getTotalADTypeShowCount(2)
                                , AdShowCountCenter.getInstance().getTodayADPosIdShowCount(nativeAd.getPlacementId())
                                , AdShowCountCenter.getInstance().getTotalADPosShowCount(nativeAd.getPlacementId())
                                , "");
                    }

                    // The show callback runs whether or not eCPM data was available.
                    if (nativeAd != null && nativeAd.getAdListener() != null) {
                        nativeAd.getAdListener().onAdShowed();
                    }
                }
            }, viewBinder);
        }
    }

    /**
     * Called from the constructor; when the banner view is absent, no default renderer exists
     * unless a caller sets one through setBannerRender.
     */
    public void initBannerRender() {
        ImageView bannerIV = getBannerIV();
        if (bannerIV != null) {
            setBannerRender(new DefaultBannerRender(bannerIV));
        }
    }

    /**
     * A replaced renderer takes effect only from the next setNativeDate call, and null turns the
     * extra render step off.
     */
    public void setBannerRender(IBannerRender bannerRender) {
        mBannerRender = bannerRender;
    }

    public void setDisplayMarquee(boolean displayMarquee) {
        needDisplayMarquee = displayMarquee;
    }

    public void setEnableDownloadGuide(boolean enable) {
        mEnableDownloadGuide = enable;
    }

    /**
     * The order is title, button text, description, source, banner, icon, dislike, creative
     * button, then ad tag, and any getter that returns null is dropped.
     */
    public List<View> getClickViews() {
        List<View> clickViews = new ArrayList<>();
        checkAndSetView(clickViews, getTitleTV());
        checkAndSetView(clickViews, getBtnTv());
        checkAndSetView(clickViews, getDescTV());
        checkAndSetView(clickViews, getSourceTV());
        checkAndSetView(clickViews, getBannerIV());
        checkAndSetView(clickViews, getIconIV());
        checkAndSetView(clickViews, getDislikeIV());
        checkAndSetView(clickViews, getCreativeButton());
        checkAndSetView(clickViews, getAdTagIV());
        return clickViews;
    }


}

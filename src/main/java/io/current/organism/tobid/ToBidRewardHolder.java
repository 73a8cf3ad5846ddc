/*
 * Wraps one rewarded video ad from the WindMill SDK behind the BaseAdLoader contract.
 * loadAfterInit starts loadInteractionFullAd, which stores the call's parameters, builds a request
 * for the mapped placement id, registers the ad and ad-source listeners, starts loading and tracks
 * the request. On load success, the highest-eCPM cached entry becomes mPreAdInfo, and the caller's
 * listener hears onAdLoaded and then onRewardVideoCached. Show callbacks update show counters,
 * build mAdInfo and report to mIAdListener. A load must come first: showAd fails until the SDK
 * reports ready, and the show callbacks read mAdHolderParams and mPlacementId, which only a load
 * sets.
 */
package io.current.organism.tobid;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.windmill.sdk.WMAdSourceStatusListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.AdInfo;
import io.current.organism.model.BaseAdLoader;
import io.current.organism.model.PreAdInfo;
import io.current.organism.model.result.AdHolderParams;

import ad.log.core.ByteStringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

public class ToBidRewardHolder  extends BaseAdLoader {
    /**
     * SDK ad object for the latest load, replaced by every call to loadInteractionFullAd; getAd,
     * isGroMoreRewardAdReady, showAd and destroy all act on whichever instance is current.
     */
    private WMRewardAd mTtRewardAd;

    /**
     * Per-show details, built in onVideoAdPlayStart from the SDK's AdInfo; stays null until a play
     * start arrives with non-null info.
     */
    private AdInfo mAdInfo;
    /**
     * Bid-time eCPM details from the load step, used before any show has happened.
     */
    private PreAdInfo mPreAdInfo;

    /**
     * The caller's ad position key, not the network placement id; callbacks map it through
     * AdPosTypeName whenever they need the real id or the display name.
     */
    private String mPlacementId;

    /**
     * Ad type and entrance for the last load; show, click and close tracking read it, so it must
     * be set before those callbacks fire.
     */
    private AdHolderParams mAdHolderParams;

    private static final String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean loadSuccess;

    /**
     * Creates a fresh WMRewardAd and starts its load. Load callbacks report to the adListener
     * argument captured here, while show, click, close and finish callbacks report to the
     * mIAdListener field, which is set only when it is still null. After a second load with a
     * different listener, load results reach the new listener but show events still reach the
     * first one.
     */
    private void loadInteractionFullAd(Activity activity, final String adPos, final AdHolderParams adHolderParams,  final IAdListener adListener) {
        mAdHolderParams = adHolderParams;
        mPlacementId = adPos;
        if(mIAdListener == null) {
            mIAdListener = adListener;
        }
        // The SDK is given the mapped real placement id rather than adPos, with an empty string
        // and null as the request's other two arguments.
        String realAdPos = AdPosTypeName.getInstance().getRealAdPos(adPos);
        WMRewardAdRequest request = new WMRewardAdRequest(realAdPos, "", null);

        mTtRewardAd = new WMRewardAd(activity, request);
        mTtRewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {
                String msg1 = adPos + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String msg2 = adPos + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String msg4 = adPos + ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                if (mTtRewardAd != null) {
                    // When the SDK holds no valid caches, mPreAdInfo is left as it was, null or
                    // the value from an earlier load.
                    if(mTtRewardAd != null && !CollectionUtils.isEmpty(mTtRewardAd.checkValidAdCaches())){
                        mPreAdInfo = BaseAdLoader.getTobidHighEcpmAdInfo(mTtRewardAd.checkValidAdCaches());
                        String msg5 = adPos + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + mPreAdInfo.getPreEcpm();
                    }
                    // Reports a successful response with code 0 and no message; it is skipped only
                    // if mTtRewardAd is null, though adListener is still notified below.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos), s, "", true, 0, null);
                }
                // onAdLoaded goes out before onRewardVideoCached, so a listener that shows on
                // onAdLoaded acts before the cached signal arrives.
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
                if(adListener != null){
                    adListener.onRewardVideoCached();
                }
            }

            @Override
            public void onVideoAdPlayStart(com.windmill.sdk.models.AdInfo adInfo) {
                if(mTtRewardAd != null) {
                    String msg = mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    // Counters are bumped before trackAdShow reads the today and total counts
                    // below, so those reported figures already include this show.
                    AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams.getAdType());
                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                    // Without SDK info, mAdInfo keeps its previous value and no show is tracked,
                    // yet onAdShowed is still delivered.
                    if(adInfo != null) {
                        String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) +  AdPosTypeName.getInstance().getRealAdPos(mPlacementId) +
                                ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getPlacementId() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getNetworkPlacementId() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.geteCPM();
                        mAdInfo = new AdInfo();
                        mAdInfo.setAdUnitId(mPlacementId);
                        mAdInfo.setAdPlatform(adInfo.getNetworkName());
                        // Concatenating with an empty string turns the SDK placement id into the
                        // String that setAdNetworkPlatformId takes.
                        mAdInfo.setAdNetworkPlatformId(adInfo.getPlacementId() + "");
                        mAdInfo.setAdNetworkRitId(adInfo.getNetworkPlacementId());
                        mAdInfo.setPreEcpm(adInfo.geteCPM());


                        StaticsUtils.commonTrackAdEvent(adInfo.geteCPM(), 5, ThirdAdTypeName.getType(adInfo.getNetworkName()), mPlacementId, 4);
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(), adInfo.getGroupId(),
                                AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType()), AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType()), AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId), AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId), mAdHolderParams.getEntrance());
                    }
                }
                // Fires even when mTtRewardAd is null, so listeners always hear about the show
                // start.
                if(mIAdListener != null) {
                    mIAdListener.onAdShowed();
                }
            }

            @Override
            public void onVideoRewarded(com.windmill.sdk.models.AdInfo adInfo, WMRewardInfo wmRewardInfo) {

            }

            @Override
            public void onVideoAdPlayEnd(com.windmill.sdk.models.AdInfo adInfo) {
                String msg = mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                // Play end only forwards onVideoFinish; reward delivery is not reported from
                // onVideoRewarded.
                if(mIAdListener != null) {
                    mIAdListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String s) {
                if(mIAdListener != null){
                    // Show failures use -1 as the ErrorInfo code and carry the SDK error code and
                    // message inside the text.
                    mIAdListener.onAdShowFailed(new ErrorInfo(-1, ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getErrorCode() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getMessage()));
                }
            }

            @Override
            public void onVideoAdClicked(com.windmill.sdk.models.AdInfo adInfo) {
                final String msg = mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                // The click is tracked only when the SDK passes AdInfo, because eCPM and network
                // fields come from it; the listener is notified either way.
                if (mTtRewardAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(), mAdHolderParams.getEntrance());
                }
                if(mIAdListener != null) {
                    mIAdListener.onAdClicked();
                }
            }

            @Override
            public void onVideoAdClosed(com.windmill.sdk.models.AdInfo adInfo) {
                final String msg = mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                // Close tracking mirrors click tracking but without the entrance argument, and
                // onAdClosed reaches the listener even if the tracking is skipped.
                if (mTtRewardAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName());
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdClosed();
                }
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String s) {
                String msg = adPos + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getErrorCode() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getMessage();

                // A failed response is tracked with the SDK error code and message; adListener
                // then gets only the message text through onAdFailed.
                if (mTtRewardAd != null) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos), s, "", false, windMillError.getErrorCode(), windMillError.getMessage());
                }
                if(adListener != null) {
                    adListener.onAdFailed(windMillError.getMessage());
                }
            }
        });

        // Per-source bidding and loading callbacks. Of these, only onAdSourceLoadFailed sends
        // anything outward, and only when both adInfo and the adapter error are non-null.
        mTtRewardAd.setAdSourceStatusListener(new WMAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                } else {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }
            }

            @Override
            public void onAdSourceBiddingSuccess(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                } else {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }
            }


            @Override
            public void onAdSourceLoadStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                } else {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }
            }

            @Override
            public void onAdSourceLoadFailed(com.windmill.sdk.models.AdInfo adInfo, WMAdapterError wmAdapterError) {
                if (adInfo == null || wmAdapterError == null) {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                } else {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString()
                            + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + wmAdapterError.getErrorCode() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + wmAdapterError.getMessage();
                    // Source load failures are tracked against the caller's adPos and its mapped
                    // ids, together with the failing network's placement id and name.
                    ThinkTrackUtils.trackAdSourceLoadFail(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), false, wmAdapterError.getErrorCode(), wmAdapterError.getMessage());
                }
            }

            @Override
            public void onAdSourceBiddingFailed(com.windmill.sdk.models.AdInfo adInfo, WMAdapterError wmAdapterError) {
                if (adInfo == null || wmAdapterError == null) {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                } else {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString()
                            + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + wmAdapterError.getErrorCode() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + wmAdapterError.getMessage();
                }
            }



            @Override
            public void onAdSourceLoadSuccess(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                } else {
                    String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }
            }
        });

        // Loading starts before the request is tracked, so the request event is recorded only
        // after loadAd returns.
        mTtRewardAd.loadAd();

        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos));
    }

    @Override
    public void destroy() {
        // Releases the SDK ad, but the field keeps the reference, so getAd still returns the
        // destroyed instance.
        if(mTtRewardAd != null) {
            mTtRewardAd.destroy();
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        // Returns the raw WMRewardAd, or null before any load.
        return mTtRewardAd;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        // Null until a load succeeds while the SDK holds at least one valid cache.
        return mPreAdInfo;
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // False before any load, and otherwise whatever the SDK reports for the current instance.
        return mTtRewardAd != null && mTtRewardAd.isReady();
    }

    @Override
    public void preLoadAd(Activity activity, String adPos, AdHolderParams adHolderParams, IAdListener iAdListener) {

    }

    @Override
    public void loadAfterInit(Activity activity, String adPos, AdHolderParams adHolderParams,  IAdListener adListener) {
        // Every call goes straight to a new load, replacing the previous ad object in mTtRewardAd.
        loadInteractionFullAd(activity, adPos, adHolderParams, adListener);

    }

    public void showAd(Activity activity){
        // Shows only a ready ad, passing null as the SDK's show options.
        if(mTtRewardAd != null && mTtRewardAd.isReady()) {
            mTtRewardAd.show(activity, null);
        } else {
            String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            // A show attempted before readiness goes to mIAdListener as onAdFailed; that field is
            // null if no load has run, and then nobody is told.
            if(mIAdListener != null) {
                mIAdListener.onAdFailed(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAfterLoad(Activity activity) {
        String msg = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // Showing after load is the same as calling showAd; readiness is checked again there.
        showAd(activity);
    }

}

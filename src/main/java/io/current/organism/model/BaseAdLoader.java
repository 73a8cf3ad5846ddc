package io.current.organism.model;

import android.app.Activity;

import androidx.annotation.Nullable;

import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.relect.AdMaterialReflector;
import io.current.organism.utils.RackCallUtils;

import java.util.List;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import org.json.JSONObject;

/** One ad of one SDK and type: loads it, shows it and reports through its listener. */
public abstract class BaseAdLoader {

    /** Keys of an ad's material (the creative the SDK received), as the material search finds it. */
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_DEVELOPER_NAME = "developer_name";
    private static final String KEY_PACKAGE_NAME = "package_name";

    protected String adPosId;
    protected IAdListener mIAdListener;
    private boolean highEcpmPoolCache;
    private boolean hasTransferShow;

    public abstract void loadAfterInit(Activity activity, String adPosId, AdHolderParams params, IAdListener listener);

    public abstract void preLoadAd(Activity activity, String adPosId, AdHolderParams params, IAdListener listener);

    public abstract void showAfterLoad(Activity activity);

    public abstract void destroy();

    @Nullable
    public abstract Object getAd();

    @Nullable
    public abstract AdInfo getAdInfo();

    @Nullable
    public abstract PreAdInfo getPreAdInfo();

    public abstract Boolean isGroMoreRewardAdReady();

    /** Hands this loader's callbacks to another listener: the loader now serves a show it was not loaded for. */
    public void setAdListener(IAdListener listener) {
        mIAdListener = listener;
        hasTransferShow = true;
    }

    public IAdListener getIAdListener() {
        return mIAdListener;
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    /** Reports who advertises in the shown ad, from the material the search finds in the SDK's ad object, and checks its keywords. */
    public void getAdvertisersInformation(String adPosId, AdHolderParams params, AdInfo adInfo, Object ad) {
        if (adInfo == null || ad == null) {
            return;
        }
        Object material = AdMaterialReflector.loopSearch(adInfo.getAdPlatform(), ad);
        if (!(material instanceof JSONObject)) {
            return;
        }
        JSONObject json = (JSONObject) material;
        String ecpm = adInfo.getPreEcpm() == null ? "" : adInfo.getPreEcpm();
        String title = json.optString(KEY_TITLE);
        String description = json.optString(KEY_DESCRIPTION);
        ThinkTrackUtils.trackAdDevInfo(AdTypeName.getValue(params.getAdType()), adPosId, ecpm,
                AdPosTypeName.getInstance().getAdPosName(adPosId),
                adInfo.getAdNetworkRitId() == null ? "" : adInfo.getAdNetworkRitId(),
                adInfo.getAdPlatform() == null ? "" : adInfo.getAdPlatform(),
                json.optString(KEY_APP_NAME), json.optString(KEY_DEVELOPER_NAME), json.optString(KEY_PACKAGE_NAME),
                description, title);
        RackCallUtils.INSTANCE.trackAdDev(description, title, ecpm);
    }

    /** The best bid among a ToBid ad's valid caches. */
    @Nullable
    public static PreAdInfo getTobidHighEcpmAdInfo(@Nullable List<com.windmill.sdk.models.AdInfo> caches) {
        if (caches == null || caches.isEmpty()) {
            return null;
        }
        com.windmill.sdk.models.AdInfo best = null;
        double bestEcpm = -1;
        for (com.windmill.sdk.models.AdInfo info : caches) {
            double ecpm = parse(info.geteCPM());
            if (best == null || ecpm > bestEcpm) {
                best = info;
                bestEcpm = ecpm;
            }
        }
        return new PreAdInfo(best.geteCPM(), best.getNetworkName(), best.getNetworkPlacementId());
    }

    private static double parse(String ecpm) {
        try {
            return Double.parseDouble(ecpm);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

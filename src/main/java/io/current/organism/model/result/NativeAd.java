/*
 * Base contract for one loaded native ad from any source: subclasses supply the creative fields,
 * while this class holds the raw SDK object, the listener and a main-thread Handler. Click and
 * show events reach the listener only through notifyAdClick and notifyAdShow, which do nothing
 * while no listener is set. toJSONData gathers the subclass getters into a single JSONObject.
 */
package io.current.organism.model.result;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTImage;

import io.current.organism.listener.IAdListener;

import java.util.List;

import ad.log.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAd<T> {
    public static final String DEFAULT_BTN_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public IAdListener mAdListener;
    /**
     * Left null here; subclasses fill it on demand in getImageUrlList and reuse it as a cache
     * afterwards.
     */
    public List<TTImage> mImageUrlList;
    public T mNativeAdObj;
    public Handler handler;
    private boolean hasCallRegisterNew = false;

    public NativeAd(T obj, @Nullable IAdListener listener) {
        mNativeAdObj = obj;
        setAdListener(listener);
        // Bound to the main looper, so runnables posted to it run on the UI thread whichever
        // thread built the ad, and construction needs no looper on the calling thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 广告标识
     */
    @DrawableRes
    public abstract int getAdTag();

    /**
     * These optional hooks return null by default, so a subclass overrides only what its source
     * can supply.
     */
    public String getAdTagUrl() {
        return null;
    }

    public ViewGroup getAdTagVG(ViewGroup container) {
        return null;
    }

    /**
     * 获取用于渲染广告的view
     */
    public abstract View getAdvancedView();

    /**
     * 按钮文案
     */
    public abstract String getBtnText();

    /**
     * 广告的副标题
     */
    public abstract String getDescription();

    /**
     * 获取下载地址，不可以下载类广告返回null
     */
    public String getDownloadUrl() {
        return null;
    }

    /**
     * 广告的小图标url
     *
     * @return 小图标的url
     */
    public abstract String getIconUrl();

    public abstract List<TTImage> getImageUrlList();

    public String getPackageName() {
        return null;
    }

    /**
     * 广告来源
     */
    public abstract String getSource();

    /**
     * 广告来源类型
     */
    public abstract String getSourceType();

    /**
     * 广告主标题
     */
    public abstract String getTitle();

    /**
     * 是否为应用类型广告
     */
    public abstract boolean isIsApp();

    @Nullable
    public IAdListener getAdListener() {
        return mAdListener;
    }

    public void notifyAdClick() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    public void notifyAdShow() {
        if (mAdListener != null) {
            mAdListener.onAdShowed();
        }
    }

    /**
     * Accepts null, which turns both notify methods into no-ops.
     */
    public void setAdListener(IAdListener mAdListener) {
        this.mAdListener = mAdListener;
    }

    public JSONObject toJSONData() {
        JSONObject obj = new JSONObject();
        // A JSONException from any put skips the remaining puts, and the partly filled object is
        // still returned.
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            // Getters run in this order, so this call can be the one that first builds a
            // subclass's cached image list.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrlList());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBtnText());
        } catch (JSONException e) {
        }
        return obj;
    }

}

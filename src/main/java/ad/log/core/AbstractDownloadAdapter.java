package ad.log.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mcto.sspsdk.constant.a_2;
import com.mcto.sspsdk.constant.g;

import java.util.HashMap;

/**
 * Func: 下载适配器
 */
public abstract class AbstractDownloadAdapter implements AdapterContract {

    /**
     * 下载类型
     */
    public int downloadType;

    /**
     * 上下文
     */
    public Context context;

    public AbstractDownloadAdapter(int type) {
        context = ForegroundTracker.getAppContext();
        this.downloadType = type;
    }

    @Override
    public boolean processEvent(@NonNull final AdRequest adRequest) {
        Result result = match(adRequest);
        if (!result.valid) {
            return false;
        }
        // 把呼起动作赋值给对应的 广告请求
        adRequest.setDownloadType(this.downloadType);
        int type = downloadType;
        AdRequest ad = AdManager4.getInstance(context).getAd(adRequest.getRequestId());
        HashMap<g, Object> argument = new HashMap<>();
        if (ad == null) {
            argument.put(g.KEY_DOWNLOAD_TYPE, type);
            // 添加
            AdManager4.getInstance(context).addAd(adRequest);
            EventDispatcher.getInstance().dispatch(adRequest.getCodeId(),
                    adRequest.getAdId(),
                    a_2.AD_EVENT_DOWNLOAD, argument);
        } else {
            if (ad.getState() == 0 || ad.getState() == 5) {
                ad.setState(9);
                AdManager4.getInstance(context).updateAd(ad);
                EventDispatcher.getInstance().dispatch(adRequest.getCodeId(),
                        adRequest.getAdId(),
                        a_2.AD_EVENT_DOWNLOAD, argument);
            } else if (ad.getDownloadType() != adRequest.getDownloadType()) {
                ad.setDownloadType(adRequest.getDownloadType());
                AdManager4.getInstance(context).updateAd(ad);
            }
        }
        boolean result4Match = handleMatch(result);
        String message = "adapter method effective:" + result4Match;
        String config = ",config:" + adRequest.getConfig();
        return result4Match;
    }
}

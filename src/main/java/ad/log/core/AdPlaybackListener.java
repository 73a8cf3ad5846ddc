/*
 * Callback contract for ad playback events, each naming the AdInfo2 it concerns; volume,
 * play-state and size events also carry their new values.
 */
package ad.log.core;

public interface AdPlaybackListener {

    void onAdShow(AdInfo2 ad2);
    void onAdProgress(AdInfo2 ad2, long l, long l1);
    void onAdStart(AdInfo2 ad2);
    void onAdPause(AdInfo2 ad2);
    void onAdVolumeChanged(AdInfo2 ad2, float volume);
    void onAdPlayState(AdInfo2 ad2, int state);
    void onAdResume(AdInfo2 ad2);
    void onAdTimeUpdate(AdInfo2 ad2, long l, long l1);
    void onAdEnd(AdInfo2 ad2);
    void onAdComplete(AdInfo2 ad2);
    void onAdSizeChanged(AdInfo2 ad2, int w, int h);
    void onAdClose(AdInfo2 ad2);
}

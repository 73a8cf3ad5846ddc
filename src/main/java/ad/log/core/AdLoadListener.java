package ad.log.core;

import androidx.annotation.NonNull;

/** Told the answer of an SSP ad request (the SSP SDK's copy names its success callback two ways). */
public interface AdLoadListener {
    default void onSuccess(@NonNull AdResponse adResponse) {
        onAdsLoaded(adResponse);
    }

    default void onAdsLoaded(@NonNull AdResponse adResponse) {
    }

    void onError(int errorCode, @NonNull String errorMessage);
}

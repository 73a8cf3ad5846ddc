package ad.log.core;

import androidx.annotation.NonNull;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;

public interface WifiConnectCallback {
    void onError(@NonNull final ConnectionErrorCode error);

    void onSuccess();
}

package ad.log.core;

import com.mcto.sspsdk.IQYNative;

/** A native SSP load and the listener its ads go to. */
public class NativeAdLoader {
    public final IQYNative.NativeAdListener listener;

    public NativeAdLoader(IQYNative.NativeAdListener listener) {
        this.listener = listener;
    }
}

// Stand-in for the ToBid/WindMill SDK's WMAdapterError: the error of one ad source.
package com.windmill.sdk.base;

import com.windmill.sdk.WindMillError;

public class WMAdapterError extends WindMillError {
    public WMAdapterError(int errorCode, String message) {
        super(errorCode, message);
    }
}

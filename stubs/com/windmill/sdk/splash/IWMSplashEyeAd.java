// Stand-in for the ToBid/WindMill SDK's IWMSplashEyeAd (a type only here).
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}

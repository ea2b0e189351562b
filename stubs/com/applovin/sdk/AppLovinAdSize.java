/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its ad sizes. */
package com.applovin.sdk;

public final class AppLovinAdSize
{
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
}

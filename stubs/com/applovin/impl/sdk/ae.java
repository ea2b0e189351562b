/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its queue choice. */
package com.applovin.impl.sdk;

public enum ae
{
    BACKGROUND, MAIN
}

/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its task base. */
package com.applovin.impl.sdk;

abstract class au implements Runnable
{
    final String name;
    final AppLovinSdkImpl sdk;
    I timeout;

    au(String name, AppLovinSdkImpl sdk)
    {
        this.name = name;
        this.sdk = sdk;
    }

    void a(I timeoutSetting)
    {
        timeout = timeoutSetting;
    }
}

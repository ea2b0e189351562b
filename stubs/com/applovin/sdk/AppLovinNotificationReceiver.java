/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its notification click receiver. */
package com.applovin.sdk;

public class AppLovinNotificationReceiver extends AppLovinPushReceiver
{
}

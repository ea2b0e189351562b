/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its notification types. */
package com.applovin.impl.sdk;

public enum AppLovinNotificationServiceImpl$NotificationType
{
    PUSH
}

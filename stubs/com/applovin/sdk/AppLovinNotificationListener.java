/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its push listener. */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.notifications.AppLovinNotificationMessage;

public interface AppLovinNotificationListener
{
    void notificationRecieved(AppLovinNotificationMessage message, Context context);
}

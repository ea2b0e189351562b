/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its status-bar notification factory. */
package com.applovin.sdk;

import android.app.Notification;
import android.content.Context;

import com.applovin.notifications.AppLovinNotificationMessage;

public interface AppLovinBarNotificationFactory
{
    Notification createNotification(AppLovinNotificationMessage message, Context context);
}

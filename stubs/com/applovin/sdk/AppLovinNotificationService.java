/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its push-notification service. */
package com.applovin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public interface AppLovinNotificationService
{
    void broadcastMessage(String id);

    void broadcastMessage(String id, String template);

    void broadcastMessage(String id, String template, Map fields);

    void broadcastMessage(String id, Map fields);

    void handleMessage(Context context, Intent intent);

    void setBarNotificationFactory(Class factoryClass);
}

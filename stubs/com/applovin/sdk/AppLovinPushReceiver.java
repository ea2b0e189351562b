/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its push receiver. */
package com.applovin.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppLovinPushReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        AppLovinSdk.getInstance(context).getNotificationService().handleMessage(context, intent);
    }
}

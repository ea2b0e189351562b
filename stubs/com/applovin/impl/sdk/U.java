/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its push receipt task. */
package com.applovin.impl.sdk;

import android.content.Intent;

import com.applovin.notifications.AppLovinNotificationMessage;

class U extends au
{
    private final Intent intent;

    U(Intent intent, AppLovinSdkImpl sdk)
    {
        super("ReceivePush", sdk);
        this.intent = intent;
    }

    @Override
    public void run()
    {
        sdk.getNotificationService().a(AppLovinNotificationServiceImpl.NotificationType.PUSH, new AppLovinNotificationMessage(intent.getExtras()));
    }
}

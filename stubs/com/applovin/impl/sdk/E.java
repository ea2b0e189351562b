/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its own push listener. */
package com.applovin.impl.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinBarNotificationFactory;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationReceiver;

class E implements AppLovinNotificationListener
{
    private final AppLovinNotificationServiceImpl service;
    private final AppLovinSdkImpl sdk;

    E(AppLovinNotificationServiceImpl service, AppLovinSdkImpl sdk)
    {
        this.service = service;
        this.sdk = sdk;
    }

    void a()
    {
        service.a(AppLovinNotificationServiceImpl.NotificationType.PUSH, this);
    }

    @Override
    public void notificationRecieved(AppLovinNotificationMessage message, Context context)
    {
        // The factory class saved by setBarNotificationFactory builds the notification, if there is one.
        String factory = (String) sdk.a(I.P);
        Notification notification;
        try
        {
            notification = factory.length() > 0
                    ? ((AppLovinBarNotificationFactory) Class.forName(factory).newInstance()).createNotification(message, context)
                    : new Notification.Builder(context).setSmallIcon(context.getApplicationInfo().icon)
                            .setContentTitle(message.getTitle()).setContentText(message.getText()).build();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
        Intent click = new Intent(context, AppLovinNotificationReceiver.class).setAction("com.applovin.notifications.intent.CLICK");
        notification.contentIntent = PendingIntent.getBroadcast(context, 0, click, 0);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
    }
}

/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its core. */
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.Logger;

public class AppLovinSdkImpl extends AppLovinSdk
{
    private final Context context;
    private final L settings;
    private final Logger logger;
    private final TaskQueue queue;
    private final AppLovinNotificationServiceImpl notificationService;

    public AppLovinSdkImpl(Context applicationContext)
    {
        context = applicationContext;
        settings = new L(applicationContext);
        logger = new Logger();
        queue = new TaskQueue();
        notificationService = new AppLovinNotificationServiceImpl(this);
        notificationService.a();
        notificationService.b();
    }

    public Logger getLogger()
    {
        return logger;
    }

    TaskQueue a()
    {
        return queue;
    }

    Object a(I key)
    {
        return settings.a(key);
    }

    public Context getApplicationContext()
    {
        return context;
    }

    L getSettingsManager()
    {
        return settings;
    }

    // A user error, such as a receiver missing from the manifest, disables push handling.
    boolean hasCriticalErrors()
    {
        return logger.hasUserErrors();
    }

    @Override
    public AppLovinNotificationServiceImpl getNotificationService()
    {
        return notificationService;
    }
}

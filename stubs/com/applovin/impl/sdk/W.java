/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its notification click task. */
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;

class W extends au
{
    W(Intent intent, AppLovinSdkImpl sdk)
    {
        super("OpenApp", sdk);
    }

    @Override
    public void run()
    {
        Context context = sdk.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }
}

/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its push registration request. */
package com.applovin.impl.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

class ar extends au
{
    ar(AppLovinSdkImpl sdk)
    {
        super("RequestPushRegistration", sdk);
    }

    @Override
    public void run()
    {
        Context context = sdk.getApplicationContext();
        Intent register = new Intent("com.google.android.c2dm.intent.REGISTER");
        register.setPackage("com.google.android.gsf");
        register.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
        register.putExtra("sender", (String) sdk.a(I.M));
        context.startService(register);
    }
}

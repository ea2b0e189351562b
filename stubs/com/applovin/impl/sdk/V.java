/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its push registration task. */
package com.applovin.impl.sdk;

import android.content.Intent;

class V extends au
{
    private final Intent intent;

    V(Intent intent, AppLovinSdkImpl sdk)
    {
        super("SaveRegistration", sdk);
        this.intent = intent;
    }

    @Override
    public void run()
    {
        String id = intent.getStringExtra("registration_id");
        if (id != null)
        {
            L settings = sdk.getSettingsManager();
            settings.a(I.registrationId, id);
            settings.b();
        }
    }
}

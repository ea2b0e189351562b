/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its push message. */
package com.applovin.notifications;

import android.os.Bundle;

public class AppLovinNotificationMessage
{
    private final Bundle extras;

    public AppLovinNotificationMessage(Bundle extras)
    {
        this.extras = extras != null ? extras : new Bundle();
    }

    public String getTitle()
    {
        return extras.getString("title");
    }

    public String getText()
    {
        return extras.getString("text");
    }
}

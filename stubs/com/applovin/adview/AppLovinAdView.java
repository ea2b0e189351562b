/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its banner view, a plain placeholder strip. */
package com.applovin.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends TextView
{
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Activity activity)
    {
        super(activity);
    }

    /**
     * Shows a fixed Ad label, where AppLovin's view fetches a real ad.
     */
    public void loadNextAd()
    {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }
}

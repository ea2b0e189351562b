/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its logger. */
package com.applovin.sdk;

import android.util.Log;

public class Logger
{
    private boolean userErrorLogged;

    public void d(String tag, String message)
    {
        Log.d(tag, message);
    }

    public void e(String tag, String message, Throwable error)
    {
        Log.e(tag, message, error);
    }

    public void userError(String tag, String message)
    {
        userErrorLogged = true;
        Log.e(tag, message);
    }

    public boolean hasUserErrors()
    {
        return userErrorLogged;
    }
}

/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its string helpers. */
package com.applovin.impl.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class aG
{
    // Encodes s for one segment of a URL path.
    static String e(String s)
    {
        try
        {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }
}

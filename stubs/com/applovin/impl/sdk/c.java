/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its server request task. */
package com.applovin.impl.sdk;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

class c extends au
{
    private final I serverUrl;
    private final String endpoint;
    private final JSONObject body;

    c(AppLovinNotificationServiceImpl service, String name, I serverUrl, AppLovinSdkImpl sdk, String endpoint, JSONObject body)
    {
        super(name, sdk);
        this.serverUrl = serverUrl;
        this.endpoint = endpoint;
        this.body = body;
    }

    @Override
    public void run()
    {
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(sdk.a(serverUrl) + endpoint).openConnection();
            int time = (Integer) sdk.a(timeout);
            connection.setConnectTimeout(time);
            connection.setReadTimeout(time);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status / 100 != 2)
            {
                throw new IllegalStateException("The server answered " + status);
            }
        }
        catch (Exception e)
        {
            sdk.getLogger().e(name, "Unable to submit " + endpoint, e);
        }
    }
}

/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its setting keys. */
package com.applovin.impl.sdk;

class I
{
    // The SDK server's base URL: no server is named here.
    static final I g = new I("server_url", "");
    static final I l = new I("server_timeout", 10000);
    static final I M = new I("push_sender_id", "");
    static final I P = new I("bar_notification_factory", "");
    static final I registrationId = new I("push_registration_id", "");

    final String name;
    final Object defaultValue;

    private I(String name, Object defaultValue)
    {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

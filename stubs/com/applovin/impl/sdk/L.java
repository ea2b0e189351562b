/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its settings. */
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

class L
{
    private final SharedPreferences preferences;
    private final Map<String, Object> values = new HashMap<String, Object>();

    L(Context context)
    {
        preferences = context.getSharedPreferences("com.applovin.sdk.settings", Context.MODE_PRIVATE);
        values.putAll(preferences.getAll());
    }

    Object a(I key)
    {
        Object value = values.get(key.name);
        return value != null ? value : key.defaultValue;
    }

    void a(I key, Object value)
    {
        values.put(key.name, value);
    }

    void b()
    {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Object> entry : values.entrySet())
        {
            if (entry.getValue() instanceof Integer)
            {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else
            {
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        editor.commit();
    }
}

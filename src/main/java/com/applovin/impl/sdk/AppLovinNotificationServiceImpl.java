/*
 * Keeps push-notification listeners grouped by notification type and routes Android push and click
 * intents to tasks queued on the SDK. Listeners sit in one list per enum constant, indexed by
 * ordinal, and every read or change of those lists synchronizes on that array. Broadcast requests
 * become a JSON payload with an optional template, fields and identifiers, posted to a
 * "trigger/<id>/broadcast" endpoint through a task on the background queue. The registration step
 * queues its task only when a stored setting is longer than three characters and both required
 * receivers are found in the manifest.
 */
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;

import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationReceiver;
import com.applovin.sdk.AppLovinNotificationService;
import com.applovin.sdk.AppLovinPushReceiver;
import com.applovin.sdk.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLovinNotificationServiceImpl implements AppLovinNotificationService
{
    /**
     * One collection per NotificationType, stored at that constant's ordinal(); the array is also
     * the lock for every listener read and change.
     */
    private final Collection[] listenersByType;
    private final Logger logger;
    private final AppLovinSdkImpl sdk;

    AppLovinNotificationServiceImpl(AppLovinSdkImpl appLovinSdkImpl)
    {
        if (appLovinSdkImpl == null)
        {
            throw new IllegalArgumentException("No sdk specified");
        } else
        {
            sdk = appLovinSdkImpl;
            logger = appLovinSdkImpl.getLogger();
            // The array length equals values().length, so every ordinal has a slot.
            listenersByType = new Collection[NotificationType.values().length];
            // Filling every slot with an empty list means later lookups by ordinal never see null;
            // with the single PUSH constant, one list of initial capacity 2 is created.
            int i = 0;
            do
            {
                if (i >= NotificationType.values().length)
                {
                    return;
                }
                listenersByType[i] = new ArrayList(2);
                i++;
            } while (true);
        }
    }

    /**
     * Template is added only when non-empty, fields only when the map has entries and identifiers
     * only when the collection has entries, so an empty map yields no "fields" key at all. Map
     * keys and identifiers must be Strings, or the casts throw ClassCastException.
     */
    private void submitTrigger(String endpoint, String template, Map fields, Collection identifiers)
    {
        if (endpoint == null)
        {
            throw new IllegalArgumentException("No endpoint specified");
        }
        JSONObject payload = new JSONObject();
        JSONObject fieldsJson;
        JSONArray identifiersJson;
        au submitTask;
        try
        {
            if (template != null && template.length() > 0)
            {
                payload.put("template", template);
            }
            if (fields != null && !fields.isEmpty())
            {
                fieldsJson = new JSONObject();
                java.util.Map.Entry entry;
                // The update clause writes each entry after the body reads it, so each entry is
                // put once, keyed by its String key.
                for (Iterator iterator = fields.entrySet().iterator(); iterator.hasNext(); fieldsJson.put((String)entry.getKey(), entry.getValue()))
                {
                    entry = (java.util.Map.Entry)iterator.next();
                }

                payload.put("fields", fieldsJson);
            }
            if (identifiers != null && !identifiers.isEmpty())
            {
                identifiersJson = new JSONArray();
                String identifier;
                for (Iterator iterator = identifiers.iterator(); iterator.hasNext(); identifiersJson.put(identifier))
                {
                    identifier = (String)iterator.next();
                }

                payload.put("identifiers", identifiersJson);
            }
        }
        catch (JSONException e)
        {
            // When building the payload fails, the whole trigger is dropped and no task is
            // scheduled.
            logger.e("NotificationService", "Unable to create a SMS track message", e);
            return;
        }
        submitTask = new c(this, "SubmitTrigger", I.g, sdk, endpoint, payload);
        submitTask.a(I.l);
        sdk.a().a(submitTask, ae.BACKGROUND);
    }

    private boolean areReceiversDeclared(Context context)
    {
        // Both checks run so that every missing receiver gets reported.
        boolean hasPushReceiver = isReceiverDeclared("com.google.android.c2dm.intent.RECEIVE", AppLovinPushReceiver.class);
        boolean hasClickReceiver = isReceiverDeclared("com.applovin.notifications.intent.CLICK", AppLovinNotificationReceiver.class);
        return hasPushReceiver && hasClickReceiver;
    }

    /**
     * setClass makes the intent explicit, so the package manager query matches only that receiver
     * class for that action. A null or empty result counts as missing and is logged as a user
     * error.
     */
    private boolean isReceiverDeclared(String action, Class receiverClass)
    {
        boolean found = false;
        Intent intent = new Intent(action);
        intent.setClass(sdk.getApplicationContext(), receiverClass);
        List list = sdk.getApplicationContext().getPackageManager().queryBroadcastReceivers(intent, 0);
        if (list != null && list.size() > 0)
        {
            found = true;
        } else
        {
            logger.userError("NotificationService", receiverClass.getName() + " is not in the AndroidManifest.xml. Push notifications will be disabled.");
        }
        return found;
    }

    /**
     * Null type or listener throws, and a listener already in that type's list is not added again,
     * so duplicates never accumulate.
     */
    void a(NotificationType type, AppLovinNotificationListener listener)
    {
        if (type == null)
        {
            throw new IllegalArgumentException("No message type specified");
        }
        if (listener == null)
        {
            throw new IllegalArgumentException("No listener specified");
        }
        synchronized (listenersByType)
        {
            Collection listeners = listenersByType[type.ordinal()];
            if (!listeners.contains(listener))
            {
                listeners.add(listener);
            }
        }
    }

    /**
     * A stored value of four or more characters counts as present. Because && short-circuits, the
     * receiver checks, and their error logs, run only when that value is present.
     */
    void b()
    {
        String value = (String)sdk.a(I.M);
        boolean hasValue;
        if (value != null && value.length() > 3)
        {
            hasValue = true;
        } else
        {
            hasValue = false;
        }
        if (hasValue && areReceiversDeclared(sdk.getApplicationContext()))
        {
            sdk.a().a(new ar(sdk), ae.BACKGROUND);
        }
    }

    /**
     * Delivery is synchronous while holding the lock, so other threads registering or removing
     * listeners wait until every listener has run. An exception from one listener is logged and
     * does not stop the rest, and a null type is ignored.
     */
    void a(NotificationType type, AppLovinNotificationMessage message)
    {
        if (type == null)
        {
            return;
        }
        synchronized (listenersByType)
        {
            for (Iterator iterator = listenersByType[type.ordinal()].iterator(); iterator.hasNext();)
            {
                AppLovinNotificationListener listener = (AppLovinNotificationListener)iterator.next();
                try
                {
                    listener.notificationRecieved(message, sdk.getApplicationContext());
                }
                catch (Exception e)
                {
                    logger.e("NotificationService", "Unable to notify listener of the new push message", e);
                }
            }
        }
    }

    void a()
    {
        (new E(this, sdk)).a();
    }

    /**
     * Removes the listener from every type's list; a listener that was never registered leaves the
     * lists unchanged.
     */
    public void removeNotificationListener(AppLovinNotificationListener listener)
    {
        synchronized (listenersByType)
        {
            for (int i = 0; i < NotificationType.values().length; i++)
            {
                listenersByType[i].remove(listener);
            }
        }
    }

    /**
     * The two- and one-argument overloads all funnel into the three-argument form with a null
     * template and an empty fields map, which submitTrigger then leaves out of the payload.
     */
    @Override
    public void broadcastMessage(String id)
    {
        broadcastMessage(id, null, Collections.emptyMap());
    }

    @Override
    public void broadcastMessage(String id, String template)
    {
        broadcastMessage(id, template, Collections.emptyMap());
    }

    @Override
    public void broadcastMessage(String id, String template, Map fields)
    {
        if (id == null)
        {
            throw new IllegalArgumentException("No id specified");
        } else
        {
            // The id goes through aG.e before being placed in the path, and broadcasts pass an
            // empty identifier list, so their payload never has an "identifiers" key.
            submitTrigger("trigger/" + aG.e(id) + "/broadcast", template, fields, Collections.emptyList());
            return;
        }
    }

    @Override
    public void broadcastMessage(String id, Map fields)
    {
        broadcastMessage(id, null, fields);
    }

    @Override
    public void handleMessage(Context context, Intent intent)
    {
        String action = intent.getAction();
        logger.d("NotificationService", "Hanlding C2DM intent: " + action);
        // Nothing is handled while the SDK reports critical errors.
        if (sdk.hasCriticalErrors())
        {
            return;
        }
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(action))
        {
            sdk.a().a(new V(intent, sdk), ae.MAIN);
        } else
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action))
        {
            sdk.a().a(new U(intent, sdk), ae.MAIN);
        } else
        if (action.startsWith("com.applovin.notifications.intent.CLICK"))
        {
            sdk.a().a(new W(intent, sdk), ae.MAIN);
            return;
        }
    }

    @Override
    public void setBarNotificationFactory(Class factoryClass)
    {
        if (factoryClass == null)
        {
            throw new IllegalArgumentException("No factory class specified");
        } else
        {
            // The class name, not the class, is stored under a settings key, and b() is then
            // called on the settings manager.
            L settingsManager = sdk.getSettingsManager();
            settingsManager.a(I.P, factoryClass.getName());
            settingsManager.b();
            return;
        }
    }

    /**
     * With only PUSH defined, listenersByType holds one list.
     */
    public enum NotificationType
    {
        PUSH
    }

}

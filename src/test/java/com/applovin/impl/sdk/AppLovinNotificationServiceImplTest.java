/*
 * Robolectric tests of the AppLovin push path: broadcasts go to the SDK's receivers, registered
 * listeners and E handle messages, and L's settings are written to preferences and read back.
 * push() sends a broadcast and drains the main looper. startWithSenderId() seeds a sender id and
 * waits for the registration service to start. Tests share the cached SDK through sdk(), and build
 * a fresh AppLovinSdkImpl when they must show that a value reached preferences, not just memory. A
 * local HTTP server records what broadcastMessage sends.
 */
package com.applovin.impl.sdk;

import static com.applovin.impl.sdk.AppLovinNotificationServiceImpl.NotificationType.PUSH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinBarNotificationFactory;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationReceiver;
import com.applovin.sdk.AppLovinSdk;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLovinNotificationServiceImplTest
{
    /**
     * Robolectric provides a new application for each test, so AppLovinSdk.getInstance builds a
     * new SDK the first time a test calls sdk().
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * The class must be public and static with a no-argument constructor, because E builds the
     * saved factory through Class.forName and newInstance. Its fixed title lets a test tell its
     * notification from the default one.
     */
    public static class TestFactory implements AppLovinBarNotificationFactory
    {
        public Notification createNotification(AppLovinNotificationMessage message, Context context)
        {
            return new Notification.Builder(context).setSmallIcon(1).setContentTitle("factory").build();
        }
    }

    /**
     * getInstance keeps one instance while the application context stays the same, so repeated
     * calls in a test share settings and listeners.
     */
    private AppLovinSdkImpl sdk()
    {
        return (AppLovinSdkImpl) AppLovinSdk.getInstance(app);
    }

    /**
     * Idling the main looper lets receivers and posted work finish before the caller asserts.
     */
    private void push(String action, String extra, String value)
    {
        app.sendBroadcast(new Intent(action).addCategory("com.sb.wokka").putExtra(extra, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sender id must be in the SDK's preferences before sdk() builds the instance, since L
     * copies preferences only in its constructor.
     */
    private Intent startWithSenderId() throws Exception
    {
        app.getSharedPreferences("com.applovin.sdk.settings", 0).edit().putString("push_sender_id", "sender-1").commit();
        sdk();
        // Polls up to 100 × 20 ms, about two seconds, because the registration request may start
        // from another thread. It returns null if no service start appears.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedService() == null; i++)
        {
            Thread.sleep(20);
        }
        return shadowOf(app).peekNextStartedService();
    }

    @Test
    public void pushIntentsReachListenersStoreTheIdAndOpenTheApp() throws Exception
    {
        AppLovinNotificationServiceImpl service = sdk().getNotificationService();
        List<String> titles = new ArrayList<String>();
        AppLovinNotificationListener recording = (message, context) -> titles.add(message.getTitle());
        // The first listener always throws, and the recording listener is added twice.
        service.a(PUSH, (message, context) -> { throw new IllegalStateException(); });
        service.a(PUSH, recording);
        service.a(PUSH, recording);
        // Expected results: the throwing listener's error is logged with its throwable without
        // stopping the rest, and the duplicate registration still yields a single title.
        push("com.google.android.c2dm.intent.RECEIVE", "title", "Hello");
        assertEquals(Collections.singletonList("Hello"), titles);
        assertTrue(ShadowLog.getLogsForTag("NotificationService").stream().anyMatch(log -> log.throwable != null));
        // No factory is saved and I.P defaults to an empty string, so E builds the default
        // notification with the message's title extra.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));

        // After the removal, neither the call with a null type nor the next push may reach the
        // recording listener, so titles keeps one entry.
        service.removeNotificationListener(recording);
        service.a(null, new AppLovinNotificationMessage(null));
        push("com.google.android.c2dm.intent.RECEIVE", "title", "Again");
        assertEquals(1, titles.size());

        // E attached a content intent that broadcasts the CLICK action to
        // AppLovinNotificationReceiver. The test expects the package's launch activity,
        // MainActivity, to start, which is what W's launch-intent code does.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.sb.wokka.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // V stores registration_id and commits the settings. A new AppLovinSdkImpl rereads
        // preferences, so a match proves the id was persisted.
        push("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "reg-42");
        assertEquals("reg-42", new AppLovinSdkImpl(app).a(I.registrationId));
    }

    @Test
    public void broadcastMessagePostsItsJsonBodyToTheServer() throws Exception
    {
        LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<String>();
        // Port 0 lets the system pick a free port, which is read back below for the URL. Each
        // request is recorded as its raw path, a space, then the UTF-8 body, and answered with 200
        // and no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getRawPath() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // L.a keeps this URL in memory only. The test relies on the same cached instance serving
        // the service's requests.
        sdk().getSettingsManager().a(I.g, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AppLovinNotificationServiceImpl service = sdk().getNotificationService();
        // Each request is awaited for up to 10 s, since it may be sent off the test thread. aG.e
        // encodes the id "a b" as a%20b, turning + into %20. The body holds template and fields
        // only when they are given, so the four overloads give four body shapes.
        service.broadcastMessage("a b", "welcome", Collections.singletonMap("name", "Jo"));
        assertEquals("/trigger/a%20b/broadcast {\"template\":\"welcome\",\"fields\":{\"name\":\"Jo\"}}", requests.poll(10, TimeUnit.SECONDS));
        service.broadcastMessage("x", Collections.singletonMap("n", 1));
        assertEquals("/trigger/x/broadcast {\"fields\":{\"n\":1}}", requests.poll(10, TimeUnit.SECONDS));
        service.broadcastMessage("x", "t");
        assertEquals("/trigger/x/broadcast {\"template\":\"t\"}", requests.poll(10, TimeUnit.SECONDS));
        service.broadcastMessage("x");
        assertEquals("/trigger/x/broadcast {}", requests.poll(10, TimeUnit.SECONDS));
        server.stop(0);
    }

    @Test
    public void savedFactoryBuildsTheNotificationAfterARestart()
    {
        // The fresh instance on the next line rereads preferences, so the factory's class name
        // must have been saved under I.P for E to find it.
        sdk().getNotificationService().setBarNotificationFactory(TestFactory.class);
        // A null bundle becomes an empty one, so the message has no title, and only the factory's
        // fixed title can satisfy the assertion.
        new AppLovinSdkImpl(app).getNotificationService().a(PUSH, new AppLovinNotificationMessage(null));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("factory", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void startWithSenderIdAsksForPushRegistration() throws Exception
    {
        // These checks match the intent that ar builds: the REGISTER action aimed at the gsf
        // package, with the sender taken from I.M.
        Intent register = startWithSenderId();
        assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
        assertEquals("com.google.android.gsf", register.getPackage());
        assertEquals("sender-1", register.getStringExtra("sender"));
    }

    @Test
    public void missingReceiverIsReportedAndDisablesPush() throws Exception
    {
        // With the receiver component gone, the test expects three things: no registration
        // request, a first NotificationService log naming the receiver class, and no notification
        // from a later push. Logger.userError sets the flag that hasCriticalErrors reports.
        shadowOf(app.getPackageManager()).removeReceiver(new ComponentName(app, AppLovinNotificationReceiver.class));
        assertEquals(null, startWithSenderId());
        assertTrue(ShadowLog.getLogsForTag("NotificationService").get(0).msg.startsWith(AppLovinNotificationReceiver.class.getName() + " is not in"));
        push("com.google.android.c2dm.intent.RECEIVE", "title", "Hello");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}

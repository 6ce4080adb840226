/*
 * Robolectric tests for AdsController run against a local AdServer: start-up fetches a config, a
 * config without units fails, show caches an ad and showAd opens it, a negative status fails
 * early, load reports to its callback, a failed config is retried, and an unknown network in a
 * selection refreshes the config. Listener calls are recorded by name through a dynamic proxy, and
 * log lines are collected through Logger. Tests move the main looper by hand, so posted callbacks
 * run only when a test idles it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import adserver.AdServer;
import app.log.Logger;
import com.caramelads.sdk.AdEventListener;
import com.caramelads.sdk.AdShowCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {
    private AdServer server;
    private Activity activity;
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Copy-on-write because log lines can be added while a test is polling the list.
     */
    private final List<String> lines = new CopyOnWriteArrayList<>();
    private final AdEventListener listener = recorder(AdEventListener.class, events);

    @Before
    public void setUp() throws Exception {
        server = AdServer.start();
        server.reset();
        Logger.setListener((tag, message) -> lines.add(message));
        // The static shownAt is set to -1 through reflection before each test, so a show in one
        // test does not hold back showing in the next.
        Field shownAt = AdAvailability.class.getDeclaredField("shownAt");
        shownAt.setAccessible(true);
        shownAt.setLong(null, -1);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Logger.setListener(null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // Each call on the proxy appends the method's name; every listener method returns nothing,
        // so the lambda's boolean result is discarded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> calls.add(method.getName()));
    }

    /**
     * Polls for up to 5 s, idling the main looper each pass so posted callbacks run, then asserts
     * the condition, so a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private AdsController prepared() {
        AdsController controller = new AdsController();
        controller.setListener(listener);
        controller.prepare(app);
        return controller;
    }

    private AdsController initialized() throws InterruptedException {
        AdsController controller = prepared();
        await(() -> events.contains("onInitialized"));
        return controller;
    }

    @Test
    public void initializeFetchesConfigLogsAndReportsEvents() throws Exception {
        AdsController controller = new AdsController();
        controller.setLogListener((tag, message) -> lines.add(tag + ": " + message));
        controller.setListener(listener);
        controller.prepare(app);
        await(() -> events.contains("onInitialized"));
        // The config request must carry the app's package and its version.
        assertTrue(server.requests("config").get(0).query.contains("package=" + app.getPackageName()));
        assertTrue(server.requests("config").get(0).query.contains("app_version=1.0"));
        assertTrue(lines.contains("AdsController: initialized"));
        // the config's log 1 sends reports to its event_listener; 27 is "initialized"
        await(() -> server.requests("report/event").stream().anyMatch(r -> r.body.contains("\"type\":27")));
        // A listener set after start-up is told onInitialized once through the main looper, and
        // nothing more.
        List<String> late = new ArrayList<>();
        controller.setListener(recorder(AdEventListener.class, late));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInitialized"), late);
    }

    @Test
    public void configWithoutUnitsFailsInit() throws Exception {
        // A config whose network list is empty ends start-up with onInitFailed.
        server.answer("config", 200, "{\"code\":200,\"response\":{\"event_listener\":\"${base}\",\"networks\":[]}}");
        prepared();
        await(() -> events.contains("onInitFailed"));
    }

    @Test
    public void showCachesAndShowAdOpensClicksClosesOncePerTimeout() throws Exception {
        AdsController controller = initialized();
        // Nothing is cached until show is called.
        assertFalse(controller.isReady());
        controller.show(activity);
        await(controller::isReady);
        controller.showAd();
        await(() -> events.contains("onAdOpened") && server.requests("report/shown").size() == 1);
        assertTrue(server.requests("report/shown").get(0).body.contains("\"unit\":101"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://click.example/landing");
        await(() -> events.contains("onAdClicked") && server.requests("report/click").size() == 1);
        dialog.dismiss();
        await(() -> events.contains("onAdClosed"));
        // the config's timeout is 30 s
        controller.showAd();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.showAd();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void negativeStatusFailsWithoutCaching() throws Exception {
        AdsController controller = initialized();
        // A check answering status -1 fails the show before any select request is made.
        server.answer("check", 200, "{\"code\":200,\"response\":{\"status\":-1}}");
        controller.show(activity);
        await(() -> events.contains("onAdFailed"));
        assertTrue(server.requests("select").isEmpty());
    }

    @Test
    public void loadCallsBackAndForcedLoadShows() throws Exception {
        AdsController controller = initialized();
        List<String> calls = new ArrayList<>();
        AdShowCallback callback = recorder(AdShowCallback.class, calls);
        // With force true, load calls back onLoaded and the ad opens; with the ad endpoint
        // answering 500 and force false, the callback gets onError.
        controller.load(activity, true, callback);
        await(() -> events.contains("onAdOpened"));
        assertEquals(List.of("onLoaded"), calls);
        server.answer("ad", 500, "");
        controller.load(activity, false, callback);
        await(() -> calls.contains("onError"));
    }

    @Test
    public void failedConfigIsRetriedAfter15Minutes() throws Exception {
        // With the config answering 500, the test waits until exactly two requests are logged,
        // restores the server's normal answers, then moves the clock 15 minutes for a later
        // attempt to succeed.
        server.answer("config", 500, "");
        prepared();
        await(() -> Collections.frequency(lines, "config request") == 2);
        server.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        await(() -> events.contains("onInitialized"));
    }

    @Test
    public void unservedSelectionFetchesConfigAgainAndUpdatesController() throws Exception {
        AdsController controller = initialized();
        // The selection names network 9, which the running config lacks; the show fails and the
        // config is fetched again, now listing unit 102.
        server.answer("select", 200, "{\"code\":200,\"response\":{\"networks\":[\"9\"]}}");
        server.answer("config", 200, "{\"code\":200,\"response\":{\"event_listener\":\"${base}\",\"log\":1,"
                + "\"networks\":[{\"id\":\"9\",\"units\":[{\"id\":\"102\",\"key\":\"unit-102\"}]}]}}");
        controller.show(activity);
        await(() -> events.contains("onAdFailed") && lines.contains("config updated"));
        // Idling lets the updated config reach the controller before the second show, whose select
        // request must name unit 102.
        shadowOf(Looper.getMainLooper()).idle();
        controller.show(activity);
        await(controller::isReady);
        assertTrue(server.requests("select").get(1).body.contains("102"));
    }
}

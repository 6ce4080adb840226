/*
 * Robolectric tests for AdLoader and AdLauncher against a local AdServer: loading fills the loader
 * from the server's answer, bad answers clear it and report the response code, precaching lets the
 * launcher report the load, the info listener gets the ad's values, and showing loads the HTML,
 * opens clicks and sends tracking and the nurl ping. Listener events are recorded as strings in
 * one shared list, and pingNurl is checked on its own.
 */
package com.aldero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

	/**
	 * Copy-on-write because listener events can arrive from loader work while a test polls the
	 * list.
	 */
	private final List<String> events = new CopyOnWriteArrayList<>();
	private final AdListener listener = new AdListener() {
		public void onAdLoaded() { events.add("loaded"); }
		public void onAdFailedToLoad(String error) { events.add(error); }
		public void onAdOpened() { events.add("opened"); }
		public void onAdClicked() { events.add("clicked"); }
		public void onAdClosed() { events.add("closed"); }
	};
	private AdServer server;
	private Activity activity;
	private AdLauncher launcher;
	private AdLoader loader;

	@Before
	public void setUp() {
		server = AdServer.start();
		server.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		launcher = new AdLauncher(activity);
		// "user-1" and 0 reach the ad request as user_id and sdk_type.
		loader = new AdLoader(activity, "user-1", 0);
	}

	/**
	 * Configures the loader with the given precache value, requests unit-101, and waits with the
	 * main looper idling.
	 */
	private void load(int precache, BooleanSupplier until) throws InterruptedException {
		loader.configure(launcher, loader, listener, precache);
		loader.loadAd("unit-101", 1);
		await(until, true);
	}

	/**
	 * Fails with "timed out" as soon as the deadline passes; with idle false the main looper is
	 * not run, so a test can see state reached without main-thread work.
	 */
	private static void await(BooleanSupplier condition, boolean idle) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			if (idle) shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private WebView shownWebView() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void loadAdFillsLoaderFromServerWithSessionFields() throws Exception {
		load(0, () -> events.contains("loaded"));
		assertTrue(loader.isLoaded());
		assertEquals(server.url() + "nurl?id=1", loader.getNurl());
		assertEquals("Demo ad", loader.getAdsID());
		assertEquals(Integer.valueOf(0), loader.getNeedPrecache());
		String query = server.requests("ad").get(0).query;
		assertTrue(query, query.contains("unit_key=unit-101") && query.contains("package=" + activity.getPackageName())
				&& query.contains("user_id=user-1") && query.contains("sdk_type=0"));
	}

	@Test
	public void badAnswerClearsLoadedAndReportsCode() throws Exception {
		load(0, () -> loader.isLoaded());
		// Each case is status, body and the one error expected, e.g. a 200 whose body is "null"
		// reports "response code=200", and the loader must end not loaded.
		String[][] cases = {{"500", "{}", "response code=500"}, {"200", "null", "response code=200"},
				{"200", "{\"title\":\"no html\"}", "response code=200"}};
		for (String[] c : cases) {
			events.clear();
			server.answer("ad", Integer.parseInt(c[0]), c[1]);
			load(0, () -> events.size() > 0 && !events.contains("loaded"));
			assertEquals(Arrays.asList(c[2]), events);
			assertFalse(loader.isLoaded());
		}
	}

	@Test
	public void precacheLetsLauncherReportLoadAfterPreparingPage() throws Exception {
		server.answer("ad", 200, "{\"html\":\"<html><body>P</body></html>\",\"ads_id\":1}");
		loader.configure(launcher, loader, listener, 1);
		loader.loadAd("unit-101", 1);
		// With precache 1 the loader counts as loaded without the main looper running, yet no
		// event has fired; loaded arrives only once the looper is idled, and show then loads the
		// same HTML.
		await(() -> loader.isLoaded(), false);
		assertTrue(events.isEmpty());
		await(() -> events.contains("loaded"), true);
		launcher.show(loader, listener);
		assertEquals("<html><body>P</body></html>", shadowOf(shownWebView()).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void infoListenerGetsValuesBeforeBackgroundSwap() throws Exception {
		List<Object> info = new CopyOnWriteArrayList<>();
		// All nine values are collected in order; the first eight are compared as a list and the
		// HTML is checked on its own.
		loader.setInfoListener((name, image, icon, title, rating, w, h, nurl, html) ->
				info.addAll(Arrays.asList(name, image, icon, title, rating, w, h, nurl, html)));
		load(0, () -> loader.getHtmlBody() != null && loader.getHtmlBody().contains("<body bgcolor=\"#ffffff\">"));
		String base = server.url();
		assertEquals(Arrays.asList("Demo", base + "image.png", base + "icon.png", "Demo ad", 4.5f,
				DeviceInfo.INSTANCE.getScreenWidth(), DeviceInfo.INSTANCE.getScreenHeight(), base + "nurl?id=1"),
				info.subList(0, 8));
		// The HTML given to the listener has a #000000 body while the loader's stored body has
		// #ffffff.
		assertTrue((String) info.get(8), ((String) info.get(8)).contains("<body bgcolor=\"#000000\">"));
	}

	@Test
	public void showLoadsHtmlPingsTracksAndReportsOpenClickClose() throws Exception {
		load(0, () -> events.contains("loaded"));
		launcher.show(loader, listener);
		WebView web = shownWebView();
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(">AD</a>"));
		// A clicked link is handled by the client, returns true, and starts an activity for that
		// URL.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://click.example/landing"));
		assertEquals("https://click.example/landing", shadowOf(activity).getNextStartedActivity().getDataString());
		ShadowDialog.getLatestDialog().dismiss();
		// Closing must bring the closed event, two track requests and one nurl request.
		await(() -> events.contains("closed") && server.requests("track").size() == 2
				&& server.requests("nurl").size() == 1, true);
		assertEquals(Arrays.asList("loaded", "opened", "clicked", "closed"), events);
		assertEquals("id=1", server.requests("nurl").get(0).query);
		List<String> types = new ArrayList<>();
		for (AdServer.Request r : server.requests("track")) {
			// The first query parameter is the track type; they are sorted because the two
			// requests can arrive in either order.
			types.add(r.query.split("&")[0]);
			assertTrue(r.body, r.body.contains("\"title\":\"Demo ad\"") && r.body.contains("\"ads_id\":0"));
		}
		Collections.sort(types);
		assertEquals(Arrays.asList("type=1", "type=2"), types);
	}

	@Test
	public void pingNurlSkipsNullAndEmpty() throws Exception {
		// Null and empty URLs send nothing, so only the third call reaches the server; the wait
		// does not idle the looper, so the ping needs no main-thread work.
		TrackingKt.pingNurl(null);
		TrackingKt.pingNurl("");
		TrackingKt.pingNurl(server.url() + "nurl?id=2");
		await(() -> server.requests("nurl").size() > 0, false);
		assertEquals(1, server.requests("nurl").size());
		assertEquals("id=2", server.requests("nurl").get(0).query);
	}
}

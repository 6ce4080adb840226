/*
 * Robolectric test of the whole launcher: it builds AndroidLauncher against a local AdServer,
 * waits for the ad SDK to be ready, then plays through MotionEvents on the launcher's view.
 * Tapping play starts a run, a swipe onto the goal scores one, and a swipe away ends the run and
 * opens the cached ad in a dialog WebView. Screens are saved as PNGs under target/.
 */
package swipeit.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import adserver.AdServer;
import app.ads.AdsSdk;
import com.badlogic.gdx.math.Vector2;
import configuration.AdSettings;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher runs the game with its ads, played through touches on its view. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	private AndroidLauncher activity;
	private View view;

	@Test
	public void playsARunAndShowsTheCachedAdAtGameOver() throws Exception {
		AdServer server = AdServer.start();
		// A chance of 1 makes game over ask for an ad.
		AdSettings.interstitialChance = 1;
		activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Waiting for readiness first means the ad is cached before game over.
		runUntil(AdsSdk::isReady);
		run(2000);
		screen("menu");
		// the play button's icon is drawn where the menu puts it
		assertTrue(activity.renderer.getBatch().getImage().getRGB(540, 1920 - 625) != activity.renderer.getBatch().getImage().getRGB(20, 20));

		// Same start and end point, so it is a tap.
		touch(540, 625, 540, 625);
		run(1000);
		assertTrue(activity.world.isRunning());

		swipe(1);
		run(1000);
		assertEquals(1, activity.world.getScore());
		screen("run");

		swipe(-1);
		// The run ends when the server gets a shown report, and the ad's dialog must then hold the
		// served HTML.
		runUntil(() -> !server.requests("report/shown").isEmpty());
		assertTrue(activity.world.isGameOver());
		screen("gameover");
		WebView ad = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(shadowOf(ad).getLastLoadDataWithBaseURL().data.contains(">AD<"));
	}

	/** Swipes from the centre cell toward the goal (1) or away from it (-1). */
	private void swipe(int toward) {
		Vector2 centre = activity.world.getGrid().getCenterPoint();
		Vector2 goal = activity.world.getGrid().getPoints().get(activity.world.getLevelGenerator().getGoal());
		// With -1 the goal's offset is mirrored through the centre, so the finger moves away from
		// the goal.
		touch(centre.x, centre.y, centre.x + toward * (goal.x - centre.x), centre.y + toward * (goal.y - centre.y));
	}

	private void touch(float fromX, float fromY, float toX, float toY) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screenX(fromX), screenY(fromY), 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screenX(toX), screenY(toY), 0));
	}

	private float screenX(float x) {
		// The world's 1080 by 1920 area is scaled to the view, y flipped; on a 540 x 960 view,
		// world (540, 625) gives (270, 647.5).
		return x * view.getWidth() / 1080;
	}

	private float screenY(float y) {
		return (1920 - y) * view.getHeight() / 1920;
	}

	/**
	 * Depth-first search that returns the first WebView found, or null.
	 */
	private static WebView findWebView(View v) {
		if (v instanceof WebView) return (WebView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView found = findWebView(((ViewGroup) v).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	private void screen(String name) throws Exception {
		activity.renderer.getBatch().writePng(new File("target/screen-" + name + ".png"));
	}

	private static void run(long millis) {
		// Moving the main looper clock runs the launcher's frame callback for each 16 ms of that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void runUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 20 ms on the looper plus 10 ms of real sleep for background work,
		// then the condition is asserted.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			run(20);
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}

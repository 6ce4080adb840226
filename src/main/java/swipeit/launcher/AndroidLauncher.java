/*
 * Builds the game on Android: loads assets, makes the world, renderer and input handler, and shows
 * a blank View whose touches go to the input handler. A Runnable on the main looper updates the
 * world with the measured time since the last frame, renders, and posts itself again; onResume
 * starts it and onPause stops it. The ad SDK's listener asks for another show after start-up and
 * after each close, and the world's game over reaches the SDK through showAd.
 */
package swipeit.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ads.AdsSdk;
import com.caramelads.sdk.AdEventListener;
import gameworld.AdHandler;
import gameworld.GameRenderer;
import gameworld.GameWorld;
import gameworld.InputHandler;
import helpers.AssetLoader;

/**
 * The start: runs the game on the main looper, hands its touches to the input handler and keeps an
 * interstitial cached for the game-over screen.
 */
public class AndroidLauncher extends Activity implements AdHandler {

	/**
	 * The delay is added after each frame's work, so real frames can be further apart; update is
	 * given the measured gap, not this value.
	 */
	private static final long FRAME_MILLIS = 16;

	private final Handler loop = new Handler(Looper.getMainLooper());
	GameWorld world;
	GameRenderer renderer;
	private InputHandler input;
	private long lastFrame;

	/**
	 * Elapsed uptime is turned into seconds, e.g. 33 ms gives 0.033, and the world is updated
	 * before it is drawn so the frame shows the new state.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			world.update((now - lastFrame) / 1000f);
			lastFrame = now;
			renderer.render();
			loop.postDelayed(this, FRAME_MILLIS);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AdsSdk.initialize(this);
		// Only start-up and closing trigger a new show, which keeps the next interstitial on hand
		// for showAd; the other events are ignored.
		AdsSdk.setListener(new AdEventListener() {
			@Override
			public void onInitialized() {
				AdsSdk.show(AndroidLauncher.this);
			}

			@Override
			public void onAdClosed() {
				AdsSdk.show(AndroidLauncher.this);
			}

			@Override
			public void onInitFailed() {
			}

			@Override
			public void onAdFailed() {
			}

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClicked() {
			}
		});

		AssetLoader.load();
		world = new GameWorld();
		// Game over calls back into this activity's showAd.
		world.adHandler = this;
		renderer = new GameRenderer(world);
		input = new InputHandler(world);

		View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only down and up are passed on; moves are ignored, so a swipe is judged from its
				// two end points, given with the view size.
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					input.touchDown(event.getX(), event.getY(), v.getWidth(), v.getHeight());
				} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					input.touchUp(event.getX(), event.getY(), v.getWidth(), v.getHeight());
				}
				// Returning true consumes the down event, which is what makes Android deliver the
				// matching up to this listener.
				return true;
			}
		});
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting the time first keeps the paused span out of the first delta after resuming.
		lastFrame = SystemClock.uptimeMillis();
		loop.post(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removing the callback stops the self-posting loop; onResume posts it again.
		loop.removeCallbacks(frame);
	}

	@Override
	public void showAd() {
		AdsSdk.showAd();
	}
}

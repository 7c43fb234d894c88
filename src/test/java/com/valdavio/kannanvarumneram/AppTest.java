/*
 * Robolectric tests that walk the screens from the splash through the main screen, list, player
 * and closing screen, and check each hand-off by the Intent that was started. Before each test,
 * tracks() registers media info for eight raw resources so the shadow MediaPlayer can prepare
 * them. The helpers run a screen through its full lifecycle, pop and check the next started
 * Intent, and assert what the player shows for track n.
 */
package com.valdavio.kannanvarumneram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	// aapt numbers aud1..8 and song1..8 in order.
	@Before
	public void tracks() {
		// The ids aud1 + i assume the eight audio ids are consecutive. Track 3 (i = 2) gets a 3000
		// ms duration and no preparation delay.
		for (int i = 0; i < 8; i++) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.valdavio.kannanvarumneram/" + (R.raw.aud1 + i)),
					new ShadowMediaPlayer.MediaInfo(1000 * (i + 1), 0));
		}
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() runs the lifecycle up to a visible, resumed screen, so views and listeners are
		// ready; a null intent carries no extras.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent started(Activity a, Class<?> screen) {
		// Each call consumes one started Intent, and the call fails if no screen was started.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void assertTrack(ThirdActivity a, int n) {
		// Track n must show song1 + n - 1 and a seek bar max equal to its duration, so track 8
		// means song8 and 8000.
		assertEquals(R.drawable.song1 + n - 1, shadowOf(a.view1.getBackground()).getCreatedFromResId());
		assertEquals(1000 * n, a.seek_bar.getMax());
		assertTrue(a.musicplay.isPlaying());
		assertEquals(R.drawable.pause, shadowOf(a.play_btn.getBackground()).getCreatedFromResId());
	}

	@Test
	public void launcherSplashOpensMainScreenAfterItsTimer() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valdavio.kannanvarumneram");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = open(SplashActivity.class, launch);
		// Waits in real time, up to 50 x 100 ms, for the splash timer to finish it.
		for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(splash.isFinishing());
		started(splash, MainActivity.class);
	}

	@Test
	public void mainScreenLeadsToTheList() {
		MainActivity main = open(MainActivity.class, null);
		main.list_btn.performClick();
		started(main, SecondActivity.class);
	}

	@Test
	public void listPlaysTheChosenTrackAndNoChoiceTrackOne() {
		SecondActivity list = open(SecondActivity.class, null);
		assertEquals(8, list.track_list.getCount());
		list.track_list.performItemClick(null, 7, 7);
		assertTrack(open(ThirdActivity.class, started(list, ThirdActivity.class)), 8);
		// With no intent, the player is expected to start on track 1.
		assertTrack(open(ThirdActivity.class, null), 1);
	}

	@Test
	public void previousAndNextWrapAround() {
		ThirdActivity a = open(ThirdActivity.class, null);
		a.play_btn.performClick();
		MediaPlayer first = a.musicplay;
		// After a pause, prev must release the old player and wrap from track 1 to track 8; next
		// then wraps from 8 back to 1.
		a.prev_btn.performClick();
		assertEquals(State.END, shadowOf(first).getState());
		assertTrack(a, 8);
		a.next_btn.performClick();
		assertTrack(a, 1);
		a.next_btn.performClick();
		assertTrack(a, 2);
		a.prev_btn.performClick();
		assertTrack(a, 1);
	}

	@Test
	public void playPausePausesAndResumes() {
		ThirdActivity a = open(ThirdActivity.class, null);
		a.play_btn.performClick();
		assertTrue(!a.musicplay.isPlaying());
		assertEquals(R.drawable.play, shadowOf(a.play_btn.getBackground()).getCreatedFromResId());
		a.play_btn.performClick();
		assertTrack(a, 1);
	}

	@Test
	public void draggingTheSeekBarMovesThePlayer() {
		SeekBar bar = open(ThirdActivity.class, null).seek_bar;
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// A press and release at the bar's middle; after the looper idles, the player position
			// must match the progress.
			bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(bar.getProgress() > 0);
		assertEquals(bar.getProgress(), ((ThirdActivity) bar.getContext()).musicplay.getCurrentPosition());
	}

	@Test
	public void homeOpensTheListAndBackShowsTheClosingScreen() {
		ThirdActivity a = open(ThirdActivity.class, null);
		// EMULATE makes calls in an invalid state act as a real player would instead of passing
		// silently.
		shadowOf(a.musicplay).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		a.home_Btn.performClick();
		assertTrue(!a.musicplay.isPlaying());
		started(a, SecondActivity.class);
		a.play_btn.performClick();
		assertTrue(a.musicplay.isPlaying());
		// A fresh player checks back and destroy: stop, then release and seek callback removal,
		// then the closing screen.
		var player = Robolectric.buildActivity(ThirdActivity.class).setup();
		a = player.get();
		a.onBackPressed();
		assertEquals(State.STOPPED, shadowOf(a.musicplay).getState());
		assertTrue(a.isFinishing());
		player.destroy();
		assertEquals(State.END, shadowOf(a.musicplay).getState());
		assertTrue(!a.seekHandler.hasCallbacks(a.run));
		FinalActivity closing = open(FinalActivity.class, started(a, FinalActivity.class));
		assertEquals(1, ((ViewGroup) closing.findViewById(android.R.id.content)).getChildCount());
	}
}

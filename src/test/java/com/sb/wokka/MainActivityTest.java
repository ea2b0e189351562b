/*
 * Robolectric tests that build MainActivity through its full start-up and inspect its views, media
 * players, broadcasts, dialogs and logs. start() gives every clip a length of 500 ms and records
 * each MediaPlayer as it is created, then runs setup(). Calling start() again in one test builds a
 * new activity over the same preferences, which is how these tests count launches. content()
 * returns a child of the content frame: index 0 is the soundboard, index 1 the ad strip.
 */
package com.sb.wokka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts MainActivity as the launcher does; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The create listener in start() fills this list in creation order, so the last entry is the
	 * newest player.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	private MainActivity start() {
		// The device's part: the media player knows every clip, 500 ms long.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static ViewGroup content(MainActivity activity, int index) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
	}

	@Test
	public void showsTheSoundboardScreen() {
		MainActivity activity = start();
		ViewGroup screen = content(activity, 0);
		assertEquals(R.drawable.flokka, shadowOf(screen.getBackground()).getCreatedFromResId());
		// Expected layout: child 0 is the hidden caption bubble, child 1 the red bold hint, and
		// child 9, the last of ten, spans the full width.
		assertEquals(View.INVISIBLE, screen.getChildAt(0).getVisibility());
		TextView hint = (TextView) screen.getChildAt(1);
		assertEquals(Color.RED, hint.getCurrentTextColor());
		assertEquals(Typeface.BOLD, hint.getTypeface().getStyle());
		assertEquals(10, screen.getChildCount());
		assertEquals(screen.getWidth(), screen.getChildAt(9).getWidth());
		// The ad strip's first child shows the Ad label, and its bottom equals the strip's height,
		// so it sits at the strip's foot.
		TextView banner = (TextView) content(activity, 1).getChildAt(0);
		assertEquals("Ad", banner.getText().toString());
		assertEquals(content(activity, 1).getHeight(), banner.getBottom());
	}

	@Test
	public void tapPlaysTheBandsClipAndShowsItsCaption() {
		ViewGroup screen = content(start(), 0);
		ViewGroup bubble = (ViewGroup) screen.getChildAt(0);
		TextView caption = (TextView) bubble.getChildAt(0);
		// Child 9 is tapped first, so a player exists before the loop. The loop then taps children
		// from index 2 up until the caption reads YEAH!.
		screen.getChildAt(9).performClick();
		for (int i = 2; !caption.getText().toString().equals("YEAH!"); i++) {
			screen.getChildAt(i).performClick();
		}
		// The newest player must be playing the yeah clip while the first has reached END, so each
		// tap ends the previous player.
		MediaPlayer player = players.get(players.size() - 1);
		assertEquals(R.raw.yeah, shadowOf(player).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		assertEquals(View.VISIBLE, bubble.getVisibility());
		assertEquals(View.INVISIBLE, screen.getChildAt(1).getVisibility());

		// 600 ms passes the 500 ms clip length set in start(), after which the bubble must be
		// hidden again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(View.INVISIBLE, bubble.getVisibility());
	}

	@Test
	public void firstStartAsksForOneShortcutAndNoRating() {
		// These are two starts over the same preferences. The shortcut flag limits the broadcasts
		// to one, and two launches are below the seven a rating dialog needs.
		MainActivity activity = start();
		start();
		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals(1, broadcasts.size());
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcasts.get(0).getAction());
		assertEquals("Wokka", broadcasts.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent opens = broadcasts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratingPromptComesAfterLaunchesAndDaysUntilRated() {
		// The first start records a count of 1 and a first launch of now. Raising the count to 10
		// makes the next start count 11, past the launch limit but still inside the three days.
		SharedPreferences prefs = start().getSharedPreferences("wokka", 0);
		prefs.edit().putLong("launch_count", 10).commit();
		start();
		assertNull("launches alone are not enough", ShadowAlertDialog.getLatestAlertDialog());

		// Backdating the first launch by four days passes both limits. Remind me later leaves the
		// flag unset, so the next start asks again. reset() clears the remembered dialog, so each
		// check sees only new dialogs.
		prefs.edit().putLong("first_launch", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
		start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowAlertDialog.reset();
		MainActivity activity = start();
		// Rate opens the store page for this package and sets the flag, so the final start shows
		// no dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.sb.wokka", shadowOf(activity).getNextStartedActivity().getDataString());

		ShadowAlertDialog.reset();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void eachPauseUploadsOneAnalyticsSession() {
		// Pause, resume and pause close two sessions. Each pause is expected to write one
		// Localytics log line that begins with the message LocalyticsSession.upload writes.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause().resume().pause();
		List<ShadowLog.LogItem> uploads = ShadowLog.getLogsForTag("Localytics");
		assertEquals(2, uploads.size());
		assertEquals(0, uploads.get(0).msg.indexOf("Uploaded session of YOUR_LOCALYTICS_APP_KEY"));
	}
}

/*
 * Shows a full-screen portrait image covered with invisible buttons stacked vertically; tapping
 * one plays its sound clip and shows its quote in a speech box until playback ends. A map from
 * quote text to raw sound resource drives creation of one button per entry. A single MediaPlayer
 * field is shared, so starting a new clip releases the previous one. An AppLovin banner is layered
 * at the bottom, and a Localytics session is opened on create and resume and closed and uploaded
 * on pause.
 */
package com.sb.wokka;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.localytics.android.LocalyticsSession;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

@SuppressLint({ "ParserError", "ParserError", "ParserError", "ParserError",
		"ParserError", "ParserError", "ParserError", "ParserError",
		"ParserError", "ParserError", "ParserError", "ParserError",
		"ParserError", "NewApi", "ParserError", "ParserError", "ParserError",
		"ParserError", "ParserError", "ParserError", "ParserError",
		"ParserError", "ParserError", "ParserError" })
public class MainActivity extends Activity {
	private LocalyticsSession localyticsSession;

	// Only one player exists at a time; playMedia and onDestroy release it.
	private MediaPlayer mp1;

	private void playMedia(int sound) {
		// Releasing first stops any clip still playing, so taps never overlap and the old player's
		// resources are freed.
		if (mp1 != null) {
			mp1.release();
			mp1 = null;
		}

		mp1 = MediaPlayer.create(getBaseContext(), sound);
		mp1.start();
	}

	@SuppressLint({ "ParserError", "ParserError", "ParserError",
			"ParserError", "ParserError" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Display display = getWindowManager().getDefaultDisplay();

		int width = display.getWidth();
		int height = display.getHeight();

		// Keys are the on-screen quotes, some with line breaks, and values are raw resource ids.
		// HashMap order is unspecified, so which quote lands in which vertical band is not fixed.
		final HashMap<String, Object> meMap = new HashMap<String, Object>();

		meMap.put("Buss it Buss it!", R.raw.bust1);
		meMap.put("Flocka!\nWokka wokka!\nFlocka wokka!\nWokka flocka!\nWokka!",
				R.raw.wokkaflokka);
		meMap.put("Oh Let's do it!", R.raw.letdoit);
		meMap.put("It's a party\nit's a party\nit's a party!", R.raw.party);
		meMap.put("Uhhh!", R.raw.uhh);
		meMap.put("My partna\non a pill...", R.raw.pill);
		meMap.put("Wokka Flocka!", R.raw.wakaflok);
		meMap.put("YEAH!", R.raw.yeah);

		// Read before the loop, since it.remove() empties the map as buttons are made.
		final int numberOfItems = meMap.size();
		int counter = 0;

		AbsoluteLayout absolute = new AbsoluteLayout(MainActivity.this);
		final com.applovin.sdk.AppLovinSdk sdk = AppLovinSdk
				.getInstance(this);

		final AppLovinAdView adView = new AppLovinAdView(sdk,
				AppLovinAdSize.BANNER, this);

		adView.loadNextAd();

		RelativeLayout relative = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);

		adView.setLayoutParams(params);
		relative.addView(adView);

		// requestWindowFeature has to run before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		final RelativeLayout speechbox = new RelativeLayout(this);
		speechbox.layout(20, 20, 0, 0);
		absolute.addView(speechbox);
		speechbox.setVisibility(View.INVISIBLE);

		final TextView text = new TextView(MainActivity.this);

		text.layout(15, 15, 0, 0);
		speechbox.addView(text);
		text.setBackgroundResource(R.drawable.copy);
		text.setPadding(100, 30, 80, 100);
		text.setShadowLayer(1, -1, -1, Color.BLACK);

		final TextView textA = new TextView(MainActivity.this);
		textA
				.setText("Click different places on Waka Flocka  to see what he says!");
		textA.setTextColor(Color.RED);
		absolute.addView(textA);
		textA.setPadding(10, 5, 0, 0);
		textA.setGravity(Gravity.CENTER);
		textA.setTypeface(null, Typeface.BOLD);

		setContentView(absolute);
		// The relative layout holding the banner is layered over the absolute layout, both filling
		// the window.
		addContentView(relative, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		absolute.setBackgroundResource(R.drawable.flokka);

		Iterator<Entry<String, Object>> it = meMap.entrySet().iterator();
		while (it.hasNext()) {

			HashMap.Entry<String, Object> pairs = it.next();
			final int sound = (Integer) pairs.getValue();
			final String soundText = pairs.getKey();
			Button b1 = new Button(this);
			b1.setBackgroundDrawable(null);
			// The x and y given here are replaced by the assignments below.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
					sound, sound);

			Log.d("test", "String-" + ((height / 8) * counter));
			lp.x = 0;
			// Example with height 800 and 8 entries: y steps by 800/9 = 88 while each band is
			// 800/8 = 100 tall, so neighbouring bands overlap by 12 pixels.
			lp.y = (height / (numberOfItems + 1) * counter);
			lp.width = width;
			lp.height = height / numberOfItems;

			absolute.addView(b1, lp);
			counter++;
			b1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					playMedia(sound);
					speechbox.setVisibility(View.VISIBLE);
					text.setText(soundText);
					textA.setVisibility(View.INVISIBLE);

					// Set on the fresh player made by playMedia, so the box hides when this clip
					// ends; a newer tap releases this player first, and its listener then does not
					// fire.
					mp1.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							speechbox.setVisibility(View.INVISIBLE);
						}
					});
				}
			});

			// Removing each entry after use leaves meMap empty once the loop ends.
			it.remove();

		}
		Utils.appRater(this);
		Utils.makeShortcut(this);
		Log.d("wtf", "wtf");

		localyticsSession = new LocalyticsSession(this.getApplicationContext(), // context
				"YOUR_LOCALYTICS_APP_KEY");// appKey

		localyticsSession.open(); // open the session

		localyticsSession.upload(); // upload any data

	}

	@Override
	public void onResume() {
		super.onResume();
		localyticsSession.open();
	}

	@Override
	public void onPause() {
		// The session is closed and its data uploaded before the activity leaves the foreground.
		localyticsSession.close();
		localyticsSession.upload();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Frees the player so its native resources do not outlive the activity.
		if (mp1 != null) {
			mp1.release();
			mp1 = null;
		}
		super.onDestroy();
	}
}

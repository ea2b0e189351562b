/*
 * Start-up helpers that each take an activity and keep their state in one private preferences
 * file, so the state outlives restarts. appRater counts launches and remembers the first launch
 * time. Once both limits pass, it shows a three-button dialog, and only a rate or decline answer
 * stops it for good. makeShortcut sends one launcher broadcast and records a flag, so every later
 * call returns at once.
 */
package com.sb.wokka;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Utils {
	/**
	 * Both limits must be met before the dialog appears: these days since the first recorded
	 * launch, and the launch count below, which includes the current call.
	 */
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	private final static String PREFERENCES = "wokka";

	// After enough launches and days, asks for a rating until the user rates or declines.
	public static void appRater(final Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences(
				PREFERENCES, Activity.MODE_PRIVATE);
		// Either the rate or the decline button sets this flag, and nothing here clears it, so
		// once it is set appRater returns before counting.
		if (prefs.getBoolean("dont_show_rating", false)) {
			return;
		}
		// The default of now applies only while the key is absent. Writing it back on this call
		// makes that first time stick for all later calls.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		long firstLaunch = prefs.getLong("first_launch",
				System.currentTimeMillis());
		// The count is saved before the limit checks, so launches below the limits still count.
		prefs.edit().putLong("launch_count", launchCount)
				.putLong("first_launch", firstLaunch).commit();
		// Three days are 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms; the final long factor makes the
		// product a long. A seventh launch two days after the first returns here, and one at four
		// days shows the dialog. The count only grows, so every later launch prompts again until
		// the user answers.
		if (launchCount < LAUNCHES_UNTIL_PROMPT
				|| System.currentTimeMillis() < firstLaunch
						+ DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
			return;
		}

		String appName = activity.getString(R.string.app_name);
		// One listener serves rate and decline. The neutral button has none, so Remind me later
		// only closes the dialog and the next launch asks again.
		final DialogInterface.OnClickListener stopPrompts = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ activity.getPackageName())));
				}
				// This runs for both buttons, ending prompts whichever one was pressed.
				prefs.edit().putBoolean("dont_show_rating", true).commit();
			}
		};
		new AlertDialog.Builder(activity)
				.setTitle("Rate " + appName)
				.setMessage("Enjoying " + appName + "? Please rate it.")
				.setPositiveButton("Rate " + appName, stopPrompts)
				.setNeutralButton("Remind me later", null)
				.setNegativeButton("No, thanks", stopPrompts).show();
	}

	// On the first start only, asks the launcher for a home-screen shortcut to MainActivity.
	public static void makeShortcut(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences(PREFERENCES,
				Activity.MODE_PRIVATE);
		// The flag is set after the broadcast below, so MainActivityTest's second start sends no
		// second broadcast.
		if (prefs.getBoolean("shortcut_made", false)) {
			return;
		}
		Intent shortcutIntent = new Intent(activity.getApplicationContext(),
				MainActivity.class);
		shortcutIntent.setAction(Intent.ACTION_MAIN);

		Intent install = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		install.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				activity.getString(R.string.app_name));
		install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity,
						R.drawable.ic_launcher));
		activity.sendBroadcast(install);
		// The flag is recorded whether or not a launcher acted on the broadcast, so the request
		// goes out at most once while these preferences last.
		prefs.edit().putBoolean("shortcut_made", true).commit();
	}
}

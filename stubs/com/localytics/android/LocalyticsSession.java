/* Stand-in for the Localytics analytics library; Android's log takes the place of its server. */
package com.localytics.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocalyticsSession {
	private final String appKey;

	private final List<long[]> endedSessions = new ArrayList<long[]>();

	private long openedAt = -1;

	/**
	 * Ignores the context and keeps sessions in memory only, where the library stores them on the
	 * device through it.
	 */
	public LocalyticsSession(Context context, String appKey) {
		this.appKey = appKey;
	}

	// Starts a session unless one is open already.
	public void open() {
		if (openedAt < 0) {
			openedAt = System.currentTimeMillis();
		}
	}

	// Keeps the open session's start and length for the next upload.
	public void close() {
		if (openedAt >= 0) {
			endedSessions.add(new long[] { openedAt,
					System.currentTimeMillis() - openedAt });
			openedAt = -1;
		}
	}

	// Hands each ended session to the log and forgets it.
	public void upload() {
		for (long[] session : endedSessions) {
			Log.i("Localytics", "Uploaded session of " + appKey + ": started "
					+ session[0] + ", lasted " + session[1] + " ms");
		}
		endedSessions.clear();
	}
}

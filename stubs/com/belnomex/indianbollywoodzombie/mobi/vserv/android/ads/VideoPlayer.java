/*
 * Stand-in for the ad SDK's missing core: the ad's video player. It plays nothing: its position
 * is the time since the ad was shown, and what it would send to the ad network goes to the log.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

final class VideoPlayer
{
	final List<String> duration_played = new ArrayList<>();

	private final long shownAt = SystemClock.uptimeMillis();

	private boolean released;

	int getCurrentPosition()
	{
		return released ? 0 : (int) (SystemClock.uptimeMillis() - shownAt);
	}

	void sendVideoInformationToServer()
	{
		Log.i(VservManager.TAG, "video played " + duration_played);
	}

	void releasePlayer()
	{
		released = true;
	}
}

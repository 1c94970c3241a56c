/*
 * Stand-in for the ad SDK's missing core: the install referrer receiver. It stores the referrer
 * and hands it to the stand-in ad network, which writes it to the log instead of tracking it.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class VservInstallReceiver extends BroadcastReceiver
{
	String referrer;

	public VservInstallReceiver()
	{
	}

	/** Opens VservTrackingManager.preferences. */
	VservInstallReceiver(Context context)
	{
		VservTrackingManager.preferences = context.getSharedPreferences("vserv_tracking",
				Context.MODE_PRIVATE);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		new VservInstallReceiver(context);
		referrer = intent.getStringExtra("referrer");
		VservTrackingManager.preferences.edit().putString("referrerUrl", referrer).commit();
		new InstallReferrerThread(this).start();
	}

	static void trackReferrer(String referrer)
	{
		if (referrer != null)
			Log.i(VservManager.TAG, "install referrer " + referrer);
	}
}

/*
 * Background thread that first constructs an install receiver with the context, then tracks the
 * referrer saved under the "referrerUrl" preference. If no referrer is stored, it passes null.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.content.Context;

final class InstallTrackingThread extends Thread
{

	private final Context	context;

	InstallTrackingThread(
			final Context context)
	{

		this.context = context;

	}

	@Override
	public final void run()
	{

		new VservInstallReceiver(
				context);

		VservInstallReceiver.trackReferrer(VservTrackingManager.preferences.getString(
				"referrerUrl",
				null));
	}

}

/*
 * Background thread that waits 1000 ms and then posts CloseButtonShower to the UI thread. The
 * shared context must be an Activity, or the cast fails.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.app.Activity;
import android.os.SystemClock;

final class CloseButtonTimer extends Thread
{
	
	VservManager.AdDialog	dialog;
	
	CloseButtonTimer(
			VservManager.AdDialog dialog)
	{
		
		this.dialog = dialog;
		
	}
	
	@Override
	public final void run()
	{
		
		SystemClock.sleep(1000);
		((Activity) VservManager.context)
				.runOnUiThread(new CloseButtonShower(this));
		
	}
	
}

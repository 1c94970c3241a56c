/*
 * Runs on the UI thread to make the dialog's close button visible. The button's id is looked up at
 * run time by the resource name "closeButton" in the app package. If no such id exists,
 * findViewById gives null and setVisibility throws.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.view.View;
import android.widget.ImageView;

final class CloseButtonShower implements Runnable
{
	
	private CloseButtonTimer timerThread;
	
	CloseButtonShower(
			CloseButtonTimer timer)
	{
		
		this.timerThread = timer;
		
	}
	
	@Override
	public final void run()
	{
		
		ImageView closeButton = timerThread
				.dialog
				.findViewById(VservManager.context
						.getResources()
						.getIdentifier("closeButton",
								"id",
								VservManager.context
										.getPackageName()));
		
		closeButton.setVisibility(View.VISIBLE);
		
	}
	
}

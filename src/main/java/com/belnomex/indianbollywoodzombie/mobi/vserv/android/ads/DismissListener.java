/*
 * Resets shared state when the ad dialog is dismissed, in the same steps as CancelListener. It
 * clears the active request, unregisters the receiver, drops the dialog reference and releases the
 * player, and it swallows any exception.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener
{
	
	private DialogAdCallback callback;
	
	DismissListener(
			DialogAdCallback callback)
	{
		
		this.callback = callback;
		
	}
	
	@Override
	public final void onDismiss(
			DialogInterface dialog)
	{
		
		try
		{
			// Clearing the active request allows a new request to start.
			VservManager
					.getInstance(
							VservManager.context).activeRequest = null;
			// The dialog reference is cleared only with the receiver, which reopens the path for
			// the next load success.
			if (callback
					.manager.adClickReceiver != null)
			{
				VservManager.context
						.unregisterReceiver(
								callback
										.manager.adClickReceiver);
				
				callback
						.manager.adClickReceiver = null;
				callback
						.manager.adDialog = null;
			}
			
			if (callback
					.manager.adController != null
					&& callback
							.manager.adController.adComponentView != null
					&& callback
							.manager.adController.adComponentView.videoPlayer != null)
			{
				callback
						.manager.adController.adComponentView.videoPlayer.releasePlayer();
			}
		}
		catch (Exception e)
		{
			
		}
		
	}
}

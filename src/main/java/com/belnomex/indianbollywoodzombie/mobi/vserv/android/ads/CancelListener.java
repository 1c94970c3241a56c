/*
 * Resets shared state when the ad dialog is cancelled. It clears the manager's active request,
 * unregisters the click receiver, drops the dialog reference and releases any video player. Any
 * exception is swallowed, so a cancel never throws.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener
{
	
	private DialogAdCallback callback;
	
	CancelListener(
			DialogAdCallback callback)
	{
		
		this.callback = callback;
		
	}
	
	@Override
	public final void onCancel(
			DialogInterface dialog)
	{
		
		try
		{
			VservManager
					.getInstance(
							VservManager.context).activeRequest = null;
			// The dialog reference is cleared only together with the receiver. This lets the next
			// load success open a fresh dialog.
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
			
			// Every link in the chain is null-checked because a dialog may hold no controller, no
			// component view or no player.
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

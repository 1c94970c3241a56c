/*
 * Handles the close button. It calls the close callback first and then dismisses the dialog, so
 * the callback runs while the dialog is still open.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener
{
	
	private VservManager.AdDialog	dialog;
	
	CloseButtonListener(
			VservManager.AdDialog dialog)
	{
		
		this.dialog = dialog;
		
	}
	
	@Override
	public final void onClick(
			View v)
	{
		
		dialog.closeCallback.onAdClosed();
		dialog.dismiss();
		
	}
	
}

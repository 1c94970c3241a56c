/*
 * Runnable that sets the dialog window to full width and to the height of its content. FILL_PARENT
 * is the deprecated name of MATCH_PARENT, hence the suppressed warning.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.view.ViewGroup;

final class WindowLayoutRunnable implements Runnable
{
	
	private VservManager.AdDialog	dialog;
	
	WindowLayoutRunnable(
			VservManager.AdDialog dialog)
	{
		
		this.dialog = dialog;
		
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public final void run()
	{
		
		dialog.getWindow()
				.setLayout(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		
	}
	
}

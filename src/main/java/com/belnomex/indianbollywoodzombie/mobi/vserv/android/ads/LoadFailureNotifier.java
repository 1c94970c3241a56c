/*
 * Runnable that reports a load failure to the controller's load callback. The callback must
 * already be set.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

final class LoadFailureNotifier implements Runnable
{

	private VservAdController controller;

	LoadFailureNotifier(
			final VservAdController controller)
	{

		this.controller = controller;

	}

	@Override
	public final void run()
	{

		controller.loadCallback.onLoadFailure();

	}

}

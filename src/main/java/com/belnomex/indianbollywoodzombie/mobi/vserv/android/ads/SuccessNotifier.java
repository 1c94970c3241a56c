/*
 * Reports a load success with a null view, and is skipped when no load callback is set.
 * AdLoadCallbackAdapter ignores the view anyway.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

final class SuccessNotifier implements Runnable
{

	private VservAdController.VservAdControllerInterface controllerInterface;

	SuccessNotifier(final VservAdController.VservAdControllerInterface vaci)
	{

		controllerInterface = vaci;

	}

	@Override
	public final void run()
	{

		if (controllerInterface.controller.loadCallback != null)
			controllerInterface.controller.loadCallback.onLoadSuccess(null);
	}

}

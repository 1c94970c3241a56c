/*
 * Clears every zone request state and calls invokeApplication, like RefreshTask, but holds the
 * controller directly.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

final class ReloadTask implements Runnable
{

	private VservAdController controller;

	ReloadTask(VservAdController controller)
	{
		this.controller = controller;
	}

	@Override
	public final void run()
	{

		controller.zoneRequestStates.clear();
		controller.invokeApplication();

	}

}

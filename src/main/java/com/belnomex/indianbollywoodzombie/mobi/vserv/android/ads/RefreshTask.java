/*
 * Runs after the refresh delay. It clears every zone request state so all zones count as fresh,
 * then calls invokeApplication to start a new cycle.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

final class RefreshTask implements Runnable
{

	private RefreshScheduler scheduler;

	RefreshTask(RefreshScheduler scheduler)
	{
		this.scheduler = scheduler;
	}

	@Override
	public final void run()
	{
		scheduler.controller.zoneRequestStates.clear();
		scheduler.controller.invokeApplication();
	}
}

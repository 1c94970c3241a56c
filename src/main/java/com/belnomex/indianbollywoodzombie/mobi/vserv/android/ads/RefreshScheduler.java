/*
 * Reports no fill and then, if the config has "refreshInterval" set to "yes", schedules a
 * RefreshTask after the refresh rate in seconds.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.os.Handler;

final class RefreshScheduler implements Runnable
{

	final VservAdController controller;

	RefreshScheduler(VservAdController controller)
	{
		this.controller = controller;
	}

	@Override
	public final void run()
	{
		controller.loadCallback.onNoFill();

		if (controller.vservConfigBundle
				.containsKey("refreshInterval")
				&& controller.vservConfigBundle.getString(
						"refreshInterval").equals("yes"))
		{
			// -1 means unset: the configured rate is used, and the default only when that is -1
			// too. For example, with a configured rate of -1 and a default of 30, the task is
			// posted after 30000 ms.
			if (controller.refreshRate == -1)
				controller.refreshRate = controller.configuredRefreshRate == -1 ? controller.defaultRefreshRate
						: controller.configuredRefreshRate;

			if (controller.refreshRate > 0)
			{
				if (controller.refreshRunnable == null)
					controller.refreshRunnable = new RefreshTask(this);

				// Removing earlier callbacks keeps at most one refresh pending.
				if (controller.refreshHandler == null)
					controller.refreshHandler = new Handler();
				else
					controller.refreshHandler.removeCallbacks(controller.refreshRunnable);

				// When shouldRefresh is false, any earlier post has already been removed, so
				// refreshing stops.
				if (controller.shouldRefresh)
					controller.refreshHandler.postDelayed(controller.refreshRunnable,
							controller.refreshRate * 1000);
			}

		}

	}
}

/*
 * Retries pending zones. For each zone whose request state is "false", it marks the zone "true"
 * and requests an ad with 2. Any exception is swallowed and ends the pass.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import java.util.Iterator;

final class KeyRefreshThread extends Thread
{

	private VservAdController.VservAdControllerInterface	controllerInterface;

	KeyRefreshThread(
			final VservAdController.VservAdControllerInterface vaci)
	{
		controllerInterface = vaci;
	}

	@Override
	public final void run()
	{

		try
		{
			Iterator<String> iterator = controllerInterface.controller.zoneRequestStates.keySet()
					.iterator();

			while (iterator.hasNext())
			{
				String key = iterator.next();
				if (controllerInterface.controller.zoneRequestStates.containsKey(key))
				{
					String value = controllerInterface.controller.zoneRequestStates.get(key);
					// A null value throws here, which is caught below and skips the keys that
					// remain.
					if (value.equals("false"))
					{
						// The zone is marked before the request, so a later pass does not request
						// it again.
						controllerInterface.controller.zoneRequestStates.put(key, "true");
						controllerInterface.controller.requestAd(key, 2);
					}
				}
			}

		}
		catch (Exception e)
		{

		}

	}
}

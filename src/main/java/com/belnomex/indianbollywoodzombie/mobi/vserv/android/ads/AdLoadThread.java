/*
 * Background thread that takes the manager's zone ids, resets them, clears the controller's load
 * states, and then requests an ad for each id that is not blank. Any exception, including a null
 * id array, is swallowed, and the thread ends silently.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

final class AdLoadThread extends Thread
{

	private VservAdController controller;

	AdLoadThread(
			VservAdController controller)
	{
		this.controller = controller;
	}

	@Override
	public final void run()
	{
		String[] mzidArray = null;
		try
		{

			mzidArray = VservManager.getInstance(controller.context)
					.getZoneIds();

			VservManager.getInstance(controller.context)
					.resetZoneIds();

			controller.zoneLoadStates.clear();

			for (int i = 0; i < mzidArray.length; i++)
			{

				String mzid = mzidArray[i];

				// Ids that are only whitespace, such as " ", are skipped.
				if (mzid.trim().length() > 0)
				{
					controller.requestAd(mzid, 2);

				}

			}
		}
		catch (Exception e)
		{
		}
	}
}

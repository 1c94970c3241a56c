/*
 * Runs referrer tracking off the calling thread, passing the receiver's referrer field to the
 * static trackReferrer.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

final class InstallReferrerThread extends Thread
{

	private VservInstallReceiver	receiver;

	InstallReferrerThread(
			final VservInstallReceiver vir)
	{
		receiver = vir;

	}

	@Override
	public final void run()
	{
		super.run();

		VservInstallReceiver.trackReferrer(receiver.referrer);

	}

}

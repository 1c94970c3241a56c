/*
 * Stand-in for the ad SDK's missing core: a loaded ad, known here only by its zone id.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

public class VservAd
{
	public String zoneId;

	/** Runs when the user closes the ad. */
	public interface AdCloseCallback
	{
		void onAdClosed();
	}
}

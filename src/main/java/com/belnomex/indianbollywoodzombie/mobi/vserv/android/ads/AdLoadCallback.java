package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

/**
 * Listener through which the app learns how an ad request ended.
 */
public interface AdLoadCallback
{
	/**
	 * Called when an ad is successfully received.
	 * @param ad successfully received ad.
	 */
	void onLoadSuccess(final VservAd ad);

	/**
	 * Called when ad loading failed.
	 */
	void onLoadFailure();

	/**
	 * Called when there is no fill.
	 */
	void onNoFill();
};

package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

/**
 * Format of an ad.
 * There are two formats defined: INTERSTITIAL and OVERLAY.
 */
public enum AdType
{
	/**
	 * Ordinals follow declaration order: INTERSTITIAL 0, OVERLAY 1.
	 */
	INTERSTITIAL,
	OVERLAY;
}

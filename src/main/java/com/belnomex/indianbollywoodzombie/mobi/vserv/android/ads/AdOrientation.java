/*
 * The two ad orientations: portrait and landscape.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

public enum AdOrientation {
	PORTRAIT,
	LANDSCAPE
}

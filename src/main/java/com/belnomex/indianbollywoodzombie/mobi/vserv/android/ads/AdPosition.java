package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

/**
 * Position of an ad.
 * There are three positions defined: {@link #START}, {@link #IN}, {@link #END}.
 */

public enum AdPosition {
	/**
	 * Ordinals follow declaration order: START 0, IN 1, END 2.
	 */
	START, IN, END
}

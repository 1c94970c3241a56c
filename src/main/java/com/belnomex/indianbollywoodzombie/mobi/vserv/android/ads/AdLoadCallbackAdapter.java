/*
 * Turns internal load events into the public AdLoadCallback form. On success it hands the caller a
 * new VservAd that carries only the zone id, and it drops the view. Failure and no-fill are passed
 * straight through, while progress and timeout events are ignored.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.view.View;

final class AdLoadCallbackAdapter implements IAddCallback {

	private final String zoneId;
	private final AdLoadCallback callback;

	AdLoadCallbackAdapter(final VservManager vservManager,
			final String zoneid, final AdLoadCallback callback) {

		this.zoneId = zoneid;
		this.callback = callback;

	}

	@Override
	public final void onLoadSuccess(final View view) {

		VservAd ad = new VservAd();
		ad.zoneId = zoneId;
		callback.onLoadSuccess(ad);

	}

	@Override
	public final void onLoadFailure() {

		callback.onLoadFailure();

	}

	@Override
	public final void onNoFill() {

		callback.onNoFill();

	}

	@Override
	public final void showProgressBar() {

	}

	@Override
	public final void TimeOutOccured() {

	}

}

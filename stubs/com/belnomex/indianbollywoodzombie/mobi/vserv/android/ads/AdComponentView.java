/*
 * Stand-in for the ad SDK's missing core: the ad view. It shows the zone id it was asked for
 * instead of a served ad; a click sends the broadcast that closes an ad screen.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

final class AdComponentView extends TextView
{
	final VideoPlayer videoPlayer = new VideoPlayer();

	AdComponentView(Context context, String zoneId)
	{
		super(context);
		setText("Ad for zone " + zoneId);
		setOnClickListener(v -> getContext().sendBroadcast(
				new Intent("mobi.vserv.ad.dismiss_screen")));
	}
}

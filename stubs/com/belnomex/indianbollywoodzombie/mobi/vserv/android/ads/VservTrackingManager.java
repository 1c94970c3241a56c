/*
 * Stand-in for the ad SDK's missing core: where the tracking values are kept, a plain
 * SharedPreferences that VservInstallReceiver opens.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.content.SharedPreferences;

final class VservTrackingManager
{
	static SharedPreferences preferences;
}

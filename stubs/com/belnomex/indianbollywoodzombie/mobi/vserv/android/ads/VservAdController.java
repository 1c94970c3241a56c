/*
 * Stand-in for the ad SDK's missing core: the ad controller and a stand-in ad network. No ad
 * service is reached: each requestAd is answered on the main thread with a plain AdComponentView
 * that shows the zone id, or, only when a test has set it, with no fill, a failure or a timeout.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class VservAdController
{
	static final String FILL = "fill", NO_FILL = "noFill", FAILURE = "failure", TIMEOUT = "timeout";

	/** The stand-in network's answer; only tests set another. A timeout answers one request. */
	static String answer = FILL;

	final Context context;

	final IAddCallback loadCallback;

	/** The zones this controller was built for. */
	final String[] zoneIds;

	/** Load states by zone id; AdLoadThread clears it for each batch. */
	final Map<String, String> zoneLoadStates = new ConcurrentHashMap<>();

	/** Zone id to "true" once requested, "false" while waiting for a refresh. */
	final Map<String, String> zoneRequestStates = new ConcurrentHashMap<>();

	Bundle vservConfigBundle = new Bundle();

	/** Seconds between refreshes; -1 is unset. */
	int refreshRate = -1;

	int configuredRefreshRate = -1;

	int defaultRefreshRate = 30;

	Runnable refreshRunnable;

	Handler refreshHandler;

	boolean shouldRefresh = true;

	AdComponentView adComponentView;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private final ReloadTask reloadTask = new ReloadTask(this);

	VservAdController(Context context, IAddCallback loadCallback, String[] zoneIds)
	{
		this.context = context;
		this.loadCallback = loadCallback;
		this.zoneIds = zoneIds;
	}

	void requestAd(final String zoneId, int attempt)
	{
		zoneRequestStates.put(zoneId, "true");
		Log.i(VservManager.TAG, "requestAd " + zoneId);
		String answered = answer;
		if (answered.equals(TIMEOUT))
			answer = FILL;

		if (answered.equals(NO_FILL))
			mainHandler.post(new RefreshScheduler(this));
		else if (answered.equals(FAILURE))
		{
			Exception e = new IOException("No answer for zone " + zoneId);
			new ExceptionReporter(VservManager.getInstance(context), e.getMessage(), e).start();
			mainHandler.post(new LoadFailureNotifier(this));
		}
		else if (answered.equals(TIMEOUT))
			mainHandler.post(loadCallback::TimeOutOccured);
		else
			mainHandler.post(() -> {
				if (loadCallback instanceof AdLoadCallbackAdapter)
					new SuccessNotifier(new VservAdControllerInterface()).run();
				else
					loadCallback.onLoadSuccess(adComponentView = new AdComponentView(context, zoneId));
				reloadLater();
			});
	}

	/**
	 * A fill is reloaded after the refresh rate, as RefreshScheduler does after no fill: this is
	 * the path of ReloadTask. Like RefreshScheduler, it keeps at most one reload pending.
	 */
	private void reloadLater()
	{
		int seconds = configuredRefreshRate == -1 ? defaultRefreshRate : configuredRefreshRate;
		mainHandler.removeCallbacks(reloadTask);
		if ("yes".equals(vservConfigBundle.getString("refreshInterval")) && shouldRefresh
				&& seconds > 0)
			mainHandler.postDelayed(reloadTask, seconds * 1000L);
	}

	/** Marks each zone of this controller for a refresh and requests them again. */
	void invokeApplication()
	{
		for (String zoneId : zoneIds)
			zoneRequestStates.put(zoneId, "false");
		new KeyRefreshThread(new VservAdControllerInterface()).start();
	}

	class VservAdControllerInterface
	{
		final VservAdController controller = VservAdController.this;
	}
}

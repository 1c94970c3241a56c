/*
 * Stand-in for the ad SDK's missing core: the entry point. It is not the ad service's client: it
 * queues zone ids and runs the SDK's callbacks and loader against the stand-in ad network
 * of VservAdController, and sends exception reports as plain HTTP GETs.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class VservManager
{
	static final String TAG = "VservAd";

	/** The context of the last getInstance call; CloseButtonTimer needs an Activity. */
	static Context context;

	static VservManager instance;

	/** The zone of the dialog ad under way; displayAd starts none while it is set. */
	String activeRequest;

	AdClickReceiver adClickReceiver;

	AdDialog adDialog;

	boolean canShowDialog;

	VservAdController adController;

	LinearLayout progressLayout;

	/** Zone ids queued for the next AdLoadThread. */
	String[] zoneIds = new String[0];

	private IAddCallback callback;

	private Thread loader;

	/** Keeps one manager; the first call starts the SDK and tracks the stored install referrer. */
	public static VservManager getInstance(Context context)
	{
		VservManager.context = context;
		if (instance == null)
		{
			instance = new VservManager();
			new InstallTrackingThread(context).start();
		}
		return instance;
	}

	/** Loads an ad for the zone and tells the callback how the request ended. */
	public void loadAd(String zoneId, AdLoadCallback callback)
	{
		load(zoneId, new AdLoadCallbackAdapter(this, zoneId, callback), false);
	}

	/** Shows an ad for the zone in a dialog, unless one is under way already. */
	public void displayAd(String zoneId)
	{
		if (activeRequest != null)
			return;
		activeRequest = zoneId;
		canShowDialog = true;
		load(zoneId, new DialogAdCallback(this, new ProgressDialog(context)), true);
	}

	/** Shows an ad for the zone in the container, in place of its content. */
	public void displayAd(String zoneId, ViewGroup container)
	{
		load(zoneId, new ViewGroupAdCallback(this, container), true);
	}

	private void load(String zoneId, IAddCallback callback, boolean showProgress)
	{
		awaitLoader();
		zoneIds = new String[] { zoneId };
		this.callback = callback;
		initializeAdControllerAndLoader(showProgress);
	}

	/**
	 * Builds a controller for the current callback and starts AdLoadThread on the queued zones. A
	 * restart finds the queue read already and asks for the last controller's zones again.
	 */
	void initializeAdControllerAndLoader(boolean showProgress)
	{
		if (zoneIds.length == 0 && adController != null)
			zoneIds = adController.zoneIds;
		adController = new VservAdController(context, callback, zoneIds);
		if (showProgress)
			callback.showProgressBar();
		loader = new AdLoadThread(adController);
		loader.start();
	}

	/** The previous loader reads the queue before load may change it. */
	private void awaitLoader()
	{
		try
		{
			if (loader != null)
				loader.join();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	String[] getZoneIds()
	{
		return zoneIds;
	}

	void resetZoneIds()
	{
		zoneIds = new String[0];
	}

	static boolean shouldReportExceptions()
	{
		return true;
	}

	/** Sends an HTTP GET of url + query. */
	static void sendRequest(String url, String query) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
		try
		{
			Log.i(TAG, "sent " + url + " : " + connection.getResponseCode());
		}
		finally
		{
			connection.disconnect();
		}
	}

	/** Closes the shown ad dialog on the broadcast "mobi.vserv.ad.dismiss_screen". */
	class AdClickReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (adDialog != null)
				adDialog.dismiss();
		}
	}

	/** Shows the ad view with a close button that appears after one second. */
	class AdDialog extends Dialog
	{
		VservAd.AdCloseCallback closeCallback;

		AdDialog(Context context, View adView, VservAd.AdCloseCallback closeCallback)
		{
			super(context);
			this.closeCallback = closeCallback;
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			FrameLayout layout = new FrameLayout(context);
			layout.addView(adView);
			ImageView closeButton = new ImageView(context);
			closeButton.setId(context.getResources().getIdentifier("closeButton", "id",
					context.getPackageName()));
			closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
			closeButton.setVisibility(View.INVISIBLE);
			closeButton.setOnClickListener(new CloseButtonListener(this));
			layout.addView(closeButton, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.TOP | Gravity.END));
			setContentView(layout);
		}

		@Override
		protected void onStart()
		{
			super.onStart();
			getWindow().getDecorView().post(new WindowLayoutRunnable(this));
			new CloseButtonTimer(this).start();
		}
	}
}

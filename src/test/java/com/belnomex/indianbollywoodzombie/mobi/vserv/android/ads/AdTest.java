/*
 * Robolectric tests that drive the ad SDK through VservManager against the ad network in
 * VservAdController, whose static answer a test may switch between fill, no fill, failure and
 * timeout. Requests run on SDK threads and requestAd posts its answer to the main looper. Tests
 * therefore poll with settle until a condition holds, and count the SDK's log lines to see how
 * often a zone was requested.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnomex.indianbollywoodzombie.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdTest
{
	Activity activity;

	VservManager manager;

	@Before
	public void startSdk()
	{
		// Dropping the singleton makes getInstance build a new manager and start a new
		// InstallTrackingThread; answer is static and must be reset by hand.
		VservManager.instance = null;
		VservAdController.answer = VservAdController.FILL;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		manager = VservManager.getInstance(activity);
	}

	/**
	 * Runs the main looper one task at a time while the SDK's threads work, until done or three
	 * seconds have passed.
	 */
	static void settle(BooleanSupplier done) throws InterruptedException
	{
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// 300 rounds of a 10 ms sleep give about three seconds, and done is checked before every
		// task so polling stops as soon as it holds. With done always false it waits the full
		// time, which tests use to show that something did not happen.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(10);
			while (!looper.isIdle() && !done.getAsBoolean())
				looper.runOneTask();
		}
	}

	static long logged(String message)
	{
		return ShadowLog.getLogsForTag(VservManager.TAG).stream()
				.filter(log -> log.msg.equals(message)).count();
	}

	static class Outcome implements AdLoadCallback
	{
		/**
		 * Volatile so a result written on another thread is seen by the polling test thread; null
		 * means the request has not ended.
		 */
		volatile String result;

		public void onLoadSuccess(VservAd ad)
		{
			result = "success " + ad.zoneId;
		}

		public void onLoadFailure()
		{
			result = "failure";
		}

		public void onNoFill()
		{
			result = "no fill";
		}
	}

	String load(String zoneId) throws InterruptedException
	{
		Outcome outcome = new Outcome();
		manager.loadAd(zoneId, outcome);
		settle(() -> outcome.result != null);
		return outcome.result;
	}

	@Test
	public void loadAdTellsEachCallbackHowItsRequestEnded() throws Exception
	{
		Outcome first = new Outcome(), second = new Outcome();
		// The second loadAd joins the first loader before replacing the zone queue and callback,
		// so each callback must still get its own zone.
		manager.loadAd("z1", first);
		manager.loadAd("z2", second);
		settle(() -> first.result != null && second.result != null);
		assertEquals("success z1", first.result);
		assertEquals("success z2", second.result);

		// answer is read when requestAd runs, so the change applies only to loads started after
		// it.
		VservAdController.answer = VservAdController.NO_FILL;
		assertEquals("no fill", load("z1"));
		VservAdController.answer = VservAdController.FAILURE;
		assertEquals("failure", load("z1"));
	}

	AdComponentView showDialogAd(String zoneId) throws InterruptedException
	{
		manager.displayAd(zoneId);
		settle(() -> manager.adDialog != null);
		assertTrue(manager.adDialog.isShowing());
		// Only the dialog and container paths store the view on the controller; loadAd's adapter
		// path leaves adComponentView unset.
		return manager.adController.adComponentView;
	}

	void assertClosed(VservManager.AdDialog dialog, VideoPlayer player)
	{
		// Runs the dismiss work still posted. Then it checks that the manager forgot the dialog,
		// its receiver and the active zone, so displayAd may start again. It also checks that the
		// player was released, which VideoPlayer reports as position 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(manager.adDialog);
		assertNull(manager.adClickReceiver);
		assertNull(manager.activeRequest);
		assertEquals(0, player.getCurrentPosition());
	}

	@Test
	public void displayAdShowsOneDialogWhoseCloseButtonComesAfterASecond() throws Exception
	{
		manager.displayAd("z1");
		// displayAd shows a ProgressDialog at once, before any answer; it must be gone when the ad
		// dialog appears.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		settle(() -> manager.adDialog != null);
		assertFalse(progress.isShowing());
		VservManager.AdDialog dialog = manager.adDialog;
		AdComponentView ad = manager.adController.adComponentView;
		assertEquals("Ad for zone z1", ad.getText().toString());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

		View close = dialog.findViewById(activity.getResources().getIdentifier("closeButton", "id",
				activity.getPackageName()));
		assertEquals(View.INVISIBLE, close.getVisibility());
		// Moves the paused main clock forward one second so the close button's delayed work falls
		// due. VideoPlayer's position, counted on uptimeMillis, moves with it, hence at least
		// 1000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		settle(() -> close.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, close.getVisibility());
		assertTrue(ad.videoPlayer.getCurrentPosition() >= 1000);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);

		// A second dialog request while one is active returns at once: no new dialog and no
		// request for z2, even after the full wait.
		manager.displayAd("z2");
		settle(() -> false);
		assertSame(dialog, manager.adDialog);
		assertEquals(0, logged("requestAd z2"));

		close.performClick();
		assertClosed(dialog, ad.videoPlayer);
		assertEquals(1, ad.videoPlayer.duration_played.size());
		assertEquals(1, logged("video played " + ad.videoPlayer.duration_played));
	}

	@Test
	public void aClickOnTheAdOrBackClosesTheDialog() throws Exception
	{
		AdComponentView ad = showDialogAd("z1");
		VservManager.AdDialog dialog = manager.adDialog;
		// A click on the ad view sends the dismiss broadcast that AdClickReceiver answers.
		ad.performClick();
		assertClosed(dialog, ad.videoPlayer);

		ad = showDialogAd("z1");
		dialog = manager.adDialog;
		dialog.onBackPressed();
		assertClosed(dialog, ad.videoPlayer);
	}

	@Test
	public void aTimeoutWhileLoadingRequestsTheZoneAgain() throws Exception
	{
		VservAdController.answer = VservAdController.TIMEOUT;
		AdComponentView ad = showDialogAd("z1");
		assertEquals("Ad for zone z1", ad.getText().toString());
		// requestAd sets answer back to fill after one timeout, so the retry is filled: two
		// requests, one ad.
		assertEquals(2, logged("requestAd z1"));
	}

	@Test
	public void displayAdInAContainerShowsASpinnerThenTheAd() throws Exception
	{
		FrameLayout frame = new FrameLayout(activity);
		frame.addView(new View(activity));
		manager.displayAd("z3", frame);
		assertEquals(1, frame.getChildCount());
		assertSame(manager.progressLayout, frame.getChildAt(0));
		settle(() -> frame.getChildAt(0) instanceof TextView);
		assertEquals(1, frame.getChildCount());
		assertEquals("Ad for zone z3", ((TextView) frame.getChildAt(0)).getText().toString());

		for (String answer : new String[] { VservAdController.NO_FILL, VservAdController.FAILURE })
		{
			VservAdController.answer = answer;
			manager.displayAd("z3", frame);
			settle(() -> frame.getChildCount() == 0);
			assertEquals(0, frame.getChildCount());
		}
	}

	@Test
	public void aZoneIsRequestedAgainAfterTheRateWhenTheConfigAsks() throws Exception
	{
		// Arguments are the zone, the refreshInterval value, the configured rate and the seconds
		// until the expected second request, with 0 for none. The first call fills and so takes
		// reloadLater's path; the rest get no fill. Rate -1 falls back to the default of 30
		// seconds.
		refreshes("reloaded", "yes", 5, 5);
		VservAdController.answer = VservAdController.NO_FILL;
		refreshes("configured", "yes", 5, 5);
		refreshes("default", "yes", -1, 30);
		refreshes("never", "no", 5, 0);
	}

	private void refreshes(String zoneId, String interval, int configuredRate, int seconds)
			throws Exception
	{
		Outcome outcome = new Outcome();
		manager.loadAd(zoneId, outcome);
		// Set right after loadAd, when the controller exists; the answer that reads these is only
		// handled once settle runs the main looper.
		manager.adController.vservConfigBundle.putString("refreshInterval", interval);
		manager.adController.configuredRefreshRate = configuredRate;
		settle(() -> outcome.result != null);
		assertEquals(VservAdController.answer == VservAdController.FILL ? "success " + zoneId
				: "no fill", outcome.result);

		// One second short of due there must be one request, e.g. 4 s for a rate of 5, and the
		// next second brings the second. With no refresh, 30 s plus one still show one request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds == 0 ? 30 : seconds - 1));
		settle(() -> false);
		assertEquals(1, logged("requestAd " + zoneId));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		settle(() -> logged("requestAd " + zoneId) > 1);
		assertEquals(seconds == 0 ? 1 : 2, logged("requestAd " + zoneId));
	}

	@Test
	public void loadersRequestOnlyTheZonesThatAreDue()
	{
		VservAdController controller = new VservAdController(activity,
				new AdLoadCallbackAdapter(manager, "a", new Outcome()), new String[0]);
		manager.zoneIds = new String[] { "a", " ", "b" };
		// run(), not start(), so the requests happen on this thread before the asserts.
		new AdLoadThread(controller).run();
		assertEquals(1, logged("requestAd a"));
		assertEquals(1, logged("requestAd b"));
		assertEquals(0, logged("requestAd  "));
		assertEquals(0, manager.getZoneIds().length);

		controller.zoneRequestStates.put("a", "false");
		new KeyRefreshThread(controller.new VservAdControllerInterface()).run();
		assertEquals(2, logged("requestAd a"));
		assertEquals(1, logged("requestAd b"));
	}

	@Test
	public void aFailedRequestReportsTheException() throws Exception
	{
		try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			// The report's GET should arrive at this listener, with the full analytics URL in its
			// request line as checked below.
			System.setProperty("http.proxyPort", String.valueOf(listener.getLocalPort()));
			// If no request comes within five seconds, accept throws and the test fails.
			listener.setSoTimeout(5000);
			VservAdController.answer = VservAdController.FAILURE;
			manager.loadAd("z1", new Outcome());
			try (Socket exchange = listener.accept())
			{
				String request = new BufferedReader(new InputStreamReader(
						exchange.getInputStream())).readLine();
				exchange.getOutputStream().write("HTTP/1.0 204 No Content\r\n\r\n".getBytes());
				assertTrue(request, request.startsWith("GET http://www.google-analytics.com/collect?"));
				String query = URLDecoder.decode(request, "UTF-8");
				assertTrue(query, query.contains("&t=exception&"));
				assertTrue(query, query.contains("&exd=No answer for zone z1 : java.io.IOException"));
				assertTrue(query, query.contains("&aid=" + activity.getPackageName() + " "));
			}
		}
		finally
		{
			System.setProperty("http.proxyPort", "9");
		}
	}

	@Test
	public void anInstallReferrerIsStoredAndTrackedAgainWhenTheSdkStarts() throws Exception
	{
		// Waits for the tracking thread started in startSdk, so it cannot run late, pick up the
		// referrer stored below and add a log line.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof InstallTrackingThread)
				thread.join();
		String tracked = "install referrer utm_source=test";
		activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.setPackage(activity.getPackageName()).putExtra("referrer", "utm_source=test"));
		settle(() -> logged(tracked) > 0);
		assertEquals("utm_source=test",
				VservTrackingManager.preferences.getString("referrerUrl", null));
		assertEquals(1, logged(tracked));

		// A new singleton starts a new InstallTrackingThread, which is expected to find the stored
		// referrer and log it again.
		VservManager.instance = null;
		VservManager.getInstance(activity);
		settle(() -> logged(tracked) > 1);
		assertEquals(2, logged(tracked));
	}
}

/*
 * Robolectric tests of the app's two screens. The first starts from the manifest's launcher entry
 * and follows a grid tap to the Intent it sends. The others check the reveal view of Rclothact
 * pixel by pixel while synthetic touches are dispatched to it. Helpers build Rclothact with a key
 * extra, dispatch MotionEvents and render the view into a bitmap. Each check renders afresh, so it
 * sees everything drawn so far.
 */
package com.belnomex.indianbollywoodzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import junit.framework.AssertionFailedError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * Expected colors: D1 where the picture is still covered, F1 where a touch has uncovered it,
	 * as the reveal test asserts.
	 */
	static final int F1 = Color.rgb(40, 170, 60), D1 = Color.rgb(120, 40, 140);

	/** Starts the app as Android does: the manifest's launcher activity, from its launch intent. */
	@Test
	public void startShowsTheGridAndATapOpensThePicture() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
				launch).setup().get();
		// Lets posted work run so the grid has laid out its four children before they are counted.
		shadowOf(Looper.getMainLooper()).idle();

		GridView grid = main.findViewById(R.id.gridview);
		assertEquals(4, grid.getChildCount());
		// Position and id 2 should reach the listener and come out as the extra "2".
		grid.performItemClick(grid.getChildAt(2), 2, 2);

		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Rclothact.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("key"));
	}

	@Test
	public void revealWipesTheOverlayWhereTheFingerGoes()
	{
		Rclothact.TouchView view = touchView("1");
		int w = view.getWidth(), h = view.getHeight();
		assertEquals(D1, pixel(view, w / 2, h / 2));

		touch(view, MotionEvent.ACTION_DOWN, w / 2, h / 2);
		assertEquals(F1, pixel(view, w / 2, h / 2));
		// A corner far from the touch stays covered, so the wipe is local to the finger.
		assertEquals(D1, pixel(view, 2, 2));

		touch(view, MotionEvent.ACTION_MOVE, w / 4, h / 4);
		assertEquals(F1, pixel(view, w / 4, h / 4));
		assertEquals(F1, pixel(view, w / 2, h / 2));

		// The point where the finger lifts is not uncovered, while the earlier wipes remain.
		touch(view, MotionEvent.ACTION_UP, 3 * w / 4, 3 * h / 4);
		assertEquals(F1, pixel(view, w / 4, h / 4));
		assertEquals(F1, pixel(view, w / 2, h / 2));
		assertEquals(D1, pixel(view, 3 * w / 4, 3 * h / 4));

		assertThrows(AssertionFailedError.class, () -> view.getDrawable(view.getContext(), null));
	}

	@Test
	public void setWallpaperHandsTheDrawableToWallpaperManager() throws Exception
	{
		// Passing needs WallpaperDescription under src/test, or the WallpaperManager shadow fails
		// to load.
		touchView("1").setWallpaper(R.drawable.f1);

		assertTrue(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())
				.hasResourceWallpaper(R.drawable.f1));
	}

	private static Rclothact.TouchView touchView(String key)
	{
		Activity reveal = Robolectric.buildActivity(Rclothact.class,
				new Intent().putExtra("key", key)).setup().get();
		return (Rclothact.TouchView) ((ViewGroup) reveal.findViewById(android.R.id.content))
				.getChildAt(0);
	}

	private static void touch(View view, int action, int x, int y)
	{
		// Down and event times are 0 and meta state is 0; each call makes a single-pointer event
		// at (x, y).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static int pixel(View view, int x, int y)
	{
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot.getPixel(x, y);
	}
}

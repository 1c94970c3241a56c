/*
 * Shows a full-screen scratch picture: a background drawable lies under an overlay drawable, and
 * touching or dragging erases a soft circle from the overlay so the background shows through. The
 * "key" intent extra picks the pair by name, and both bitmaps are stretched to the screen in the
 * constructor. Each touch stores the point and asks for a redraw. onDraw then erases at that point
 * through a canvas bound to the overlay bitmap, so the cleared areas build up across frames.
 */
package com.belnomex.indianbollywoodzombie;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.IOException;

import junit.framework.Assert;

public class Rclothact extends Activity
{
	String value;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		View touchView = new TouchView(this);

		setContentView(touchView);

		Button b = new Button(this);
		b.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

	}

	class TouchView extends View
	{
		Paint pTouch;
		Bitmap bgr, overlay, overlayDefault;
		Canvas overlayCanvas;

		/**
		 * Starts off-screen so that draws before the first touch erase nothing visible. For
		 * example, on a 1080-pixel-wide screen the radius is 72, so the circle reaches only to
		 * -28.
		 */
		int X = -100;
		int Y = -100;

		/**
		 * Screen width in pixels; it sets both the scaled bitmap width and the brush radius.
		 */
		int width;

		int height;

		public TouchView(Context context)
		{
			super(context);

			// The key selects the drawables by name. For example, key "2" gives "f2" for the
			// background and "d2" for the overlay; drawables f0–f3 and d0–d3 exist.
			value = getIntent().getStringExtra("key");

			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			width = displaymetrics.widthPixels;
			String bgr_str = "f" + value;
			String fg_str = "d" + value;
			int bg_int = getDrawable(context, bgr_str);
			int overlay_int = getDrawable(context, fg_str);

			bgr = BitmapFactory.decodeResource(getResources(), bg_int);
			bgr = getResizedBitmap(bgr, height, width);

			overlayDefault = BitmapFactory.decodeResource(getResources(),
					overlay_int);
			overlayDefault = getResizedBitmap(overlayDefault, height, width);

			overlay = BitmapFactory.decodeResource(getResources(), overlay_int)
					.copy(Bitmap.Config.ARGB_8888, true);
			overlay = getResizedBitmap(overlay, height, width);

			// Drawing on this canvas changes the overlay pixels themselves, which is why the
			// erased areas stay erased.
			overlayCanvas = new Canvas(overlay);

			pTouch = new Paint(Paint.ANTI_ALIAS_FLAG);
			// SRC_OUT with a fully transparent source gives zero alpha wherever the circle is
			// drawn, so it clears overlay pixels instead of painting them.
			pTouch.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
			pTouch.setColor(Color.TRANSPARENT);
			// The 5-pixel normal blur softens the edge of each erased circle.
			pTouch.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

		}

		public void setWallpaper(int res)
		{
			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(getApplicationContext());

			try
			{
				myWallpaperManager.setResource(res);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Looks a drawable up by name in the app's own package. getIdentifier returns 0 when no
		 * drawable has that name, and the asserts throw on a null context or name.
		 */
		public int getDrawable(Context context, String name)
		{
			Assert.assertNotNull(context);
			Assert.assertNotNull(name);
			return context.getResources().getIdentifier(name, "drawable",
					context.getPackageName());
		}

		/**
		 * DOWN and MOVE are handled the same way, and other actions are ignored. Returning true
		 * claims the gesture, so the MOVE events after a DOWN keep arriving.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				X = (int) event.getX();
				Y = (int) event.getY();
				invalidate();
				break;

			case MotionEvent.ACTION_MOVE:

				X = (int) event.getX();
				Y = (int) event.getY();
				invalidate();
				break;

			}
			return true;
		}

		/**
		 * Scales each axis on its own, so the aspect ratio is not kept. For example, 480×800 to
		 * 1080×1920 gives factors of 2.25 and 2.4.
		 */
		public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth)
        {
         int width = bm.getWidth();
         int height = bm.getHeight();
         float scaleWidth = ((float) newWidth) / width;
         float scaleHeight = ((float) newHeight) / height;
         Matrix matrix = new Matrix();
         matrix.postScale(scaleWidth, scaleHeight);
         Bitmap resizedBitmap = Bitmap.createBitmap(
                          bm, 0, 0, width, height, matrix, false);
         return resizedBitmap;
        }

		@Override
		public void onDraw(Canvas canvas)
		{
			super.onDraw(canvas);
			canvas.drawBitmap(bgr, 0, 0, null);

			// The brush radius is one fifteenth of the screen width, for example 72 pixels on a
			// 1080-pixel screen.
			int cursonSize = width / 15;

			// Erase a blurred circle from the overlay at the touch point
			overlayCanvas.drawCircle(X, Y, cursonSize, pTouch);

			Paint paint = new Paint();
			paint.setAlpha(255);
			canvas.drawBitmap(overlay, 0, 0, paint);
		}
	}
}

/*
 * Shows ads inside a caller's container. Success, failure, no-fill and progress events each clear
 * the container first; success then adds the ad view, and progress adds a centred spinner layout
 * that is kept on the manager. Failure and no-fill leave the container empty, and a timeout
 * changes nothing.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

final class ViewGroupAdCallback implements IAddCallback
{
	
	private final ViewGroup		container;
	
	private VservManager	manager;
	
	ViewGroupAdCallback(
			VservManager manager,
			final ViewGroup container)
	{
		
		this.manager = manager;
		
		this.container = container;
		
	}
	
	@Override
	public final void onLoadSuccess(
			final View view)
	{
		
		// Clearing first keeps a single child, so the ad replaces the spinner.
		container.removeAllViews();
		container.addView(view);
		
	}
	
	@Override
	public final void onLoadFailure()
	{
		
		container.removeAllViews();
		
	}
	
	@Override
	public final void onNoFill()
	{
		
		container.removeAllViews();
	}
	
	@Override
	public final void showProgressBar()
	{
		
		container.removeAllViews();
		// The new layout replaces any earlier one held in the manager's progressLayout field.
		manager.progressLayout = new LinearLayout(
				VservManager.context);
		manager.progressLayout.setOrientation(LinearLayout.VERTICAL);
		manager.progressLayout.setGravity(Gravity.CENTER);
		
		// The platform's default progressBarStyle draws a spinner.
		ProgressBar loadingProgressBar = new ProgressBar(
				VservManager.context,
				null,
				android.R.attr.progressBarStyle);
		loadingProgressBar.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		loadingProgressBar.setLayoutParams(parms);
		
		manager.progressLayout.addView(loadingProgressBar);
		container.addView(manager.progressLayout);
		
	}
	
	@Override
	public final void TimeOutOccured()
	{
		
	}
	
}

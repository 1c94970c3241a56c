/*
 * Internal load events: success with a view, failure, no fill, progress start, and timeout.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.view.View;

public interface IAddCallback
{
	
	void onLoadSuccess(final View view);
	
	void onLoadFailure();
	
	void onNoFill();
	
	void showProgressBar();
	
	void TimeOutOccured();

}

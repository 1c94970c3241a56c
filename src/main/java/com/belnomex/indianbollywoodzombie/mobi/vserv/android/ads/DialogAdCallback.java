/*
 * Handles load events for ads shown in a dialog. A success builds the dialog around the ad view,
 * registers a receiver for the dismiss-screen broadcast, attaches the dismiss and cancel
 * listeners, and shows the dialog. Failure and no-fill clear the active request and hide the
 * progress dialog. The manager's adDialog and adClickReceiver fields are shared with those
 * listeners, which reset them when the dialog closes.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.view.View;

final class DialogAdCallback implements IAddCallback
{

	private final ProgressDialog	progressDialog;

	VservManager			manager;

	DialogAdCallback(
			final VservManager manager,
			final ProgressDialog progressDialog)
	{
		this.manager = manager;

		this.progressDialog = progressDialog;
	}

	@Override
	public final void onLoadSuccess(final View view)
	{

		// A success that arrives while a dialog is already open, or while showing is disabled, is
		// dropped.
		if (manager.adDialog == null
				&& manager.canShowDialog)
		{

			if (progressDialog.isShowing())
				progressDialog.dismiss();

			manager.adDialog = manager.new AdDialog(
					VservManager.context,
					view,
					new DialogCloseListener(this));

			manager.adClickReceiver = manager.new AdClickReceiver();

			// The receiver is registered on the shared context and unregistered by the cancel and
			// dismiss listeners.
			VservManager.context.registerReceiver(
					manager.adClickReceiver,
					new IntentFilter(
							"mobi.vserv.ad.dismiss_screen"));

			// Touching outside does not close the dialog; only cancelling it or the close button
			// does.
			manager.adDialog.setCanceledOnTouchOutside(false);

			manager.adDialog.setOnDismissListener(new DismissListener(this));

			manager.adDialog.setOnCancelListener(new CancelListener(this));

			manager.adDialog.show();

		}

	}

	@Override
	public final void onLoadFailure()
	{

		VservManager
				.getInstance(
						VservManager.context).activeRequest = null;

		if (progressDialog.isShowing())
			progressDialog.dismiss();

	}

	@Override
	public final void onNoFill()
	{

		VservManager
				.getInstance(
						VservManager.context).activeRequest = null;

		if (progressDialog.isShowing())
			progressDialog.dismiss();

	}

	@Override
	public final void showProgressBar()
	{

		progressDialog.show();

	}

	@Override
	public final void TimeOutOccured()
	{

		// The controller and loader are reinitialised only if the progress dialog is still
		// showing, meaning the timeout came before any result dismissed it.
		if (progressDialog != null
				&& progressDialog.isShowing())
		{

			progressDialog.dismiss();

			manager.initializeAdControllerAndLoader(false);

		}
	}

}

/*
 * Closes out video tracking when the ad dialog is closed. If the controller's component view holds
 * a player, it records a nonzero playback position, sends the video information to the server, and
 * releases the player.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

final class DialogCloseListener implements VservAd.AdCloseCallback
{
	
	private DialogAdCallback callback;
	
	DialogCloseListener(
			DialogAdCallback callback)
	{
		
		this.callback = callback;
		
	}
	
	@Override
	public final void onAdClosed()
	{
		
		if (callback
				.manager.adController.adComponentView != null && callback
						.manager.adController.adComponentView.videoPlayer != null)
		{
			// A position of 0 is skipped, so a video that never played adds nothing. For example,
			// position 12500 is stored as the string "12500".
			if (callback
					.manager.adController.adComponentView.videoPlayer.getCurrentPosition() != 0)
				callback
						.manager.adController.adComponentView.videoPlayer.duration_played
						.add(callback
								.manager.adController.adComponentView.videoPlayer.getCurrentPosition()
										+ "");
			
			callback
					.manager.adController.adComponentView.videoPlayer
					.sendVideoInformationToServer();
			
			callback
					.manager.adController.adComponentView.videoPlayer.releasePlayer();
			
		}
		
	}
	
}

/*
 * Adapts the Appodeal SDK to AdEntity for banner, interstitial and video formats. init disables
 * one network, then initializes the SDK only for this entity's format with auto-caching on, and
 * registers callbacks that log and, for interstitial and video, update AdManager and the parent
 * section. The request methods rely on that setup: each asks Appodeal.isLoaded and either shows
 * the ad or calls onAdFailed. init must therefore run first, while SectionManager has a current
 * activity.
 */
package com.alvetra.caponate.ad.appodeal;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.VideoCallbacks;
import com.alvetra.caponate.ad.AdEntity;
import com.alvetra.caponate.ad.AdManager;
import com.alvetra.caponate.ad.AdManager.AdFormat;
import com.alvetra.caponate.ad.AdManager.AdProvider;
import com.alvetra.caponate.ad.AdSector;
import com.alvetra.caponate.section.SectionManager;

public class AppodealAdEntity extends AdEntity {

	public AppodealAdEntity(AdProvider provider, AdFormat format, String id, AdSector parent) {
		super(provider, format, id, parent);
	}

	@Override
	public void init() {
		
		// Called before initialize, for every format.
		Appodeal.disableNetwork(SectionManager.getInstance().getCurrentActivity(), "startapp");
		
		// No default case, so any other format skips initialization and callback setup entirely.
		switch (format) {
		case BANNER:
			// id is passed as the app key, and only this entity's ad type is initialized;
			// auto-caching lets isLoaded become true later without further requests from this
			// class.
			Appodeal.initialize(SectionManager.getInstance().getCurrentActivity(), id, Appodeal.BANNER_VIEW);
	        Appodeal.setAutoCache(Appodeal.BANNER_VIEW, true);			
	        // Banner callbacks only log; whether a banner is shown is decided by isLoaded in
	        // requestBannerView.
	        Appodeal.setBannerCallbacks(new BannerCallbacks() {
				
				@Override
				public void onBannerShown() {
					Log.d("XXXX", "Appodeal BANNER onAdShown");
				}
				
				@Override
				public void onBannerLoaded() {
					Log.d("XXXX", "Appodeal BANNER onAdLoaded");
				}
				
				@Override
				public void onBannerFailedToLoad() {
					Log.d("XXXX", "Appodeal BANNER onAdFailed");
				}
				
				@Override
				public void onBannerClicked() {
					Log.d("XXXX", "Appodeal BANNER onAdClicked");
				}
			});
			break;
			
		case INTERSTITIAL:

			Appodeal.initialize(SectionManager.getInstance().getCurrentActivity(), id, Appodeal.INTERSTITIAL);
	        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, true);			
	        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
				
				@Override
				public void onInterstitialShown() {
					Log.d("XXXX", "Appodeal INTERSTITIAL onAdShown");
					// Also stamped in showInterstitial before show, so one display records the
					// time twice.
					parentSection.setTimerDone(true);
					AdManager.getInstance().setLastInterstitialShownTimeToNow();
				}
				
				@Override
				public void onInterstitialLoaded(boolean precache) {
					Log.d("XXXX", "Appodeal INTERSTITIAL onAdLoaded");
				}
				
				@Override
				public void onInterstitialFailedToLoad() {
					Log.d("XXXX", "Appodeal INTERSTITIAL onAdFailed");
				}
				
				@Override
				public void onInterstitialClosed() {
					Log.d("XXXX", "Appodeal INTERSTITIAL onAdClosed");
				}
				
				@Override
				public void onInterstitialClicked() {
					Log.d("XXXX", "Appodeal INTERSTITIAL onAdClicked");
				}

			});
	
			break;
			
		case VIDEO:
			Appodeal.initialize(SectionManager.getInstance().getCurrentActivity(), id, Appodeal.VIDEO);
	        Appodeal.setAutoCache(Appodeal.VIDEO, true);
	        Appodeal.setVideoCallbacks(new VideoCallbacks() {
				
				@Override
				public void onVideoShown() {
					Log.d("XXXX", "Appodeal VIDEO onAdShown");
					// The video show time is stamped only here, since showVideo does not record
					// it.
					parentSection.setTimerDone(true);
					AdManager.getInstance().setLastVideoShownTimeToNow();
				}
				
				@Override
				public void onVideoLoaded() {
					Log.d("XXXX", "Appodeal VIDEO onAdLoaded");
					// Only the video path reports load state to AdManager; banner and interstitial
					// loads are just logged.
					AdManager.getInstance().setVideoLoaded(true);
				}
				
				@Override
				public void onVideoFinished() {
					Log.d("XXXX", "Appodeal VIDEO finished");
				}
				
				@Override
				public void onVideoFailedToLoad() {
					Log.d("XXXX", "Appodeal VIDEO onAdFailed");
				}
				
				@Override
				public void onVideoClosed() {
					Log.d("XXXX", "Appodeal VIDEO onAdClosed");
				}
				
			});
			break;
		}

	}

	@Override
	public void requestBannerView(Context ctx) {
		Log.d("XXXX", "Appodeal requestBannerView called");
		this.ctx = ctx;
		
		if (Appodeal.isLoaded(Appodeal.BANNER_VIEW)) {
			
			// Set once; later banners leave the flag alone.
			if (!parent.firstBannerShowed()) {
				//mark that the first banner has been shown
				parent.setFirstBannerShowed(true);
			}			
			
			// The banner view goes to onAdReceived before Appodeal.show is called for the banner
			// type.
			onAdReceived(Appodeal.getBannerView(SectionManager.getInstance().getCurrentActivity()), null);
			Appodeal.show(SectionManager.getInstance().getCurrentActivity(), Appodeal.BANNER_VIEW);
		} else {
			
			onAdFailed();
		}
		
	}
	
	@Override
	public void showInterstitial(Context ctx) {
		Log.d("XXXX", "Appodeal showInterstitial called");
		this.ctx = ctx;

		// While paused nothing happens, not even onAdFailed.
		if (!paused) {
			if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
				AdManager.getInstance().setLastInterstitialShownTimeToNow();
				// ctx must be an Activity, or the cast throws ClassCastException.
				Appodeal.show((Activity)ctx, Appodeal.INTERSTITIAL);
			} else {
				onAdFailed();
			}
		}
	}
	
	@Override
	public void showVideo(Context ctx) {
		Log.d("XXXX", "Appodeal showVideo called");
		this.ctx = ctx;

		// Same paused rule as showInterstitial: a paused entity neither shows nor reports failure.
		if (!paused) {
			if (Appodeal.isLoaded(Appodeal.VIDEO)) {
				Appodeal.show((Activity)ctx, Appodeal.VIDEO);
			} else {
				onAdFailed();
			}
		}
	}

}

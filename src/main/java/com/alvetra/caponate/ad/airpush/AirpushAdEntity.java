/*
 * Adapts a third-party ad SDK to AdEntity for banner, interstitial and on-exit formats. The
 * constructor splits the id into API key and app id. init must run before any show request: it
 * configures the SDK, installs one listener shared by the SDK config and the banner view, and
 * creates either the banner view or a Main object that requests a smartwall. The listener sets
 * loaded for banners, which requestBannerView then consumes. Closing an interstitial or on-exit ad
 * schedules a new smartwall request for the next showInterstitial or requestOnExit call.
 */
package com.alvetra.caponate.ad.airpush;

import android.content.Context;
import android.os.Handler;

import com.alvetra.caponate.ad.AdEntity;
import com.alvetra.caponate.ad.AdManager;
import com.alvetra.caponate.ad.AdManager.AdFormat;
import com.alvetra.caponate.ad.AdManager.AdProvider;
import com.alvetra.caponate.ad.AdSector;
import com.alvetra.caponate.section.SectionManager;
import com.alvetra.caponate.util.Log;
import com.ukoyei.xdyffh224007.AdConfig;
import com.ukoyei.xdyffh224007.AdConfig.AdType;
import com.ukoyei.xdyffh224007.AdListener;
import com.ukoyei.xdyffh224007.AdView;
import com.ukoyei.xdyffh224007.Main;

public class AirpushAdEntity extends AdEntity {

	/**
	 * Created only in init for BANNER and null otherwise, while requestBannerView calls loadAd on
	 * it whenever loaded is false.
	 */
	private AdView bannerView = null;
	private AdListener adListener = null;
	private String appID;
	private String apiKey;
	/**
	 * Set only in init for INTERSTITIAL and ONEXIT; the delayed restart checks it for null, and
	 * the show methods catch any exception around it.
	 */
	private Main main;
	
	/**
	 * id must hold a comma: "key,123" gives apiKey "key" and appID "123", but "key," splits to one
	 * element, so reading index 1 throws; a non-numeric app id later throws in init's
	 * Integer.parseInt.
	 */
	public AirpushAdEntity(AdProvider provider, AdFormat format, String id, AdSector parent) {
		super(provider, format, id, parent);

		// id is "apiKey,appId"
		String[] keyAndId= id.split(",");
		apiKey = keyAndId[0];
		appID = keyAndId[1];
	}

	@Override
	public void init() {

		AdConfig.setAppId(Integer.parseInt(appID));
	      AdConfig.setApiKey(apiKey);
		adListener = new AdListener() {
	            public void onAdError(String message) {
					Log.d("XXXX", "Airpush " + format.toString() + " onAdError "+message);
	            }
	            public void noAdListener() {
	            }

	            public void onAdLoadedListener() {
					Log.d("XXXX", "Airpush " + format.toString() + " onLoaded");
					// Only banners use loaded; interstitials go straight to showCachedAd.
					if (format == AdFormat.BANNER) {
						loaded = true;
					}
	            }

	            public void onAdClickedListener() {
	            }

	            public void onAdShowing() {
					Log.d("XXXX", "Airpush " + format.toString() + " onAdShowing");
	            }

	            public void onAdClosed() {
					Log.d("XXXX", "Airpush " + format.toString() + " onAdClosed");
					
					//If smartwall is closed, start it again after about 10s
					if (format == AdFormat.INTERSTITIAL || format == AdFormat.ONEXIT) {
						// new Handler() binds to the calling thread's Looper, then after 10001 ms
						// (about ten seconds) re-requests a smartwall so one is pending for the
						// next show.
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								if (main != null) {

									main.startInterstitialAd(AdType.smartwall);
								}
							}
						}, 10001);
						
					}
					// Runs on every close, whatever the format.
					AdManager.getInstance().setLastInterstitialShownTimeToNow();
					
	            }

	            public void onAdLoadingListener() {
	            }

	            public void onAdExpandedListner() {
	            }

	            @Override
	            public void onCloseListener() {
	            }

		    @Override
		    public void onIntegrationError(String message) {
			
		    }

			@Override
			public void onAdCached(AdType adType) {
				Log.d("XXXX", "Airpush " + format.toString() + " onAdCached");
			}
	        };
		AdConfig.setAdListener(adListener);
		AdConfig.setCachingEnabled(true);
		
		switch (format) {
		case BANNER:
			bannerView = new AdView (SectionManager.getInstance().getCurrentActivity());
			bannerView.setBannerType("inappad");
			bannerView.setBannerAnimation("fade");
			bannerView.showMRinInApp(false);
			bannerView.setNewAdListener(adListener);
			bannerView.loadAd();
			break;
		case INTERSTITIAL:
			// INTERSTITIAL and ONEXIT take the same path, starting a smartwall request at once so
			// one is pending before any show call.
			main = new Main (SectionManager.getInstance().getCurrentActivity());
			main.startInterstitialAd(AdType.smartwall);
			break;
			
		case ONEXIT:
			main = new Main (SectionManager.getInstance().getCurrentActivity());
			main.startInterstitialAd(AdType.smartwall);
			break;
			
		default:
			break;
		}
		
	}

	@Override
	public void requestBannerView(Context ctx) {
		this.ctx = ctx;
		Log.d("XXXX", "Trying to show Airpush " + format.toString());
		// loaded is consumed: after the view is handed over it is reset, so an immediate second
		// request goes to the else branch, calls loadAd and reports onAdFailed.
		if (loaded) {
			if (!parent.firstBannerShowed()) {
				//mark that the first banner has been shown
				parent.setFirstBannerShowed(true);
			}			
			onAdReceived(bannerView, null);
			loaded=false;
		} else {
			// Starts a new load before reporting failure, so a later request can find loaded true.
			bannerView.loadAd();
			onAdFailed();
		}
		
	}

	@Override
	public void showInterstitial(Context ctx) {
		this.ctx = ctx;
		Log.d("XXXX", "Trying to show Airpush " + format.toString());
		// While paused nothing happens, not even onAdFailed.
		if (!paused) {

			try {
				// Any exception, including a null main when init ran for another format, becomes
				// onAdFailed.
				main.showCachedAd(AdType.smartwall);
				// Stamped only if showCachedAd returned without throwing.
				AdManager.getInstance().setLastInterstitialShownTimeToNow();
			} catch (Exception e) {
				e.printStackTrace();
				onAdFailed();
			}
		}
	}

	@Override
	public void requestOnExit(Context ctx) {
		Log.d("XXXX", "Trying to show Airpush " + format.toString());
		// Unlike showInterstitial, there is no paused check and ctx is not stored.
		try {
	main.showCachedAd(AdType.smartwall);
		} catch (Exception e) {
			e.printStackTrace();
			onAdFailed();
		}
	}

}

// Stand-in for the Appodeal SDK's interstitial callbacks.
package com.appodeal.ads;

public interface InterstitialCallbacks
{

	void onInterstitialLoaded(boolean precache);

	void onInterstitialFailedToLoad();

	void onInterstitialShown();

	void onInterstitialClicked();

	void onInterstitialClosed();

}

// Stand-in for the Airpush SDK's AdListener: what its ads call back.
package com.ukoyei.xdyffh224007;

import com.ukoyei.xdyffh224007.AdConfig.AdType;

public interface AdListener
{

	void onAdError(String message);

	void onAdLoadedListener();

	void onAdShowing();

	void onAdClosed();

	void onCloseListener();

	void onIntegrationError(String message);

	void onAdCached(AdType adType);

}

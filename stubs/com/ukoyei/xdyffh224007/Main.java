// Stand-in for the Airpush SDK's Main: caches a smartwall on the main looper and shows the cached one.
package com.ukoyei.xdyffh224007;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ukoyei.xdyffh224007.AdConfig.AdType;

public class Main
{

	private AdListener listener;
	private boolean cached = false;

	public Main(Activity activity)
	{
		this.listener = AdConfig.adListener;
	}

	public void startInterstitialAd(final AdType type)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				Main.this.cached = true;
				Main.this.listener.onAdCached(type);
			}
		});
	}

	public void showCachedAd(AdType type)
	{
		if (!this.cached) throw new IllegalStateException("no cached ad"); //$NON-NLS-1$
		this.cached = false;
		this.listener.onAdShowing();
		this.listener.onAdClosed();
	}

}

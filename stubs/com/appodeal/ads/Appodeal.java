// Stand-in for the Appodeal SDK: loads one ad of a type on the main looper, shows it and, with auto-cache, loads the next.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

public class Appodeal
{

	public static final int INTERSTITIAL = 1;
	public static final int VIDEO = 2;
	public static final int BANNER_VIEW = 64;

	private static HashSet<String> disabledNetworks = new HashSet<String>();
	private static HashMap<Integer, String> keys = new HashMap<Integer, String>();
	private static HashSet<Integer> loaded = new HashSet<Integer>();
	private static HashSet<Integer> autoCache = new HashSet<Integer>();
	private static View bannerView;
	private static BannerCallbacks bannerCallbacks;
	private static InterstitialCallbacks interstitialCallbacks;
	private static VideoCallbacks videoCallbacks;

	public static void disableNetwork(Activity activity, String network)
	{
		// Only records the name; nothing in this stub reads the set, so no network is turned off,
		// unlike Appodeal.
		disabledNetworks.add(network);
	}

	public static void initialize(Activity activity, String key, int type)
	{
		keys.put(type, key);
		loaded.remove(type);
		if (type == BANNER_VIEW) bannerView = new View(activity);
		load(type);
	}

	private static void load(final int type)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				boolean ok = !keys.get(type).isEmpty();
				if (ok) loaded.add(type);
				if (type == BANNER_VIEW)
				{
					if (ok) bannerCallbacks.onBannerLoaded(); else bannerCallbacks.onBannerFailedToLoad();
				}
				else if (type == INTERSTITIAL)
				{
					if (ok) interstitialCallbacks.onInterstitialLoaded(false); else interstitialCallbacks.onInterstitialFailedToLoad();
				}
				else
				{
					if (ok) videoCallbacks.onVideoLoaded(); else videoCallbacks.onVideoFailedToLoad();
				}
			}
		});
	}

	public static boolean isLoaded(int type)
	{
		return loaded.contains(type);
	}

	public static void show(Activity activity, int type)
	{
		if (!loaded.remove(type)) return;
		if (type == BANNER_VIEW)
		{
			bannerCallbacks.onBannerShown();
		}
		else if (type == INTERSTITIAL)
		{
			interstitialCallbacks.onInterstitialShown();
			// Shown and closed fire back to back here, unlike Appodeal, where closed comes once
			// the user dismisses the ad.
			interstitialCallbacks.onInterstitialClosed();
		}
		else
		{
			videoCallbacks.onVideoShown();
			videoCallbacks.onVideoFinished();
			videoCallbacks.onVideoClosed();
		}
		if (autoCache.contains(type)) load(type);
	}

	public static View getBannerView(Activity activity)
	{
		return bannerView;
	}

	public static void setAutoCache(int type, boolean enabled)
	{
		if (enabled) autoCache.add(type); else autoCache.remove(type);
	}

	public static void setBannerCallbacks(BannerCallbacks callbacks)
	{
		bannerCallbacks = callbacks;
	}

	public static void setInterstitialCallbacks(InterstitialCallbacks callbacks)
	{
		interstitialCallbacks = callbacks;
	}

	public static void setVideoCallbacks(VideoCallbacks callbacks)
	{
		videoCallbacks = callbacks;
	}

}

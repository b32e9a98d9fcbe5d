/*
 * Keeps one AdSector per ad format, built by decode, and passes each requestAd to the sector for
 * its format. It also records show times and whether a video is loaded. getInstance creates the
 * shared instance lazily and clean drops it.
 */
package com.alvetra.caponate.ad;

import android.content.Context;

import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Log;

import java.io.IOException;
import java.util.HashMap;

public class AdManager
{

	public enum AdFormat
	{
		BANNER, INTERSTITIAL, ONEXIT, VIDEO
	}

	public enum AdProvider
	{
		AIRPUSH, APPODEAL
	}

	private String DEBUG_TAG = "AdManager"; //$NON-NLS-1$
	private static AdManager instance;
	private HashMap<AdFormat, AdSector> sectors = new HashMap<AdFormat, AdSector>();
	private long lastInterstitialShownTime;
	private long lastVideoShownTime;
	private boolean videoLoaded = false;

	public static AdManager getInstance()
	{
		if (instance == null) instance = new AdManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.sectors = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		// The count is one signed byte, so at most 127 sectors; each entry's format byte indexes
		// AdFormat.values(), 0 BANNER to 3 VIDEO, and any other value throws
		// ArrayIndexOutOfBoundsException.
		byte n = in.readByte();
		for (int i = 0; i < n; i++)
		{
			AdFormat format = AdFormat.values()[in.readByte()];
			// AdSector reads the rest of the entry from the same reader; a repeated format
			// replaces the earlier sector.
			this.sectors.put(format, new AdSector(format, in));
		}
	}

	public void log(int depth)
	{
		Log.d(DEBUG_TAG, "\t".repeat(depth) + "adSectors:" + this.sectors.size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void requestAd(AdFormat format, Context ctx)
	{
		AdSector sector = this.sectors.get(format);
		// A format with no decoded sector is ignored.
		if (sector != null) sector.request(ctx);
	}

	public void setLastInterstitialShownTimeToNow()
	{
		this.lastInterstitialShownTime = System.currentTimeMillis();
	}

	public void setLastVideoShownTimeToNow()
	{
		this.lastVideoShownTime = System.currentTimeMillis();
	}

	public void setVideoLoaded(boolean videoLoaded)
	{
		this.videoLoaded = videoLoaded;
	}

}

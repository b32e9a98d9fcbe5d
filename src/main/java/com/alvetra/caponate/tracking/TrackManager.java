/*
 * Holds tracking ids that decode reads as an int count followed by that many strings, behind a
 * lazily created shared instance that clean discards.
 */
package com.alvetra.caponate.tracking;

import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class TrackManager
{

	private String DEBUG_TAG = "TrackManager"; //$NON-NLS-1$
	private static TrackManager instance;
	private ArrayList<String> trackingIds = new ArrayList<String>();

	public static TrackManager getInstance()
	{
		if (instance == null) instance = new TrackManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.trackingIds = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		// A count of zero or less reads nothing; decode appends, so a second call without clean
		// keeps the first ids.
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			this.trackingIds.add(in.readString());
		}
	}

	public void log(int depth)
	{
		Log.d(DEBUG_TAG, "\t".repeat(depth) + "trackingIds:" + this.trackingIds.size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}

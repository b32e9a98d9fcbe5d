/*
 * Holds the bar titles, which decode reads as an int count followed by that many strings, behind a
 * lazily created shared instance that clean discards.
 */
package com.alvetra.caponate.bar;

import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class BarManager
{

	private String DEBUG_TAG = "BarManager"; //$NON-NLS-1$
	private static BarManager instance;
	private ArrayList<String> titles = new ArrayList<String>();

	public static BarManager getInstance()
	{
		if (instance == null) instance = new BarManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.titles = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		// decode appends, so a second call without clean keeps the first titles; a count of zero
		// or less reads nothing.
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			this.titles.add(in.readString());
		}
	}

	public void log(int depth)
	{
		Log.d(DEBUG_TAG, "\t".repeat(depth) + "titles:" + this.titles.size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}

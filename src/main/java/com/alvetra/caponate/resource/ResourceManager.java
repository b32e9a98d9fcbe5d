/*
 * Holds the resource strings that decode reads as an int count followed by that many strings,
 * behind a lazily created shared instance that clean discards.
 */
package com.alvetra.caponate.resource;

import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class ResourceManager
{

	private String DEBUG_TAG = "ResourceManager"; //$NON-NLS-1$
	private static ResourceManager instance;
	private ArrayList<String> resources = new ArrayList<String>();

	public static ResourceManager getInstance()
	{
		if (instance == null) instance = new ResourceManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.resources = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		// decode appends to earlier entries; a count of zero or less reads nothing.
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			this.resources.add(in.readString());
		}
	}

	public void log(int depth)
	{
		Log.d(DEBUG_TAG, "\t".repeat(depth) + "resources:" + this.resources.size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}

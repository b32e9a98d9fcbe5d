/*
 * Holds shadings that decode reads as an int count followed by that many big-endian 4-byte ints,
 * behind a lazily created shared instance that clean drops.
 */
package com.alvetra.caponate.shading;

import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class ShadingManager
{

	private String DEBUG_TAG = "ShadingManager"; //$NON-NLS-1$
	private static ShadingManager instance;
	private ArrayList<Integer> shadings = new ArrayList<Integer>();

	public static ShadingManager getInstance()
	{
		if (instance == null) instance = new ShadingManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.shadings = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			// Each value is boxed as an Integer; decode appends to any earlier ones.
			this.shadings.add(in.readInt());
		}
	}

	public void log(int depth)
	{
		Log.d(DEBUG_TAG, "\t".repeat(depth) + "shadings:" + this.shadings.size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}

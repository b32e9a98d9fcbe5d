/*
 * Lazily created singleton holding a list of strings, which decode appends after reading an int
 * count. clean drops both the shared instance and this instance's list.
 */
package com.alvetra.caponate.globalBodys;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;
import java.util.ArrayList;

public class GlobalBodysManager
{

	private static GlobalBodysManager instance;
	private ArrayList<String> bodys = new ArrayList<String>();

	public static GlobalBodysManager getInstance()
	{
		if (instance == null) instance = new GlobalBodysManager();
		return instance;
	}

	public void clean()
	{
		// After clean, only a fresh getInstance result can decode; an old reference has a null
		// list.
		instance = null;
		this.bodys = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			this.bodys.add(in.readString());
		}
	}

}

/*
 * Holds pop-ups that decode reads as a count followed by title and message strings. They are kept
 * in two lists, paired by index, behind a lazily created shared instance that clean drops.
 */
package com.alvetra.caponate.popup;

import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class PopUpManager
{

	private String DEBUG_TAG = "PopUpManager"; //$NON-NLS-1$
	private static PopUpManager instance;
	private ArrayList<String> titles = new ArrayList<String>();
	private ArrayList<String> messages = new ArrayList<String>();

	public static PopUpManager getInstance()
	{
		if (instance == null) instance = new PopUpManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.titles = null;
		this.messages = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			this.titles.add(in.readString());
			// The message is read right after its title, so both lists grow together.
			this.messages.add(in.readString());
		}
	}

	public void log(int depth)
	{
		// Counts pop-ups by the titles list.
		Log.d(DEBUG_TAG, "\t".repeat(depth) + "popUps:" + this.titles.size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}

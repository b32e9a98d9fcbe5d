/*
 * Holds the decoded actions as two parallel lists, a type byte and a parameter string at the same
 * index. decode fills them from a binary reader, and getInstance creates the shared instance
 * lazily. clean discards that instance.
 */
package com.alvetra.caponate.action;

import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class ActionManager
{

	private String DEBUG_TAG = "ActionManager"; //$NON-NLS-1$
	private static ActionManager instance;
	private ArrayList<Byte> types = new ArrayList<Byte>();
	private ArrayList<String> parameters = new ArrayList<String>();

	public static ActionManager getInstance()
	{
		if (instance == null) instance = new ActionManager();
		return instance;
	}

	public void clean()
	{
		// After clean, use only a new getInstance; this object's lists are null.
		instance = null;
		this.types = null;
		this.parameters = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		// A big-endian 4-byte count, then one byte and one length-prefixed UTF string per action;
		// decode appends, so a second call without clean adds to the first.
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			this.types.add(in.readByte());
			this.parameters.add(in.readString());
		}
	}

	public void log(int depth)
	{
		Log.d(DEBUG_TAG, "\t".repeat(depth) + "actions:" + this.types.size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}

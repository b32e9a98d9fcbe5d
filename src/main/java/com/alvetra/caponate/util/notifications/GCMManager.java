/*
 * Lazily created singleton holding a sender id, which decode reads as one string from the stream.
 * clean clears the id and drops the shared instance.
 */
package com.alvetra.caponate.util.notifications;

import android.app.Activity;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class GCMManager
{

	private static GCMManager instance;
	private String senderId;

	public static GCMManager getInstance()
	{
		if (instance == null) instance = new GCMManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.senderId = null;
	}

	public void decode(Activity act, BinaryReader in) throws IOException
	{
		this.senderId = in.readString();
	}

}

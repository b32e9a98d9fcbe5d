/*
 * Only a lazily created shared instance that clean discards; it holds no other state.
 */
package com.alvetra.caponate.util;

public class AudioPlayerManager
{

	private static AudioPlayerManager instance;

	public static AudioPlayerManager getInstance()
	{
		if (instance == null) instance = new AudioPlayerManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
	}

}

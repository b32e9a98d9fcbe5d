/*
 * Lazily created singleton holding one flag that decode reads as a single byte. clean drops the
 * shared instance, so a fresh one starts with the flag off.
 */
package com.alvetra.caponate.util.config;

import android.app.Activity;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class ConfigManager
{

	private static ConfigManager instance;
	private boolean preloadModeEnabled = false;

	public static ConfigManager getInstance()
	{
		if (instance == null) instance = new ConfigManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
	}

	public void decode(Activity act, BinaryReader in) throws IOException
	{
		// Only a byte equal to 1 enables preload mode; every other value, including 2, disables
		// it.
		this.preloadModeEnabled = (in.readByte() == 1);
	}

	public boolean isPreloadModeEnabled()
	{
		return this.preloadModeEnabled;
	}

}

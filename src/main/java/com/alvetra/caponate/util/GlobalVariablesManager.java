/*
 * Lazily created singleton; clean drops the shared instance so the next getInstance call builds a
 * new one.
 */
package com.alvetra.caponate.util;

public class GlobalVariablesManager
{

	private static GlobalVariablesManager instance;

	public static GlobalVariablesManager getInstance()
	{
		if (instance == null) instance = new GlobalVariablesManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
	}

}

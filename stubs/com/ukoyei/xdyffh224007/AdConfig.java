// Stand-in for the Airpush SDK's AdConfig: the app id, api key and listener that its ads use.
package com.ukoyei.xdyffh224007;

public class AdConfig
{

	public enum AdType
	{
		smartwall
	}

	static String apiKey;
	static AdListener adListener;

	public static void setAppId(int appId)
	{
	}

	public static void setApiKey(String key)
	{
		apiKey = key;
	}

	public static void setAdListener(AdListener listener)
	{
		adListener = listener;
	}

	public static void setCachingEnabled(boolean enabled)
	{
	}

}

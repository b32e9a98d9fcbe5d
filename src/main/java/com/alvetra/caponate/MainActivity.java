/*
 * Launch activity that wires the app's start-up and its ad requests. On creation it registers
 * itself with SectionManager, decodes the packaged app.mamtl asset through App, and then calls
 * trySendDownload. Each resume asks AdManager for a banner, and a back press asks for an on-exit
 * ad before the default back handling runs.
 */
package com.alvetra.caponate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.alvetra.caponate.ad.AdManager;
import com.alvetra.caponate.ad.AdManager.AdFormat;
import com.alvetra.caponate.app.App;
import com.alvetra.caponate.section.SectionManager;
import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class MainActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered before decoding, so anything that asks SectionManager for the current
		// activity during the decode gets this one.
		SectionManager.getInstance().setCurrentActivity(this);
		try
		{
			App.getInstance().decode(this, new Handler(), new BinaryReader(App.getInstance().getAssetsFile("app.mamtl"))); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			// A failed open or read of the asset is only printed, and start-up still goes on to
			// trySendDownload.
			e.printStackTrace();
		}
		App.getInstance().trySendDownload();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, not only the first, so each return to the activity requests a
		// banner again.
		AdManager.getInstance().requestAd(AdFormat.BANNER, this);
	}

	@Override
	public void onBackPressed()
	{
		AdManager.getInstance().requestAd(AdFormat.ONEXIT, this);
		super.onBackPressed();
	}

}

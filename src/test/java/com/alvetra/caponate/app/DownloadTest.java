/*
 * Checks that starting MainActivity registers a download with a local StatsServer on port 80 and
 * then sets DOWNLOAD_REGISTERED in the default preferences. With no server, the flag stays false.
 * The flag is polled because the send finishes after setup returns.
 */
package com.alvetra.caponate.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.alvetra.caponate.MainActivity;

import example.builder.stats.StatsServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// stubs/hosts points stats.builder.example at this machine
@RunWith(RobolectricTestRunner.class)
public class DownloadTest
{

	private boolean registered()
	{
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("DOWNLOAD_REGISTERED", false);
	}

	@After
	public void tearDown()
	{
		App.getInstance().clean();
	}

	@Test
	public void startRegistersTheDownloadOnce() throws Exception
	{
		StatsServer server = new StatsServer();
		server.start(80);
		try
		{
			Robolectric.buildActivity(MainActivity.class).setup();
			// Up to 100 polls 100 ms apart, about 10 s in all.
			for (int i = 0; i < 100 && !registered(); i++) Thread.sleep(100);
			assertTrue(registered());
			App.getInstance().trySendDownload();
			Thread.sleep(500);
			// The second trySendDownload must not reach the server, which still holds one entry
			// made of the app id and version.
			assertEquals(Arrays.asList("capo-sample 1.2"), server.getDownloads());
		}
		finally
		{
			server.stop();
		}
	}

	@Test
	public void staysUnregisteredWithNoServer() throws Exception
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		// Waits 2 s for the attempt to end before checking the flag.
		Thread.sleep(2000);
		assertFalse(registered());
	}

}

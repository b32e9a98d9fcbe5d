/*
 * Drives ad requests through MainActivity under Robolectric and checks the results by counting
 * messages logged under the tag XXXX. Each test starts the activity, then requests ads through
 * AdManager or a hand-built AdSector. It idles the main looper when posted ad loads must run. The
 * cases cover banner fallback, the interstitial order of the providers, video reloads, the on-exit
 * ad on back press and providers that have no ad.
 */
package com.alvetra.caponate.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.alvetra.caponate.MainActivity;
import com.alvetra.caponate.ad.AdManager.AdFormat;
import com.alvetra.caponate.ad.AdManager.AdProvider;
import com.alvetra.caponate.app.App;
import com.alvetra.caponate.util.BinaryReader;
import com.appodeal.ads.Appodeal;
import com.ukoyei.xdyffh224007.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTest
{

	private Activity start()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void idle()
	{
		// Runs the tasks queued on the main looper, which is where the ad loads are posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private long logged(String msg)
	{
		// Counts exact message matches under tag XXXX since the last ShadowLog.clear, so the
		// counts accumulate across requests within a test.
		return ShadowLog.getLogsForTag("XXXX").stream().filter(item -> item.msg.equals(msg)).count();
	}

	@After
	public void tearDown()
	{
		App.getInstance().clean();
	}

	// a sector of Appodeal with no app key, then Airpush
	private AdSector sectorWithoutAppodealKey(AdFormat format) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The bytes give what AdSector's constructor reads after the format: an int count of
		// providers, then per provider its ordinal byte and a UTF string.
		out.writeInt(2);
		out.writeByte(AdProvider.APPODEAL.ordinal());
		out.writeUTF("");
		out.writeByte(AdProvider.AIRPUSH.ordinal());
		out.writeUTF("key,1");
		return new AdSector(format, new BinaryReader(new ByteArrayInputStream(bytes.toByteArray())));
	}

	@Test
	public void bannerShowsOnResumeOnceLoadedThenFallsBackToAirpush()
	{
		// Kept as a controller so the test can pause and resume the same activity.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Activity activity = controller.get();
		// the first request came before the banners had loaded
		controller.pause().resume();
		// A parent means the Appodeal banner view was added to the layout on resume.
		assertTrue(Appodeal.getBannerView(activity).getParent() != null);
		// Appodeal's banner is used up until it reloads: Airpush's shows
		AdManager.getInstance().requestAd(AdFormat.BANNER, activity);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The last child of the content frame is the view added most recently.
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void interstitialShowsThroughAirpushThenAppodealAndAirpushCachesAgain()
	{
		Activity activity = start();
		// With nothing idled between requests, the first goes to Airpush and the second to
		// Appodeal.
		AdManager.getInstance().requestAd(AdFormat.INTERSTITIAL, activity);
		assertEquals(1, logged("Airpush INTERSTITIAL onAdShowing"));
		assertEquals(0, logged("Appodeal INTERSTITIAL onAdShown"));
		AdManager.getInstance().requestAd(AdFormat.INTERSTITIAL, activity);
		assertEquals(1, logged("Appodeal INTERSTITIAL onAdShown"));
		// Clear the log so the caching counts below see only what happens while idling.
		ShadowLog.clear();
		// No re-cache after 10000 ms but one after 10001 ms, so Airpush's reload is scheduled more
		// than 10000 ms after the show and no later than 10001 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
		assertEquals(0, logged("Airpush INTERSTITIAL onAdCached"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(1, logged("Airpush INTERSTITIAL onAdCached"));
	}

	@Test
	public void videoShowsAfterItLoaded()
	{
		Activity activity = start();
		// The video load already ran during start, before any request.
		assertEquals(1, logged("Appodeal VIDEO onAdLoaded"));
		AdManager.getInstance().requestAd(AdFormat.VIDEO, activity);
		assertEquals(1, logged("Appodeal VIDEO onAdShown"));
		assertEquals(1, logged("Appodeal VIDEO onAdClosed"));
		// used up: the next one shows once auto-cache has loaded it
		AdManager.getInstance().requestAd(AdFormat.VIDEO, activity);
		// Still 1: the reload that the show posted has not run yet.
		assertEquals(1, logged("Appodeal VIDEO onAdShown"));
		// Idling runs the posted reload, so the third request shows a second video.
		idle();
		AdManager.getInstance().requestAd(AdFormat.VIDEO, activity);
		assertEquals(2, logged("Appodeal VIDEO onAdShown"));
	}

	@Test
	public void backPressShowsTheOnExitAd()
	{
		Activity activity = start();
		// The test expects the exit ad and the finish to happen within this one call.
		activity.onBackPressed();
		assertEquals(1, logged("Airpush ONEXIT onAdShowing"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aNetworkWithNoAdOrThatDoesNotServeTheFormatPassesOn() throws Exception
	{
		Activity activity = start();
		AdSector interstitial = sectorWithoutAppodealKey(AdFormat.INTERSTITIAL);
		AdSector onExit = sectorWithoutAppodealKey(AdFormat.ONEXIT);
		// Runs the loads that the two new sectors posted; only the interstitial one logs an
		// Appodeal failure.
		idle();
		assertEquals(1, logged("Appodeal INTERSTITIAL onAdFailed"));
		ShadowLog.clear();
		// Each request passes over Appodeal to Airpush, the sector's second provider.
		interstitial.request(activity);
		assertEquals(1, logged("Airpush INTERSTITIAL onAdShowing"));
		onExit.request(activity);
		assertEquals(1, logged("Airpush ONEXIT onAdShowing"));
	}

}

/*
 * Checks App under Robolectric. Starting MainActivity must decode the loaded app into the eight
 * managers, and malformed input must throw Error with a set message. clean must reset everything
 * so a later start decodes again. It also covers App's value store, asset lookup, screen size and
 * text-to-speech. Each test cleans App afterwards so the shared instances do not leak state.
 */
package com.alvetra.caponate.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import com.alvetra.caponate.MainActivity;
import com.alvetra.caponate.ad.AdManager;
import com.alvetra.caponate.action.ActionManager;
import com.alvetra.caponate.bar.BarManager;
import com.alvetra.caponate.popup.PopUpManager;
import com.alvetra.caponate.resource.ResourceManager;
import com.alvetra.caponate.section.SectionManager;
import com.alvetra.caponate.section.menu.MenuSection;
import com.alvetra.caponate.shading.ShadingManager;
import com.alvetra.caponate.tracking.TrackManager;
import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{

	private Activity start()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown()
	{
		App.getInstance().clean();
	}

	// each manager logs the count of what it decoded
	private void assertManagersHoldTheSample()
	{
		// Clear first so only the eight lines logged below are compared.
		ShadowLog.clear();
		// The order of these calls fixes the order of the expected list.
		ShadingManager.getInstance().log(0);
		ResourceManager.getInstance().log(0);
		ActionManager.getInstance().log(0);
		AdManager.getInstance().log(0);
		TrackManager.getInstance().log(0);
		PopUpManager.getInstance().log(0);
		BarManager.getInstance().log(0);
		SectionManager.getInstance().log(0);
		ArrayList<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) lines.add(item.msg);
		assertEquals(Arrays.asList("shadings:2", "resources:2", "actions:2", "adSectors:4", "trackingIds:2", "popUps:2", "titles:2", "sections:3"), lines);
		// decode makes the first section current, so the app's first section has type byte 0.
		assertTrue(SectionManager.getInstance().getCurrentSection() instanceof MenuSection);
	}

	@Test
	public void decodePutsEveryPartInItsManager()
	{
		start();
		assertManagersHoldTheSample();
	}

	private BinaryReader badMenuStyles() throws Exception
	{
		// The stream stops at the bad value, so decode must throw there before running out of
		// data.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The header is written as raw bytes with no length prefix, unlike the UTF strings that
		// follow.
		out.writeBytes("MAMTL 1.0 ");
		out.writeUTF("Bad");
		out.writeUTF("bad");
		out.writeUTF("1");
		out.write(new byte[14]); // config, build time, a byte, 8 skipped
		out.writeInt(0); // shadings
		out.writeInt(0); // resources
		out.writeByte(0); // section style
		out.writeByte(9); // no menu style has 9
		return new BinaryReader(new ByteArrayInputStream(bytes.toByteArray()));
	}

	@Test
	public void decodeRejectsBadCounts() throws Exception
	{
		Activity activity = start();
		try
		{
			App.getInstance().decode(activity, new Handler(), badMenuStyles());
			fail();
		}
		catch (Error e)
		{
			// fail() throws AssertionError, itself an Error, so a missing throw is caught here and
			// then fails on the message check.
			assertEquals("bad nStyles for menu section", e.getMessage());
		}
		try
		{
			// Bytes 0,0,0,1 are a big-endian count of 1, and 7 is its only section type, which is
			// out of range.
			SectionManager.getInstance().decode(new BinaryReader(new ByteArrayInputStream(new byte[] {0, 0, 0, 1, 7})));
			fail();
		}
		catch (Error e)
		{
			assertEquals("bad section type 7", e.getMessage());
		}
	}

	@Test
	public void cleanDropsEverythingAndASecondDecodeWorks()
	{
		start();
		App first = App.getInstance();
		first.clean();
		// After clean, getInstance builds a new, unloaded App.
		assertNotSame(first, App.getInstance());
		assertFalse(App.getInstance().isLoaded());
		start();
		assertTrue(App.getInstance().isLoaded());
		// decode appends, so a manager that clean left in place would report doubled counts here.
		assertManagersHoldTheSample();
	}

	@Test
	public void storesAndRetrievesValues()
	{
		start();
		App app = App.getInstance();
		app.storeIntValue("count", 7);
		app.storeStringValue("name", "capo");
		app.storeStringArray("list", new ArrayList<String>(Arrays.asList("a", "b", "c")));
		// The second store replaces the list rather than adding to it.
		app.storeStringArray("list", new ArrayList<String>(Arrays.asList("d")));
		assertEquals(7, app.retrieveIntValue("count", 0));
		assertEquals(3, app.retrieveIntValue("missing", 3));
		assertEquals("capo", app.retrieveStringValue("name", null));
		assertEquals(Arrays.asList("d"), app.retrieveStringArray("list"));
		assertFalse(app.isDisabled());
		app.setDisabled(true);
		app.setDisabledMessage("closed");
		assertTrue(app.isDisabled());
		assertEquals("closed", app.getDisabledMessage());
	}

	@Test
	public void opensAssetsAndCachedFiles() throws Exception
	{
		start();
		App app = App.getInstance();
		// 465 is the byte size of the app.mamtl asset.
		assertEquals(465, app.getAssetsFileSize("app.mamtl"));
		assertEquals("Home", Util.loadLines(app.getAssetsFile("section.title"))[0]);
		// A file with the same name in the cache directory is used only after
		// setOnlineLoader(true).
		FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "section.title"));
		out.write("Cached\n".getBytes());
		out.close();
		app.setOnlineLoader(true);
		// 7 is the length of "Cached\n", so the size now comes from the cached copy, not the
		// asset.
		assertEquals(7, app.getAssetsFileSize("section.title"));
		assertEquals("Cached", Util.loadLinesUTF8(app.getAssetsFile("section.title"))[0]);
	}

	@Test
	public void widthIsTheShorterSideInEitherOrientation()
	{
		// In portrait, width is the shorter side and height the longer.
		RuntimeEnvironment.setQualifiers("w320dp-h480dp-port");
		assertEquals(320, App.getInstance().getWidth());
		assertEquals(480, App.getInstance().getHeight());
		RuntimeEnvironment.setQualifiers("w480dp-h320dp-land");
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation);
		// Landscape swaps the sides, yet getWidth still gives the shorter one.
		assertEquals(320, App.getInstance().getWidth());
		assertEquals(480, App.getInstance().getHeight());
	}

	@Test
	public void givesOneSpanishTextToSpeech()
	{
		Activity activity = start();
		TextToSpeech tts = App.getInstance().getTts(activity);
		assertSame(tts, App.getInstance().getTts(activity));
		// No language is set until the init listener reports success.
		assertNull(shadowOf(tts).getCurrentLanguage());
		// The test fires onInit itself. On SUCCESS, App sets Spanish (Spain); Locale.equals
		// compares the strings as given, so App must use these three-letter codes.
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(new Locale("spa", "ESP"), shadowOf(tts).getCurrentLanguage());
	}

}

/*
 * Starts MainActivity under Robolectric and checks what App then holds: its id, version, build
 * time and maps flag, and section lookups by id, name and capo id. tearDown cleans App so no state
 * carries into the next test.
 */
package com.alvetra.caponate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvetra.caponate.app.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	@After
	public void tearDown()
	{
		App.getInstance().clean();
	}

	@Test
	public void startLoadsTheShippedApp()
	{
		// setup runs the activity through create, start and resume before anything is checked.
		Robolectric.buildActivity(MainActivity.class).setup();
		App app = App.getInstance();
		assertTrue(app.isLoaded());
		assertEquals("capo-sample", app.getAppId());
		assertEquals("1.2", app.getAppVersion());
		assertEquals(20261210, app.getAppBuildTime());
		assertTrue(app.isGoogleMapsAllowed());
		assertEquals("News", app.getSectionNameById(2));
		assertEquals(1, app.getSectionIdByName("Calendar"));
		assertEquals(2, app.getSectionIdByCapoID("cp-news"));
		assertEquals("cp-home", app.getSectionCapoIDByIntID(0));
	}

}

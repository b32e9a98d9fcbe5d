/*
 * Builds one section object per type byte read by decode and makes the first one current. It also
 * holds an activity that callers set. getInstance creates the shared instance lazily, and clean
 * nulls its list, current section and activity.
 */
package com.alvetra.caponate.section;

import android.app.Activity;

import com.alvetra.caponate.section.menu.MenuSection;
import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class SectionManager
{

	private String DEBUG_TAG = "SectionManager"; //$NON-NLS-1$
	private static SectionManager instance;
	private ArrayList<Section> sections = new ArrayList<Section>();
	private Section currentSection;
	private Activity currentActivity;

	public static SectionManager getInstance()
	{
		if (instance == null) instance = new SectionManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.sections = null;
		this.currentSection = null;
		this.currentActivity = null;
	}

	public void decode(BinaryReader in) throws IOException
	{
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			// Type bytes: 0 menu, 1 calendar menu, 2 image map, 3 RSS feed; only the type byte is
			// read per section.
			byte type = in.readByte();
			if (type == 0)
			{
				this.sections.add(new MenuSection());
			}
			else if (type == 1)
			{
				this.sections.add(new CalendarMenuSection());
			}
			else if (type == 2)
			{
				this.sections.add(new ImageMapSection());
			}
			else if (type == 3)
			{
				this.sections.add(new RSSFeedSection());
			}
			else
			{
				// Error is not an IOException, so callers that catch IOException do not catch it;
				// input 0,0,0,1,7 gives a count of 1, then type 7, which lands here.
				throw new Error("bad section type " + type); //$NON-NLS-1$
			}
		}
		// With a count of zero or less, the current section stays as it was; a new instance has
		// null. decode appends, so on a second decode index 0 is still the earlier first section.
		if (n > 0) this.currentSection = this.sections.get(0);
	}

	public void log(int depth)
	{
		Log.d(DEBUG_TAG, "\t".repeat(depth) + "sections:" + this.sections.size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public Activity getCurrentActivity()
	{
		return this.currentActivity;
	}

	public void setCurrentActivity(Activity currentActivity)
	{
		this.currentActivity = currentActivity;
	}

	public Section getCurrentSection()
	{
		return this.currentSection;
	}

}

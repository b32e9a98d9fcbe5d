/*
 * Section subtype whose calendar style sits in a static field shared by every instance.
 */
package com.alvetra.caponate.section;

import com.alvetra.caponate.section.styles.CalendarStyle;

public class CalendarMenuSection extends Section
{

	private static CalendarStyle defaultStyles;

	public static void setCalendarDefaultStyle(CalendarStyle styles)
	{
		defaultStyles = styles;
	}

}

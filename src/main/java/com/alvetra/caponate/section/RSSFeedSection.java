/*
 * Section subtype keeping its RSS style in a static field shared across instances.
 */
package com.alvetra.caponate.section;

import com.alvetra.caponate.section.styles.RssStyle;

public class RSSFeedSection extends Section
{

	private static RssStyle defaultStyles;

	public static void setRssDefaultStyles(RssStyle styles)
	{
		defaultStyles = styles;
	}

}

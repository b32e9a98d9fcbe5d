/*
 * Menu section with its own private static default style, separate from Section's field, so
 * setting one leaves the other unchanged.
 */
package com.alvetra.caponate.section.menu;

import com.alvetra.caponate.section.Section;
import com.alvetra.caponate.section.styles.SectionStyle;

public class MenuSection extends Section
{

	private static SectionStyle defaultStyles;

	public static void setMenuDefaultStyles(SectionStyle styles)
	{
		defaultStyles = styles;
	}

}

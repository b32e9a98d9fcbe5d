/*
 * Base section: a default style shared through a static field, plus a per-instance timer flag set
 * through setTimerDone.
 */
package com.alvetra.caponate.section;

import com.alvetra.caponate.section.styles.SectionStyle;

public class Section
{

	private static SectionStyle sectionDefaultStyles;
	private boolean timerDone = false;

	public static void setSectionDefaultStyles(SectionStyle styles)
	{
		sectionDefaultStyles = styles;
	}

	public void setTimerDone(boolean timerDone)
	{
		this.timerDone = timerDone;
	}

}

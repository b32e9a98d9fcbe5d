/*
 * Section style reading exactly 17 style bytes, without a leading count byte.
 */
package com.alvetra.caponate.section.styles;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class CalendarStyle extends SectionStyle
{

	public CalendarStyle(BinaryReader in) throws IOException
	{
		super(in, 17);
	}

}

/*
 * Section style that reads exactly 6 style bytes, without a count byte.
 */
package com.alvetra.caponate.section.styles;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class RssStyle extends SectionStyle
{

	public RssStyle(BinaryReader in) throws IOException
	{
		super(in, 6);
	}

}

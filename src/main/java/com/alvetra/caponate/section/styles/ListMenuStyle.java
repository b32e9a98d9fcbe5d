/*
 * Section style reading exactly 8 style bytes, without a leading count byte.
 */
package com.alvetra.caponate.section.styles;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class ListMenuStyle extends SectionStyle
{

	public ListMenuStyle(BinaryReader in) throws IOException
	{
		super(in, 8);
	}

}

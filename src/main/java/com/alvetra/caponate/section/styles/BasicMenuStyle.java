/*
 * Section style that reads exactly 11 style bytes, with no count byte before them.
 */
package com.alvetra.caponate.section.styles;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class BasicMenuStyle extends SectionStyle
{

	public BasicMenuStyle(BinaryReader in) throws IOException
	{
		super(in, 11);
	}

}

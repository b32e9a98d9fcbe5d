/*
 * Section style reading exactly 10 style bytes, without a leading count byte.
 */
package com.alvetra.caponate.section.styles;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class HorizontalMenuStyle extends SectionStyle
{

	public HorizontalMenuStyle(BinaryReader in) throws IOException
	{
		super(in, 10);
	}

}

/*
 * Section style reading exactly 5 style bytes, without a leading count byte.
 */
package com.alvetra.caponate.section.styles;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class ImageMapStyle extends SectionStyle
{

	public ImageMapStyle(BinaryReader in) throws IOException
	{
		super(in, 5);
	}

}

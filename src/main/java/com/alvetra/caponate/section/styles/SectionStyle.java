/*
 * Holds a fixed-length array of style bytes read in stream order.
 */
package com.alvetra.caponate.section.styles;

import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;

public class SectionStyle
{

	// each style is the index of a shading
	protected byte[] styles;

	/**
	 * Count-prefixed form: the stream 03 a b c yields three styles, and a negative count byte
	 * throws NegativeArraySizeException.
	 */
	public SectionStyle(BinaryReader in) throws IOException
	{
		this(in, in.readByte());
	}

	protected SectionStyle(BinaryReader in, int n) throws IOException
	{
		this.styles = new byte[n];
		for (int i = 0; i < n; i++)
		{
			this.styles[i] = in.readByte();
		}
	}

}

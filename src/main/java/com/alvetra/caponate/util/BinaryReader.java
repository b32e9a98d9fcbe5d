package com.alvetra.caponate.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BinaryReader
{

	private DataInputStream in;

	public BinaryReader(InputStream in)
	{
		this.in = new DataInputStream(in);
	}

	public byte readByte() throws IOException
	{
		return this.in.readByte();
	}

	public int readInt() throws IOException
	{
		return this.in.readInt();
	}

	public String readString() throws IOException
	{
		return this.in.readUTF();
	}

	public String readStringOfLength(int length) throws IOException
	{
		byte[] bytes = new byte[length];
		this.in.readFully(bytes);
		return new String(bytes, "UTF-8").replaceAll("[ \\u0000]+$", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public void skipBytes(int n) throws IOException
	{
		this.in.readFully(new byte[n]);
	}

}

/*
 * Reads a whole stream into an array of lines, either with the platform default charset or with
 * UTF-8.
 */
package com.alvetra.caponate.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public class Util
{

	public static String[] loadLines(InputStream in) throws IOException
	{
		// Uses the platform's default charset, so the decoded text can differ between devices for
		// non-ASCII bytes.
		return loadLines(new InputStreamReader(in));
	}

	public static String[] loadLinesUTF8(InputStream in) throws IOException
	{
		return loadLines(new InputStreamReader(in, "UTF-8")); //$NON-NLS-1$
	}

	private static String[] loadLines(Reader reader) throws IOException
	{
		BufferedReader br = new BufferedReader(reader);
		ArrayList<String> lines = new ArrayList<String>();
		String line;
		while ((line = br.readLine()) != null) lines.add(line);
		// Closing the buffered reader also closes the caller's stream; an empty stream returns an
		// empty array.
		br.close();
		return lines.toArray(new String[lines.size()]);
	}

}

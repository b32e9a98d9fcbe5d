// Stand-in for Play services' Api: zzb is a client that a call runs on.
package com.google.android.gms.common.api;

public class Api
{

	public interface zzb
	{
	}

}

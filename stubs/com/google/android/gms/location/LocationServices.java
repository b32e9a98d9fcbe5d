// Stand-in for Play services' LocationServices: zza is a call on a client that gives a Result for a Status.
package com.google.android.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class LocationServices
{

	public static abstract class zza
	{

		protected abstract void zza(Api.zzb client) throws RemoteException;

		public abstract Result zzb(Status status);

	}

}

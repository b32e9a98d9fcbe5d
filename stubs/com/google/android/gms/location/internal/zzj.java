// Stand-in for Play services' location client: zza keeps the settings request, closure and tag it is handed.
package com.google.android.gms.location.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

public class zzj implements Api.zzb
{

	LocationSettingsRequest request;
	LocationServices.zza closure;
	String tag;

	public void zza(LocationSettingsRequest request, LocationServices.zza closure, String tag)
	{
		this.request = request;
		this.closure = closure;
		this.tag = tag;
	}

}

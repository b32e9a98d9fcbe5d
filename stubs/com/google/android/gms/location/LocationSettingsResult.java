// Stand-in for Play services' LocationSettingsResult: the result of a location-settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class LocationSettingsResult implements Result
{

	private Status status;

	public LocationSettingsResult(Status status)
	{
		this.status = status;
	}

	@Override
	public Status getStatus()
	{
		return this.status;
	}

}

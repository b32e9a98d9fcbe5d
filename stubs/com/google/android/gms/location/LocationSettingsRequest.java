// Stand-in for Play services' LocationSettingsRequest.
package com.google.android.gms.location;

public class LocationSettingsRequest
{
}

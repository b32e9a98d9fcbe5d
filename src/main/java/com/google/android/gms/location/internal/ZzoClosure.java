/*
 * Sends a location settings request to a client and wraps any returned status in a
 * LocationSettingsResult; the generic dispatch narrows the client, then passes the stored request,
 * this object and the tag.
 */
package com.google.android.gms.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

class ZzoClosure extends LocationServices.zza {
  LocationSettingsRequest request;
  String tag;

  @Override
  protected void zza(Api.zzb client)
    throws RemoteException
  {
    // The cast throws ClassCastException if the client is not a zzj.
    zza((zzj) client);
  }
  
  protected void zza(zzj client)
    throws RemoteException
  {
    client.zza(this.request, this, this.tag);
  }
  
  public LocationSettingsResult zzaL(Status status)
  {
    return new LocationSettingsResult(status);
  }

  @Override
  public Result zzb(Status status)
  {
    // Lets generic callers receive a LocationSettingsResult built from the given status.
    return zzaL(status);
  }
}

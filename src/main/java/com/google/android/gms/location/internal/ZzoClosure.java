package com.google.android.gms.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

class ZzoClosure extends LocationServices.zza {
  LocationSettingsRequest val$zzaDe;
  String val$zzaDf;

  @Override
  protected void zza(Api.zzb client)
    throws RemoteException
  {
    zza((zzj) client);
  }
  
  protected void zza(zzj paramzzj)
    throws RemoteException
  {
    paramzzj.zza(this.val$zzaDe, this, this.val$zzaDf);
  }
  
  public LocationSettingsResult zzaL(Status paramStatus)
  {
    return new LocationSettingsResult(paramStatus);
  }

  @Override
  public Result zzb(Status paramStatus)
  {
    return zzaL(paramStatus);
  }
}

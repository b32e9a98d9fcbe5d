/*
 * Checks that ZzoClosure.zza hands the client its request, itself and its tag. It also checks that
 * zzb returns a LocationSettingsResult holding the same Status object it was given.
 */
package com.google.android.gms.location.internal;

import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import org.junit.Test;

public class ZzoClosureTest
{

	@Test
	public void handsTheClientTheRequestAndGivesTheStatusBack() throws Exception
	{
		ZzoClosure closure = new ZzoClosure();
		closure.request = new LocationSettingsRequest();
		closure.tag = "tag";
		zzj client = new zzj();
		closure.zza((Api.zzb) client);
		assertSame(closure.request, client.request);
		assertSame(closure, client.closure);
		// assertSame holds because both "tag" literals are the same interned String.
		assertSame("tag", client.tag);
		Status status = new Status();
		assertSame(status, ((LocationSettingsResult) closure.zzb(status)).getStatus());
	}

}

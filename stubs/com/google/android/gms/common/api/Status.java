// Stand-in for Play services' Status of a call.
package com.google.android.gms.common.api;

public class Status
{
}

// Stand-in for Play services' Result: what a call gives back.
package com.google.android.gms.common.api;

public interface Result
{

	Status getStatus();

}

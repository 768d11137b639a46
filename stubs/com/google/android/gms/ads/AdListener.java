// Stand-in for Google Mobile Ads, written for this project: callbacks of an ad's life.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdClosed()
	{
	}
}

// Stand-in for Google Mobile Ads, written for this project: an ad request (carries nothing; no network).
package com.google.android.gms.ads;

public final class AdRequest
{
	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}

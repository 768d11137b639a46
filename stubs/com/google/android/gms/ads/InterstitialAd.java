// Stand-in for Google Mobile Ads, written for this project: a full-screen ad that loads at once and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener mAdListener;
	private volatile boolean mLoaded;

	public InterstitialAd(final Context pContext)
	{
	}

	public void setAdUnitId(final String pAdUnitId)
	{
	}

	public void setAdListener(final AdListener pAdListener)
	{
		this.mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest)
	{
		this.mLoaded = true;
	}

	public boolean isLoaded()
	{
		return this.mLoaded;
	}

	/** Shows nothing: not loaded any more, and closed. */
	public void show()
	{
		this.mLoaded = false;
		if (this.mAdListener != null)
		{
			this.mAdListener.onAdClosed();
		}
	}
}

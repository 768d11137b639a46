// Stand-in for Google Mobile Ads, written for this project: a banner view that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(final Context pContext)
	{
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize)
	{
	}

	public void setAdUnitId(final String pAdUnitId)
	{
	}

	public void loadAd(final AdRequest pAdRequest)
	{
	}
}

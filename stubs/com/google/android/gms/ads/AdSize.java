// Stand-in for Google Mobile Ads, written for this project: a banner size in dp.
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize FULL_BANNER = new AdSize(468, 60);

	private final int mWidth;
	private final int mHeight;

	public AdSize(final int pWidth, final int pHeight)
	{
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth()
	{
		return this.mWidth;
	}

	public int getHeight()
	{
		return this.mHeight;
	}
}

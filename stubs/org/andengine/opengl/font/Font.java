// Stand-in for AndEngine (GLES2 anchor-center), written for this project: measures text with an android Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont
{
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();
	private final float mLineHeight;

	public Font(final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias)
	{
		mTexture = pTexture;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		mLineHeight = metrics.descent - metrics.ascent > 0 ? metrics.descent - metrics.ascent : pSize;
	}

	public void load()
	{
		mTexture.load();
	}

	/** Synchronized: a Paint is not thread-safe. */
	@Override
	public synchronized float measureText(final CharSequence pText)
	{
		float widest = 0;
		for (final String line : pText.toString().split("\n"))
		{
			widest = Math.max(widest, mPaint.measureText(line));
		}
		return widest;
	}

	@Override
	public float getLineHeight()
	{
		return mLineHeight;
	}
}

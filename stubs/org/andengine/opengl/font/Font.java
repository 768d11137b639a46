// Stand-in for AndEngine (GLES2 anchor-center), written for this project: measures text with the JDK's java.awt.Font, read from the TTF asset.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont
{
	private final ITexture mTexture;
	private final java.awt.Font mFont;
	private final FontRenderContext mFontRenderContext;

	public Font(final ITexture pTexture, final java.awt.Font pFont, final boolean pAntiAlias)
	{
		mTexture = pTexture;
		mFont = pFont;
		mFontRenderContext = new FontRenderContext(null, pAntiAlias, true);
	}

	public void load()
	{
		mTexture.load();
	}

	public void unload()
	{
		mTexture.unload();
	}

	@Override
	public float measureText(final CharSequence pText)
	{
		float widest = 0;
		for (final String line : pText.toString().split("\n"))
		{
			// Each line is measured with AWT string bounds, not with the glyph advances AndEngine
			// lays out on its texture.
			widest = Math.max(widest, (float) mFont.getStringBounds(line, mFontRenderContext).getWidth());
		}
		return widest;
	}

	@Override
	public float getLineHeight()
	{
		final LineMetrics metrics = mFont.getLineMetrics("", mFontRenderContext);
		return metrics.getAscent() + metrics.getDescent();
	}
}

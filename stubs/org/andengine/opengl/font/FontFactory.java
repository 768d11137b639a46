// Stand-in for AndEngine (GLES2 anchor-center), written for this project: nothing is drawn, so colours and stroke are not kept.
package org.andengine.opengl.font;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

public class FontFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		// Any path is kept as given here, while AndEngine throws unless the path is empty or ends
		// with '/'.
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * The font manager, fill colour and stroke arguments are ignored here, and the font comes from
	 * the TTF alone.
	 */
	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor)
	{
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pAssetManager.open(path))
		{
			return new Font(pTexture, java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize), pAntiAlias);
		}
		catch (final IOException | FontFormatException e)
		{
			throw new IllegalArgumentException("Missing or unreadable font asset " + path, e);
		}
	}
}

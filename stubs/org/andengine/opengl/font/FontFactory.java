// Stand-in for AndEngine (GLES2 anchor-center), written for this project: nothing is drawn, so colours and stroke are not kept.
package org.andengine.opengl.font;

import java.io.IOException;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor)
	{
		final String path = sAssetBasePath + pAssetPath;
		try
		{
			pAssetManager.open(path).close();
		}
		catch (final IOException e)
		{
			throw new IllegalArgumentException("Missing font asset " + path, e);
		}
		return new Font(pTexture, Typeface.createFromAsset(pAssetManager, path), pSize, pAntiAlias);
	}
}

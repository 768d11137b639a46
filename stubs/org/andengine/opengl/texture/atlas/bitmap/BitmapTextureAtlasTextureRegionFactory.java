// Stand-in for AndEngine (GLES2 anchor-center), written for this project: makes regions sized from the PNG header of their asset.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		if (!pAssetBasePath.isEmpty() && !pAssetBasePath.endsWith("/"))
		{
			// AndEngine rejects the same paths but throws IllegalStateException, so callers
			// catching that type will not catch this one.
			throw new IllegalArgumentException("pAssetBasePath must be empty or end with '/': " + pAssetBasePath);
		}
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath)
	{
		final AssetSource source = new AssetSource(pAtlas, pContext, pAssetPath);
		return source.mRegion = new TextureRegion(0, 0, source.mWidth, source.mHeight);
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows)
	{
		final AssetSource source = new AssetSource(pAtlas, pContext, pAssetPath);
		final TiledTextureRegion region = new TiledTextureRegion(source.mWidth, source.mHeight, pTileColumns, pTileRows);
		source.mRegion = region;
		return region;
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY)
	{
		final AssetSource source = new AssetSource(null, pContext, pAssetPath);
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + source.mWidth > pAtlas.getWidth() || pTextureY + source.mHeight > pAtlas.getHeight())
		{
			throw new IllegalArgumentException(source + " does not fit at " + pTextureX + "," + pTextureY + " in its atlas.");
		}
		return new TextureRegion(pTextureX, pTextureY, source.mWidth, source.mHeight);
	}

	private static class AssetSource implements IBitmapTextureAtlasSource
	{
		final String mPath;
		final int mWidth, mHeight;
		TextureRegion mRegion;

		/** Reads the asset's size and joins pAtlas's sources when pAtlas is not null. */
		AssetSource(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath)
		{
			mPath = sAssetBasePath + pAssetPath;
			final byte[] header = new byte[24];
			try (InputStream in = pContext.getAssets().open(mPath))
			{
				new DataInputStream(in).readFully(header);
			}
			catch (final IOException e)
			{
				throw new IllegalArgumentException("Cannot read PNG asset " + mPath, e);
			}
			// IHDR follows the 8-byte signature: width and height are big-endian ints at 16 and 20.
			final ByteBuffer buffer = ByteBuffer.wrap(header);
			// Only PNG assets are accepted, because the size comes from the IHDR header, whereas
			// AndEngine reads bounds through Android's bitmap decoder, which also takes other
			// formats.
			if (buffer.getInt(12) != 0x49484452)
			{
				throw new IllegalArgumentException("Not a PNG asset: " + mPath);
			}
			mWidth = buffer.getInt(16);
			mHeight = buffer.getInt(20);
			if (pAtlas != null)
			{
				pAtlas.mSources.add(this);
			}
		}

		@Override
		public int getTextureWidth()
		{
			return mWidth;
		}

		@Override
		public int getTextureHeight()
		{
			return mHeight;
		}

		@Override
		public void setTexturePosition(final int pTextureX, final int pTextureY)
		{
			mRegion.setTexturePosition(pTextureX, pTextureY);
		}

		@Override
		public String toString()
		{
			return mPath;
		}
	}
}

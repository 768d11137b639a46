// Stand-in for AndEngine (GLES2 anchor-center), written for this project: an atlas of a fixed size that keeps its loaded state.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture
{
	private final int mWidth;
	private final int mHeight;
	private volatile boolean mLoaded;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	@Override
	public void load()
	{
		mLoaded = true;
	}

	@Override
	public void unload()
	{
		mLoaded = false;
	}

	@Override
	public boolean isLoadedToHardware()
	{
		return mLoaded;
	}
}

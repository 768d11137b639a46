// Stand-in for AndEngine (GLES2 anchor-center), written for this project: columns x rows tiles; width and height are one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion
{
	private final int mTileColumns, mTileRows;

	/** pWidth and pHeight are the whole image's. */
	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows)
	{
		super(0, 0, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth()
	{
		return super.getWidth() / mTileColumns;
	}

	@Override
	public float getHeight()
	{
		return super.getHeight() / mTileRows;
	}
}

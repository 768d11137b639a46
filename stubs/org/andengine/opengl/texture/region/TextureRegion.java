// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a region's position in its atlas and its size.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion
{
	private volatile float mTextureX, mTextureY;
	private final float mWidth, mHeight;

	public TextureRegion(final float pTextureX, final float pTextureY, final float pWidth, final float pHeight)
	{
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setTexturePosition(final float pTextureX, final float pTextureY)
	{
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}

	@Override
	public float getWidth()
	{
		return mWidth;
	}

	@Override
	public float getHeight()
	{
		return mHeight;
	}
}

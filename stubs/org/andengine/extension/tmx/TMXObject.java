// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a .tmx object: its rectangle as in the file (top-left, y down), properties.
package org.andengine.extension.tmx;

public class TMXObject
{
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;
	private final TMXProperties<TMXProperty> mTMXObjectProperties = new TMXProperties<TMXProperty>();

	public TMXObject(final int pX, final int pY, final int pWidth, final int pHeight)
	{
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getX()
	{
		return this.mX;
	}

	public int getY()
	{
		return this.mY;
	}

	public int getWidth()
	{
		return this.mWidth;
	}

	public int getHeight()
	{
		return this.mHeight;
	}

	public TMXProperties<TMXProperty> getTMXObjectProperties()
	{
		return this.mTMXObjectProperties;
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a PNG asset with its real size; a builder sets its region's position.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource
{
	public int getTextureWidth();

	public int getTextureHeight();

	public void setTexturePosition(final int pTextureX, final int pTextureY);
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a region of an atlas, sized from its asset.
package org.andengine.opengl.texture.region;

public interface ITextureRegion
{
	public float getWidth();

	public float getHeight();
}

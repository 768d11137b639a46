// Stand-in for AndEngine (GLES2 anchor-center), written for this project: getWidth and getHeight give one tile's size.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion
{
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the filtering options, which nothing reads here.
package org.andengine.opengl.texture;

public class TextureOptions
{
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions()
	{
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: places the sources of an atlas of the given size.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, T>
{
	public void build(final int pWidth, final int pHeight, final List<S> pSources) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception
	{
		public TextureAtlasBuilderException(final String pMessage)
		{
			super(pMessage);
		}
	}
}

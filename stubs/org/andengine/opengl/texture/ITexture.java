// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a texture that keeps only its loaded state.
package org.andengine.opengl.texture;

public interface ITexture
{
	public void load();

	public void unload();

	public boolean isLoadedToHardware();
}

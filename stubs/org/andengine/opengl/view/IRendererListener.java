// Stand-in for AndEngine (GLES2 anchor-center), written for this project: told when the render surface is created.
package org.andengine.opengl.view;

import org.andengine.opengl.util.GLState;

public interface IRendererListener
{
	public void onSurfaceCreated(final GLState pGLState);
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the clear colour a scene is drawn over; subclasses draw more.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public class Background
{
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void onUpdate(final float pSecondsElapsed)
	{
	}

	public void onDraw(final GLState pGLState, final Camera pCamera)
	{
	}
}

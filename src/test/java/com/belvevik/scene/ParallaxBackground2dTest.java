/*
 * Records the X translation each entity is drawn with, to check that entities shift against the
 * camera by their factors.
 */
package com.belvevik.scene;

import static org.junit.Assert.assertEquals;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

public class ParallaxBackground2dTest
{
	/**
	 * Element 12 of the column-major 4x4 model-view matrix is its X translation.
	 */
	private final float[] mDrawnX = new float[2];

	private Entity entity(final int index)
	{
		// Each entity is 800x480 and centred, so one copy exactly covers the camera.
		return new Entity(400, 240, 800, 480)
		{
			@Override
			protected void draw(GLState pGLState, Camera pCamera)
			{
				mDrawnX[index] = pGLState.getModelViewGLMatrix()[12];
			}
		};
	}

	@Test
	public void entitiesMoveAgainstTheCameraByTheirFactors()
	{
		final ParallaxBackground2d background = new ParallaxBackground2d(0, 0, 0);
		background.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0, entity(0), false, false, true));
		background.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0.5f, 0, entity(1), false, false, false));
		final Camera camera = new Camera(0, 0, 800, 480);
		// A centre of 500 with a width of 800 moves xMin from 0 to 100.
		camera.setCenter(500, 240);
		background.onDraw(new GLState(), camera);
		assertEquals(0, mDrawnX[0], 0);
		// Factor 0 stays at 0, and factor 0.5 gives -100 * 0.5 = -50.
		assertEquals(-50, mDrawnX[1], 0);
	}
}

/*
 * Passes position and size straight to Camera and changes no behaviour.
 */
package com.qualeno.activity;

import org.andengine.engine.camera.Camera;

/**
 * The game's 800x480 camera.
 */
public class ShakeCamera extends Camera
{
	public ShakeCamera(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: how the screen is kept awake; SCREEN_ON keeps it on.
package org.andengine.engine.options;

public enum WakeLockOptions
{
	SCREEN_BRIGHT, SCREEN_DIM, SCREEN_ON
}

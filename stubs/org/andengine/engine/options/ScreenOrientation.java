// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the fixed orientation the activity asks for.
package org.andengine.engine.options;

public enum ScreenOrientation
{
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}

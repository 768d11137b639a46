// Stand-in for AndEngine (GLES2 anchor-center), written for this project: maps elapsed time to progress (0..1).
package org.andengine.util.modifier.ease;

public interface IEaseFunction
{
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}

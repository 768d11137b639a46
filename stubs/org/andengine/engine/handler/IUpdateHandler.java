// Stand-in for AndEngine (GLES2 anchor-center), written for this project: something the engine updates each tick.
package org.andengine.engine.handler;

public interface IUpdateHandler
{
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: called once when its TimerHandler's time has passed.
package org.andengine.engine.handler.timer;

public interface ITimerCallback
{
	public void onTimePassed(final TimerHandler pTimerHandler);
}

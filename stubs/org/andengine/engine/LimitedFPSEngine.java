// Stand-in for AndEngine (GLES2 anchor-center), written for this project: an Engine that sleeps so that at most N updates run a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine
{
	private final long mNanosPerUpdate;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pMaxUpdatesPerSecond)
	{
		super(pEngineOptions);
		mNanosPerUpdate = 1000000000L / pMaxUpdatesPerSecond;
	}

	@Override
	protected void onTickFinished(final long pTickNanos)
	{
		final long wait = mNanosPerUpdate - (System.nanoTime() - pTickNanos);
		if (wait > 0)
		{
			try
			{
				Thread.sleep(wait / 1000000, (int) (wait % 1000000));
			}
			catch (final InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
	}
}

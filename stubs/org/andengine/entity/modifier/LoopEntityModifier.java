// Stand-in for AndEngine (GLES2 anchor-center), written for this project: repeats a modifier a number of times, or forever for -1.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier
{
	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	/**
	 * Both listeners are ignored in this stub, unlike AndEngine, whose loop modifier notifies them
	 * as the modifier and each loop start and finish.
	 */
	public LoopEntityModifier(final IEntityModifier.IEntityModifierListener pEntityModifierListener, final int pLoopCount, final ILoopEntityModifierListener pLoopEntityModifierListener, final IEntityModifier pEntityModifier)
	{
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity)
	{
		float remaining = pSecondsElapsed;
		while (!isFinished())
		{
			final float used = mEntityModifier.onUpdate(remaining, pEntity);
			remaining -= used;
			if (!mEntityModifier.isFinished())
			{
				break;
			}
			mLoop++;
			if (!isFinished())
			{
				mEntityModifier.reset();
			}
			if (remaining <= 0 || used <= 0)
			{
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public boolean isFinished()
	{
		return mLoopCount >= 0 && mLoop >= mLoopCount;
	}

	@Override
	public void reset()
	{
		mLoop = 0;
		mEntityModifier.reset();
	}

	@Override
	public float getDuration()
	{
		return mLoopCount < 0 ? Float.POSITIVE_INFINITY : mLoopCount * mEntityModifier.getDuration();
	}

	public interface ILoopEntityModifierListener
	{
	}
}

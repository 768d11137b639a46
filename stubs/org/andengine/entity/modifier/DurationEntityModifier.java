// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the base of the from/to modifiers: eases progress over a duration and applies it.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier implements IEntityModifier
{
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction)
	{
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	/** Sets the entity's value pPercentage (0..1) of the way from the start to the end. */
	protected abstract void onSetValue(final Entity pEntity, final float pPercentage);

	protected static float between(final float pFrom, final float pTo, final float pPercentage)
	{
		return pFrom * (1 - pPercentage) + pTo * pPercentage;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity)
	{
		if (mFinished)
		{
			return 0;
		}
		float used = pSecondsElapsed;
		if (pSecondsElapsed >= mDuration - mSecondsElapsed)
		{
			used = mDuration - mSecondsElapsed;
			mSecondsElapsed = mDuration;
			mFinished = true;
		}
		else
		{
			mSecondsElapsed += pSecondsElapsed;
		}
		onSetValue(pEntity, mFinished ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		return used;
	}

	@Override
	public boolean isFinished()
	{
		return mFinished;
	}

	@Override
	public void reset()
	{
		mSecondsElapsed = 0;
		mFinished = false;
	}

	@Override
	public float getDuration()
	{
		return mDuration;
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: runs its modifiers one after another, handing on the time each leaves over.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier implements IEntityModifier
{
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrent;

	/**
	 * An empty list gives a sequence that is finished from the start in this stub, unlike
	 * AndEngine, which throws IllegalArgumentException for no modifiers.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers)
	{
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity)
	{
		float remaining = pSecondsElapsed;
		while (mCurrent < mEntityModifiers.length)
		{
			final IEntityModifier entityModifier = mEntityModifiers[mCurrent];
			remaining -= entityModifier.onUpdate(remaining, pEntity);
			if (!entityModifier.isFinished())
			{
				break;
			}
			mCurrent++;
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public boolean isFinished()
	{
		return mCurrent >= mEntityModifiers.length;
	}

	@Override
	public void reset()
	{
		mCurrent = 0;
		for (final IEntityModifier entityModifier : mEntityModifiers)
		{
			entityModifier.reset();
		}
	}

	@Override
	public float getDuration()
	{
		float duration = 0;
		for (final IEntityModifier entityModifier : mEntityModifiers)
		{
			duration += entityModifier.getDuration();
		}
		return duration;
	}
}

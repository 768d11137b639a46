// Stand-in for AndEngine (GLES2 anchor-center), written for this project: changes an entity over time as the entity is updated.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier
{
	/** Returns the seconds of pSecondsElapsed that were used. */
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity);

	public boolean isFinished();

	public void reset();

	public float getDuration();

	public interface IEntityModifierListener
	{
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: rotates an entity from one angle (degrees) to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends DurationEntityModifier
{
	private final float mFrom;
	private final float mTo;

	public RotationModifier(final float pDuration, final float pFrom, final float pTo)
	{
		super(pDuration, null);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage)
	{
		pEntity.setRotation(between(mFrom, mTo, pPercentage));
	}
}

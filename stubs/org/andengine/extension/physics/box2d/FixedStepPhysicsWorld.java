// Stand-in for AndEngine (GLES2 anchor-center), written for this project: steps in fixed steps of 1/stepsPerSecond s.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld
{
	/** Caps the steps per update, so a long pause does not stall. */
	public static final int STEPS_PER_UPDATE_MAXIMUM = 5;

	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations)
	{
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mTimeStep = 1.0f / pStepsPerSecond;
	}

	@Override
	public synchronized void onUpdate(final float pSecondsElapsed)
	{
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (this.mSecondsElapsedAccumulator >= this.mTimeStep && steps < STEPS_PER_UPDATE_MAXIMUM)
		{
			this.step(this.mTimeStep);
			this.mSecondsElapsedAccumulator -= this.mTimeStep;
			steps++;
		}
		if (steps == STEPS_PER_UPDATE_MAXIMUM)
		{
			this.mSecondsElapsedAccumulator %= this.mTimeStep;
		}
	}

	@Override
	public synchronized void reset()
	{
		this.mSecondsElapsedAccumulator = 0;
	}
}

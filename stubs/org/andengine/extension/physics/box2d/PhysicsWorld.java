// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a libGDX Box2D world the engine steps.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler
{
	static
	{
		Box2D.init();
	}

	protected final World mWorld;
	protected final int mVelocityIterations;
	protected final int mPositionIterations;
	private boolean mDisposed;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations)
	{
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mVelocityIterations = pVelocityIterations;
		this.mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		// Only steps the world in this stub; AndEngine also runs queued runnables and updates
		// physics connectors on each update.
		this.step(pSecondsElapsed);
	}

	protected synchronized void step(final float pSeconds)
	{
		if (!this.mDisposed)
		{
			this.mWorld.step(pSeconds, this.mVelocityIterations, this.mPositionIterations);
		}
	}

	@Override
	public void reset()
	{
	}

	public void setContactListener(final ContactListener pContactListener)
	{
		this.mWorld.setContactListener(pContactListener);
	}

	public synchronized Body createBody(final BodyDef pBodyDef)
	{
		return this.mWorld.createBody(pBodyDef);
	}

	/** A fresh snapshot of the world's bodies (empty once disposed). */
	public synchronized Array<Body> getBodies()
	{
		final Array<Body> bodies = new Array<Body>();
		if (!this.mDisposed)
		{
			this.mWorld.getBodies(bodies);
		}
		return bodies;
	}

	/** No physics connectors exist in this project: nothing to clear. */
	public void clearPhysicsConnectors()
	{
	}

	public synchronized void dispose()
	{
		// The flag makes later step and getBodies calls do nothing here, so the world is disposed
		// at most once.
		if (!this.mDisposed)
		{
			this.mDisposed = true;
			this.mWorld.dispose();
		}
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a small thread-safe pool of Vector2s.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

public final class Vector2Pool
{
	private static final int CAPACITY = 32;
	private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

	public static Vector2 obtain()
	{
		return obtain(0, 0);
	}

	public static Vector2 obtain(final float pX, final float pY)
	{
		final Vector2 vector;
		synchronized (POOL)
		{
			vector = POOL.poll();
		}
		return (vector == null) ? new Vector2(pX, pY) : vector.set(pX, pY);
	}

	public static void recycle(final Vector2 pVector2)
	{
		synchronized (POOL)
		{
			// A null is ignored here, whereas AndEngine's pool throws IllegalArgumentException for
			// it.
			if (pVector2 != null && POOL.size() < CAPACITY)
			{
				POOL.push(pVector2);
			}
		}
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a sprite showing one tile of a tiled region, which it can step through over time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite
{
	private volatile int mCurrentTileIndex;
	private volatile boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private boolean mLoop;
	/** The animation's frame, counted from its first tile, and the milliseconds spent in it. */
	private int mFrame;
	private float mFrameMillis;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex()
	{
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex)
	{
		mCurrentTileIndex = pTileIndex;
	}

	/**
	 * pFrameDurations is not checked against the tile count here, unlike AndEngine, which throws
	 * IllegalArgumentException when they differ; a short array fails only later, when
	 * onManagedUpdate indexes past its end.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop)
	{
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mFrame = 0;
		mFrameMillis = 0;
		mCurrentTileIndex = pFirstTileIndex;
		mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex)
	{
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	public boolean isAnimationRunning()
	{
		return mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		if (mAnimationRunning)
		{
			mFrameMillis += pSecondsElapsed * 1000;
			while (mAnimationRunning && mFrameMillis >= mFrameDurations[mFrame])
			{
				mFrameMillis -= mFrameDurations[mFrame];
				if (mFirstTileIndex + mFrame < mLastTileIndex)
				{
					mFrame++;
				}
				else if (mLoop)
				{
					mFrame = 0;
				}
				else
				{
					mAnimationRunning = false;
				}
				mCurrentTileIndex = mFirstTileIndex + mFrame;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}

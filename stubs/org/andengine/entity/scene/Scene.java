// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the root entity the engine updates and draws; it hands touches to its touch areas and listeners.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Scene extends Entity
{
	private volatile Background mBackground;
	private volatile boolean mBackgroundEnabled = true;
	private final CopyOnWriteArrayList<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private volatile IOnSceneTouchListener mOnSceneTouchListener;
	private volatile IOnAreaTouchListener mOnAreaTouchListener;

	public void setBackground(final Background pBackground)
	{
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled)
	{
		mBackgroundEnabled = pBackgroundEnabled;
	}

	public void registerTouchArea(final ITouchArea pTouchArea)
	{
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea)
	{
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas()
	{
		mTouchAreas.clear();
	}

	public List<ITouchArea> getTouchAreas()
	{
		return mTouchAreas;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener)
	{
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener)
	{
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	/** The areas containing the point, last registered first, then the scene touch listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
	{
		// Touches go straight to the touch areas and the scene listener in this stub, while
		// AndEngine's Scene first hands them to a child scene when one is set.
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Object[] touchAreas = mTouchAreas.toArray();
		for (int i = touchAreas.length - 1; i >= 0; i--)
		{
			final ITouchArea touchArea = (ITouchArea) touchAreas[i];
			if (touchArea.contains(x, y))
			{
				final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]))
				{
					return true;
				}
				final IOnAreaTouchListener onAreaTouchListener = mOnAreaTouchListener;
				if (onAreaTouchListener != null && onAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1]))
				{
					return true;
				}
			}
		}
		final IOnSceneTouchListener onSceneTouchListener = mOnSceneTouchListener;
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		final Background background = mBackground;
		if (background != null && mBackgroundEnabled)
		{
			background.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/** The background first, in its own pushed matrix in screen coordinates, then the entities. */
	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera)
	{
		final Background background = mBackground;
		if (background != null && mBackgroundEnabled)
		{
			pGLState.pushModelViewGLMatrix();
			background.onDraw(pGLState, pCamera);
			pGLState.popModelViewGLMatrix();
		}
		super.onDraw(pGLState, pCamera);
	}
}

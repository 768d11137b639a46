// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the visible rectangle of the scene; it may chase an entity and carries the HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.opengl.util.GLState;

/**
 * Unlike AndEngine's Camera, which also sets up the GL matrices, this stub only keeps a rectangle,
 * recentres it on the chase entity each update and passes updates and drawing to the HUD.
 */
public class Camera
{
	private float mXMin;
	private float mYMin;
	private final float mWidth;
	private final float mHeight;
	private volatile Entity mChaseEntity;
	private volatile HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin()
	{
		return mXMin;
	}

	public float getYMin()
	{
		return mYMin;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public float getCenterX()
	{
		return mXMin + 0.5f * mWidth;
	}

	public float getCenterY()
	{
		return mYMin + 0.5f * mHeight;
	}

	public void setCenter(final float pCenterX, final float pCenterY)
	{
		mXMin = pCenterX - 0.5f * mWidth;
		mYMin = pCenterY - 0.5f * mHeight;
	}

	public void setChaseEntity(final Entity pChaseEntity)
	{
		mChaseEntity = pChaseEntity;
	}

	public void setHUD(final HUD pHUD)
	{
		mHUD = pHUD;
	}

	public HUD getHUD()
	{
		return mHUD;
	}

	public void onUpdate(final float pSecondsElapsed)
	{
		final Entity chaseEntity = mChaseEntity;
		if (chaseEntity != null)
		{
			final float[] center = chaseEntity.convertLocalCoordinatesToSceneCoordinates(0.5f * chaseEntity.getWidth(), 0.5f * chaseEntity.getHeight());
			setCenter(center[0], center[1]);
		}
		final HUD hud = mHUD;
		if (hud != null)
		{
			hud.onUpdate(pSecondsElapsed);
		}
	}

	public void onDrawHUD(final GLState pGLState)
	{
		final HUD hud = mHUD;
		if (hud != null)
		{
			hud.onDraw(pGLState, this);
		}
	}
}

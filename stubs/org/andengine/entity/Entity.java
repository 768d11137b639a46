// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a node placed by its centre in its parent's bottom-left-origin space, with children, handlers and modifiers.
package org.andengine.entity;

import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Entity implements ITouchArea
{
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX = 0.5f;
	private float mScaleCenterY = 0.5f;
	/** Degrees, clockwise on screen. */
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mCullingEnabled;
	private boolean mDisposed;
	private int mZIndex;
	private Entity mParent;
	private final CopyOnWriteArrayList<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final CopyOnWriteArrayList<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();

	public Entity()
	{
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY)
	{
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}

	public void setX(final float pX)
	{
		mX = pX;
	}

	public void setPosition(final float pX, final float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public void setSize(final float pWidth, final float pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getScaleX()
	{
		return mScaleX;
	}

	public float getScaleY()
	{
		return mScaleY;
	}

	public void setScaleX(final float pScaleX)
	{
		mScaleX = pScaleX;
	}

	public void setScale(final float pScale)
	{
		mScaleX = mScaleY = pScale;
	}

	/** Relative 0..1: 0 pins the left edge. */
	public void setScaleCenterX(final float pScaleCenterX)
	{
		mScaleCenterX = pScaleCenterX;
	}

	public float getRotation()
	{
		return mRotation;
	}

	public void setRotation(final float pRotation)
	{
		mRotation = pRotation;
	}

	public void setAlpha(final float pAlpha)
	{
		mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setVisible(final boolean pVisible)
	{
		mVisible = pVisible;
	}

	public void setZIndex(final int pZIndex)
	{
		mZIndex = pZIndex;
	}

	/** Stable sort of the children by z-index. */
	public void sortChildren()
	{
		mChildren.sort(Comparator.comparingInt(pEntity -> pEntity.mZIndex));
	}

	public boolean isIgnoreUpdate()
	{
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate)
	{
		mIgnoreUpdate = pIgnoreUpdate;
	}

	/** Kept as state; nothing is culled. */
	public void setCullingEnabled(final boolean pCullingEnabled)
	{
		mCullingEnabled = pCullingEnabled;
	}

	public void attachChild(final Entity pEntity)
	{
		if (pEntity.mParent != null)
		{
			throw new IllegalStateException("The entity already has a parent.");
		}
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity)
	{
		if (!mChildren.remove(pEntity))
		{
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public boolean detachSelf()
	{
		final Entity parent = mParent;
		return parent != null && parent.detachChild(this);
	}

	public void detachChildren()
	{
		for (final Entity child : mChildren)
		{
			detachChild(child);
		}
	}

	public int getChildCount()
	{
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex)
	{
		return mChildren.get(pIndex);
	}

	public Entity getFirstChild()
	{
		final Object[] children = mChildren.toArray();
		return children.length == 0 ? null : (Entity) children[0];
	}

	public Entity getLastChild()
	{
		final Object[] children = mChildren.toArray();
		return children.length == 0 ? null : (Entity) children[children.length - 1];
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier)
	{
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers()
	{
		mEntityModifiers.clear();
	}

	public void onUpdate(final float pSecondsElapsed)
	{
		if (!mIgnoreUpdate)
		{
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Handlers, then modifiers (finished ones removed), then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		for (final IUpdateHandler updateHandler : mUpdateHandlers)
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier entityModifier : mEntityModifiers)
		{
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished())
			{
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : mChildren)
		{
			child.onUpdate(pSecondsElapsed);
		}
	}

	public void onDraw(final GLState pGLState, final Camera pCamera)
	{
		if (mVisible)
		{
			pGLState.pushModelViewGLMatrix();
			// Only the position shifts the drawing here. Rotation and scale are not applied, while
			// AndEngine's Entity applies both to the model-view matrix before drawing.
			pGLState.translateModelViewGLMatrixf(mX - 0.5f * mWidth, mY - 0.5f * mHeight, 0);
			draw(pGLState, pCamera);
			for (final Entity child : mChildren)
			{
				child.onDraw(pGLState, pCamera);
			}
			pGLState.popModelViewGLMatrix();
		}
	}

	protected void draw(final GLState pGLState, final Camera pCamera)
	{
	}

	public void dispose()
	{
		mDisposed = true;
	}

	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY)
	{
		// This stub returns a new array on every call. AndEngine fills and returns one shared
		// array, which the next call overwrites.
		final float[] point = { pX, pY };
		for (Entity entity = this; entity != null; entity = entity.mParent)
		{
			// Scaled about the scale centre, rotated about the centre, then placed by the position.
			final float scaleCenterX = entity.mScaleCenterX * entity.mWidth;
			final float scaleCenterY = entity.mScaleCenterY * entity.mHeight;
			point[0] = (point[0] - scaleCenterX) * entity.mScaleX + scaleCenterX;
			point[1] = (point[1] - scaleCenterY) * entity.mScaleY + scaleCenterY;
			entity.rotate(point, entity.mRotation);
			point[0] += entity.mX - 0.5f * entity.mWidth;
			point[1] += entity.mY - 0.5f * entity.mHeight;
		}
		return point;
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY)
	{
		// Each level of the recursion makes a fresh array here. AndEngine instead returns one
		// shared array that later calls overwrite.
		final float[] point = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		point[0] -= mX - 0.5f * mWidth;
		point[1] -= mY - 0.5f * mHeight;
		rotate(point, -mRotation);
		final float scaleCenterX = mScaleCenterX * mWidth;
		final float scaleCenterY = mScaleCenterY * mHeight;
		point[0] = (point[0] - scaleCenterX) / mScaleX + scaleCenterX;
		point[1] = (point[1] - scaleCenterY) / mScaleY + scaleCenterY;
		return point;
	}

	/** Rotates pPoint clockwise by pDegrees about this entity's centre. */
	private void rotate(final float[] pPoint, final float pDegrees)
	{
		if (pDegrees != 0)
		{
			final double radians = Math.toRadians(pDegrees);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dX = pPoint[0] - 0.5f * mWidth;
			final float dY = pPoint[1] - 0.5f * mHeight;
			pPoint[0] = 0.5f * mWidth + dX * cos + dY * sin;
			pPoint[1] = 0.5f * mHeight - dX * sin + dY * cos;
		}
	}

	@Override
	public boolean contains(final float pX, final float pY)
	{
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		return false;
	}
}

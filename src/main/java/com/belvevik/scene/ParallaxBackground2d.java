/*
 * Draws a solid colour, then each attached entity shifted against the camera by its own X and Y
 * factors. Entities may be tiled along either axis so that copies fill the camera. Entities are
 * drawn in the order they were attached.
 */
package com.belvevik.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.util.GLState;

/**
 * A background whose entities move against the camera, each by its own factors, and can repeat
 * across the screen along X or Y.
 */
public class ParallaxBackground2d extends Background
{
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(final float pRed, final float pGreen, final float pBlue)
	{
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxBackground2dEntity pParallaxEntity)
	{
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera)
	{
		super.onDraw(pGLState, pCamera);
		for (final ParallaxBackground2dEntity parallaxEntity : mParallaxEntities)
		{
			parallaxEntity.onDraw(pGLState, pCamera);
		}
	}

	public static class ParallaxBackground2dEntity
	{
		/**
		 * A factor of 0 keeps the entity fixed on screen, and 0.5 moves it half as far as the
		 * camera, the other way.
		 */
		final float mParallaxFactorX;
		final float mParallaxFactorY;
		final Entity mEntity;
		final boolean mRepeatX;
		final boolean mRepeatY;
		/** Copies that lie wholly outside the camera are not drawn. */
		final boolean mShouldCull;

		public ParallaxBackground2dEntity(final float pParallaxFactorX, final float pParallaxFactorY, final Entity pEntity, final boolean pRepeatX, final boolean pRepeatY, final boolean pShouldCull)
		{
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mEntity = pEntity;
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
			mShouldCull = pShouldCull;
		}

		public void onDraw(final GLState pGLState, final Camera pCamera)
		{
			// The scaled size is used, so tiling and culling work with the size on screen.
			final float width = mEntity.getWidth() * mEntity.getScaleX();
			final float height = mEntity.getHeight() * mEntity.getScaleY();
			// The camera's move from its start, scaled by the factors, shifts the entity the other way.
			float offsetX = -pCamera.getXMin() * mParallaxFactorX;
			float offsetY = -pCamera.getYMin() * mParallaxFactorY;
			int countX = 1;
			int countY = 1;
			// width > 0 guards the modulo and the division, so an entity of zero width is drawn
			// once at its offset.
			if (mRepeatX && width > 0)
			{
				// Wraps the offset into one tile and steps back a whole tile so the first copy
				// starts left of the screen. Java's % keeps the dividend's sign: with width 800
				// and offset 300, 300 % 800 - 800 = -500, and with offset -500 the result is -500
				// - 800 = -1300.
				offsetX = offsetX % width - width;
				// The two extra copies cover the tile cut by one edge and the tile cut by the
				// other, e.g. camera 800 and width 800 gives 3 copies.
				countX = (int) Math.ceil(pCamera.getWidth() / width) + 2;
			}
			if (mRepeatY && height > 0)
			{
				offsetY = offsetY % height - height;
				countY = (int) Math.ceil(pCamera.getHeight() / height) + 2;
			}
			for (int i = 0; i < countX; i++)
			{
				for (int j = 0; j < countY; j++)
				{
					final float x = offsetX + i * width;
					final float y = offsetY + j * height;
					final float left = mEntity.getX() + x - width * 0.5f;
					final float bottom = mEntity.getY() + y - height * 0.5f;
					// The bounds are in camera-local space and assume the entity is anchored at
					// its centre. For example, x 400, width 800 and offset 0 give left 0, so the
					// copy is drawn.
					if (mShouldCull && (left >= pCamera.getWidth() || left + width <= 0 || bottom >= pCamera.getHeight() || bottom + height <= 0))
					{
						continue;
					}
					// Push and pop keep each copy's translation from leaking into the next copy or
					// the next entity.
					pGLState.pushModelViewGLMatrix();
					pGLState.translateModelViewGLMatrixf(x, y, 0);
					mEntity.onDraw(pGLState, pCamera);
					pGLState.popModelViewGLMatrix();
				}
			}
		}
	}
}

/*
 * A dark rectangle with EXIT and CANCEL labels that slides to a shown or hidden Y over 0.3 s.
 * Showing it also shows the activity's banner ad, and hiding it hides the ad. init must be called
 * with the HUD before the labels answer touches, because it creates them and registers them with
 * the HUD. EXIT finishes the activity on touch up, and CANCEL hides the board.
 */
package com.belvevik.tiledmap;

import com.belvevik.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The menu's exit board: it slides up from below the screen with the banner ad, and offers EXIT
 * and CANCEL.
 */
public class ADboard extends Rectangle
{
	public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(0.15f, 0.15f, 0.2f);
	}

	public void init(HUD hud)
	{
		// The labels sit at 30% and 70% of the board's width, in the board's own coordinates.
		final Text exitText = new Text(getWidth() * 0.3f, getHeight() * 0.5f, ResourcesManager.getInstance().font, "EXIT", getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					ResourcesManager.getInstance().activity.finish();
				}
				// Returns true for every touch, down included, so the touch is consumed even
				// though only the up acts.
				return true;
			}
		};
		final Text cancelText = new Text(getWidth() * 0.7f, getHeight() * 0.5f, ResourcesManager.getInstance().font, "CANCEL", getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					hide();
				}
				return true;
			}
		};
		attachChild(exitText);
		attachChild(cancelText);
		hud.registerTouchArea(exitText);
		hud.registerTouchArea(cancelText);
	}

	public void show()
	{
		// With a centre anchor, Y at half the height rests the board's bottom on 0. For example,
		// height 128 gives Y 64, and -64 puts the board wholly below the screen.
		slideTo(getHeight() * 0.5f);
		ResourcesManager.getInstance().activity.showBannerAds();
	}

	private void hide()
	{
		slideTo(-getHeight() * 0.5f);
		ResourcesManager.getInstance().activity.hideBannerAds();
	}

	private void slideTo(float pY)
	{
		// Drops any slide still running, so the new move starts from the current Y instead of
		// competing with the old one.
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(0.3f, getX(), getY(), getX(), pY));
	}
}

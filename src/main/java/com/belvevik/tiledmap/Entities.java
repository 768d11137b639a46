package com.belvevik.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.belvevik.scene.GameScene;
import com.qualeno.activity.GameActivity;

import java.util.HashMap;

import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Turns the map's objects into Box2D bodies in the scene's physics world.
 */
public class Entities
{
	public static final String FLOOR = "floor";

	/**
	 * The object's x and y are its top-left corner with y down; the body sits at its centre with
	 * y up, and carries the object's properties as user data.
	 */
	public static void addEntity(GameActivity pActivity, GameScene pScene, float x, float y, float width, float height, String identity, float mapWidth, float mapHeight, HashMap<String, String> props)
	{
		final float centerX = x + width * 0.5f;
		final float centerY = mapHeight - y - height * 0.5f;

		if (identity.equals(FLOOR))
		{
			final Body body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, centerX, centerY, width, height, BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
			body.setUserData(props);
		}
	}
}

/*
 * Checks WorldContact's label matching on a real Box2D contact, and its lookup of a key across two
 * user-data maps.
 */
package com.belvevik.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;

import java.util.HashMap;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldContactTest
{
	private final WorldContact contact = new WorldContact(null, null);
	/**
	 * Results are kept so they can be asserted after the world steps.
	 */
	private final boolean[] mMatches = new boolean[4];

	@Test
	public void isTouchingMatchesLabelsInEitherOrder()
	{
		// Zero gravity, no sleeping, 8 velocity and 3 position iterations.
		final PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false, 8, 3);
		world.setContactListener(new WorldContact(null, null)
		{
			@Override
			public void beginContact(final Contact pContact)
			{
				// Two orderings of the same labels should both match, and two mismatched sets, one
				// with null, should match nothing.
				mMatches[0] = isTouching(pContact, "floor", "floor", "player", "player");
				mMatches[1] = isTouching(pContact, "player", "floor", "floor", "player");
				mMatches[2] = isTouching(pContact, "player", "floor", "player", "player");
				mMatches[3] = isTouching(pContact, null, "floor", "player", "player");
			}
		});
		// The two 64 px boxes have centres 10 px apart, so they overlap and the first step begins
		// a contact.
		PhysicsFactory.createBoxBody(world, 100, 100, 64, 64, BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		PhysicsFactory.createBoxBody(world, 110, 100, 64, 64, BodyType.DynamicBody, GameScene.STATIC_FIXTURE_DEF);
		world.onUpdate(1 / 60f);
		// The world is disposed before asserting so its native memory is freed even when an
		// assertion fails.
		world.dispose();
		assertTrue(mMatches[0] && mMatches[1]);
		assertFalse(mMatches[2] || mMatches[3]);
	}

	@Test
	public void findUserDataPrefersTheFirstMap()
	{
		final HashMap<String, String> a = new HashMap<String, String>();
		final HashMap<String, String> b = new HashMap<String, String>();
		a.put("type", "floor");
		b.put("type", "player");
		b.put("name", "right");
		// The first map's value is used when it has the key.
		assertEquals("floor", contact.findUserData(a, b, "type"));
		// Falls back to the second map when the first lacks the key.
		assertEquals("right", contact.findUserData(a, b, "name"));
		a.put("name", null);
		// A key present in the first map with a null value gives null instead of the second map's
		// value.
		assertNull(contact.findUserData(a, b, "name"));
		// A key in neither map gives null.
		assertNull(contact.findUserData(a, b, "size"));
	}
}

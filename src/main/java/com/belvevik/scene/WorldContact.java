/*
 * Physics contact listener for the game scene, holding the activity and GameScene it was built
 * with. All four callbacks are empty, so contacts currently cause nothing here. The public helpers
 * match two fixtures' string labels against an expected pair and look a key up in either body's
 * user-data map.
 */
package com.belvevik.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.qualeno.activity.GameActivity;

import java.util.HashMap;

public class WorldContact implements ContactListener {
	protected final GameActivity mParent;
	protected final GameScene mGame;

	public WorldContact(final GameActivity pParent, final GameScene game) {
		this.mParent = pParent;
		mGame = game;
	}
	
	// True when the two labels match the expected pair in either order and the contact is touching.
	public boolean isTouching(Contact pContact, String pActual0, String pExpected0, String pActual1, String pExpected1){
		// Only the actual labels are checked for null; a null expected label simply never matches.
		return (pActual0 != null && pActual1 != null && (pActual1.equals(pExpected0) && pActual0.equals(pExpected1) || pActual0.equals(pExpected0) && pActual1.equals(pExpected1))
				&& pContact.isTouching());
	}
	
	/**
	 * Map A wins when both contain the key, a key present in A with a null value returns null
	 * without checking B, and null also means neither map has the key.
	 */
	public String findUserData(HashMap<String, String> pUserDataA, HashMap<String, String> pUserDataB, String pKey) {
		if (pUserDataA.containsKey(pKey)) {
			return pUserDataA.get(pKey);
		} else if (pUserDataB.containsKey(pKey)) {
			return pUserDataB.get(pKey);
		} else {
			return null;
		}
	}

	@Override
	public void beginContact(final Contact pContact) {
	}

	@Override
	public void endContact(final Contact pContact) {
	}


	@Override
	public void preSolve(final Contact pContact, final Manifold pOldManifold) {

	}

	@Override
	public void postSolve(final Contact pContact,
			final ContactImpulse pImpulse) {
		
	}
}

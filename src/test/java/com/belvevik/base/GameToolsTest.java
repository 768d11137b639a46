/*
 * Checks GameTools' distance, rounding, angle and position helpers against values worked by hand.
 */
package com.belvevik.base;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;
import org.junit.Test;

public class GameToolsTest
{
	private final GameTools tools = new GameTools();

	@Test
	public void distancesAndTwoDecimals()
	{
		// From (1,1) to (4,5) the legs are 3 and 4, giving a distance of 5.
		assertEquals(5, tools.DistanceFromOneToOne(1, 1, 4, 5), 1e-6);
		assertEquals(5, tools.getDistance(new Vector2(1, 1), new Vector2(4, 5)), 1e-6);
		// 3.14159 gives 3.14 whether the helper rounds or truncates.
		assertEquals(3.14f, tools.KeepTwoDecimals(3.14159f), 1e-6);
	}

	@Test
	public void rotationBetweenPoints()
	{
		// The results are in degrees: straight down is +90 and down-left is -225, so they are not
		// folded into -180..180.
		assertEquals(90, tools.rotateFromPointToPoint(0, 0, 0, -1), 1e-4);
		assertEquals(0, tools.rotateFromPointToPoint(0, 0, 1, 0), 1e-4);
		assertEquals(-225, tools.rotateFromPointToPoint(0, 0, -1, -1), 1e-4);
	}

	@Test
	public void transferPositionTurnsTopLeftIntoCentre()
	{
		final Entity entity = new Entity(0, 0, 100, 50);
		tools.TransferPosition(entity);
		assertEquals(50, entity.getX(), 0);
		// A 100x50 entity at (0,0) gets centre x 0 + 50 and y 800 - 0 - 25 = 775.
		assertEquals(775, entity.getY(), 0);
	}
}

/*
 * Geometry helpers for sprite code: distances, two-decimal rounding, heading angles, and moving an
 * entity from top-left, y-down coordinates to centre-based, y-up ones on an 800-unit-tall screen.
 */
package com.belvevik.base;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;

public class GameTools
{
	
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	
	public GameTools()
	{
		
	}
	
	//get distance between two points.
	public float DistanceFromOneToOne(float oneX, float oneY, float twoX, float twoY)
	{
		return (float)Math.sqrt((oneX - twoX) * (oneX - twoX) + (oneY - twoY) * (oneY - twoY));
	}
	
	//keep two decimals after a float.
	public float KeepTwoDecimals(float number)
	{
		// Math.round on a float yields an int, so 3.14159 becomes 314 and then 3.14 after the
		// float division.
		return (float)Math.round(number * 100) / 100;
	}
	
	//judge the rotation between two points:from (0,0) to (0,-1) is 90 degrees,from (0,0) to (1,0) is 0.
	public float rotateFromPointToPoint(float fromX, float fromY, float toX, float toY)
	{
		float k1 = toY - fromY;
		float k2 = toX - fromX;
		float tan = k1 / k2;
		float angle = (float)Math.atan(tan);
		float rotation =  (float)Math.toDegrees(angle);
		
        // atan covers only -90 to 90 degrees, so leftward targets get 180 added: (0,0) to (-1,0)
        // returns -180. Equal x values divide by zero, which gives an infinite tan and ±90.
        if (toX < fromX)
        	rotation = (float)Math.toDegrees(angle) + 180;
		
		return -rotation;
	}
	
	public float getDistance(Vector2 src, Vector2 des)
	{
		return (float) Math.sqrt( (des.x - src.x) * (des.x - src.x) + (des.y - src.y) * (des.y - src.y));
	}
	
	public void TransferPosition(Entity entity)
	{
		entity.setPosition(entity.getX() + entity.getWidth() * 0.5f,
    		CAMERA_HEIGHT - entity.getY() - entity.getHeight() * 0.5f);
	}
	
}

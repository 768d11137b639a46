// Stand-in for AndEngine (GLES2 anchor-center), written for this project: one accelerometer reading (x, y, z from the sensor values).
package org.andengine.input.sensor.acceleration;

public class AccelerationData
{
	private final float mX;
	private final float mY;

	public AccelerationData(final float[] pValues)
	{
		mX = pValues[0];
		mY = pValues[1];
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}

}

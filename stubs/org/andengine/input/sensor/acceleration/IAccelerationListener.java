// Stand-in for AndEngine (GLES2 anchor-center), written for this project: told of accelerometer readings.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener
{
	public void onAccelerationAccuracyChanged(final AccelerationData pAccelerationData);

	public void onAccelerationChanged(final AccelerationData pAccelerationData);
}

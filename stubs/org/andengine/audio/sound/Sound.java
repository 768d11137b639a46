// Stand-in for AndEngine (GLES2 anchor-center), written for this project: nothing is heard; it keeps rate and volume.
package org.andengine.audio.sound;

public class Sound
{
	private volatile float mRate = 1, mVolume = 1;

	public void play()
	{
	}

	public void setRate(final float pRate)
	{
		mRate = pRate;
	}

	public void setVolume(final float pVolume)
	{
		mVolume = pVolume;
	}

	public float getVolume()
	{
		return mVolume;
	}
}

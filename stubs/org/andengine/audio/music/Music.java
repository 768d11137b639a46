// Stand-in for AndEngine (GLES2 anchor-center), written for this project: nothing is heard; it keeps its state.
package org.andengine.audio.music;

public class Music
{
	private volatile boolean mPlaying, mLooping;
	private volatile float mVolume = 1;

	public void play()
	{
		mPlaying = true;
	}

	public void pause()
	{
		mPlaying = false;
	}

	public void resume()
	{
		mPlaying = true;
	}

	public boolean isPlaying()
	{
		return mPlaying;
	}

	public void setLooping(final boolean pLooping)
	{
		mLooping = pLooping;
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

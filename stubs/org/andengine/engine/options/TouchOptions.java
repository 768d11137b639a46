// Stand-in for AndEngine (GLES2 anchor-center), written for this project: whether multi-touch is wanted.
package org.andengine.engine.options;

public class TouchOptions
{
	private boolean mNeedsMultiTouch;

	public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch)
	{
		mNeedsMultiTouch = pNeedsMultiTouch;
		return this;
	}

	public boolean needsMultiTouch()
	{
		return mNeedsMultiTouch;
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the options the activity reads when it sets itself up.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions
{
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final IResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	/**
	 * This stub leaves it null until it is set, whereas AndEngine starts it at SCREEN_ON.
	 */
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera)
	{
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public AudioOptions getAudioOptions()
	{
		return mAudioOptions;
	}

	public RenderOptions getRenderOptions()
	{
		return mRenderOptions;
	}

	public TouchOptions getTouchOptions()
	{
		return mTouchOptions;
	}

	public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions)
	{
		mWakeLockOptions = pWakeLockOptions;
		return this;
	}

	public WakeLockOptions getWakeLockOptions()
	{
		return mWakeLockOptions;
	}

	public ScreenOrientation getScreenOrientation()
	{
		return mScreenOrientation;
	}

	public Camera getCamera()
	{
		return mCamera;
	}

	public IResolutionPolicy getResolutionPolicy()
	{
		return mResolutionPolicy;
	}

	public boolean isFullscreen()
	{
		return mFullscreen;
	}
}

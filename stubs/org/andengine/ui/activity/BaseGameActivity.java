// Stand-in for AndEngine (GLES2 anchor-center), written for this project: an activity that sets up the engine and a RenderSurfaceView, then runs the game's creation steps.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener
{
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;
	private volatile boolean mGameLoaded;
	private boolean mActivityResumed;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		final EngineOptions engineOptions = mEngine.getEngineOptions();
		if (engineOptions.isFullscreen())
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Only LANDSCAPE_FIXED gives landscape, and every other orientation, the sensor ones
		// included, becomes fixed portrait, unlike AndEngine, which maps sensor options to sensor
		// orientations.
		setRequestedOrientation(engineOptions.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Other wake lock options have no effect here, while AndEngine holds a power-manager wake
		// lock for them.
		if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		onSetContentView();
	}

	protected void onSetContentView()
	{
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams()
	{
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions)
	{
		return new Engine(pEngineOptions);
	}

	/** The first time only: resources, then the scene, then its population. */
	@Override
	public void onSurfaceCreated(final GLState pGLState)
	{
		// Later surface creations do nothing here, whereas AndEngine calls the game's resource
		// reload step on them.
		if (!mGameCreated)
		{
			mGameCreated = true;
			try
			{
				onCreateResources(this::onCreateResourcesFinished);
			}
			catch (final IOException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	private void onCreateResourcesFinished()
	{
		try
		{
			onCreateScene(this::onCreateSceneFinished);
		}
		catch (final IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** Also reached again when the game creates its scene anew with the same callback. */
	private void onCreateSceneFinished(final Scene pScene)
	{
		mEngine.setScene(pScene);
		try
		{
			onPopulateScene(pScene, this::onPopulateSceneFinished);
		}
		catch (final IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private void onPopulateSceneFinished()
	{
		if (!mGameLoaded)
		{
			mGameLoaded = true;
			if (mActivityResumed)
			{
				onResumeGame();
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mActivityResumed = true;
		if (mGameLoaded)
		{
			onResumeGame();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mActivityResumed = false;
		if (mGameLoaded)
		{
			onPauseGame();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Only the engine is stopped here, while AndEngine also destroys the engine and calls the
		// game's resource and game destroy steps.
		mEngine.stop();
	}

	@Override
	public void onResumeGame()
	{
		mEngine.start();
	}

	@Override
	public void onPauseGame()
	{
		mEngine.stop();
	}

	public boolean isGameLoaded()
	{
		return mGameLoaded;
	}

	public Engine getEngine()
	{
		return mEngine;
	}

	public TextureManager getTextureManager()
	{
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager()
	{
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mEngine.getVertexBufferObjectManager();
	}

	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener)
	{
		return mEngine.enableAccelerationSensor(this, pAccelerationListener);
	}

	public boolean disableAccelerationSensor()
	{
		return mEngine.disableAccelerationSensor(this);
	}
}

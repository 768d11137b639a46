// Stand-in for AndEngine (GLES2 anchor-center), written for this project: runs the update thread: queued work and touches, update handlers, the scene, the camera, then a draw.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine
{
	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	/** Runnables and touches, run in order at the start of the next tick. */
	private final ConcurrentLinkedQueue<Runnable> mQueue = new ConcurrentLinkedQueue<Runnable>();
	private volatile Scene mScene;
	private volatile boolean mRunning;
	private Thread mUpdateThread;
	private SensorEventListener mAccelerationSensorListener;

	public Engine(final EngineOptions pEngineOptions)
	{
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions()
	{
		return mEngineOptions;
	}

	public Camera getCamera()
	{
		return mCamera;
	}

	public TextureManager getTextureManager()
	{
		return mTextureManager;
	}

	public FontManager getFontManager()
	{
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mVertexBufferObjectManager;
	}

	public MusicManager getMusicManager()
	{
		return mMusicManager;
	}

	public SoundManager getSoundManager()
	{
		return mSoundManager;
	}

	public void setScene(final Scene pScene)
	{
		mScene = pScene;
	}

	public Scene getScene()
	{
		return mScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	public void runOnUpdateThread(final Runnable pRunnable)
	{
		mQueue.add(pRunnable);
	}

	public synchronized void start()
	{
		mRunning = true;
		if (mUpdateThread == null)
		{
			mUpdateThread = new Thread(this::runUpdateThread, "UpdateThread");
			mUpdateThread.setDaemon(true);
			mUpdateThread.start();
		}
		notifyAll();
	}

	/** Returns once a tick in progress has ended. */
	public synchronized void stop()
	{
		mRunning = false;
	}

	private void runUpdateThread()
	{
		long lastTick = 0;
		boolean resumed = true;
		while (true)
		{
			final long tick;
			synchronized (this)
			{
				while (!mRunning)
				{
					try
					{
						wait();
					}
					catch (final InterruptedException e)
					{
						return;
					}
					resumed = true;
				}
				tick = System.nanoTime();
				// Anything thrown during the tick is caught here, so the update thread carries on.
				// In AndEngine the update thread catches only interruption, so other exceptions
				// leave it.
				try
				{
					onTick(resumed ? 0 : (tick - lastTick) / 1e9f);
				}
				catch (final Throwable t)
				{
					// Logged, and the loop goes on with the next tick.
					Log.e("AndEngine", "Exception on the update thread", t);
				}
			}
			lastTick = tick;
			resumed = false;
			onTickFinished(tick);
		}
	}

	private void onTick(final float pSecondsElapsed)
	{
		// Only what was queued before this tick; what these queue runs on the next one.
		for (int count = mQueue.size(); count > 0; count--)
		{
			mQueue.poll().run();
		}
		for (final IUpdateHandler updateHandler : mUpdateHandlers)
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		final Scene scene = mScene;
		if (scene != null)
		{
			scene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
		// The scene and HUD are drawn here on the update thread, with a new GLState each tick and
		// no GL calls. AndEngine draws on its GL renderer thread, separate from the update.
		final GLState glState = new GLState();
		final Scene drawScene = mScene;
		if (drawScene != null)
		{
			drawScene.onDraw(glState, mCamera);
		}
		mCamera.onDrawHUD(glState);
	}

	/** Called after each tick, outside the lock, with the tick's System.nanoTime. */
	protected void onTickFinished(final long pTickNanos)
	{
	}

	/** Called by RenderSurfaceView: queues the acting pointer's touch, in camera coordinates. */
	public boolean onTouch(final View pView, final MotionEvent pEvent)
	{
		final int action;
		switch (pEvent.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_UP;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			default:
				return false;
		}
		final int index = pEvent.getActionIndex();
		final float x = pEvent.getX(index) / pView.getWidth() * mCamera.getWidth();
		final float y = mCamera.getHeight() - pEvent.getY(index) / pView.getHeight() * mCamera.getHeight();
		mQueue.add(() ->
		{
			final HUD hud = mCamera.getHUD();
			if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, action)))
			{
				return;
			}
			final Scene scene = mScene;
			if (scene != null)
			{
				scene.onSceneTouchEvent(new TouchEvent(x + mCamera.getXMin(), y + mCamera.getYMin(), action));
			}
		});
		return true;
	}

	public boolean enableAccelerationSensor(final Context pContext, final IAccelerationListener pAccelerationListener)
	{
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null)
		{
			return false;
		}
		disableAccelerationSensor(pContext);
		mAccelerationSensorListener = new SensorEventListener()
		{
			private AccelerationData mLast = new AccelerationData(new float[3]);

			@Override
			public void onSensorChanged(final SensorEvent pEvent)
			{
				// The sensor's values are passed on as they come. AndEngine's AccelerationData
				// also swaps the axes to match the display rotation.
				mLast = new AccelerationData(pEvent.values);
				pAccelerationListener.onAccelerationChanged(mLast);
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy)
			{
				pAccelerationListener.onAccelerationAccuracyChanged(mLast);
			}
		};
		sensorManager.registerListener(mAccelerationSensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
		return true;
	}

	public boolean disableAccelerationSensor(final Context pContext)
	{
		if (mAccelerationSensorListener == null)
		{
			return false;
		}
		((SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(mAccelerationSensorListener);
		mAccelerationSensorListener = null;
		return true;
	}
}

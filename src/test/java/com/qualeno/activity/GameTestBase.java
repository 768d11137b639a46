package com.qualeno.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvevik.base.BaseScene;
import com.belvevik.base.GameData;
import com.belvevik.manager.SFXManager;
import com.belvevik.manager.SceneManager;
import com.belvevik.scene.GameScene;
import com.belvevik.scene.MainMenuScene;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.andengine.audio.music.Music;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Launches the game as a device would and plays it with touches on the render surface. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase
{
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void newProcess() throws Exception
	{
		// The game ends its process in onDestroy; the tests share one, so its stored state starts anew.
		GameData.gamePreferences = null;
		set(GameData.class, null, "INSTANCE", null);
	}

	@After
	public void stopEngine()
	{
		if (activity != null)
		{
			activity.getEngine().stop();
		}
	}

	protected GameActivity launch()
	{
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		activity = controller.get();
		waitFor(() -> scene() instanceof MainMenuScene);
		return activity;
	}

	/** Launches and starts a match in the given mode (0 one player, 1 two players), past ready-go. */
	protected GameScene startMatch(int mode)
	{
		launch();
		tap(400, mode == 0 ? 182.4f : 115.2f);
		waitFor(() -> scene() instanceof GameScene);
		final GameScene game = (GameScene) scene();
		waitFor(() -> !game.ispending);
		return game;
	}

	protected static Music music()
	{
		return get(SFXManager.class, null, "mMusic");
	}

	protected static BaseScene scene()
	{
		return SceneManager.getInstance().getCurrentScene();
	}

	protected void waitFor(BooleanSupplier condition)
	{
		final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
		while (!condition.getAsBoolean())
		{
			assertTrue("timed out", System.nanoTime() < end);
			shadowOf(Looper.getMainLooper()).idle();
			sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Touches the render surface at a point in camera coordinates (800x480, y up). */
	protected void touch(int action, float x, float y)
	{
		final View surface = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		final MotionEvent event = MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 800f, (480 - y) * surface.getHeight() / 480f, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Taps at a point and waits until the update thread has handled it. */
	protected void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		sync();
	}

	/** Waits for two update ticks, so that every touch sent before has been handled. */
	protected void sync()
	{
		final CountDownLatch latch = new CountDownLatch(1);
		activity.getEngine().runOnUpdateThread(() -> activity.getEngine().runOnUpdateThread(latch::countDown));
		waitFor(() -> latch.getCount() == 0);
	}

	protected static <T> T get(Object target, String name)
	{
		return get(target.getClass(), target, name);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Class<?> type, Object target, String name)
	{
		try
		{
			return (T) field(type, name).get(target);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	protected static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException
	{
		field(type, name).set(target, value);
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException
	{
		for (Class<?> c = type; c != null; c = c.getSuperclass())
		{
			try
			{
				final Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			}
			catch (NoSuchFieldException e)
			{
				// looks in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}

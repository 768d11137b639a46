/*
 * Launches GameActivity under Robolectric and checks the engine options and the view layout with
 * the banner ad. It checks which resources remain once the splash has passed, and that pausing and
 * resuming carry a round's timers through GameData. It also checks the accelerometer reading and
 * that reset rebuilds the menu behind a new splash.
 */
package com.qualeno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import com.belvevik.base.BaseScene;
import com.belvevik.base.GameData;
import com.belvevik.manager.ResourcesManager;
import com.belvevik.manager.SceneManager;
import com.belvevik.scene.GameScene;
import com.belvevik.scene.MainMenuScene;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class GameActivityTest extends GameTestBase
{
	@Test
	public void launchShowsMainMenu()
	{
		launch();
		// The launcher intent opens GameActivity itself.
		assertEquals(GameActivity.class.getName(), controller.getIntent().getComponent().getClassName());
		assertEquals("Rope Pull", activity.getTitle().toString());
		final EngineOptions options = activity.getEngine().getEngineOptions();
		// Fixed landscape, an 800x480 ShakeCamera, fill scaling, music, sound, multi-touch, screen
		// kept on and a frame-limited engine.
		assertEquals(ScreenOrientation.LANDSCAPE_FIXED, options.getScreenOrientation());
		assertTrue(options.getCamera() instanceof ShakeCamera);
		assertEquals(800, options.getCamera().getWidth(), 0);
		assertEquals(480, options.getCamera().getHeight(), 0);
		assertTrue(options.getResolutionPolicy() instanceof FillResolutionPolicy);
		assertTrue(options.getAudioOptions().needsMusic() && options.getAudioOptions().needsSound());
		assertTrue(options.getTouchOptions().needsMultiTouch());
		assertEquals(WakeLockOptions.SCREEN_ON, options.getWakeLockOptions());
		assertTrue(activity.getEngine() instanceof LimitedFPSEngine);

		// The content root's first child is the frame that holds the render surface with the ad
		// view above it.
		final ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertSame(GameActivity.adView, frame.getChildAt(1));
		// The banner starts hidden.
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());

		// SceneManager's current scene matches the engine's scene.
		assertSame(activity.getEngine().getScene(), SceneManager.getInstance().getCurrentScene());
		// Once the menu is up, the splash region is cleared and its atlas unloaded, while the menu
		// atlas is loaded.
		assertNull(ResourcesManager.getInstance().splash_region);
		assertFalse(((ITexture) get(ResourcesManager.getInstance(), "splashTextureAtlas")).isLoadedToHardware());
		assertTrue(((ITexture) get(ResourcesManager.getInstance(), "menuOtherAtlas")).isLoadedToHardware());
		assertNotNull(ResourcesManager.getInstance().font);
		assertTrue(music().isPlaying());
		// The interstitial is already loaded at launch.
		assertTrue(((InterstitialAd) get(activity, "interstitialAd")).isLoaded());
	}

	@Test
	public void pauseAndResumeKeepTimersMusicAndSensor()
	{
		final GameScene game = startMatch(1);
		final SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added to the shadow sensor manager before pause and resume, so the
		// sensor event later reaches the activity's listener.
		shadowOf(sensors).addSensor(accelerometer);

		controller.pause();
		assertFalse(music().isPlaying());
		// Pausing copies the round's timers into GameData.
		assertEquals(game.mUpdateTime, GameData.getInstance().mUpdateTime);
		assertEquals(game.mPlayerHitRateTime, GameData.getInstance().mPlayerHitRateTime);
		// Values changed while paused show up in the round after resume.
		GameData.getInstance().mLaunchShootSoundTime1 = 42;
		GameData.getInstance().mPlayerRecoveryTime0 = 43;

		controller.resume();
		assertEquals(42, game.mLaunchShootSoundTime1);
		assertEquals(43, game.mPlayerRecoveryTime0);
		assertTrue(music().isPlaying());

		final SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] { 1.5f, -9.8f, 0 }).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
		// The sensor's x and y are copied into gravity unchanged.
		assertEquals(1.5f, activity.gravity.x, 0);
		assertEquals(-9.8f, activity.gravity.y, 0);
	}

	@Test
	public void resetShowsSplashThenNewMenu() throws Exception
	{
		launch();
		final BaseScene menu = scene();
		activity.reset();
		// Reset shows the splash first, then a new menu that the engine also shows.
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, scene().getSceneType());
		waitFor(() -> scene() instanceof MainMenuScene);
		assertNotSame(menu, scene());
		assertSame(activity.getEngine().getScene(), scene());
	}
}

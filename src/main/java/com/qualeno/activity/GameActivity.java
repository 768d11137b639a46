/*
 * Hosts the AndEngine game. It builds a fixed-landscape engine capped at 60 frames per second
 * around a ShakeCamera, and lays the render surface under a top banner ad. Startup follows the
 * engine callbacks in order: onCreateResources prepares ResourcesManager, onCreateScene shows the
 * splash scene, starts music and sets up the interstitial, and onPopulateScene schedules the menu
 * scene. Pausing copies the current GameScene's timer fields into the GameData singleton and
 * resuming copies them back. The ad views are only touched inside runOnUiThread, so the ad methods
 * can be called from any thread.
 */
package com.qualeno.activity;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belvevik.base.GameData;
import com.belvevik.manager.ResourcesManager;
import com.belvevik.manager.SFXManager;
import com.belvevik.manager.SceneManager;
import com.belvevik.scene.GameScene;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener
{
	// ===========================================================
	// Constants
	// ===========================================================
	public static final String MYPREFS = "GAME";

	// ===========================================================
	// Fields
	// ===========================================================
	public static AdView adView;
    /**
     * Banner unit used in onSetContentView; FULLAD_UNIT_ID below is the interstitial unit used in
     * onCreateScene.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String FULLAD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    /**
     * Created in onCreateScene; showInterstitialAds and loadInterstitialAds dereference it, so
     * neither may run before that callback.
     */
    private InterstitialAd interstitialAd;
    
	public boolean DEBUG = false;
	/**
	 * Built in onCreateEngineOptions and passed both to the engine options and to
	 * ResourcesManager.prepareManager, so the engine and resources share one camera instance.
	 */
	private ShakeCamera camera;
	public boolean mMotionStreaking = false;
	public int LastTwo = 0;
	public int LastOne = 0;
	/**
	 * When non-null, its timer fields are saved to GameData on pause and restored from GameData on
	 * resume.
	 */
	public GameScene mScene;
	public Vector2 gravity;
	/**
	 * Kept from the first onCreateScene so reset can rerun scene setup with the same engine
	 * callback.
	 */
	private OnCreateSceneCallback onCreateSceneCallback;

	public void showBannerAds()
	{
		// The banner is an Android view, so visibility changes are posted to the UI thread; the
		// static adView stays null until onSetContentView has run.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				GameActivity.adView.setVisibility(View.VISIBLE);
			}
		});

	}

	public void hideBannerAds()
	{
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				GameActivity.adView.setVisibility(View.INVISIBLE);
			}
		});

	}

	public void showInterstitialAds()
	{
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Showing only a loaded ad means the call does nothing when none is ready, and
				// isfulladshowed is then left unchanged.
				if (interstitialAd.isLoaded())
				{
					interstitialAd.show();
					GameData.getInstance().isfulladshowed = true;
				}
			}
		});
	}
	
	/**
	 * onCreateScene calls this once, and the listener set there requests another ad after each
	 * close.
	 */
	public void loadInterstitialAds()
	{
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}
		});
	}

	
	


	@Override
	protected void onSetContentView()
	{
		// The render surface is added to the FrameLayout first and the banner second, so the
		// banner draws over the game, anchored to the top edge with wrap-content height.
		FrameLayout mFrameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams mFrameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		adView = new AdView(this);
		adView.setAdSize(AdSize.FULL_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.refreshDrawableState();
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The banner loads now with a transparent background but starts INVISIBLE, and stays
		// hidden until showBannerAds is called.
		adView.setBackgroundColor(0);
		adView.setVisibility(View.INVISIBLE);

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);

		mRenderSurfaceView = new RenderSurfaceView(this);
		// Passing this activity as the renderer listener lets BaseGameActivity receive the surface
		// events of the engine renderer.
		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());

		mFrameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		mFrameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(mFrameLayout, mFrameLayoutLayoutParams);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void onConfigurationChanged(final Configuration pNewConfig)
	{
		super.onConfigurationChanged(pNewConfig);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions)
	{
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{

		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		// FillResolutionPolicy stretches the CAMERA_WIDTH by CAMERA_HEIGHT view over the whole
		// screen, so the aspect ratio is not preserved on screens of other proportions.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true); // AA
		// Keeps the screen on while the game runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		engineOptions.getTouchOptions().setNeedsMultiTouch(true);

		return engineOptions;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			savePreferences();
			// Back is forwarded to whichever scene SceneManager reports as current, so each scene
			// decides its own back behaviour; the method returns false for every key, reporting it
			// as not consumed.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();

		}
		return false;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException
	{
		// ResourcesManager receives the engine, activity, camera and buffer manager before the
		// engine is told to move on to onCreateScene.
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException
	{
		// The engine callback is handed to SceneManager instead of being completed here.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		SFXManager.playMusic();
		onCreateSceneCallback = pOnCreateSceneCallback;
        this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
		// A shown interstitial cannot be shown again, so reloading on close keeps a fresh one
		// ready for the next showInterstitialAds.
		this.interstitialAd.setAdListener(new AdListener()
        {
			
			@Override
			public void onAdClosed()
			{
				AdRequest interstitialRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(interstitialRequest);
			}
		});
		this.loadInterstitialAds();

	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException
	{
		// One-shot 0.1 second timer: it unregisters itself on its first firing and then creates
		// the menu scene, so the splash scene is on screen first.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Saving and System.exit happen only when isGameLoaded reports true; System.exit then ends
		// the whole process.
		if (this.isGameLoaded())
		{
			savePreferences();

			System.exit(0);
		}
	}

	@Override
	public void onResumeGame()
	{
		super.onResumeGame();
		// Preferences are loaded before the scene timers are restored from GameData.
		loadPreferences();
		if (this.isGameLoaded())
		{
			SFXManager.resumeMusic();
		}

		// Paired with disableAccelerationSensor in onPauseGame, so sensor readings stop while the
		// game is paused.
		this.enableAccelerationSensor(this);

		if (mScene != null)
		{
			// Copies back the same ten timing fields that onPauseGame saved, so a resumed scene
			// continues from its paused timer values.
			mScene.mUpdateTime = GameData.getInstance().mUpdateTime;
			mScene.mLaunchWordsTime = GameData.getInstance().mLaunchWordsTime;
			mScene.mLaunchPlayerTime0 = GameData.getInstance().mLaunchPlayerTime0;

			mScene.mPlayerHitRateTime = GameData.getInstance().mPlayerHitRateTime;
			mScene.mPlayerLastTouchTime0 = GameData.getInstance().mPlayerLastTouchTime0;
			mScene.mPlayerLastTouchTime1 = GameData.getInstance().mPlayerLastTouchTime1;

			mScene.mPlayerRecoveryTime0 = GameData.getInstance().mPlayerRecoveryTime0;
			mScene.mPlayerRecoveryTime1 = GameData.getInstance().mPlayerRecoveryTime1;

			mScene.mLaunchShootSoundTime0 = GameData.getInstance().mLaunchShootSoundTime0;
			mScene.mLaunchShootSoundTime1 = GameData.getInstance().mLaunchShootSoundTime1;
		}
	}

	@Override
	public void onPauseGame()
	{
		super.onPauseGame();
		savePreferences();
		if (this.isGameLoaded())
		{
			SFXManager.pauseMusic();
		}

		this.disableAccelerationSensor();

		if (mScene != null)
		{
			// Any field added here must also be added to the matching block in onResumeGame, or
			// its value will not survive a pause.
			GameData.getInstance().mUpdateTime = mScene.mUpdateTime;
			GameData.getInstance().mLaunchPlayerTime0 = mScene.mLaunchPlayerTime0;
			GameData.getInstance().mLaunchWordsTime = mScene.mLaunchWordsTime;

			GameData.getInstance().mPlayerHitRateTime = mScene.mPlayerHitRateTime;
			GameData.getInstance().mPlayerLastTouchTime0 = mScene.mPlayerLastTouchTime0;
			GameData.getInstance().mPlayerLastTouchTime1 = mScene.mPlayerLastTouchTime1;

			GameData.getInstance().mPlayerRecoveryTime0 = mScene.mPlayerRecoveryTime0;
			GameData.getInstance().mPlayerRecoveryTime1 = mScene.mPlayerRecoveryTime1;

			GameData.getInstance().mLaunchShootSoundTime0 = mScene.mLaunchShootSoundTime0;
			GameData.getInstance().mLaunchShootSoundTime1 = mScene.mLaunchShootSoundTime1;
		}

	}

	public void savePreferences()
	{
		
		
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void reset() throws IOException
	{
		// Reruns onCreateScene with the stored callback, which also rebuilds the InterstitialAd
		// and replays music; before the first onCreateScene the stored callback is null.
		this.onCreateScene(onCreateSceneCallback);
	}
	

	public void loadPreferences()
	{

	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData)
	{

	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData)
	{
		// Builds a vector from the x and y components of the sensor reading.
		gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		Vector2Pool.recycle(gravity);
	}

}

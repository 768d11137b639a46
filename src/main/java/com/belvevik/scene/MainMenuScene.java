/*
 * Builds the main menu: background, rocking logo, a sound on/off toggle, an optional share button,
 * and one-player, two-player and exit buttons, with an ADboard on the camera HUD. createScene
 * attaches everything and ends with createHUD, which creates mADboard; the exit button and the
 * back key both only call mADboard.show(). The two mode buttons set GameData's mGameMode, reset
 * its data, request an interstitial ad and hand over to SceneManager to load the game scene, while
 * the sound toggle drives SFXManager's mute flags and music.
 */
package com.belvevik.scene;

import android.content.Intent;

import com.belvevik.base.BaseScene;
import com.belvevik.base.GameData;
import com.belvevik.manager.ResourcesManager;
import com.belvevik.manager.SFXManager;
import com.belvevik.manager.SceneManager;
import com.belvevik.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {

	public Sprite mOnePlayer, mTwoPlayer, exitbutton, logo,sharebutton;
	public AnimatedSprite soundMenu;

	private HUD hud;
	private ADboard mADboard;

	@Override
	public void createScene() {
		// GameData is initialised again here before its switches are read for the toggle icon and
		// the share button.
		resourcesManager.activity.hideBannerAds();
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		createBackground();
		// Tile 0 shows audio on and tile 1 shows audio off; a release switches tile and sets both
		// the sound and music mute flags together.
		soundMenu = new AnimatedSprite(0, 0,
				ResourcesManager.getInstance().soundMenuRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if (getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						SFXManager.pauseMusic();
						SFXManager.setSoundMuted(true);
						SFXManager.setMusicMuted(true);
					} else {
						this.setCurrentTileIndex(0);
						SFXManager.setSoundMuted(false);
						SFXManager.setMusicMuted(false);
						SFXManager.playMusic();
					}
				}
				// Returning true on every event consumes the touch so it does not reach the scene
				// listener.
				return true;
			}
		};
		// Places the toggle one and a half icon widths plus 15 in from the right edge, leaving
		// room for the share button; with an 800-wide camera and a 64-wide icon, x = 800 - 96 - 15
		// = 689.
		soundMenu.setPosition(ResourcesManager.CAMERA_WIDTH
				- soundMenu.getWidth() * 1.5f
				- 15, soundMenu.getHeight() * 0.5f);
		registerTouchArea(soundMenu);
		attachChild(soundMenu);
		// The starting icon follows only the saved music switch, and music is paused here when
		// that switch is off.
		if (!GameData.getInstance().getmMusicSwitch()) {
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		} else {
			soundMenu.setCurrentTileIndex(0);
		}
		if(GameData.getInstance().canshowsharebutton)
		{
			// Sized from the sound icon: with the same 800 and 64 it sits at 800 - 32 - 10 = 758,
			// to the right of the toggle at the same height.
			sharebutton=new Sprite(ResourcesManager.CAMERA_WIDTH - soundMenu.getWidth() * 0.5f-10, soundMenu.getHeight() * 0.5f, ResourcesManager.getInstance().mShareButtonRegion, vbom){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					// Grows on press and shrinks back on release, the same press feedback the menu
					// buttons use.
					if (pSceneTouchEvent.isActionDown()) {
						this.setScale(1.1f);
					}
					if (pSceneTouchEvent.isActionUp()) {
						this.setScale(1.0f);
						Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"SHARE FUNNY GAME");
						shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Fun Game " + " #Classroom Tug War# " +"\nComing to challenge me!\n"+"https://play.google.com/store/apps/details?id="+resourcesManager.activity.getApplicationContext().getPackageName());
						// NEW_TASK lets the chooser start as a separate task from the game
						// activity.
						shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						resourcesManager.activity.startActivity(Intent.createChooser(shareIntent, resourcesManager.activity.getTitle()+" SHARE"));
					}
					return true;
				}
			};
			registerTouchArea(sharebutton);
			attachChild(sharebutton);
		}
		logo = new Sprite(400, 336, ResourcesManager.getInstance().mLogoRegion, vbom);
		// A count of -1 loops forever, rocking the logo between -2 and 2 degrees with 0.9 seconds
		// for each swing.
		logo.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(new RotationModifier(0.90f, -2, 2), new RotationModifier(0.90f, 2, -2))));
		logo.setZIndex(9);
		attachChild(logo);
		// Sorting applies the logo's z-index of 9 among the children attached so far, placing it
		// in front of the background and toggle.
		this.sortChildren();
		
		mOnePlayer = new Sprite(400, 182.4f, ResourcesManager
				.getInstance().mOnePlayerButtonRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SFXManager.playsClick(1.0f, 1.0f);
					// Mode 0 is set before resetData, so the reset runs with the one-player mode
					// already chosen.
					GameData.getInstance().mGameMode = 0;
					GameData.getInstance().resetData();
					ResourcesManager.getInstance().activity.loadInterstitialAds();
					ResourcesManager.getInstance().activity.hideBannerAds();
					SceneManager.getInstance().loadGameScene(engine);
				}
				return true; 
			}
		};

		registerTouchArea(mOnePlayer);
		attachChild(mOnePlayer);

		mTwoPlayer = new Sprite(400, 115.2f, ResourcesManager
				.getInstance().mTwoPlayerButtonRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SFXManager.playsClick(1.0f, 1.0f);
					// Same flow as the one-player button, but with mode 1.
					GameData.getInstance().mGameMode = 1;
					GameData.getInstance().resetData();
					ResourcesManager.getInstance().activity.loadInterstitialAds();
					ResourcesManager.getInstance().activity.hideBannerAds();
					SceneManager.getInstance().loadGameScene(engine);
				}
				return true;
			}
		};

		registerTouchArea(mTwoPlayer);
		attachChild(mTwoPlayer);

		exitbutton = new Sprite(400, 48f, ResourcesManager
				.getInstance().mExitButtonRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SFXManager.playsClick(1.0f, 1.0f);
					// Exit does not leave the activity directly; it shows the ADboard.
					mADboard.show();
				}
				return true;
			}
		};

		registerTouchArea(exitbutton);
		attachChild(exitbutton);
		createHUD();
	}

	private void createHUD() {
		hud = new HUD();
		// The board is 128 high, and centring it at y = -64 puts its top edge at 0, so it starts
		// just below the bottom of the view until show() is called.
		mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
		mADboard.setPosition(400, -mADboard.getHeight() * 0.5f);
		mADboard.init(hud);
		hud.attachChild(mADboard);
		// Setting this HUD on the shared camera replaces any HUD set by an earlier scene.
		ResourcesManager.getInstance().camera.setHUD(hud);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		// Returning false leaves scene-level touches unhandled; buttons work through their
		// registered touch areas.
		return false;
	}

	@Override
	public void onBackKeyPressed() {

		mADboard.show();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

		// Detaches children and clears modifiers, handlers and touch areas before dispose, then
		// asks the JVM to collect garbage.
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		this.dispose();
		System.gc();
	}

	private void createBackground() {
		Sprite bk = new Sprite(400, 240.0f, resourcesManager.menu_background_region, vbom);
		this.attachChild(bk);
	}

}

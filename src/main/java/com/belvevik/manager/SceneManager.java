/*
 * Keeps the scene the engine shows and moves it between a splash, the main menu and game rounds.
 * Each switch loads the next scene's resources through ResourcesManager, builds the new scene and
 * hands it to the engine. It also disposes the scene being left and unloads that scene's
 * resources. createSplashScene must run first, because createMenuScene later disposes the
 * splashScene it sets. currentScene holds the last scene shown, and loadGameScene reads it to pick
 * which textures to unload.
 */
package com.belvevik.manager;

import com.belvevik.base.BaseScene;
import com.belvevik.scene.GameScene;
import com.belvevik.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches between the splash, the main menu and a round, loading and unloading their resources.
 */
public class SceneManager
{
	/**
	 * Built eagerly when the class loads, so getInstance never returns null.
	 */
	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU
	}

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene currentScene;

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	/**
	 * Every later switch goes through here so the engine's scene and currentScene stay the same
	 * object.
	 */
	private void setScene(BaseScene scene)
	{
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new BaseScene()
		{
			@Override
			public void createScene()
			{
				// Centres the splash image on the 800x480 camera.
				attachChild(new Sprite(ResourcesManager.CAMERA_WIDTH * 0.5f, ResourcesManager.CAMERA_HEIGHT * 0.5f, resourcesManager.splash_region, vbom));
			}

			@Override
			public void onBackKeyPressed()
			{
			}

			@Override
			public SceneType getSceneType()
			{
				return SceneType.SCENE_SPLASH;
			}

			@Override
			public void disposeScene()
			{
				detachChildren();
				// Children are detached before dispose so the scene is emptied first.
				dispose();
			}
		};
		// The splash skips setScene because the engine receives it through the callback, so only
		// currentScene is set here.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
		// The splash is disposed only after the menu is on the engine, so the engine is not left
		// showing a disposed scene.
		splashScene.disposeScene();
		ResourcesManager.getInstance().unloadSplashScreen();
	}

	public void loadGameScene(final Engine mEngine)
	{
		// A round can follow the menu or another round; any previous scene that is not menuScene
		// is treated as a round, so its game textures are unloaded before being loaded again.
		final BaseScene previous = currentScene;
		previous.disposeScene();
		if (previous == menuScene)
		{
			ResourcesManager.getInstance().unloadMenuTextures();
		}
		else
		{
			ResourcesManager.getInstance().unloadGameTextures();
		}
		ResourcesManager.getInstance().loadGameResources();
		final GameScene gameScene = new GameScene();
		// The activity keeps its own reference to the running round.
		ResourcesManager.getInstance().activity.mScene = gameScene;
		setScene(gameScene);
	}

	/**
	 * Expects the current scene to be a round; it reloads only the menu textures, not the full
	 * menu resources that createMenuScene loads.
	 */
	public void createMenuFromGameScene(final Engine mEngine)
	{
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		menuScene = new MainMenuScene();
		setScene(menuScene);
	}
}

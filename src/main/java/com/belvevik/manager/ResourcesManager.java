/*
 * Loads and frees the textures, tiled regions and fonts used by the splash, menu and game scenes,
 * and exposes them as public fields on one eagerly created instance. prepareManager must store the
 * engine, activity, camera and buffer manager before any load call, because every loader takes its
 * texture manager, font manager and assets from the activity. Each graphics loader sets the
 * factory's shared asset base path, creates atlases and regions, then builds and loads the
 * atlases; scenes read the region fields afterwards. unloadGameTextures and unloadSplashScreen
 * release what the matching loaders created.
 */
package com.belvevik.manager;

import android.content.Context;
import android.graphics.Color;

import com.qualeno.activity.GameActivity;
import com.qualeno.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;	
	/**
	 * Created when the class initializes, so getInstance needs no lock and returns this one
	 * object. Its fields stay null until prepareManager and the loaders fill them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
		
	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;	
	public Font font;
	public Font brownFont;
	public Context context;
	
    public ITextureRegion splash_region;
    public ITextureRegion menu_background_region;

	public ITextureRegion mExitMenu;    
    private BuildableBitmapTextureAtlas menuOtherAtlas;    
    public ITextureRegion mLogoRegion;
    public ITextureRegion mOnePlayerButtonRegion;
    public ITextureRegion mTwoPlayerButtonRegion;
    public ITextureRegion mExitButtonRegion;
    public ITiledTextureRegion soundMenuRegion;
    public ITextureRegion mShareButtonRegion;
    
    public ITextureRegion mNextMenu; 
    
	public ITextureRegion mRestartMenu;
	
	public ITextureRegion mGameBackgroundRegion;
	
	public ITextureRegion mBoardMenu;
	
	public ITextureRegion mPlayer0LoseMenuRegion;
	
	public ITextureRegion mPlayer0WinMenuRegion;
	
	public ITextureRegion mPlayer1WinMenuRegion;	
	
	public ITextureRegion mPlayer1LoseMenuRegion;
    
    /**
     * Reassigned by each loadGameResources call and unloaded by unloadGameTextures, which calls
     * unload on all five and so needs a prior load.
     */
    public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
    public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas0;
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas1;
	public BuildableBitmapTextureAtlas GuyTextureAtlas;

    public ITiledTextureRegion btnTapRegion;
    public ITiledTextureRegion mWordsRegion;
    public ITiledTextureRegion mPlayerRegion0;
    public ITiledTextureRegion mPlayerRegion1;
    
    public ITiledTextureRegion mHandRegion;
    public ITextureRegion mFlagRegion;

    public ITiledTextureRegion mReadyGoRegion;
    
    public ITextureRegion mBarRegion0;
    public ITextureRegion mBarRegion1;
    public ITextureRegion mBarFillRegion0;
    public ITextureRegion mBarFillRegion1;
    
    private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BitmapTextureAtlas splashTextureAtlas;	

    
    public void loadMenuResources()
    {
    	loadMenuGraphics();
    	loadMenuAudio();
        loadMenuFonts();
    }

    /**
     * Each call builds new atlases and replaces the fields; call unloadGameTextures first, or the
     * previous atlases stay loaded with no field pointing at them.
     */
    public void loadGameResources()
    {
    	loadNewGameGraphics();
        loadGameFonts();
    }

    private void loadMenuGraphics()
    {
        // The base path is static state in the region factory, shared by every loader, so each
        // loader sets it before its first createFromAsset; the names below resolve under
        // gfx/menu/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        
        // Creating a region here only reserves a place in a buildable atlas; positions are fixed
        // when build runs below.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
        
        menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
        mOnePlayerButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "oneplayer.png");
        mTwoPlayerButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "twoplayer.png");
        // Tiled as 2 columns by 1 row, which gives the sound button two frames.
        soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
        mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
        mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");
        
		try 
		{
			// The builder's arguments are border spacing, spacing between sources and padding
			// around each source. One pixel of padding keeps bilinear filtering from sampling a
			// neighbouring region.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			// Each atlas is built and loaded before the next one is built. If menuOtherAtlas then
			// fails to build, the background atlas is already loaded.
			this.menuTextureAtlas.load();

			this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuOtherAtlas.load();
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			// The exception is only logged and the method returns normally, leaving the atlas
			// whose build failed neither built nor loaded.
			Debug.e(e);
		}
    }
    
    private void loadMenuAudio()
    {
    }

    private void loadMenuFonts()
    {
        FontFactory.setAssetBasePath("font/");
        // Each call creates a new 1024x1024 texture and Font, replacing whatever the font field
        // held.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 48, antialiased white glyphs with a 2-pixel black outline.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 48, true, Color.WHITE, 2, Color.BLACK);
        font.load();
    }
    
    
    
    private void loadNewGameGraphics()
	{
    	// Game assets resolve under gfx/main/, set for the same reason as in loadMenuGraphics.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");


		// background atlas
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);			
		
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
		
		// enemy atlas
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		btnTapRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "tap.png", 2, 1);
		// 1 column by 4 rows gives four frames stacked vertically, indexed 0 to 3 from the top.
		mWordsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "words.png", 1, 4);

		mBarRegion0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "bar0.png");
		mBarRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "bar1.png");
		mBarFillRegion0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "bar_left.png");
		mBarFillRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "bar_right.png");
		
		// 3 columns by 2 rows gives six frames; player0 below uses the same grid but is placed in
		// GuyTextureAtlas.
		mPlayerRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "player1.png", 3, 2);
	
	    // menu atlas	            
		GameMenuTextureAtlas0 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas0, activity, "menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas0, activity, "menu_exit.png");
		mNextMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas0, activity, "menu_next.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas0, activity, "menu_reset.png");
		
		mPlayer0WinMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas0, activity, "player0_win.png");
		mPlayer0LoseMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas0, activity, "player0_lose.png");
		mPlayer1WinMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas0, activity, "player1_win.png");
				
		
	    // menu atlas	            
		GameMenuTextureAtlas1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				
		// A 3 by 3 grid, which gives nine frames.
		mReadyGoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtlas1, activity, "readygo.png", 3, 3);			
		mPlayer1LoseMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas1, activity, "player1_lose.png");
		
		
	    // guy atlas
		GuyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mPlayerRegion0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtlas, activity, "player0.png", 3, 2);	

		mFlagRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "flag.png");
		

		
		mHandRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtlas, activity, "hand.png", 2, 1);					

		try 
		{
			// The background atlas uses zero padding, while the other four pad each source by one
			// pixel.
			GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			GameMenuTextureAtlas0.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			GameMenuTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			GuyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			
			// All five atlases are built before any is loaded, so a build failure in any of them
			// leaves every game atlas unloaded.
			GameBackgroundTextureAtlas.load();
			EnemyTextureAtlas.load();
			GameMenuTextureAtlas0.load();
			GameMenuTextureAtlas1.load();
			GuyTextureAtlas.load();
			
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}

	}
    
    private void loadGameFonts()
    {
        FontFactory.setAssetBasePath("font/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Same font file and size as the menu font, with the fill colour from Color.rgb and a
        // 2-pixel outline whose colour argument is 0.
        brownFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 48, true, 
        		Color.rgb(143, 4, 35), 2, 0);
        brownFont.load();
    }
    
    public void loadSplashScreen()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // A plain 256x256 atlas with the region placed explicitly at (0,0), so it needs no build
        // step before load; it uses BILINEAR without premultiplied alpha.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }
    
    public void unloadSplashScreen()
    {
        splashTextureAtlas.unload();
        // Cleared so the region is not reused after its texture is freed. Calling this before
        // loadSplashScreen throws NullPointerException, because splashTextureAtlas is still null.
        splash_region = null;
    }
    
    public void unloadGameTextures()
    {
    	// Frees the GPU textures only, brownFont's included; the region fields stay non-null.
    	GameBackgroundTextureAtlas.unload();
    	EnemyTextureAtlas.unload();
    	GameMenuTextureAtlas0.unload();
    	GameMenuTextureAtlas1.unload();    	
    	GuyTextureAtlas.unload();    	
    	brownFont.unload();
        // This only requests a garbage collection, which the VM may ignore.
        System.gc();
    }

    public void unloadMenuTextures()
    {
        // Only the background atlas is freed; menuOtherAtlas and the menu font stay loaded, and
        // loadMenuTextures reloads this same atlas without rebuilding it.
        menuTextureAtlas.unload();
    }
    
    public void loadMenuTextures()
    {
        menuTextureAtlas.load();
    }
    
    public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom)
    {
        // Writes into the singleton. This must run before any BaseScene constructor, because
        // scenes copy these references once and do not see later changes.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().context = context;
    }
    public static ResourcesManager getInstance()
    {
        return INSTANCE;
    }	
}

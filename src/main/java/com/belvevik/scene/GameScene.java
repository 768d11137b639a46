/*
 * Runs one round of a two-player tug-of-war in AndEngine. Each tap moves an invisible rectangle
 * carrying both players and a flag 3 px toward the tapping side and drains that player's power
 * bar. One per-frame update handler compares wall-clock timestamps with cooldowns to refill power,
 * compare tap rates, tick a 180-second clock and pace a computer opponent in mode 0. A round ends
 * when the rectangle passes an x threshold or time runs out. roundWon then sets isover and
 * showMenu shows either the next-round board or the match result. Win counts and the round index
 * live in the GameData singleton, so they survive the scene reloads that start each round.
 */
package com.belvevik.scene;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.belvevik.base.BaseScene;
import com.belvevik.base.GameData;
import com.belvevik.manager.ResourcesManager;
import com.belvevik.manager.SFXManager;
import com.belvevik.manager.SceneManager;
import com.belvevik.tiledmap.Entities;

import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseCircularOut;

/**
 * The scene is both the scene-touch and area-touch listener, but both handlers below are stubs.
 * The pull buttons and board menus handle touches through their own onAreaTouched overrides.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,
        IOnAreaTouchListener {

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    private int mChapter;
    /**
     * init sets mChapter and mLevel to 1, so createScene loads tmx/Chapter1/Level1.tmx.
     */
    private int mLevel;
    /**
     * Copied from GameData. Mode 0 makes player0 computer-driven: its button gets no touch area,
     * the hand overlay is shown and the game loop calls TapPlayer0.
     */
    private int mGameMode;

    /**
     * Zero-based round index read from GameData. It picks the ready-go frames (0-2, 3-5, 6-8) and
     * the computer's tap pacing. The next button increments it in GameData before reloading the
     * scene.
     */
    private int mGameRound;

    // which player is currently pulling harder, or neither
    public enum whichPlayerBetter {player0,player1,hold};
    /**
     * Result of the last updatePlayer comparison. It is kept so the pull animations restart only
     * when the leader changes, not every 500 ms window.
     */
    public whichPlayerBetter whichBetter;
    /**
     * Frame durations: PLAYER_PUSH drives four 200 ms frames (0-3) and PLAYER_LETITGO two (4-5).
     * The arrays are static but rebuilt by every init.
     */
    private static long [] PLAYER_PUSH;
    private static long [] PLAYER_LETITGO;

    private Random mRandom;
    /**
     * Set by the game loop when the words cooldown expires and cleared by showWords. This allows
     * at most one speech bubble per cooldown, and only when the leader changes while it is set.
     */
    private boolean isShowWordReady;

    // fine = can pull, help = out of power, recover = power refilling
    public enum mPlayerStatus {fine,help,recover};
    /**
     * fine accepts taps. help is set when the hit count reaches mHitPower. A 0.5 s timer then
     * switches to recover, during which the loop counts hits back down. Reaching zero sets fine
     * again.
     */
    public mPlayerStatus mPlayerStatus0;
    public mPlayerStatus mPlayerStatus1;

    public int mAddScore;
    public int mScore;

    /**
     * Remaining round time in seconds, starting at 180. updateTime decrements it once per second
     * of play.
     */
    private int mTime;
    /**
     * Snapshot of the GameData win counts taken at scene creation, used only for the HUD labels.
     * Wins in this round are written straight to GameData.
     */
    private int mWinCount0;
    private int mWinCount1;

    /**
     * Taps in the current 500 ms window. The loop resets both to 0 right after updatePlayer
     * compares them.
     */
    private int mPlayerHitRate0;
    private int mPlayerHitRate1;

    /**
     * Taps that empty a bar (200). The bar's scale is 1 - hits/200, so 50 taps leave it at 0.75.
     */
    public int mHitPower;
    public int mHitCount0;
    public int mHitCount1;

    /**
     * Milliseconds until the next computer tap; only assigned in mode 0. The first gap depends on
     * the round, and later gaps are drawn at random in the game loop.
     */
    private long mLaunchPlayerCoolDown0;



    private TMXTiledMap mTMXTiledMap;

    // ---------------------------------------------
    // Variables- in game
    // ---------------------------------------------

    private ContactListener mContactListener;

    // ---------------------------------------------
    // TIMES
    // ---------------------------------------------
    public long mUpdateTime;
    /**
     * A player whose last tap is older than this many milliseconds is marked as no longer pulling.
     */
    private long mPlayerLastTouchCoolDown;
    /**
     * The first bubble may appear 15 s into play. After each firing the loop redraws this cooldown
     * as 10000 to 19999 ms.
     */
    private long mLaunchWordsCoolDown;
    /**
     * Milliseconds between refill steps. The loop takes at most one step per frame, so a full
     * 200-hit refill takes 200 frames rather than 400 ms when frames are slower than 2 ms.
     */
    private long mPlayerRecoveryCoolDown;
    private long mPlayerHitRateCoolDown;
    /**
     * Minimum gap the loop waits before re-enabling a player's shoot sound.
     */
    private long mLaunchShootSoundCoolDown;

    /**
     * Each timestamp pairs with a cooldown above. The loop fires when currentTimeMillis minus the
     * stamp reaches the cooldown, then restamps, so intervals run from the last firing, not from
     * the triggering tap.
     */
    public long mPlayerHitRateTime;
    public long mLaunchPlayerTime0;
    public long mLaunchWordsTime;
    public long mPlayerLastTouchTime0;
    public long mPlayerLastTouchTime1;
    public long mPlayerRecoveryTime0;
    public long mPlayerRecoveryTime1;
    public long mLaunchShootSoundTime0;
    public long mLaunchShootSoundTime1;


    // ---------------------------------------------
    // BOOLEANS
    // ---------------------------------------------
    public boolean isLaunchShootSoundReady0;
    /**
     * Cleared when a tap plays the shoot sound and set again by the loop. Its clock restarts only
     * when it is re-enabled, so the gap after a sound can be shorter than 800 ms.
     */
    public boolean isLaunchShootSoundReady1;
    /**
     * Set on every tap and cleared by the loop once mPlayerLastTouchCoolDown passes without a
     * newer tap.
     */
    public boolean isPlayerPulling0;
    public boolean isPlayerPulling1;
    /**
     * True during the 4-second ready-go countdown. Taps and most loop checks are ignored until the
     * start timer clears it.
     */
    public Boolean ispending;
    /**
     * Tracks whether the board is up, so the back key can toggle it.
     */
    private Boolean ismenushowed;
    /**
     * Set once by roundWon. It blocks taps, the clock and computer taps, and makes the back key do
     * nothing.
     */
    public Boolean isover;


    // ---------------------------------------------
    // MENU
    // ---------------------------------------------

    private Sprite boardMenu;

    // ---------------------------------------------
    // TEXT
    // ---------------------------------------------

    public Text mTimeText;
    private Text mWinCountText0;
    private Text mWinCountText1;
    private Text mBoardLine1Text;

    // ---------------------------------------------
    // STATIC VARIABLES- Bits : 1,2,4,8,16,...
    // ---------------------------------------------

    private static final short WALL   = 1;
    /**
     * Collision categories are single bits so they can be OR-ed into masks.
     */
    private static final short OBJECT = 2;
    private static final short PLAYER = 2 * 2;
    /**
     * A fixture with this mask collides only with WALL and PLAYER categories, so two OBJECT
     * fixtures pass through each other.
     */
    private static final short MASK   = WALL | PLAYER;

    // Given by ( density, elasticity, friction )
    public final static FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.4f, 0.5f, false, WALL, MASK, (short) 0);
    /**
     * Compared with the static definition (density 10, friction 0.5), objects are a tenth as dense
     * and slide more easily. Both share MASK and group 0.
     */
    public final static FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.4f, 0.3f, false, OBJECT, MASK, (short) 0);



    // ---------------------------------------------
    // Objects
    // ---------------------------------------------



    public Sprite mBar0;
    /**
     * mBar0 and mBar1 are frames drawn over the fill sprites mBarRectangle0/1, which shrink
     * horizontally as power drains.
     */
    public Sprite mBar1;
    public Sprite mBarRectangle0;
    public Sprite mBarRectangle1;
    /**
     * Hand drawn on player0's button. It stays visible only in mode 0 and plays a press animation
     * on each computer tap.
     */
    private AnimatedSprite mHand;
    /**
     * Speech bubbles attached to each player sprite. They stay hidden until showWords picks one.
     */
    private AnimatedSprite mWords0;
    private AnimatedSprite mWords1;
    private AnimatedSprite mPlayer0;
    private AnimatedSprite mPlayer1;
    private Sprite mPlayerFlag;
    /**
     * Invisible 800 x 200 rectangle whose x is the rope position. It starts at 400, moves 3 px per
     * tap and decides the round at the thresholds in checkWon and updateTime.
     */
    private Rectangle mPlayerRectangle;

    private AnimatedSprite readyGoMenu;
    /**
     * Hidden menus are parked at (1000, 1000), off screen, and shown by moving them onto the
     * board.
     */
    private Sprite restartMenu;
    private Sprite nextMenu;
    private Sprite mPlayer0WinMenu;
    private Sprite mPlayer1WinMenu;
    private Sprite mPlayer0LoseMenu;
    private Sprite mPlayer1LoseMenu;
    private Sprite exitMenu;
    /**
     * Created only when the start timer fires, so they are null during the countdown.
     */
    public AnimatedSprite btnPull0;
    public AnimatedSprite btnPull1;

    private HUD hud;

    private ParallaxBackground2d mBackground;

    /**
     * Stepped through the scene's update handlers. disposeScene also unregisters it from the
     * engine.
     */
    public FixedStepPhysicsWorld mPhysicsWorld;
    /**
     * firstlayer is the scene's first child, so getFirstChild() returns it for the buttons and
     * players. getLastChild() returns lastlayer only until the TMX layers and later children are
     * attached.
     */
    private Entity firstlayer;
    private Entity lastlayer;

    /**
     * Camera centre saved in createScene and restored by exitGameScene after the chase entity is
     * dropped.
     */
    private float camcenterX;
    private float camcenterY;

    /**
     * Resets all per-round state. It must run first in createScene because the HUD text and timers
     * read mTime, mGameRound and the win counts it sets.
     */
    private void init(){

        ismenushowed = false;
        isover = false;
        ispending = true;

        mChapter = 1;
        mLevel = 1;

        mGameMode = GameData.getInstance().mGameMode;

        mGameRound = GameData.getInstance().mGameRound;
        mWinCount0 = GameData.getInstance().pwincount0;
        mWinCount1 = GameData.getInstance().pwincount1;

        // First computer tap delay after the start: 600, 450 and then 300 ms, so the opponent
        // starts sooner in later rounds.
        if (mGameMode == 0){
            if (mGameRound == 0){
                mLaunchPlayerCoolDown0 = 600;
            }else if (mGameRound == 1){
                mLaunchPlayerCoolDown0 = 450;
            }else{
                mLaunchPlayerCoolDown0 = 300;
            }
        }


        mRandom = new Random();

        isShowWordReady = false;
        PLAYER_PUSH = new long[] {200, 200, 200, 200};
        PLAYER_LETITGO = new long[] {200, 200};

        mAddScore = 0;

        isPlayerPulling0 = false;
        isPlayerPulling1 = false;

        isLaunchShootSoundReady0 = true;
        isLaunchShootSoundReady1 = true;


        whichBetter = whichPlayerBetter.hold;
        mHitCount0 = 0;
        mHitCount1 = 0;
        mHitPower = 200;

        mPlayerStatus0 = mPlayerStatus.fine;
        mPlayerStatus1 = mPlayerStatus.fine;

        // 180 s is shown as 03:00.
        mTime = 180;

        mPlayerLastTouchCoolDown = 300;
        mLaunchWordsCoolDown = 15000;
        mPlayerRecoveryCoolDown = 2;
        mPlayerHitRateCoolDown =500;
        mLaunchShootSoundCoolDown = 800;


        // Stamped at creation, so the first 500 ms window has already expired when play starts 4 s
        // later, and the first comparison runs on the first frame.
        mPlayerHitRateTime = System.currentTimeMillis();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }

    @Override
    public void disposeScene() {

        // The world is unregistered before clearing its connectors and disposing it, so no update
        // handler steps a disposed world.
        if(mPhysicsWorld != null){
            // Unregister the physics world as an update handler
            resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
            unregisterUpdateHandler(mPhysicsWorld);

            // Clear all physic connectors
            mPhysicsWorld.clearPhysicsConnectors();

            // Finally dispose of physics world
            mPhysicsWorld.dispose();
            mPhysicsWorld = null;
        }


        // Children, modifiers, handlers and touch areas are released before dispose frees the
        // scene.
        detachChildren();

        clearEntityModifiers();

        clearUpdateHandlers();

        clearTouchAreas();

        dispose();
        System.gc();

    }

    @Override
    public void onBackKeyPressed() {

        // Toggles the pause board only while the round is running. After a round ends, the result
        // board stays until a button is pressed.
        if (!isover){
            if (ismenushowed){
                hideMenu();
            }else{
                showMenu();
            }
        }

    }

    /**
     * Saves preferences, stops scene updates, moves the HUD off screen and restores the camera
     * before asking SceneManager for the menu scene.
     */
    private void exitGameScene(){

        ResourcesManager.getInstance().activity.savePreferences();

        setIgnoreUpdate(true);

        if(hud != null){
            hud.setPosition(-1000, -1000);
        }

        resourcesManager.camera.setChaseEntity(null);
        resourcesManager.camera.setCenter(camcenterX, camcenterY);
        SceneManager.getInstance().createMenuFromGameScene(engine);

    }

    /**
     * Builds the timer text, both power bars and win labels, then schedules two one-shot timers.
     * At 1 s the countdown appears, and at 4 s play starts and the buttons are created. The HUD is
     * then bound to the camera.
     */
    private void createHUD(){

        hud = new HUD();

        // CREATE TIME TEXT
        mTimeText = new Text(400, 360, ResourcesManager.getInstance().font, "", 10, vbom);
        hud.attachChild(mTimeText);
        transferSecToTimeFormat(mTime);


        // CREATE BAR
        mBarRectangle0 = new Sprite(0, 0, ResourcesManager.getInstance().mBarFillRegion0, vbom);
        mBarRectangle1 = new Sprite(0, 0, ResourcesManager.getInstance().mBarFillRegion1, vbom);
        // A scale centre of 0 makes the left bar shrink toward its left edge; 1 makes the right
        // bar shrink toward its right edge, so both drain away from the outside.
        mBarRectangle0.setScaleCenterX(0);
        mBarRectangle1.setScaleCenterX(1);

        mBar0 = new Sprite(0,0, ResourcesManager.getInstance().mBarRegion0, vbom);
        mBar1 = new Sprite(0,0, ResourcesManager.getInstance().mBarRegion1, vbom);

        // The bars mirror each other: 50 px in from the left and right camera edges, offset 3 px
        // vertically from the timer text.
        mBarRectangle0.setPosition(mBar0.getWidth()*0.500f + 50,
                mTimeText.getY() + 3);
        mBarRectangle1.setPosition(ResourcesManager.CAMERA_WIDTH-mBar1.getWidth()*0.500f - 50,
                mTimeText.getY() + 3);

        hud.attachChild(mBarRectangle0);
        hud.attachChild(mBarRectangle1);

        // Frames are offset 6 px outward and 22 px vertically from their fills. They are attached
        // after the fills, so they draw on top.
        mBar0.setPosition(mBarRectangle0.getX() - 6, mBarRectangle0.getY() + 22);
        mBar1.setPosition(mBarRectangle1.getX() + 6, mBarRectangle1.getY() + 22);

        hud.attachChild(mBar0);
        hud.attachChild(mBar1);

        // CREATE WIN COUNT
        mWinCountText0 = new Text(mBar0.getWidth()*0.896f, mBar0.getHeight()*0.27f, ResourcesManager.getInstance().font, mWinCount0+"", 2, vbom);
        mWinCountText0.setScale(0.5f);
        mBar0.attachChild(mWinCountText0);

        mWinCountText1 = new Text(mBar0.getWidth()*0.104f, mBar0.getHeight()*0.27f, ResourcesManager.getInstance().font, mWinCount1+"", 2, vbom);
        mWinCountText1.setScale(0.5f);
        mBar1.attachChild(mWinCountText1);


        // CREATE READY GO MENU
        readyGoMenu = new AnimatedSprite(400, 240, ResourcesManager.getInstance().mReadyGoRegion, vbom);
        getLastChild().attachChild(readyGoMenu);
        readyGoMenu.setVisible(false);

        // CREATE READY GO TIMER
        registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {

                readyGoMenu.setVisible(true);
                // Each round plays its own three-frame run at 1000 ms per frame without looping.
                // The six scale steps (0.8 s at 1.2, then 0.2 s back to 1) pulse once per frame
                // change, 3 s in total.
                if (mGameRound == 0){
                    readyGoMenu.animate(new long[]{1000, 1000, 1000}, 0 , 2, false);
                }else if (mGameRound == 1){
                    readyGoMenu.animate(new long[]{1000, 1000, 1000}, 3 , 5, false);
                }else{
                    readyGoMenu.animate(new long[]{1000, 1000, 1000}, 6 , 8, false);
                }
                SFXManager.playsTime(1, 1);
                readyGoMenu.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.8f,1.2f,1.2f)
                                                                              ,new ScaleModifier(0.2f,1.2f,1)
                                                                              ,new ScaleModifier(0.8f,1.2f,1.2f)
                                                                              ,new ScaleModifier(0.2f,1.2f,1)
                                                                              ,new ScaleModifier(0.8f,1.2f,1.2f)
                                                                              ,new ScaleModifier(0.2f,1.2f,1)));

            }
        }));

        // START GAME TIMER
        registerUpdateHandler(new TimerHandler(4, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // This fires 4 s after creation, once the 1 s delay and the 3 s countdown are
                // done. The update, computer-tap and words clocks are stamped here so they count
                // from the start of play, not from creation.
                ispending = false;
                readyGoMenu.setVisible(false);
                readyGoMenu.setPosition(1000, 1000);
                mUpdateTime = System.currentTimeMillis();
                mLaunchPlayerTime0 = System.currentTimeMillis();
                mLaunchWordsTime = System.currentTimeMillis();
                initBtns();


            }
        }));



        // set HUD to camera
        ResourcesManager.getInstance().camera.setHUD(hud);

    }

    /**
     * Creates the two pull buttons. Player1's button always gets a touch area. Player0's button
     * gets one only when mode is not 0; otherwise TapPlayer0 drives it and the hand overlay stays
     * visible.
     */
    private void initBtns(){
        btnPull0 = new AnimatedSprite(110, 50, ResourcesManager.getInstance().btnTapRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                // A tap counts only on action-down while the round is live and the player is in
                // the fine state. It raises the hit and rate counters, moves the rope, drains
                // power and plays the shoot sound if ready.
                if (!isover && !ispending){
                    if (mPlayerStatus0.equals(mPlayerStatus.fine)){
                        if(pSceneTouchEvent.isActionDown()){
                            setCurrentTileIndex(0);
                            mHitCount0++;
                            mPlayerHitRate0++;

                            isPlayerPulling0 = true;
                            mPlayerLastTouchTime0 = System.currentTimeMillis();

                            movePlayers0();
                            updatePower0();

                            if (isLaunchShootSoundReady0){
                                isLaunchShootSoundReady0 = false;
                                SFXManager.playsShoot(1,1);
                            }
                        }
                        if (pSceneTouchEvent.isActionUp()){
                            setCurrentTileIndex(1);
                        }
                    }
                }
                // Returning true consumes the touch even when the tap was ignored.
                return true;
        }};
        getFirstChild().attachChild(btnPull0);
        btnPull0.setCurrentTileIndex(1);
        if (mGameMode != 0){
            registerTouchArea(btnPull0);
        }

        mHand = new AnimatedSprite(btnPull0.getWidth()*0.150f, btnPull0.getHeight()-17, ResourcesManager.getInstance().mHandRegion, vbom);
        btnPull0.attachChild(mHand);
        mHand.setCurrentTileIndex(1);
        if (mGameMode != 0){
            mHand.setVisible(false);
        }


        btnPull1 = new AnimatedSprite(690, 50, ResourcesManager.getInstance().btnTapRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                if (!isover && !ispending){
                    if (mPlayerStatus1.equals(mPlayerStatus.fine)){
                        if(pSceneTouchEvent.isActionDown()){
                            setCurrentTileIndex(0);
                            mHitCount1++;
                            mPlayerHitRate1++;

                            isPlayerPulling1 = true;
                            mPlayerLastTouchTime1 = System.currentTimeMillis();

                            movePlayers1();
                            updatePower1();

                            if (isLaunchShootSoundReady1){
                                isLaunchShootSoundReady1 = false;
                                SFXManager.playsShoot(1,1);
                            }
                        }
                        if (pSceneTouchEvent.isActionUp()){
                            setCurrentTileIndex(1);
                        }
                    }
                }
                return true;
        }};
        getFirstChild().attachChild(btnPull1);
        btnPull1.setCurrentTileIndex(1);
        // Tile 1 is the released face and tile 0 the pressed one, matching the down/up handling
        // above.
        registerTouchArea(btnPull1);
    }

    /**
     * Recomputes the bar from the hit count and switches states at the extremes. Taps arrive only
     * in fine and add exactly 1, so the count reaches mHitPower exactly, not past it. At 200 taps:
     * scale 0, status help, button shown pressed, refill clock stamped, and 0.5 s later recover.
     */
    private void updatePower0(){
        mBarRectangle0.setScaleX(1 - (float) mHitCount0/mHitPower);
        if (mHitCount0 == mHitPower){
            mPlayerStatus0 = mPlayerStatus.help;
            btnPull0.setCurrentTileIndex(0);
            mPlayerRecoveryTime0 = System.currentTimeMillis();
            SFXManager.playsPower(1, 1);
            registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                    mPlayerStatus0 = mPlayerStatus.recover;

                }}));
        }else if (mHitCount0 == 0){
            // Reached only while the loop refills, since taps always leave the count at 1 or more.
            // Here a fully refilled bar returns the player to fine.
            mPlayerStatus0 = mPlayerStatus.fine;
        }
    }

    /**
     * Mirror of updatePower0 for player1, using its own hit count, bar and recovery clock.
     */
    private void updatePower1(){
        mBarRectangle1.setScaleX(1 - (float) mHitCount1/mHitPower);
        if (mHitCount1 == mHitPower){
            mPlayerStatus1 = mPlayerStatus.help;
            btnPull1.setCurrentTileIndex(0);
            mPlayerRecoveryTime1 = System.currentTimeMillis();
            SFXManager.playsPower(1, 1);
            registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
                public void onTimePassed(final TimerHandler pTimerHandler) {
                    mPlayerStatus1 = mPlayerStatus.recover;

                }}));
        }else if (mHitCount1 == 0){
            mPlayerStatus1 = mPlayerStatus.fine;
        }
    }

    /**
     * Builds the board hidden at (1000, 1000) with the score line and three buttons. Exit's touch
     * area is registered now but cannot be hit while the board is off screen. Restart and next
     * stay hidden and unregistered until showMenu places one of them.
     */
    private void initBoard(){

        boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, vbom);

        boardMenu.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        boardMenu.setPosition(1000, 1000);
        boardMenu.setVisible(false);
        boardMenu.setCullingEnabled(true);
        getLastChild().attachChild(boardMenu);
        mBoardLine1Text = new Text(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.7f, ResourcesManager.getInstance().font, " ", 50, vbom);
        mBoardLine1Text.setCullingEnabled(true);
        mBoardLine1Text.setScale(0.9f);
        boardMenu.attachChild(mBoardLine1Text);
        exitMenu = new Sprite(0,0,ResourcesManager.getInstance().mExitMenu,vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float X,float Y)
            {
                if(pSceneTouchEvent.isActionDown())
                {
                    setScale(1.1f);
                }
                // The button scales up on press, and the action happens only on release.
                if(pSceneTouchEvent.isActionUp())
                {
                    setScale(1.0f);
                    hideMenu();
                    exitGameScene();

                }
                return true;
            }};
        exitMenu.setPosition(boardMenu.getWidth()*0.3f,boardMenu.getHeight()*0.4f);
        exitMenu.setCullingEnabled(true);
        registerTouchArea(exitMenu);
        boardMenu.attachChild(exitMenu);
        restartMenu = new Sprite(0,0,ResourcesManager.getInstance().mRestartMenu,vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float X,float Y)
            {
                if(pSceneTouchEvent.isActionDown())
                {
                    setScale(1.1f);
                }
                if(pSceneTouchEvent.isActionUp())
                {
                    setScale(1.0f);
                    // Restart clears GameData (wins and round) via resetData, then reloads this
                    // scene from round state zero.
                    GameData.getInstance().resetData();

                    ResourcesManager.getInstance().activity.hideBannerAds();
                    SceneManager.getInstance().loadGameScene(engine);

                }
                return true;
            }};
        restartMenu.setPosition(1000,1000);
        restartMenu.setCullingEnabled(true);
        restartMenu.setVisible(false);
        boardMenu.attachChild(restartMenu);

        nextMenu = new Sprite(0,0,ResourcesManager.getInstance().mNextMenu,vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float X,float Y)
            {
                if(pSceneTouchEvent.isActionDown())
                {
                    setScale(1.1f);
                }
                if(pSceneTouchEvent.isActionUp())
                {
                    setScale(1.0f);
                    // Next keeps the win counts in GameData and advances the round, so the
                    // reloaded scene's init picks the harder pacing.
                    GameData.getInstance().mGameRound++;

                    ResourcesManager.getInstance().activity.hideBannerAds();
                    SceneManager.getInstance().loadGameScene(engine);

                }
                return true;
            }};
        nextMenu.setPosition(1000,1000);
        nextMenu.setCullingEnabled(true);
        nextMenu.setVisible(false);
        boardMenu.attachChild(nextMenu);
    }

    /**
     * Builds the scene in a fixed order: state, layers, background, physics, result banners, TMX
     * map and objects, listeners, contact handling, HUD, board, players, and last the game loop.
     * The loop is registered after initPlayer because it dereferences the player sprites.
     */
    @Override
    public void createScene() {

        ResourcesManager.getInstance().activity.hideBannerAds();
        init();

        camcenterX = resourcesManager.camera.getCenterX();
        camcenterY = resourcesManager.camera.getCenterY();

        firstlayer = new Entity();
        this.attachChild(firstlayer);

        lastlayer = new Entity();
        this.attachChild(lastlayer);

        createBackground();

        // Fixed 60 steps per second with downward gravity of twice standard gravity (2 × 9.80665).
        // Sleeping is off, with 8 velocity and 3 position iterations.
        mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -19.6133f), false, 8, 3);

        // Result banners start off screen at (-1000, -1000). showMenu slides the right pair in at
        // match end.
        mPlayer0WinMenu = new Sprite(-1000, -1000, ResourcesManager.getInstance().mPlayer0WinMenuRegion, vbom);
        getLastChild().attachChild(mPlayer0WinMenu);
        mPlayer0WinMenu.setVisible(false);

        mPlayer0LoseMenu = new Sprite(-1000, -1000, ResourcesManager.getInstance().mPlayer0LoseMenuRegion, vbom);
        getLastChild().attachChild(mPlayer0LoseMenu);
        mPlayer0LoseMenu.setVisible(false);

        mPlayer1WinMenu = new Sprite(-1000, -1000, ResourcesManager.getInstance().mPlayer1WinMenuRegion, vbom);
        getLastChild().attachChild(mPlayer1WinMenu);
        mPlayer1WinMenu.setVisible(false);

        mPlayer1LoseMenu = new Sprite(-1000, -1000, ResourcesManager.getInstance().mPlayer1LoseMenuRegion, vbom);
        getLastChild().attachChild(mPlayer1LoseMenu);
        mPlayer1LoseMenu.setVisible(false);

        mPlayer0WinMenu.setScaleX(1.05f);
        mPlayer1WinMenu.setScaleX(1.05f);
        mPlayer0LoseMenu.setScaleX(1.05f);
        mPlayer1LoseMenu.setScaleX(1.05f);


        // Create the level
        try {
            final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(),
                    engine.getTextureManager(), vbom);

            mTMXTiledMap = tmxLoader.loadFromAsset("tmx/" + "Chapter" + mChapter
                    + "/" + "Level" + mLevel + ".tmx");

        } catch (final TMXLoadException tmxle) {
        }

        // The first layer's width and height are passed to every entity so Entities.addEntity can
        // place objects in map space.
        float w = 0;
        float h = 0;


        for (final TMXLayer tmxLayer : mTMXTiledMap.getTMXLayers()) {

            if (w == 0 && h == 0) {
                w = tmxLayer.getWidth();
                h = tmxLayer.getHeight();
            }

            // Each layer is moved from the map onto the scene itself, with z-index 8.
            tmxLayer.detachSelf();
            attachChild(tmxLayer);
            tmxLayer.setZIndex(8);
        }


        for (final TMXObjectGroup tmxObjectGroup : mTMXTiledMap
                .getTMXObjectGroups()) {

            // Just looping objects
            for (final TMXObject tmxObject : tmxObjectGroup.getTMXObjects()) {

                // Name that can be given to determine what the object does
                String identity = "";

                // If has property then it will be at first
                if (tmxObjectGroup.getTMXObjectGroupProperties().size() > 0) {
                    // The group's first property value is the default identity. An object's own
                    // "type" property overrides it, so group value A with type=B yields B.
                    identity = tmxObjectGroup.getTMXObjectGroupProperties().get(0)
                            .getValue();
                }

                // A shape with custom properties
                final HashMap<String, String> props = new HashMap<String, String>();

                // All object properties are copied into props for Entities.addEntity. A duplicate
                // name keeps the last value.
                final int size = tmxObject.getTMXObjectProperties().size();

                // If got properties...
                for (int i = 0; i < size; i++) {

                    props.put(tmxObject.getTMXObjectProperties().get(i)
                            .getName(), tmxObject.getTMXObjectProperties()
                            .get(i).getValue());
                }

                if (props.containsKey("type")) {
                    identity = props.get("type");
                }

                // Add entity with basic required positioning info
                Entities.addEntity(ResourcesManager.getInstance().activity,
                        this, tmxObject.getX(), tmxObject.getY(),
                        tmxObject.getWidth(), tmxObject.getHeight(), identity,
                        w, h, props);
            }
        }

        // set scene listeners
        setOnSceneTouchListener(this);
        setOnAreaTouchListener(this);

        // register physics world as update handler
        registerUpdateHandler(mPhysicsWorld);

        // debug builds only
        if (resourcesManager.activity.DEBUG) {

            // create debug renderer to see physics fixtures
            DebugRenderer debugrenderer = new DebugRenderer(mPhysicsWorld, vbom);

            // add debug renderer
            attachChild(debugrenderer);
        }

        // set contact listener
        mContactListener = new WorldContact(
                resourcesManager.activity, this);
        // WorldContact receives this scene, so contact handling can reach the scene's public
        // fields.
        mPhysicsWorld.setContactListener(mContactListener);

        createHUD();


        initBoard();

        initPlayer();

        // Start Game Loop
        registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(float pSecondsElapsed) {


                // COOL DOWN
                if ( System.currentTimeMillis() - mPlayerLastTouchTime0  >= mPlayerLastTouchCoolDown && !ispending) {

                    // Restamped whether or not the player was pulling, so the flag drops at most
                    // 300 ms after the last tap.
                    isPlayerPulling0 = false;
                    mPlayerLastTouchTime0 = System.currentTimeMillis();
                }

                if ( System.currentTimeMillis() - mPlayerLastTouchTime1  >= mPlayerLastTouchCoolDown && !ispending) {

                    isPlayerPulling1 = false;
                    mPlayerLastTouchTime1 = System.currentTimeMillis();
                }

                // Refill runs only in recover. Each step removes one hit and redraws the bar, and
                // updatePower0 switches to fine when the count reaches zero.
                if ( System.currentTimeMillis() - mPlayerRecoveryTime0 >= mPlayerRecoveryCoolDown && !ispending && mPlayerStatus0.equals(mPlayerStatus.recover)){
                    mHitCount0--;
                    updatePower0();
                    mPlayerRecoveryTime0 = System.currentTimeMillis();
                }

                if ( System.currentTimeMillis() - mPlayerRecoveryTime1 >= mPlayerRecoveryCoolDown && !ispending && mPlayerStatus1.equals(mPlayerStatus.recover)){
                    mHitCount1--;
                    updatePower1();
                    mPlayerRecoveryTime1 = System.currentTimeMillis();
                }


                // Every 500 ms the two tap rates are compared and then zeroed, so updatePlayer
                // always sees one window's taps.
                if ( System.currentTimeMillis() - mPlayerHitRateTime >= mPlayerHitRateCoolDown && !ispending){
                    updatePlayer();

                    mPlayerHitRate0 = 0;
                    mPlayerHitRate1 = 0;

                    mPlayerHitRateTime = System.currentTimeMillis();
                }

                // Ticks at most once per frame and restamps to now, so time spent paused costs
                // only one tick on resume, not several.
                if (System.currentTimeMillis() - mUpdateTime >= 1000 && !ispending && !isover){
                    updateTime();

                    mUpdateTime = System.currentTimeMillis();
                }


                if ( System.currentTimeMillis()-mLaunchWordsTime>=mLaunchWordsCoolDown && !ispending && !isover && !isShowWordReady){
                    isShowWordReady = true;
                    mLaunchWordsTime = System.currentTimeMillis();
                    // Next bubble gap is redrawn as 10000 to 19999 ms.
                    mLaunchWordsCoolDown = mRandom.nextInt(10000)+10000;
                }

                // Re-enables the shoot sound after the cooldown. The ready flag is also the gate,
                // so this never restamps while the sound is already allowed.
                if (System.currentTimeMillis() - mLaunchShootSoundTime0 >= mLaunchShootSoundCoolDown && !ispending && !isover && !isLaunchShootSoundReady0){
                    isLaunchShootSoundReady0 = true;
                    mLaunchShootSoundTime0 = System.currentTimeMillis();
                }

                if (System.currentTimeMillis() - mLaunchShootSoundTime1 >= mLaunchShootSoundCoolDown && !ispending && !isover && !isLaunchShootSoundReady1){
                    isLaunchShootSoundReady1 = true;
                    mLaunchShootSoundTime1 = System.currentTimeMillis();
                }


                // computer-controlled player0
                if (mGameMode == 0){
                    // After each computer tap a new gap is drawn: round 0 uses 200–399 ms, round 1
                    // uses 80–279 ms, later rounds use 100–249 ms.
                    if (System.currentTimeMillis() - mLaunchPlayerTime0 >= mLaunchPlayerCoolDown0 && !ispending && !isover){
                        TapPlayer0();
                        mLaunchPlayerTime0 = System.currentTimeMillis();
                        if (mGameRound == 0){
                            mLaunchPlayerCoolDown0 = mRandom.nextInt(200)+200;
                        } else if (mGameRound == 1){
                            mLaunchPlayerCoolDown0 = mRandom.nextInt(200)+80;
                        } else {
                            mLaunchPlayerCoolDown0 = mRandom.nextInt(150)+100;
                        }
                    }
                }



            }
        });


    }

    /**
     * Computer tap for player0, with the same effects as a real touch on btnPull0. It also plays a
     * two-frame 50 ms press on the button and hand that ends on the released tile. It does nothing
     * outside the fine state.
     */
    private void TapPlayer0() {
        if (mPlayerStatus0.equals(mPlayerStatus.fine)){
            btnPull0.animate(new long[]{50, 50}, 0, 1, false);
            mHand.animate(new long[]{50, 50}, 0, 1, false);
            mHitCount0++;
            mPlayerHitRate0++;

            isPlayerPulling0 = true;

            mPlayerLastTouchTime0 = System.currentTimeMillis();

            movePlayers0();
            updatePower0();
            if (isLaunchShootSoundReady0){
                isLaunchShootSoundReady0 = false;
                SFXManager.playsShoot(1,1);
            }
        }
    }

    /**
     * Decides who is pulling harder from the last window's rates. Example: 7 vs 4 while holding
     * makes player0 leader, with push frames 0-3 for player0, let-go frames 4-5 for player1, and a
     * chance of a bubble. A later 9 vs 5 matches no branch, so the animations keep running. 0 vs 0
     * freezes both on frame 0.
     */
    private void updatePlayer(){
        // There are 3 possible conditions, player0 is stronger, player 1 is stronger, or even
        if (mPlayerHitRate0 == 0 && mPlayerHitRate1 == 0){
            mPlayer0.stopAnimation(0);
            mPlayer1.stopAnimation(0);

            whichBetter = whichPlayerBetter.hold;
        } else if (!whichBetter.equals(whichPlayerBetter.player0) && mPlayerHitRate0 > mPlayerHitRate1){
            // The leader check skips a player who already leads, which avoids restarting the same
            // looping animation.
            whichBetter = whichPlayerBetter.player0;
            mPlayer0.animate(PLAYER_PUSH, 0, 3, true);
            mPlayer1.animate(PLAYER_LETITGO, 4, 5, true);
            showWords(0);

        } else if (!whichBetter.equals(whichPlayerBetter.player1) && mPlayerHitRate1 > mPlayerHitRate0){
            whichBetter = whichPlayerBetter.player1;
            mPlayer1.animate(PLAYER_PUSH, 0, 3, true);
            mPlayer0.animate(PLAYER_LETITGO, 4, 5, true);
            showWords(1);

        } else if (!whichBetter.equals(whichPlayerBetter.hold) && mPlayerHitRate1 == mPlayerHitRate0){
            whichBetter = whichPlayerBetter.hold;
            mPlayer0.animate(PLAYER_PUSH, 0, 3, true);
            mPlayer1.animate(PLAYER_PUSH, 0, 3, true);
        }
    }

    /**
     * Uses up the words flag and picks one of the two bubbles by coin toss. The leading player's
     * bubble takes tile 2 or 3 and the trailing player's takes tile 0 or 1. A 5 s timer hides it
     * again.
     */
    private void showWords(int whichPlayerBetter){
        if (isShowWordReady){
            isShowWordReady = false;

            SFXManager.playsWords(1,1);
            if (mRandom.nextInt(2) == 0){
                if (whichPlayerBetter == 0){
                    mWords0.setCurrentTileIndex(mRandom.nextInt(2)+2);
                    mWords0.setVisible(true);
                }else{
                    mWords0.setCurrentTileIndex(mRandom.nextInt(2));
                    mWords0.setVisible(true);
                }


                registerUpdateHandler(new TimerHandler(5, new ITimerCallback() {
                    public void onTimePassed(final TimerHandler pTimerHandler){
                        mWords0.setVisible(false);
                    }
                }));

            }else{
                if (whichPlayerBetter == 0){
                    mWords1.setCurrentTileIndex(mRandom.nextInt(2));
                    mWords1.setVisible(true);
                }else{
                    mWords1.setCurrentTileIndex(mRandom.nextInt(2)+2);
                    mWords1.setVisible(true);
                }

                registerUpdateHandler(new TimerHandler(5, new ITimerCallback() {
                    public void onTimePassed(final TimerHandler pTimerHandler){
                        mWords1.setVisible(false);
                    }
                }));


            }
        }

    }

    /**
     * Any running move is cleared before the next starts from the current x, so taps faster than
     * 0.1 s move less than 3 px each. checkWon reads x right away, before this move has taken
     * effect.
     */
    private void movePlayers0(){
        mPlayerRectangle.clearEntityModifiers();
        mPlayerRectangle.registerEntityModifier(new MoveModifier(0.1f, mPlayerRectangle.getX(), mPlayerRectangle.getY()
                , mPlayerRectangle.getX()- 3, mPlayerRectangle.getY(), EaseCircularOut.getInstance()));
        checkWon();
    }

    /**
     * Mirror of movePlayers0: player1 pulls the rope 3 px to the right.
     */
    private void movePlayers1(){
        mPlayerRectangle.clearEntityModifiers();
        mPlayerRectangle.registerEntityModifier(new MoveModifier(0.1f, mPlayerRectangle.getX(), mPlayerRectangle.getY()
                , mPlayerRectangle.getX()+ 3, mPlayerRectangle.getY(), EaseCircularOut.getInstance()));
        checkWon();
    }

    /**
     * From the start at x 400, about 160 px decide a round. x above 560 gives the round to player1
     * and x below 240.00002 to player0. The score line is updated before roundWon shows the board.
     */
    private void checkWon(){
        if (mPlayerRectangle.getX() > 560){
            GameData.getInstance().pwincount1++;
            mBoardLine1Text.setText(GameData.getInstance().pwincount0+" - "+GameData.getInstance().pwincount1);
            roundWon();
        }else if (mPlayerRectangle.getX() < 240.00002f){
            GameData.getInstance().pwincount0++;
            mBoardLine1Text.setText(GameData.getInstance().pwincount0+" - "+GameData.getInstance().pwincount1);
            roundWon();
        }

    }
    private void updateTime(){

        // From 180 down to 0 the display updates each tick. The winner is decided on the tick
        // after 00:00 is shown.
        if ( mTime > 0 ) {
            mTime--;
            transferSecToTimeFormat(mTime);
        } else if ( mTime == 0){
            mTime = 0;
            transferSecToTimeFormat(mTime);
            // At time-out the side of x = 400 decides. At exactly 400 neither branch runs, and the
            // check repeats on each later tick.
            if (mPlayerRectangle.getX() > 400){
                GameData.getInstance().pwincount1++;
                mBoardLine1Text.setText(GameData.getInstance().pwincount0+" - "+GameData.getInstance().pwincount1);
                roundWon();
            }else if (mPlayerRectangle.getX() < 400){
                GameData.getInstance().pwincount0++;
                mBoardLine1Text.setText(GameData.getInstance().pwincount0+" - "+GameData.getInstance().pwincount1);
                roundWon();
            }
        }

    }

    /**
     * Splits seconds into h:m:s, zero-padding minutes and seconds. Hours are omitted when zero:
     * 180 shows 03:00, and 3725 gives hh 1, mm 2, ss 5, shown as 01:02:05.
     */
    private void transferSecToTimeFormat(int time) {

        int hh = time / 3600;
        int mm = ( time - ( hh * 3600 ) ) / 60;
        int ss = time - ( hh * 3600 ) - ( mm * 60 );

        String strHH = "";
        String strMM = "";
        String strSS = "";

        if (hh < 10 && hh > 0)
            strHH = "0" + hh + ":";
        else if ( hh == 0)
            strHH = "";
        else
            strHH = hh + ":";

        if (mm < 10)
            strMM = "0" + mm + ":";
        else
            strMM = mm + ":";

        if (ss < 10)
            strSS = "0" + ss;
        else
            strSS = "" + ss;

        mTimeText.setText(strHH+strMM+strSS);
    }

    /**
     * Returns false, so the scene-level listener never claims an area touch.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 ITouchArea pTouchArea, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {

        return false;
    }

    /**
     * Consumes every scene touch without acting on it.
     */
    @Override
    public boolean onSceneTouchEvent(Scene scene, final TouchEvent touchEvent) {

        return true;
    }

    /**
     * One parallax layer holds the game background sprite centred at (400, 240).
     */
    private void createBackground() {

        mBackground = new ParallaxBackground2d(0, 0, 0);
        mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0, new Sprite(400, 240, resourcesManager.mGameBackgroundRegion, vbom), false, false, true));
        setBackground(mBackground);
    }

    /**
     * The isover guard means only the first decision in a round updates the board. Win counts are
     * raised by the callers before this call.
     */
    public void roundWon(){
        if (!isover){
            isover = true;
            showMenu();
        }
    }
    /**
     * The rectangle is centred at x 400 and as wide as 800 px, with alpha 0. Players sit at 26%
     * and 74% of its width (208 and 592) and the flag in the middle, so all move with it. Bubbles
     * are attached to the players and start hidden.
     */
    private void initPlayer(){
        mPlayerRectangle = new Rectangle(400,210,800,200, vbom);
        mPlayerRectangle.setAlpha(0);
        getFirstChild().attachChild(mPlayerRectangle);
        mPlayer0 = new AnimatedSprite(mPlayerRectangle.getWidth()*0.260f, mPlayerRectangle.getHeight()*0.500f, ResourcesManager.getInstance().mPlayerRegion0, vbom);
        mPlayerRectangle.attachChild(mPlayer0);
        mPlayer1 = new AnimatedSprite(mPlayerRectangle.getWidth()*0.740f, mPlayerRectangle.getHeight()*0.500f, ResourcesManager.getInstance().mPlayerRegion1, vbom);
        mPlayerRectangle.attachChild(mPlayer1);
        mPlayerFlag = new Sprite(mPlayerRectangle.getWidth()*0.500f, mPlayerRectangle.getHeight()*0.395f, ResourcesManager.getInstance().mFlagRegion, vbom);
        mPlayerRectangle.attachChild(mPlayerFlag);

        mPlayer0.setCurrentTileIndex(0);
        mPlayer1.setCurrentTileIndex(0);

        mWords0 = new AnimatedSprite(mPlayer0.getWidth() - 60, mPlayer0.getHeight() - 100, ResourcesManager.getInstance().mWordsRegion, vbom);
        mPlayer0.attachChild(mWords0);
        mWords0.setVisible(false);

        mWords1 = new AnimatedSprite(70, mPlayer1.getHeight() - 100,  ResourcesManager.getInstance().mWordsRegion, vbom);
        mPlayer1.attachChild(mWords1);
        mWords1.setVisible(false);
    }

    /**
     * Shows the board in three cases: final result, between rounds, and pause. The match ends at
     * 2-0 or after any three rounds, so 1-1 or 1-0 leads to a next button. The result branch hides
     * the HUD and slides banners in over 0.5 s to x 203 and 597.
     */
    private void showMenu(){
        ismenushowed = true;
        ResourcesManager.getInstance().activity.showBannerAds();

        boardMenu.setPosition(400,240);
        boardMenu.setVisible(true);


        if (isover){

            // match is decided: 2-0 or three rounds played
            if ((GameData.getInstance().pwincount0+GameData.getInstance().pwincount1 == 2
                    && (GameData.getInstance().pwincount0 == 0 || GameData.getInstance().pwincount1 == 0))
                    || GameData.getInstance().pwincount0+GameData.getInstance().pwincount1 == 3){

                // Final result: restart replaces next, since no further round follows.
                SFXManager.playsWin1(1,1);

                mBoardLine1Text.setVisible(false);
                boardMenu.setAlpha(0);

                nextMenu.setVisible(false);
                nextMenu.setPosition(1000,1000);
                unregisterTouchArea(nextMenu);

                restartMenu.setPosition(boardMenu.getWidth()*0.650f,boardMenu.getHeight()*0.4f);
                restartMenu.setVisible(true);
                registerTouchArea(restartMenu);



                // Scores and time are hidden so only the result banners and board buttons remain.
                hud.setVisible(false);

                if (GameData.getInstance().pwincount0 > GameData.getInstance().pwincount1){

                    mPlayer0WinMenu.clearEntityModifiers();
                    mPlayer1LoseMenu.clearEntityModifiers();

                    mPlayer0WinMenu.setVisible(true);
                    mPlayer1LoseMenu.setVisible(true);


                    mPlayer0WinMenu.registerEntityModifier(new MoveModifier(0.5f, -mPlayer0WinMenu.getWidth(), 240, 203, 240));
                    mPlayer1LoseMenu.registerEntityModifier(new MoveModifier(0.5f, ResourcesManager.CAMERA_WIDTH+mPlayer1LoseMenu.getWidth(), 240, 597, 240));
                }else if (GameData.getInstance().pwincount0 < GameData.getInstance().pwincount1){

                    mPlayer1WinMenu.clearEntityModifiers();
                    mPlayer0LoseMenu.clearEntityModifiers();

                    mPlayer1WinMenu.setVisible(true);
                    mPlayer0LoseMenu.setVisible(true);


                    mPlayer0LoseMenu.registerEntityModifier(new MoveModifier(0.5f, -mPlayer0LoseMenu.getWidth(), 240, 203, 240));
                    mPlayer1WinMenu.registerEntityModifier(new MoveModifier(0.5f, ResourcesManager.CAMERA_WIDTH+mPlayer1WinMenu.getWidth(), 240, 597, 240));
                }


            }else{
                // Round result with the match still open: the score line and next button are
                // shown.
                SFXManager.playsWin0(1, 1);
                mBoardLine1Text.setVisible(true);

                nextMenu.setPosition(boardMenu.getWidth()*0.650f,boardMenu.getHeight()*0.4f);
                nextMenu.setVisible(true);
                registerTouchArea(nextMenu);

                restartMenu.setVisible(false);
                restartMenu.setPosition(1000,1000);
                unregisterTouchArea(restartMenu);

                // Between rounds, the scene and all engine update handlers stop. Only the
                // interstitial timer below runs until next, restart or exit reloads or leaves the
                // scene.
                setIgnoreUpdate(true);
                ResourcesManager.getInstance().engine.clearUpdateHandlers();
            }

            // nextInt(10) < 4 shows an interstitial after 1.5 s in about 4 of 10 finished rounds.
            // The timer sits on the engine, registered after the handlers are cleared, and
            // unregisters itself once fired.
            if (mRandom.nextInt(10) < 4){
                resourcesManager.engine.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        // interstitial ad
                        ResourcesManager.getInstance().activity.showInterstitialAds();
                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                    }}));
            }

        }else{

            // Pause board opened with the back key: restart is offered, and next stays hidden and
            // unregistered.
            mBoardLine1Text.setVisible(false);

            nextMenu.setVisible(false);
            nextMenu.setPosition(1000,1000);
            unregisterTouchArea(nextMenu);

            restartMenu.setPosition(boardMenu.getWidth()*0.650f,boardMenu.getHeight()*0.4f);
            restartMenu.setVisible(true);
            registerTouchArea(restartMenu);


            // While paused, scene updates stop and the engine's update handlers are cleared. The
            // wall-clock stamps keep aging, so several loop checks fire together on resume.
            setIgnoreUpdate(true);
            ResourcesManager.getInstance().engine.clearUpdateHandlers();

        }



    }

    /**
     * Resumes scene updates and parks the board off screen. Handlers cleared from the engine in
     * showMenu are not re-registered here.
     */
    private void hideMenu(){
        ResourcesManager.getInstance().activity.hideBannerAds();
        ismenushowed = false;
        setIgnoreUpdate(false);
        boardMenu.setPosition(1000,1000);
        boardMenu.setVisible(false);
    }
}

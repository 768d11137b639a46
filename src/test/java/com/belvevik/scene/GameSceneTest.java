/*
 * Plays rounds through GameTestBase's simulated touches and checks scoring, power, the clock,
 * pushing animations, the pause board, map loading, win bounds and the clock text. The left and
 * right tap buttons are hit at (110,50) and (690,50) in camera coordinates. Private state is read
 * and written by reflection. Tests that call private methods stop the engine first, so the update
 * thread does not change the round while it is being inspected.
 */
package com.belvevik.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.utils.Array;
import com.belvevik.base.GameData;
import com.belvevik.manager.ResourcesManager;
import com.belvevik.scene.GameScene.mPlayerStatus;
import com.belvevik.scene.GameScene.whichPlayerBetter;
import com.qualeno.activity.GameTestBase;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;

public class GameSceneTest extends GameTestBase
{
	/**
	 * Taps the entity's centre after converting it from local to scene coordinates.
	 */
	private void tapOn(Entity entity)
	{
		final float[] center = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() * 0.5f, entity.getHeight() * 0.5f);
		tap(center[0], center[1]);
	}

	private void back()
	{
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Reads the score line, written as "left - right".
	 */
	private String board(GameScene game)
	{
		return ((Text) get(game, "mBoardLine1Text")).getText().toString();
	}

	/** The person taps the right button until the round is over. */
	private void winRight(GameScene game)
	{
		// A 20 s deadline turns a stuck round into a failure instead of a hang.
		final long end = System.nanoTime() + 20_000_000_000L;
		while (!game.isover)
		{
			assertTrue("round not won", System.nanoTime() < end);
			touch(MotionEvent.ACTION_DOWN, 690, 50);
			touch(MotionEvent.ACTION_UP, 690, 50);
			// The always-true condition just idles the main looper once, so queued work runs
			// between taps.
			waitFor(() -> true);
			sleep(40);
		}
		sync();
	}

	private GameScene nextScene(GameScene previous)
	{
		// Checking scene() != previous waits past the old round that is still current.
		waitFor(() -> scene() instanceof GameScene && scene() != previous);
		return (GameScene) scene();
	}

	@Test
	public void onePlayerMatchEndsTwoNilAndRestarts() throws Exception
	{
		// Mode 0 is one player.
		final GameScene round1 = startMatch(0);
		// Every draw is 0: the interstitial comes after each finished round.
		set(GameScene.class, round1, "mRandom", new Random()
		{
			@Override
			public int nextInt(int bound)
			{
				return 0;
			}
		});
		// The hint hand shows only in one-player mode.
		assertTrue(((AnimatedSprite) get(round1, "mHand")).isVisible());
		// Nobody taps the left button here, so its hits come from the computer side.
		waitFor(() -> round1.mHitCount0 > 0);

		winRight(round1);
		// The right side won the first round.
		assertEquals("0 - 1", board(round1));
		// With nextInt forced to 0 the interstitial shows after the round, and the next button is
		// tapped only once it has.
		waitFor(() -> GameData.getInstance().isfulladshowed);
		tapOn(get(round1, "nextMenu"));
		final GameScene round2 = nextScene(round1);
		final AnimatedSprite readyGo = get(round2, "readyGoMenu");
		waitFor(readyGo::isVisible);
		// The second round's ready-go is expected to use frames 3 to 5.
		assertTrue(readyGo.getCurrentTileIndex() >= 3 && readyGo.getCurrentTileIndex() <= 5);
		waitFor(() -> !round2.ispending);

		winRight(round2);
		// Two right wins end the match at 0 - 2.
		assertEquals(0, GameData.getInstance().pwincount0);
		assertEquals(2, GameData.getInstance().pwincount1);
		assertTrue(((Entity) get(round2, "mPlayer1WinMenu")).isVisible());
		assertTrue(((Entity) get(round2, "mPlayer0LoseMenu")).isVisible());
		tapOn(get(round2, "restartMenu"));
		nextScene(round2);
		// Restarting clears both win counts and the round number.
		assertEquals(0, GameData.getInstance().pwincount0 + GameData.getInstance().pwincount1 + GameData.getInstance().mGameRound);
	}

	@Test
	public void twoPlayerButtonsBothTakeTaps()
	{
		final GameScene game = startMatch(1);
		// The hint hand is hidden in two-player mode.
		assertFalse(((AnimatedSprite) get(game, "mHand")).isVisible());
		tap(110, 50);
		tap(690, 50);
		assertEquals(1, game.mHitCount0);
		assertEquals(1, game.mHitCount1);
	}

	@Test
	public void powerRunsOutAfter200TapsThenRecovers()
	{
		final GameScene game = startMatch(1);
		// The 200 presses go out without waiting, so they queue up and a single sync lets them all
		// be handled.
		for (int i = 0; i < 200; i++)
		{
			touch(MotionEvent.ACTION_DOWN, 690, 50);
			touch(MotionEvent.ACTION_UP, 690, 50);
		}
		sync();
		// After 200 hits the right side is in help and its power bar is empty.
		assertEquals(mPlayerStatus.help, game.mPlayerStatus1);
		assertEquals(0, game.mBarRectangle1.getScaleX(), 0);
		// A tap during help is not counted, so the count stays at 200.
		tap(690, 50);
		assertEquals(200, game.mHitCount1);
		waitFor(() -> game.mPlayerStatus1 == mPlayerStatus.recover);
		waitFor(() -> game.mPlayerStatus1 == mPlayerStatus.fine);
		// Returning to fine clears the hits and refills the bar.
		assertEquals(0, game.mHitCount1);
		assertEquals(1, game.mBarRectangle1.getScaleX(), 0);
	}

	@Test
	public void clockCountsDownAndAtZeroTheSideOfTheCentreWins() throws Exception
	{
		final GameScene game = startMatch(1);
		// The first tick to 02:59 shows the clock has started.
		waitFor(() -> game.mTimeText.getText().toString().equals("02:59"));
		set(GameScene.class, game, "mTime", 0);
		tap(690, 50);
		waitFor(() -> game.isover);
		assertEquals("00:00", game.mTimeText.getText().toString());
		// Time ran out after a right tap, so the right side wins 0 - 1.
		assertEquals("0 - 1", board(game));
	}

	@Test
	public void strongerSidePushesAndArmedWordsShowForFiveSeconds() throws Exception
	{
		final GameScene game = startMatch(1);
		final AnimatedSprite player0 = get(game, "mPlayer0");
		final AnimatedSprite player1 = get(game, "mPlayer1");
		final AnimatedSprite words0 = get(game, "mWords0");
		final AnimatedSprite words1 = get(game, "mWords1");
		set(GameScene.class, game, "isShowWordReady", true);
		// Two right taps make the right player the stronger side.
		tap(690, 50);
		tap(690, 50);
		waitFor(() -> game.whichBetter == whichPlayerBetter.player1);
		// The pushing side plays frames 0 to 3, while the losing side plays frames 4 and up.
		assertTrue(player1.isAnimationRunning() && player1.getCurrentTileIndex() <= 3);
		assertTrue(player0.isAnimationRunning() && player0.getCurrentTileIndex() >= 4);
		// Exactly one speech bubble is shown.
		assertTrue(words0.isVisible() != words1.isVisible());
		final AnimatedSprite words = words1.isVisible() ? words1 : words0;
		// The right side's words use tiles 2 and up, and the left side's use tiles 0 and 1.
		assertTrue(words == words1 ? words.getCurrentTileIndex() >= 2 : words.getCurrentTileIndex() <= 1);
		// With no more taps the state returns to hold and both animations stop.
		waitFor(() -> game.whichBetter == whichPlayerBetter.hold);
		assertFalse(player0.isAnimationRunning() || player1.isAnimationRunning());
		waitFor(() -> !words.isVisible());
	}

	@Test
	public void backKeyPausesAndTheBoardRestartsOrExits()
	{
		final GameScene game = startMatch(1);
		final Entity board = get(game, "boardMenu");
		// The first back pauses and shows the board, and the second back closes it and resumes.
		back();
		assertTrue(board.isVisible() && game.isIgnoreUpdate());
		back();
		assertFalse(board.isVisible() || game.isIgnoreUpdate());

		tap(690, 50);
		back();
		// The old font texture is kept so the test can see that restart unloads it and loads a new
		// one.
		final ITexture firstFont = get(ResourcesManager.getInstance().brownFont, "mTexture");
		tapOn(get(game, "restartMenu"));
		final GameScene restarted = nextScene(game);
		assertFalse(firstFont.isLoadedToHardware());
		assertTrue(((ITexture) get(ResourcesManager.getInstance().brownFont, "mTexture")).isLoadedToHardware());
		assertEquals(0, GameData.getInstance().pwincount0 + GameData.getInstance().pwincount1);

		// Back on the restarted round opens its board, and its exit leads to the main menu.
		back();
		tapOn(get(restarted, "exitMenu"));
		waitFor(() -> scene() instanceof MainMenuScene);
	}

	@Test
	public void roundLoadsTheMapAndItsFloorBody()
	{
		final GameScene game = startMatch(1);
		boolean layer = false;
		// At least one child of the round must be a tiled map layer.
		for (int i = 0; i < game.getChildCount(); i++)
		{
			layer |= game.getChildByIndex(i) instanceof TMXLayer;
		}
		assertTrue(layer);
		final Array<Body> bodies = game.mPhysicsWorld.getBodies();
		// The map's only body is its floor.
		assertEquals(1, bodies.size);
		final Body floor = bodies.get(0);
		assertEquals(BodyType.StaticBody, floor.getType());
		// Box2D positions are in metres, and PhysicsFactory's default ratio of 32 pixels per metre
		// puts the centre at (400,16) pixels.
		assertEquals(12.5f, floor.getPosition().x, 1e-4);
		assertEquals(0.5f, floor.getPosition().y, 1e-4);
		// The map object's properties ride along as the body's user data.
		assertEquals("floor", ((HashMap<?, ?>) floor.getUserData()).get("label"));
	}

	@Test
	public void roundEndsOnlyPastItsBounds() throws Exception
	{
		final GameScene game = startMatch(1);
		// The engine is stopped so the update thread leaves the rope where the test puts it.
		activity.getEngine().stop();
		final Rectangle rope = get(game, "mPlayerRectangle");
		final Method checkWon = GameScene.class.getDeclaredMethod("checkWon");
		checkWon.setAccessible(true);
		// At x 560 the rope is still within bounds, so the round goes on.
		rope.setX(560);
		checkWon.invoke(game);
		assertFalse(game.isover);
		// At x 240 the rope is past the bound, so the left side wins 1 - 0.
		rope.setX(240);
		checkWon.invoke(game);
		assertTrue(game.isover);
		assertEquals("1 - 0", board(game));
	}

	@Test
	public void clockShowsHoursOnlyWhenThereAreAny() throws Exception
	{
		final GameScene game = startMatch(1);
		activity.getEngine().stop();
		final Method format = GameScene.class.getDeclaredMethod("transferSecToTimeFormat", int.class);
		format.setAccessible(true);
		// 3725 s is 1 h 2 min 5 s.
		format.invoke(game, 3725);
		assertEquals("01:02:05", game.mTimeText.getText().toString());
		// 36061 s is 10 h 1 min 1 s.
		format.invoke(game, 36061);
		assertEquals("10:01:01", game.mTimeText.getText().toString());
	}
}

/*
 * Launches to the main menu and checks its layout and that the sound toggle is stored and kept
 * across launches. It also checks the share chooser and the exit board, which slides in with the
 * banner ad and then cancels or exits.
 */
package com.belvevik.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.belvevik.manager.ResourcesManager;
import com.belvevik.manager.SFXManager;
import com.belvevik.tiledmap.ADboard;
import com.qualeno.activity.GameActivity;
import com.qualeno.activity.GameTestBase;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class MainMenuSceneTest extends GameTestBase
{
	private MainMenuScene menu()
	{
		launch();
		return (MainMenuScene) scene();
	}

	@Test
	public void menuShowsBackgroundLogoButtonsSoundAndShare()
	{
		final MainMenuScene menu = menu();
		// The background sprite is the menu's first child.
		assertEquals(ResourcesManager.getInstance().menu_background_region, ((Sprite) menu.getChildByIndex(0)).getTextureRegion());
		// The two mode buttons, exit, sound and share must all be registered touch areas.
		for (Object control : new Object[] { menu.mOnePlayer, menu.mTwoPlayer, menu.exitbutton, menu.soundMenu, menu.sharebutton })
		{
			assertTrue(menu.getTouchAreas().contains(control));
		}
		final float rotation = menu.logo.getRotation();
		// The logo rocks, but never by more than 2 degrees either way.
		waitFor(() -> menu.logo.getRotation() != rotation);
		assertTrue(Math.abs(menu.logo.getRotation()) <= 2);
	}

	@Test
	public void soundIconMutesStoresAndIsShownOnTheNextLaunch()
	{
		MainMenuScene menu = menu();
		tap(menu.soundMenu.getX(), menu.soundMenu.getY());
		// Tile 1 is the muted icon, and muting turns off both sound and music.
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
		final SharedPreferences preferences = activity.getSharedPreferences(GameActivity.MYPREFS, 0);
		// The stored value defaults to true here, so reading false proves it was written.
		assertFalse(preferences.getBoolean("soundswitch", true));
		assertFalse(preferences.getBoolean("musicswitch", true));

		// This engine stops before the second launch, so only one update thread runs.
		stopEngine();
		menu = menu();
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		// After relaunching while muted, the icon stays muted and the music does not play.
		assertFalse(music().isPlaying());

		tap(menu.soundMenu.getX(), menu.soundMenu.getY());
		assertEquals(0, menu.soundMenu.getCurrentTileIndex());
		assertFalse(SFXManager.isSoundMuted() || SFXManager.isMusicMuted());
		// Unmuting stores true under both keys.
		assertTrue(preferences.getBoolean("soundswitch", false) && preferences.getBoolean("musicswitch", false));
	}

	@Test
	public void shareStartsChooserWithPackageName()
	{
		final MainMenuScene menu = menu();
		tap(menu.sharebutton.getX(), menu.sharebutton.getY());
		// Share opens a chooser that wraps a plain-text send.
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
	}

	@Test
	public void exitBoardSlidesInCancelsAndExits()
	{
		final MainMenuScene menu = menu();
		final ADboard board = get(menu, "mADboard");
		tap(menu.exitbutton.getX(), menu.exitbutton.getY());
		// ADboard.show slides to half the height, so Y 64 means the board is shown.
		waitFor(() -> board.getY() == 64);
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());

		tap(600, 64); // 40 px right of CANCEL's centre
		waitFor(() -> board.getY() == -64);
		// Cancel hides the board and the banner ad together.
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());

		// Back on the menu opens the board again.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> board.getY() == 64);
		tap(210, 64); // 30 px left of EXIT's centre
		waitFor(activity::isFinishing);
	}
}

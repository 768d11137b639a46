/*
 * Checks that GameData stores the sound and music switches and that a fresh instance reads them
 * back. It also checks that resetData clears only the round and the win counts.
 */
package com.belvevik.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest
{
	@Test
	public void switchesAreStoredAndReadBackOnInit()
	{
		final Context context = RuntimeEnvironment.getApplication();
		// Clears the shared static field so this GameData goes through init from scratch.
		GameData.gamePreferences = null;
		final GameData data = new GameData();
		data.init(context);
		// Both switches are on when nothing has been stored yet.
		assertTrue(data.getmSoundSwitch() && data.getmMusicSwitch());
		data.setmSoundSwitch(false);
		data.setmMusicSwitch(false);

		// Cleared again, so the second instance reads the values the setters stored.
		GameData.gamePreferences = null;
		final GameData next = new GameData();
		next.init(context);
		assertFalse(next.getmSoundSwitch() || next.getmMusicSwitch());
	}

	@Test
	public void resetDataClearsOnlyRoundAndWins()
	{
		final GameData data = new GameData();
		data.mGameMode = 1;
		data.mGameRound = 2;
		data.pwincount0 = 1;
		data.pwincount1 = 1;
		data.mUpdateTime = 7;
		data.resetData();
		// The three fields were each set to at least 1, so a sum of 0 proves all three were
		// cleared.
		assertEquals(0, data.mGameRound + data.pwincount0 + data.pwincount1);
		assertEquals(1, data.mGameMode);
		assertEquals(7, data.mUpdateTime);
	}
}

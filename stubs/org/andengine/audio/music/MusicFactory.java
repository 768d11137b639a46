// Stand-in for AndEngine (GLES2 anchor-center), written for this project: checks that the asset exists.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException
	{
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}

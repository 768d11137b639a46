// Stand-in for AndEngine (GLES2 anchor-center), written for this project: logs through android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug
{
	private static final String TAG = "AndEngine";

	public static void e(final Throwable pThrowable)
	{
		Log.e(TAG, "Exception", pThrowable);
	}

	public static void e(final String pMessage)
	{
		Log.e(TAG, pMessage);
	}

	public static void d(final String pMessage)
	{
		Log.d(TAG, pMessage);
	}
}

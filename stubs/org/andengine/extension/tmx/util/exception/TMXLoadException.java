// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a .tmx map that is missing or cannot be read.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception
{
	public TMXLoadException(final String pMessage, final Throwable pCause)
	{
		super(pMessage, pCause);
	}
}

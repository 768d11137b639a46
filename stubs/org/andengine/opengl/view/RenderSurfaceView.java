// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a plain View (no GL) that reports its creation and hands its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.opengl.util.GLState;

public class RenderSurfaceView extends View
{
	private Engine mEngine;
	private IRendererListener mRendererListener;
	private boolean mSurfaceCreated;

	public RenderSurfaceView(final Context pContext)
	{
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener)
	{
		mEngine = pEngine;
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (!mSurfaceCreated && mRendererListener != null)
		{
			mSurfaceCreated = true;
			mRendererListener.onSurfaceCreated(new GLState());
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent)
	{
		if (mEngine != null)
		{
			mEngine.onTouch(this, pEvent);
		}
		return true;
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: no GL; it keeps only the model-view
// translation stack, so that drawing code can be followed.
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public class GLState
{
	private final ArrayDeque<float[]> mStack = new ArrayDeque<float[]>();
	private float[] mModelView = new float[16];

	public GLState()
	{
		mModelView[0] = mModelView[5] = mModelView[10] = mModelView[15] = 1;
	}

	public void pushModelViewGLMatrix()
	{
		mStack.push(mModelView.clone());
	}

	public void popModelViewGLMatrix()
	{
		mModelView = mStack.pop();
	}

	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ)
	{
		mModelView[12] += pX;
		mModelView[13] += pY;
		mModelView[14] += pZ;
	}

	/** A copy of the column-major matrix: the translation stands at 12, 13 and 14. */
	public float[] getModelViewGLMatrix()
	{
		return mModelView.clone();
	}
}

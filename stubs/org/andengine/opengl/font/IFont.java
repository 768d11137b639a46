// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a font that measures text.
package org.andengine.opengl.font;

public interface IFont
{
	/** Width in pixels of the widest line of pText. */
	public float measureText(final CharSequence pText);

	public float getLineHeight();
}

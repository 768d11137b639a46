// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a line or lines of text sized by its font; its centre stays put when the text changes.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape
{
	private final IFont mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText()
	{
		return mText;
	}

	public void setText(final CharSequence pText)
	{
		mText = pText;
		int lines = 1;
		for (int i = 0; i < pText.length(); i++)
		{
			if (pText.charAt(i) == '\n')
			{
				lines++;
			}
		}
		setSize(mFont.measureText(pText), mFont.getLineHeight() * lines);
	}
}

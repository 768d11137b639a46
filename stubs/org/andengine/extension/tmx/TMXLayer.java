// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a .tmx layer, an entity over the map from (0,0); no tiles drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity
{
	private final String mName;

	/** Size in pixels; spans (0,0) to (pWidth,pHeight). */
	public TMXLayer(final String pName, final float pWidth, final float pHeight)
	{
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
		this.mName = pName;
	}

	public String getName()
	{
		return this.mName;
	}
}

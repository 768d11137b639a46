// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a .tmx object group with its properties and objects.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup
{
	private final String mName;
	private final TMXProperties<TMXProperty> mTMXObjectGroupProperties = new TMXProperties<TMXProperty>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	public TMXObjectGroup(final String pName)
	{
		this.mName = pName;
	}

	public String getName()
	{
		return this.mName;
	}

	public TMXProperties<TMXProperty> getTMXObjectGroupProperties()
	{
		return this.mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects()
	{
		return this.mTMXObjects;
	}
}

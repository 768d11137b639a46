// Stand-in for AndEngine (GLES2 anchor-center), written for this project: one name/value property from a .tmx file.
package org.andengine.extension.tmx;

public class TMXProperty
{
	private final String mName;
	private final String mValue;

	public TMXProperty(final String pName, final String pValue)
	{
		this.mName = pName;
		this.mValue = pValue;
	}

	public String getName()
	{
		return this.mName;
	}

	public String getValue()
	{
		return this.mValue;
	}
}

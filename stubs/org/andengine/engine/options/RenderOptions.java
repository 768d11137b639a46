// Stand-in for AndEngine (GLES2 anchor-center), written for this project: holds the GL config choice (there is no GL here).
package org.andengine.engine.options;

public class RenderOptions
{
	private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

	public ConfigChooserOptions getConfigChooserOptions()
	{
		return mConfigChooserOptions;
	}
}

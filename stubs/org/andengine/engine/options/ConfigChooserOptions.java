// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the requested multisampling, kept as state only.
package org.andengine.engine.options;

public class ConfigChooserOptions
{
	private boolean mRequestedMultiSampling;

	public ConfigChooserOptions setRequestedMultiSampling(final boolean pRequestedMultiSampling)
	{
		mRequestedMultiSampling = pRequestedMultiSampling;
		return this;
	}
}

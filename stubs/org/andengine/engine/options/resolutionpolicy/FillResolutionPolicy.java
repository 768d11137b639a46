// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the surface fills the screen.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy
{
}

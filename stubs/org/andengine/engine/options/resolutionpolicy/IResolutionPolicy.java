// Stand-in for AndEngine (GLES2 anchor-center), written for this project: how the camera is fitted to the surface.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy
{
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the pixels-per-metre ratio of the physics world.
package org.andengine.extension.physics.box2d;

public final class PhysicsConstants
{
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;
}

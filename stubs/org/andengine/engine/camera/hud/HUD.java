// Stand-in for AndEngine (GLES2 anchor-center), written for this project: a scene in camera coordinates (0..800 x 0..480) drawn over the scene, with no background.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene
{
	public HUD()
	{
		setBackgroundEnabled(false);
	}
}

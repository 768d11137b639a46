// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the physics debug overlay, a plain entity that draws nothing (no GL).
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity
{
	public DebugRenderer(final PhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super();
	}
}

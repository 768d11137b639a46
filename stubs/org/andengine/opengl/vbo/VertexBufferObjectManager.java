// Stand-in for AndEngine (GLES2 anchor-center), written for this project: nothing is uploaded, so it holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager
{
}

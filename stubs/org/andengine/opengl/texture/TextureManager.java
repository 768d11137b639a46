// Stand-in for AndEngine (GLES2 anchor-center), written for this project: textures keep their own loaded state.
package org.andengine.opengl.texture;

public class TextureManager
{
}

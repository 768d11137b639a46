// Stand-in for AndEngine (GLES2 anchor-center), written for this project: fonts keep their own loaded state.
package org.andengine.opengl.font;

public class FontManager
{
}

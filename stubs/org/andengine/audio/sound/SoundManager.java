// Stand-in for AndEngine (GLES2 anchor-center), written for this project: nothing is heard, so it mixes nothing.
package org.andengine.audio.sound;

public class SoundManager
{
}

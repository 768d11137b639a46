// Stand-in for AndEngine (GLES2 anchor-center), written for this project: the properties of a .tmx element, in file order.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXProperties<T extends TMXProperty> extends ArrayList<T>
{
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: reads a .tmx map's layers, object groups and properties from the assets (not its tiles).
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXLoader
{
	private final AssetManager mAssetManager;

	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		this.mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException
	{
		try (InputStream in = this.mAssetManager.open(pAssetPath))
		{
			final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			final int tileWidth = getInt(map, "tilewidth");
			final int tileHeight = getInt(map, "tileheight");
			final TMXTiledMap tmxTiledMap = new TMXTiledMap();
			for (final Element layer : getChildren(map, "layer"))
			{
				// Only the name and pixel size are kept, with no tiles or layer properties, unlike
				// AndEngine; 20 tiles of 32 px make a layer 640 wide.
				tmxTiledMap.getTMXLayers().add(new TMXLayer(layer.getAttribute("name"), getInt(layer, "width") * tileWidth, getInt(layer, "height") * tileHeight));
			}
			for (final Element group : getChildren(map, "objectgroup"))
			{
				final TMXObjectGroup tmxObjectGroup = new TMXObjectGroup(group.getAttribute("name"));
				readProperties(group, tmxObjectGroup.getTMXObjectGroupProperties());
				for (final Element object : getChildren(group, "object"))
				{
					final TMXObject tmxObject = new TMXObject(getInt(object, "x"), getInt(object, "y"), getInt(object, "width"), getInt(object, "height"));
					readProperties(object, tmxObject.getTMXObjectProperties());
					tmxObjectGroup.getTMXObjects().add(tmxObject);
				}
				tmxTiledMap.getTMXObjectGroups().add(tmxObjectGroup);
			}
			return tmxTiledMap;
		}
		catch (final Exception e)
		{
			throw new TMXLoadException("Could not load TMX asset: " + pAssetPath, e);
		}
	}

	/** A numeric attribute (Tiled may write decimals), 0 when absent. */
	private static int getInt(final Element pElement, final String pName)
	{
		// Missing attributes give 0 and decimals are cut toward zero ("12.7" gives 12), whereas
		// AndEngine parses integers, so decimals fail there.
		final String value = pElement.getAttribute(pName);
		return value.isEmpty() ? 0 : (int) Float.parseFloat(value);
	}

	private static ArrayList<Element> getChildren(final Element pParent, final String pTagName)
	{
		final ArrayList<Element> children = new ArrayList<Element>();
		for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node instanceof Element && pTagName.equals(node.getNodeName()))
			{
				children.add((Element) node);
			}
		}
		return children;
	}

	private static void readProperties(final Element pParent, final TMXProperties<TMXProperty> pTMXProperties)
	{
		for (final Element properties : getChildren(pParent, "properties"))
		{
			for (final Element property : getChildren(properties, "property"))
			{
				pTMXProperties.add(new TMXProperty(property.getAttribute("name"), property.getAttribute("value")));
			}
		}
	}
}

// Stand-in for AndEngine (GLES2 anchor-center), written for this project: packs sources largest first, each into a free rectangle it splits.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T> implements ITextureAtlasBuilder<S, T>
{
	private final int mBorder, mSpacing, mPadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding)
	{
		mBorder = pTextureAtlasBorderSpacing;
		mSpacing = pTextureAtlasSourceSpacing;
		mPadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final int pWidth, final int pHeight, final List<S> pSources) throws TextureAtlasBuilderException
	{
		final List<S> sources = new ArrayList<S>(pSources);
		sources.sort((a, b) -> b.getTextureWidth() * b.getTextureHeight() - a.getTextureWidth() * a.getTextureHeight());
		// A source takes its padding on both sides and one spacing after it; the free area gets one more spacing.
		final int extra = 2 * mPadding + mSpacing;
		final List<int[]> free = new ArrayList<int[]>();
		free.add(new int[] {0, 0, pWidth - 2 * mBorder + mSpacing, pHeight - 2 * mBorder + mSpacing});
		for (final S source : sources)
		{
			final int[] node = place(free, source.getTextureWidth() + extra, source.getTextureHeight() + extra);
			if (node == null)
			{
				throw new TextureAtlasBuilderException(source + " does not fit in the " + pWidth + "x" + pHeight + " atlas.");
			}
			source.setTexturePosition(mBorder + node[0] + mPadding, mBorder + node[1] + mPadding);
		}
	}

	/** Takes the first free {x, y, width, height} that holds the size; the rest is cut along the longer leftover side. */
	private static int[] place(final List<int[]> pFree, final int pWidth, final int pHeight)
	{
		for (final int[] r : pFree)
		{
			if (pWidth <= r[2] && pHeight <= r[3])
			{
				pFree.remove(r);
				if (r[2] - pWidth > r[3] - pHeight)
				{
					pFree.add(new int[] {r[0], r[1] + pHeight, pWidth, r[3] - pHeight});
					pFree.add(new int[] {r[0] + pWidth, r[1], r[2] - pWidth, r[3]});
				}
				else
				{
					pFree.add(new int[] {r[0] + pWidth, r[1], r[2] - pWidth, pHeight});
					pFree.add(new int[] {r[0], r[1] + pHeight, r[2], r[3] - pHeight});
				}
				return r;
			}
		}
		return null;
	}
}

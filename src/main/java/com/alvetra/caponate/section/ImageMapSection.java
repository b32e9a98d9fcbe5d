/*
 * Holds one image-map style shared by every instance, set through a static setter.
 */
package com.alvetra.caponate.section;

import com.alvetra.caponate.section.styles.ImageMapStyle;

public class ImageMapSection extends Section
{

	private static ImageMapStyle defaultStyles;

	public static void setImageMapDefaultStyles(ImageMapStyle styles)
	{
		defaultStyles = styles;
	}

}

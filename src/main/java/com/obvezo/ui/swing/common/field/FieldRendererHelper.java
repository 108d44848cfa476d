package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Builds images that show field attributes, such as the measurement types a field list accepts.
 */
public class FieldRendererHelper {

	private static final int GAP = 2;

	private static FieldRendererHelper instance;

	private FieldRendererHelper() {
	}

	public static FieldRendererHelper getInstance() {
		if (instance == null) {
			instance = new FieldRendererHelper();
		}
		return instance;
	}

	/**
	 * The MeasurementType icons of the given types side by side, two pixels apart. Types without
	 * a loadable icon are left out; with none at all (or no list) the image is one transparent pixel.
	 */
	public BufferedImage getMeasuresWatermarkImage(SwingResourceProvider resourceProvider, List<MeasurementType> measures) {
		List<ImageIcon> icons = new ArrayList<ImageIcon>();
		int width = 0;
		int height = 1;
		if (measures != null) {
			for (MeasurementType measure : measures) {
				URL url = resourceProvider.getImageURL("MeasurementType." + measure);
				ImageIcon icon = (url != null) ? new ImageIcon(url) : null;
				if (icon != null && icon.getIconWidth() > 0) {
					icons.add(icon);
					width += (width > 0 ? GAP : 0) + icon.getIconWidth();
					height = Math.max(height, icon.getIconHeight());
				}
			}
		}
		BufferedImage image = new BufferedImage(Math.max(width, 1), height, BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.getGraphics();
		int x = 0;
		for (ImageIcon icon : icons) {
			g.drawImage(icon.getImage(), x, (height - icon.getIconHeight()) / 2, null);
			x += icon.getIconWidth() + GAP;
		}
		g.dispose();
		return image;
	}
}

package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.common.DialogUtil;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;

/**
 * Field list that receives fields for one target, holding at most a given number of them (-1
 * for no limit). Its lower right corner shows faintly the icons of the measurement types it
 * accepts.
 */
public class TargetFieldList extends FieldList {

	private static final int MULTIPLE_ROWS = 5;

	private final int maxFields;
	private final BufferedImage measuresImage;

	public TargetFieldList(SwingResourceProvider resourceProvider, int maxFields, List<MeasurementType> measures) {
		super(resourceProvider);
		this.maxFields = maxFields;
		this.measuresImage = FieldRendererHelper.getInstance().getMeasuresWatermarkImage(resourceProvider, measures);
		// A single-slot list is one row high; the border adds one pixel above and below.
		int rows = (maxFields == 1) ? 1 : MULTIPLE_ROWS;
		setVisibleRowCount(rows);
		setMinimumSize(new Dimension(DialogUtil.getFieldListWidth(), getFixedCellHeight() * rows + 2));
	}

	public int getMaxLimitOfList() {
		return maxFields;
	}

	/**
	 * A target list only receives fields; it is never the data source of a transfer.
	 */
	public boolean isDataSource() {
		return false;
	}

	/**
	 * A target list holds each field once.
	 */
	public boolean isAllowDuplicates() {
		return false;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Rectangle visible = getVisibleRect();
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));
		g2.drawImage(measuresImage, visible.x + visible.width - measuresImage.getWidth() - 2,
				visible.y + visible.height - measuresImage.getHeight() - 2, null);
		g2.dispose();
	}
}

package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.DialogUtil;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Field list used as the source of a field selection; it shows ten rows
 * and gives no drop feedback.
 */
public class SourceFieldList extends FieldList {


    public SourceFieldList(final SwingResourceProvider resourceProvider) {
        super(resourceProvider);

        final int heightDeltaFudgeFactor = 2;
        // getFixedCellHeight is read before the prototype value is set, so it uses the height left
        // by the super constructor. For example, 18 + 2 = 20 gives a minimum height of 200 pixels.
        final int height = getFixedCellHeight() + heightDeltaFudgeFactor;
        setVisibleRowCount(10);
        // prototype value sizes the cells
        setPrototypeCellValue(UIUtilities.getInstance().createString(20));
        setMinimumSize(new Dimension(DialogUtil.getFieldListWidth(), height * 10));
    }

    @Override
    public void showDropFeedback(Point location) {
        // no drop feedback available for source field list
    }
}

/*
 * Renders table cells holding CFEnum values: the default renderer sets colours and focus look for
 * the row, then UIUtilities relabels the same component from the descriptor's resource key.
 */
package com.obvezo.ui.swing.common;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class EnumTableCellRenderer extends DefaultTableCellRenderer
{
	private final SwingResourceProvider resourceProvider;
	private final EnumerationValueDescriptor enumProperty;

	public EnumTableCellRenderer(EnumerationValueDescriptor enumProperty, SwingResourceProvider resourceProvider)
	{
		this.enumProperty = enumProperty;
		this.resourceProvider = resourceProvider;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Called first so that selection and focus styling are in place before the text is
		// replaced; values that are not CFEnum keep the default text.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		if (value instanceof CFEnum)
		{
        	UIUtilities.getInstance().configureLabel(this, enumProperty.getResourceKey((CFEnum)value), resourceProvider, false);
		}
		
		return this;
	}
}

/*
 * Renders list or combo-box cells whose values are CFEnum: it takes the default cell look first,
 * then UIUtilities replaces the label text from a resource key. That key comes from the
 * enumeration descriptor, or is built from a prefix and the enum's label when the descriptor gives
 * none.
 */
package com.obvezo.ui.swing.common;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class EnumListRenderer extends DefaultListCellRenderer
{
	private final SwingResourceProvider resourceProvider;
	private final EnumerationValueDescriptor enumProperty;
	private final String resourcePrefix;
	private final JComboBox combo;
	
	
	public EnumListRenderer(JComboBox combo, EnumerationValueDescriptor enumProperty, SwingResourceProvider resourceProvider)
	{
		this(combo, enumProperty, resourceProvider, "");
	}
	
	public EnumListRenderer(JComboBox combo, EnumerationValueDescriptor enumProperty, SwingResourceProvider resourceProvider, String resourcePrefix)
	{
		this.enumProperty = enumProperty;
		this.resourceProvider = resourceProvider;
		this.resourcePrefix = resourcePrefix;
		this.combo = combo;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, 
			boolean isSelected, boolean cellHasFocus)
	    {
	        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	        
	        if (value instanceof CFEnum)
	        {
	        	String key = enumProperty.getResourceKey((CFEnum)value);
	        	// Fallback key: prefix "color" and label "Red" give "color.Red"; with the
	        	// three-argument constructor the prefix is empty, so the key becomes ".Red".
	        	if (key == null)
	        		key = resourcePrefix + "." + ((CFEnum)value).getLabel();
	        	
	        	UIUtilities.getInstance().configureLabel(this, key, resourceProvider, false);
	        	// The combo may be null; when it is given, the cell mirrors its enabled state and
	        	// orientation.
	        	if (combo != null)
	        	{
	        		setEnabled(combo.isEnabled());
	        		setComponentOrientation(combo.getComponentOrientation());
	        	}
	        }
	        
	        return this;
	    }

}

package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.field.FieldDisplay;

import java.awt.Component;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Renders a field name as its name or label, as the list's FieldListModel asks, with an icon for
 * its measurement and storage: the IMAGE resource FieldType.[measure].[storage], else (measure
 * unknown) StorageType.[storage], else MeasurementType.[measure]. Names the model does not know
 * are shown as they are, without an icon.
 */
public class FieldListRenderer extends DefaultListCellRenderer {

	private final SwingResourceProvider resourceProvider;
	// Icons by resource key; keys without an image map to null.
	private final Map<String, Icon> icons = new HashMap<String, Icon>();

	public FieldListRenderer(SwingResourceProvider resourceProvider) {
		this.resourceProvider = resourceProvider;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (list != null && list.getModel() instanceof FieldListModel && value instanceof String) {
			FieldListModel model = (FieldListModel)list.getModel();
			Field field = model.getField((String)value);
			if (field != null) {
				String label = field.getFieldLabel();
				if (model.getNameStyle() == FieldDisplay.NameStyle.label && label != null && label.length() > 0) {
					setText(label);
				}
				setIcon(getFieldIcon(field));
			}
		}
		return this;
	}

	/**
	 * The icon of the field's measurement and storage, for example FieldType.nominal.date; else,
	 * for a field whose measurement is not known yet, its storage icon; else its measurement icon.
	 */
	private Icon getFieldIcon(Field field) {
		MeasurementType measurement = field.getFieldMeasurement();
		Icon icon = getIcon("FieldType." + measurement + "." + field.getFieldStorage());
		if (icon == null && measurement == MeasurementType.unknown) {
			icon = getIcon("StorageType." + field.getFieldStorage());
		}
		return (icon != null) ? icon : getIcon("MeasurementType." + measurement);
	}

	private Icon getIcon(String key) {
		if (!icons.containsKey(key)) {
			URL url = resourceProvider.getImageURL(key);
			icons.put(key, (url != null) ? new ImageIcon(url) : null);
		}
		return icons.get(key);
	}
}

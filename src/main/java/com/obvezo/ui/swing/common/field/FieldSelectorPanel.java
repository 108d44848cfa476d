package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Panel for picking fields from a list of selectable fields: a sort order and show-labels
 * selector above the list and the icons of the accepted measurement types below it. Fields the
 * selection provider already holds are shown disabled and are never returned as picked.
 */
public class FieldSelectorPanel extends JPanel {

	private final JList list;
	private final SelectionProvider selectionProvider;

	public FieldSelectorPanel(FieldListModel selectableListModel, final SelectionProvider selectionProvider,
			SwingResourceProvider resourceProvider, List<MeasurementType> measures) {
		super(new BorderLayout());
		this.selectionProvider = selectionProvider;

		list = new BaseFieldList(selectableListModel);
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setCellRenderer(new FieldListRenderer(resourceProvider) {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				c.setEnabled(!selectionProvider.isValueSelected(value));
				return c;
			}
		});

		FieldSelectorHelper selectorHelper = new FieldSelectorHelper(list) {
		};
		selectorHelper.configureComponents(resourceProvider, true);

		JLabel measuresLabel = new JLabel(new ImageIcon(
				FieldRendererHelper.getInstance().getMeasuresWatermarkImage(resourceProvider, measures)));
		measuresLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		add(selectorHelper, BorderLayout.NORTH);
		add(new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER),
				BorderLayout.CENTER);
		add(measuresLabel, BorderLayout.SOUTH);
	}

	public JList getList() {
		return list;
	}

	/**
	 * The picked field names, in list order, leaving out those already selected.
	 */
	public List<String> getSelectedFieldNames() {
		List<String> names = new ArrayList<String>();
		for (Object value : list.getSelectedValuesList()) {
			if (!selectionProvider.isValueSelected(value)) {
				names.add((String)value);
			}
		}
		return names;
	}
}

package com.obvezo.ui.swing.common.table;

import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.TableConfiguration;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Panel holding a table with an optional toolbar above it: a New button (handled by the listener
 * given), a Delete button and buttons moving the selected rows up, down, to the top and to the
 * bottom. Delete and the moves act on models that are RowEditable.
 */
public class TableControlPanel extends JPanel implements ActionListener, ListSelectionListener, TableModelListener {
	private static final String INSERT = "Selection.insert";
	private static final String DELETE = "Selection.delete";
	private static final String MOVE_UP = "Selection.moveUp";
	private static final String MOVE_DOWN = "Selection.moveDown";
	private static final String MOVE_TO_TOP = "Selection.moveToTop";
	private static final String MOVE_TO_BOTTOM = "Selection.moveToBottom";

	private JTable table;
	private JButton newButton;
	private JButton deleteButton;
	private JButton moveUpButton;
	private JButton moveDownButton;
	private JButton moveToTopButton;
	private JButton moveToBottomButton;

	public TableControlPanel(String name) {
		super(new BorderLayout());
		setName(name);
	}

	/**
	 * Builds the table and its toolbar.
	 *
	 * @param model the table model; Delete and the moves need a RowEditable one
	 * @param resourceProvider the provider of the New button's resources; the other buttons use
	 *            its system resource provider
	 * @param configuration the visible row count and column widths, where set
	 * @param showToolbar true to show the toolbar
	 * @param showNewButton true to show the New button
	 * @param newButtonKey the resource key of the New button's text, or null for its icon alone
	 * @param listener the listener of the New button
	 * @param showDeleteButton true to show the Delete button
	 * @param allowRowReorder true to show the move buttons
	 * @param toolTipObjects the table and the buttons shown are appended to it
	 */
	public void initialisePanel(TableModel model, SwingResourceProvider resourceProvider,
			TableConfiguration configuration, boolean showToolbar, boolean showNewButton, String newButtonKey,
			ActionListener listener, boolean showDeleteButton, boolean allowRowReorder, List<Object> toolTipObjects) {
		SwingResourceProvider systemResources = resourceProvider.getSystemResourceProvider();

		table = new JTable(model);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.getSelectionModel().addListSelectionListener(this);
		model.addTableModelListener(this);
		if (configuration != null) {
			configureTable(configuration);
		}
		// A layout given less than its preferred size drops every child to its minimum: the table
		// keeps the rows it asks for, and the scroll bar is always there, so rows added later don't
		// widen the panel.
		JScrollPane scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setMinimumSize(scrollPane.getPreferredSize());
		add(scrollPane, BorderLayout.CENTER);
		toolTipObjects.add(table);

		newButton = createButton(INSERT, systemResources);
		if (newButtonKey != null && newButtonKey.length() > 0) {
			newButton.setText(resourceProvider.getLabel(newButtonKey));
			Integer mnemonic = resourceProvider.getAccessKey(newButtonKey);
			if (mnemonic != null) {
				newButton.setMnemonic(mnemonic.intValue());
			}
		}
		newButton.addActionListener(listener);
		deleteButton = createButton(DELETE, systemResources);
		moveToTopButton = createButton(MOVE_TO_TOP, systemResources);
		moveUpButton = createButton(MOVE_UP, systemResources);
		moveDownButton = createButton(MOVE_DOWN, systemResources);
		moveToBottomButton = createButton(MOVE_TO_BOTTOM, systemResources);

		if (showToolbar) {
			JToolBar toolbar = new JToolBar();
			toolbar.setFloatable(false);
			if (showNewButton) {
				addToToolbar(toolbar, newButton, toolTipObjects);
			}
			if (showDeleteButton) {
				addToToolbar(toolbar, deleteButton, toolTipObjects);
			}
			if (allowRowReorder) {
				if (toolbar.getComponentCount() > 0) {
					toolbar.addSeparator();
				}
				addToToolbar(toolbar, moveToTopButton, toolTipObjects);
				addToToolbar(toolbar, moveUpButton, toolTipObjects);
				addToToolbar(toolbar, moveDownButton, toolTipObjects);
				addToToolbar(toolbar, moveToBottomButton, toolTipObjects);
			}
			add(toolbar, BorderLayout.NORTH);
		}
		updateButtonStates();
	}

	private void configureTable(TableConfiguration configuration) {
		int[] widths = configuration.getColumnWidths();
		if (widths != null) {
			for (int i = 0; i < widths.length && i < table.getColumnModel().getColumnCount(); i++) {
				table.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
			}
		}
		Integer rows = configuration.getVisibleRowCount();
		if (rows != null) {
			Dimension size = table.getPreferredScrollableViewportSize();
			table.setPreferredScrollableViewportSize(new Dimension(size.width, rows.intValue() * table.getRowHeight()));
		}
	}

	private JButton createButton(String key, SwingResourceProvider resources) {
		JButton button = new JButton();
		URL url = resources.getImageURL(key);
		if (url != null) {
			button.setIcon(new ImageIcon(url));
		}
		button.setToolTipText(resources.getTooltip(key));
		button.setActionCommand(key);
		button.addActionListener(this);
		return button;
	}

	private void addToToolbar(JToolBar toolbar, JButton button, List<Object> toolTipObjects) {
		toolbar.add(button);
		toolTipObjects.add(button);
	}

	public JTable getTable() {
		return table;
	}

	public JButton getNewButton() {
		return newButton;
	}

	public boolean isSelectionEmpty() {
		return table.getSelectionModel().isSelectionEmpty();
	}

	public int getSelectionCount() {
		return table.getSelectedRowCount();
	}

	/**
	 * @return the lowest selected row, or -1 when none is selected
	 */
	public int getSelectedIndex() {
		return table.getSelectedRow();
	}

	/**
	 * @return the entry of the lowest selected row; null when none is selected, for the
	 *         auto-insert row or for a model that is not RowEditable
	 */
	public Object getSelectedObject() {
		int row = getSelectedIndex();
		RowEditable model = getRowEditable();
		if (row < 0 || model == null || row >= model.getList().size()) {
			return null;
		}
		return model.getRowValue(row);
	}

	private RowEditable getRowEditable() {
		return (table.getModel() instanceof RowEditable) ? (RowEditable)table.getModel() : null;
	}

	/**
	 * Runs Delete and the moves; the moved rows stay selected.
	 */
	public void actionPerformed(ActionEvent e) {
		RowEditable model = getRowEditable();
		String command = e.getActionCommand();
		if (model == null || isSelectionEmpty()) {
			return;
		}
		if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
			return;
		}
		int[] rows = table.getSelectedRows();
		int[] moved = null;
		if (DELETE.equals(command)) {
			model.removeEntriesAt(rows);
		}
		else if (MOVE_UP.equals(command)) {
			moved = model.moveUp(rows);
		}
		else if (MOVE_DOWN.equals(command)) {
			moved = model.moveDown(rows);
		}
		else if (MOVE_TO_TOP.equals(command)) {
			moved = model.moveToTop(rows);
		}
		else if (MOVE_TO_BOTTOM.equals(command)) {
			moved = model.moveToBottom(rows);
		}
		if (moved != null) {
			table.clearSelection();
			for (int row : moved) {
				table.addRowSelectionInterval(row, row);
			}
			table.scrollRectToVisible(table.getCellRect(moved[0], 0, true));
		}
	}

	public void valueChanged(ListSelectionEvent e) {
		updateButtonStates();
	}

	public void tableChanged(TableModelEvent e) {
		updateButtonStates();
	}

	/**
	 * Delete needs a selected entry; each move needs a selected entry that can go that way.
	 */
	private void updateButtonStates() {
		RowEditable model = getRowEditable();
		int count = (model != null) ? model.getList().size() : 0;
		int first = table.getSelectionModel().getMinSelectionIndex();
		int last = Math.min(table.getSelectionModel().getMaxSelectionIndex(), count - 1);
		boolean selected = first >= 0 && first < count;
		deleteButton.setEnabled(selected);
		moveUpButton.setEnabled(selected && first > 0);
		moveToTopButton.setEnabled(selected && first > 0);
		moveDownButton.setEnabled(selected && last < count - 1);
		moveToBottomButton.setEnabled(selected && last < count - 1);
	}
}

package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.common.DialogUtil;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * List of field names that takes part in field transfers: by arrow buttons, double click or drag
 * and drop. Its model must be a MutableFieldListModel. The list can copy rather than move its
 * fields, shows where dragged fields would drop and highlights its border while focused or
 * hovered by a drag.
 */
public class FieldList extends BaseFieldList {

	private static final int ICON_HEIGHT = 16;

	private boolean copyFields = false;
	private final List<IDoubleClickListener> doubleClickListeners = new ArrayList<IDoubleClickListener>();
	private final FocusHighlighter focusHighlighter = new FocusHighlighter();
	// y of the drop line in list coordinates; -1 when no line is shown.
	private int dropLineY = -1;

	public FieldList(SwingResourceProvider resourceProvider) {
		super(new SourceFieldListModel());
		setCellRenderer(new FieldListRenderer(resourceProvider));
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Room for a field icon or a line of text, whichever is higher, plus two pixels.
		setFixedCellHeight(Math.max(ICON_HEIGHT, getFontMetrics(getFont()).getHeight()) + 2);
		focusHighlighter.setHighlightBorder(false);
		addFocusListener(focusHighlighter);
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2 && isEnabled()) {
					int index = locationToIndex(e.getPoint());
					Rectangle bounds = (index >= 0) ? getCellBounds(index, index) : null;
					if (bounds != null && bounds.contains(e.getPoint())) {
						fireDoubleClick();
					}
				}
			}
		});
	}

	public MutableFieldListModel getFieldListModel() {
		return (MutableFieldListModel)getModel();
	}

	public boolean isCopyFields() {
		return copyFields;
	}

	/**
	 * @param copyFields true if fields taken from this list stay in it
	 */
	public void setCopyFields(boolean copyFields) {
		this.copyFields = copyFields;
	}

	/**
	 * @return the most fields the list may hold; -1 for no limit
	 */
	public int getMaxLimitOfList() {
		return -1;
	}

	public boolean isDragSupported() {
		return true;
	}

	/**
	 * Shows a line where fields dropped at the location would go: above the item under it when in
	 * the item's upper half, below otherwise, and after the last item below the items. A null
	 * location removes the line.
	 */
	public void showDropFeedback(Point location) {
		int y = -1;
		if (location != null) {
			int index = locationToIndex(location);
			Rectangle bounds = (index >= 0) ? getCellBounds(index, index) : null;
			if (bounds == null) {
				y = 0;
			}
			else {
				y = itemInUpperHalf(location) ? bounds.y : bounds.y + bounds.height;
			}
		}
		if (y != dropLineY) {
			dropLineY = y;
			repaint();
		}
	}

	/**
	 * @return true if the location lies in the upper half of the item under it
	 */
	public boolean itemInUpperHalf(Point location) {
		int index = locationToIndex(location);
		Rectangle bounds = (index >= 0) ? getCellBounds(index, index) : null;
		return bounds != null && location.y < bounds.y + bounds.height / 2;
	}

	/**
	 * Selects the items with these names; names the list does not hold are skipped.
	 */
	public void setSelection(String[] fieldNames) {
		clearSelection();
		ListModel<String> model = getModel();
		int first = -1;
		for (String name : fieldNames) {
			for (int i = 0; i < model.getSize(); i++) {
				if (name != null && name.equals(model.getElementAt(i))) {
					addSelectionInterval(i, i);
					first = (first < 0) ? i : Math.min(first, i);
					break;
				}
			}
		}
		if (first >= 0) {
			ensureIndexIsVisible(first);
		}
	}

	/**
	 * The selected field names, in list order.
	 */
	@SuppressWarnings("deprecation")
	public String[] getSelectedValues() {
		return getSelectedValuesList().toArray(new String[0]);
	}

	public void addDoubleClickListener(IDoubleClickListener listener) {
		doubleClickListeners.add(listener);
	}

	protected void fireDoubleClick() {
		for (IDoubleClickListener listener : new ArrayList<IDoubleClickListener>(doubleClickListeners)) {
			listener.doDoubleClickAction();
		}
	}

	public FocusHighlighter getFocusHighlighter() {
		return focusHighlighter;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (dropLineY >= 0) {
			g.setColor(getSelectionBackground());
			g.fillRect(0, Math.max(dropLineY - 1, 0), getWidth(), 2);
		}
	}

	/**
	 * Listener of double clicks on an item of the list.
	 */
	public interface IDoubleClickListener {
		void doDoubleClickAction();
	}

	/**
	 * The fields being dragged out of a list: their names and their indices in it.
	 */
	public static class TransferData {
		private final String[] fieldNames;
		private final int[] selectedIndices;

		public TransferData(String[] fieldNames, int[] selectedIndices) {
			this.fieldNames = fieldNames;
			this.selectedIndices = selectedIndices;
		}

		public String[] getFieldNames() {
			return fieldNames;
		}

		public int[] getSelectedIndices() {
			return selectedIndices;
		}
	}

	/**
	 * Draws the list's border in the focus colour while it is highlighted: while the list has the
	 * focus, or while fields are dragged over it.
	 */
	public class FocusHighlighter implements FocusListener {

		public void setHighlightBorder(boolean highlight) {
			// Both borders are one pixel wide, so the list keeps its size.
			setBorder(highlight ? BorderFactory.createLineBorder(DialogUtil.getFocusBorderColor())
					: BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}

		public void focusGained(FocusEvent e) {
			setHighlightBorder(true);
		}

		public void focusLost(FocusEvent e) {
			setHighlightBorder(false);
		}
	}
}

package com.obvezo.ui.swing.common.drag_drop;

import com.obvezo.ui.swing.common.field.FieldList;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.ListCellRenderer;

/**
 * Drags the selected fields of a FieldList as FieldList.TransferData; the drag image shows the
 * selected rows.
 */
public class ListDragAdapter extends ComponentDragAdapter
{
	private final FieldList mList;

	/**
	 * @param list The list dragged from.
	 * @param dragPane The drag pane.
	 * @param transferFlavor The name of the kind of data dragged.
	 */
	public ListDragAdapter(FieldList list, DragPane dragPane, String transferFlavor)
	{
		super(dragPane, transferFlavor);
		mList = list;
	}

	@Override
	protected void acquireTransferData()
	{
		mTransferData = new FieldList.TransferData(mList.getSelectedValues(), mList.getSelectedIndices());
	}

	/**
	 * The selected rows, drawn by the list's renderer one below the other; the whole list when
	 * nothing is selected.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected BufferedImage getDragImage(Component source)
	{
		int[] indices = mList.getSelectedIndices();
		if (indices.length == 0)
		{
			return super.getDragImage(source);
		}
		Rectangle first = mList.getCellBounds(indices[0], indices[0]);
		int width = Math.max(first.width, 1);
		int height = first.height * indices.length;
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		ListCellRenderer renderer = mList.getCellRenderer();
		int y = 0;
		for (int index : indices)
		{
			Component c = renderer.getListCellRendererComponent(mList, mList.getModel().getElementAt(index), index, true, false);
			c.setBounds(0, 0, width, first.height);
			Graphics cg = g.create(0, y, width, first.height);
			c.paint(cg);
			cg.dispose();
			y += first.height;
		}
		g.dispose();
		return img;
	}
}

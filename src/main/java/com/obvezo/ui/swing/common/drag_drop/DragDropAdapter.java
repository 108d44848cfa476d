package com.obvezo.ui.swing.common.drag_drop;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.event.MouseInputAdapter;

/**
 * Base of the mouse adapters that drag data out of a component: a press arms the drag, dragging
 * starts it and shows an image of the data on the DragPane, and the release drops it there.
 */
public abstract class DragDropAdapter extends MouseInputAdapter
{
	/** The pane that shows the drag image and dispatches drops. */
	protected DragPane mDragPane;
	/** The press that armed the drag; null when no drag is armed. */
	protected MouseEvent mDndArmedEvent = null;
	/** The data being dragged; null when no drag is in progress. */
	protected Object mTransferData = null;
	/** The name of the kind of data this adapter drags. */
	protected String mTransferFlavor;

	/**
	 * @param dragPane The drag pane.
	 * @param transferFlavor The name of the kind of data dragged.
	 */
	public DragDropAdapter(DragPane dragPane, String transferFlavor)
	{
		mDragPane = dragPane;
		mTransferFlavor = transferFlavor;
	}

	/**
	 * Starts the drag armed by the given press.
	 */
	protected abstract void startDrag(MouseEvent evt);

	/**
	 * The image shown under the pointer while dragging from the source.
	 */
	protected abstract BufferedImage getDragImage(Component source);

	/**
	 * Sets mTransferData to the data to drag.
	 */
	protected abstract void acquireTransferData();

	public Object getTransferData()
	{
		return mTransferData;
	}
}

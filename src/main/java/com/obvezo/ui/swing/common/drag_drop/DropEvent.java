package com.obvezo.ui.swing.common.drag_drop;

import java.awt.Component;
import java.awt.Point;
import java.util.EventObject;

/**
 * A drop at the end of a drag: the component dragged from, the screen location of the drop and
 * the data dragged.
 */
public class DropEvent extends EventObject
{
	private final Point mDropLocation;
	private final DragDropAdapter mDragSourceAdapter;
	private final Object mTransferData;

	/**
	 * The transfer data is taken from the adapter now, as the adapter drops it after the event.
	 *
	 * @param source The drag source.
	 * @param dropLocation The drop location in screen coordinates.
	 * @param dragSourceAdapter The adapter of the drag source.
	 */
	public DropEvent(Component source, Point dropLocation, DragDropAdapter dragSourceAdapter)
	{
		super(source);
		mDropLocation = dropLocation;
		mDragSourceAdapter = dragSourceAdapter;
		mTransferData = dragSourceAdapter.getTransferData();
	}

	@Override
	public Component getSource()
	{
		return (Component) super.getSource();
	}

	public Point getDropLocation()
	{
		return mDropLocation;
	}

	public DragDropAdapter getDragSourceAdapter()
	{
		return mDragSourceAdapter;
	}

	public Object getTransferData()
	{
		return mTransferData;
	}
}

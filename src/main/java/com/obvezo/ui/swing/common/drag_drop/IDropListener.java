package com.obvezo.ui.swing.common.drag_drop;

import java.awt.Cursor;
import java.awt.Point;

/**
 * Drop target registered with a DragPane: told while an item is dragged over the screen and when
 * it is dropped.
 */
public interface IDropListener
{
	/**
	 * @param mouseLocation the pointer location in screen coordinates
	 * @param dragSrcAdapter the adapter of the drag source
	 * @return the cursor to show, or null if this target has no say at this location
	 */
	Cursor dragItemOver(Point mouseLocation, DragDropAdapter dragSrcAdapter);

	void itemDropped(DropEvent dropEvent);
}

package com.obvezo.ui.swing.common.drag_drop;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Mouse selection for a list whose presses are consumed by a drag adapter (the standard list
 * handler ignores consumed events). A press on an item already selected keeps the selection until
 * the release, so several selected items can be dragged together; the release then selects the
 * item alone, unless a drag happened. Control (or Command) toggles an item, Shift extends from the
 * anchor.
 */
public class ListMouseHandler extends MouseInputAdapter
{
	private final JList mList;
	private int mPendingIndex = -1;
	private boolean mDragged = false;

	public ListMouseHandler(JList list)
	{
		mList = list;
	}

	@Override
	public void mousePressed(MouseEvent evt)
	{
		mPendingIndex = -1;
		mDragged = false;
		if (!SwingUtilities.isLeftMouseButton(evt) || !mList.isEnabled())
		{
			return;
		}
		if (mList.isRequestFocusEnabled())
		{
			mList.requestFocusInWindow();
		}
		int index = mList.locationToIndex(evt.getPoint());
		Rectangle bounds = (index >= 0) ? mList.getCellBounds(index, index) : null;
		boolean toggle = evt.isControlDown() || evt.isMetaDown();
		if (bounds == null || !bounds.contains(evt.getPoint()))
		{
			if (!toggle && !evt.isShiftDown())
			{
				mList.clearSelection();
			}
			return;
		}
		if (toggle)
		{
			if (mList.isSelectedIndex(index))
			{
				mList.removeSelectionInterval(index, index);
			}
			else
			{
				mList.addSelectionInterval(index, index);
			}
		}
		else if (evt.isShiftDown())
		{
			int anchor = mList.getAnchorSelectionIndex();
			mList.setSelectionInterval((anchor >= 0) ? anchor : index, index);
		}
		else if (mList.isSelectedIndex(index))
		{
			mPendingIndex = index;
		}
		else
		{
			mList.setSelectionInterval(index, index);
		}
	}

	@Override
	public void mouseDragged(MouseEvent evt)
	{
		mDragged = true;
	}

	@Override
	public void mouseReleased(MouseEvent evt)
	{
		if (mPendingIndex >= 0 && !mDragged)
		{
			mList.setSelectionInterval(mPendingIndex, mPendingIndex);
		}
		mPendingIndex = -1;
		mDragged = false;
	}
}

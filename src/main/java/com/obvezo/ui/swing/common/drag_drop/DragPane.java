package com.obvezo.ui.swing.common.drag_drop;

import java.awt.AlphaComposite;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Glass pane that shows the image of the data being dragged under the pointer, sets the cursor
 * its drop listeners ask for and hands drops to them.
 */
public class DragPane extends JComponent
{
	private static final float IMAGE_ALPHA = 0.6f;

	private final List<IDropListener> mDropListeners = new ArrayList<IDropListener>();
	private BufferedImage mDragImage = null;
	private boolean mCenterImage = false;
	private Point mDragPoint = null;

	public DragPane()
	{
		setOpaque(false);
	}

	/**
	 * The cursor shown where the dragged data cannot be dropped.
	 */
	public static Cursor getNoDropCursor()
	{
		return DragSource.DefaultMoveNoDrop;
	}

	public void addDropListener(IDropListener listener)
	{
		mDropListeners.add(listener);
	}

	public void removeDropListener(IDropListener listener)
	{
		mDropListeners.remove(listener);
	}

	public Collection<IDropListener> getDropListeners()
	{
		return mDropListeners;
	}

	/**
	 * @param image The image to show, or null for none.
	 * @param centerImage true to centre the image on the drag point, false to put its top left
	 *            corner there.
	 */
	public void setDragImage(BufferedImage image, boolean centerImage)
	{
		mDragImage = image;
		mCenterImage = centerImage;
	}

	/**
	 * @param point The pointer location in the coordinates of this pane.
	 */
	public void setDragPoint(Point point)
	{
		mDragPoint = point;
	}

	/**
	 * Every listener hears of the drop; the cursor goes back to the default.
	 */
	public void fireDropEvent(DropEvent event)
	{
		setCursor(Cursor.getDefaultCursor());
		for (IDropListener listener : new ArrayList<IDropListener>(mDropListeners))
		{
			listener.itemDropped(event);
		}
	}

	/**
	 * Tells every listener where the data is dragged (in screen coordinates) and shows the cursor
	 * the last listener with a say asked for, else the default cursor.
	 */
	public void dragOver(DragDropAdapter adapter)
	{
		if (mDragPoint == null)
		{
			return;
		}
		Point screenPoint = (Point) mDragPoint.clone();
		SwingUtilities.convertPointToScreen(screenPoint, this);
		Cursor cursor = null;
		for (IDropListener listener : new ArrayList<IDropListener>(mDropListeners))
		{
			Cursor c = listener.dragItemOver(screenPoint, adapter);
			if (c != null)
			{
				cursor = c;
			}
		}
		setCursor((cursor != null) ? cursor : Cursor.getDefaultCursor());
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		if (mDragImage != null && mDragPoint != null)
		{
			int x = mDragPoint.x;
			int y = mDragPoint.y;
			if (mCenterImage)
			{
				x -= mDragImage.getWidth() / 2;
				y -= mDragImage.getHeight() / 2;
			}
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, IMAGE_ALPHA));
			g2.drawImage(mDragImage, x, y, null);
			g2.dispose();
		}
	}
}

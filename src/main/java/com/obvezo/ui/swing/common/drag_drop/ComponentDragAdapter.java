package com.obvezo.ui.swing.common.drag_drop;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

/**
 * Base class for drag adapters that drag Component instances.
 */
public abstract class ComponentDragAdapter extends DragDropAdapter
{

	/**
	 * Constructor.
	 * 
	 * @param dragPane The drag pane.
	 * @param transferFlavor The name of the transfer flavor (as known by the UI manager) that
	 *            acquired
	 *                instances will be in.
	 */
	public ComponentDragAdapter(DragPane dragPane, String transferFlavor)
	{
		super(dragPane, transferFlavor);
	}


	/**
	 * Usually called only for the drag source. Completes arming of the drag.
	 * 
	 * @param evt The press event.
	 */
	@Override
	public void mousePressed(MouseEvent evt)
	{
		// Cleared on every press, so an ignored press cannot start a drag from an older event.
		mDndArmedEvent = null;
		// Only unconsumed button 1 or 2 presses arm a drag. Consuming marks the press as handled
		// for later listeners.
		if ((!evt.isConsumed()) && ((evt.getButton() == MouseEvent.BUTTON1) ||
			(evt.getButton() == MouseEvent.BUTTON2)))
		{
			mDndArmedEvent = evt;
			evt.consume();
		}
	}


	/**
	 * Completes the drag and initiates drop.
	 * 
	 * @param evt The release event.
	 */
	@Override
	public void mouseReleased(MouseEvent evt)
	{
		// Runs whether or not a drag started, so every release fires a drop event.
		Component source = evt.getComponent();
		// convertPointToScreen changes the point in place, so a copy is converted.
		Point scp = (Point) evt.getPoint().clone();
		SwingUtilities.convertPointToScreen(scp, source);
		// scp2 keeps screen coordinates for the drop event. scp is then turned into drag pane
		// coordinates.
		Point scp2 = (Point) scp.clone();
		SwingUtilities.convertPointFromScreen(scp, mDragPane);
		mDragPane.setVisible(false);
		mDragPane.setDragImage(null, false);
		mDragPane.setDragPoint(scp);
		mDragPane.fireDropEvent(new DropEvent(source, scp2, this));
		// Cleared so the next startDrag acquires fresh transfer data.
		mTransferData = null;
		evt.consume();
	}


	/**
	 * Starts the drag once the threshold is exceeded, then moves the drag image.
	 * 
	 * @param evt The drag event.
	 */
	@Override
	public void mouseDragged(MouseEvent evt)
	{
		if (null != mDndArmedEvent)
		{
			int dx = Math.abs(evt.getX() - mDndArmedEvent.getX());
			int dy = Math.abs(evt.getY() - mDndArmedEvent.getY());
			// Either axis may exceed the threshold. With a threshold of 5, moving 6 pixels in x
			// alone starts the drag.
			if (dx > DragSource.getDragThreshold() || dy > DragSource.getDragThreshold())
			{
				startDrag(mDndArmedEvent);
				// Disarmed so later drag events take the branch that moves the image.
				mDndArmedEvent = null;
			}
			evt.consume();
		} else {
			if (null != mTransferData)
			{
				Component source = evt.getComponent();
				Point scp = (Point) evt.getPoint().clone();
				SwingUtilities.convertPointToScreen(scp, source);
				SwingUtilities.convertPointFromScreen(scp, mDragPane);
				mDragPane.setDragPoint(scp);
				// Painted at once so the image tracks the pointer without waiting for a queued
				// repaint.
				mDragPane.paintImmediately(mDragPane.getBounds());

				mDragPane.dragOver(this);
				evt.consume();
			}
		}
	}


	/**
	 * Populates the drag pane and readies it for display.
	 * 
	 * @param evt The MouseEvent that initated the drag.
	 */
	@Override
	protected void startDrag(MouseEvent evt)
	{
		Component source = evt.getComponent();
		BufferedImage dragImg = getDragImage(source);
		// Data already present is reused rather than acquired again.
		if (null == mTransferData)
		{
			acquireTransferData();
		}
		Point scp = (Point) evt.getPoint().clone();
		SwingUtilities.convertPointToScreen(scp, source);
		SwingUtilities.convertPointFromScreen(scp, mDragPane);
		mDragPane.setDragImage(dragImg, false);
		mDragPane.setDragPoint(scp);
		mDragPane.setVisible(true);
		mDragPane.repaint();
	}


	/**
	 * Retrieves the drag image.
	 * 
	 * @param source The drag source.
	 * @return The drag image.
	 */
	@Override
	protected BufferedImage getDragImage(Component source)
	{
		// Sized to the component. A zero width or height makes BufferedImage throw
		// IllegalArgumentException.
		BufferedImage img = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		source.paint(g);
		g.dispose();
		return img;
	}
}

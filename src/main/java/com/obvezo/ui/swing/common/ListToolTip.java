package com.obvezo.ui.swing.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.CellRendererPane;
import javax.swing.JList;
import javax.swing.JToolTip;
import javax.swing.ListCellRenderer;

/**
 * Tooltip of a list item. The tip text is the item's value; when a CustomTooltipCallback is set,
 * the tooltip shows that value drawn by the callback's renderer instead of plain text.
 */
public class ListToolTip extends JToolTip
{
	/**
	 * Supplies the renderer of the tooltip and tells whether a value is to be drawn as selected.
	 */
	public interface CustomTooltipCallback
	{
		boolean isValueSelected(Object value);

		ListCellRenderer getCustomizeTooltipRenderer();
	}

	private CustomTooltipCallback customTooltipCallback;
	private ListCellRenderer customRenderer;
	private final CellRendererPane rendererPane = new CellRendererPane();

	public ListToolTip(JList list)
	{
		setComponent(list);
		add(rendererPane);
	}

	public void setCustomTooltipCallback(CustomTooltipCallback callback)
	{
		customTooltipCallback = callback;
		customRenderer = null;
	}

	/**
	 * The callback's renderer component for the tip text, or null for the plain text tooltip.
	 */
	private Component getRendererComponent()
	{
		if (customTooltipCallback == null || getTipText() == null || !(getComponent() instanceof JList))
		{
			return null;
		}
		// The renderer is asked for once, when it is first needed.
		if (customRenderer == null)
		{
			customRenderer = customTooltipCallback.getCustomizeTooltipRenderer();
		}
		Object value = getTipText();
		return customRenderer.getListCellRendererComponent((JList)getComponent(), value, -1,
			customTooltipCallback.isValueSelected(value), false);
	}

	@Override
	public Dimension getPreferredSize()
	{
		Component c = getRendererComponent();
		if (c == null)
		{
			return super.getPreferredSize();
		}
		Insets insets = getInsets();
		Dimension size = c.getPreferredSize();
		return new Dimension(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		Component c = getRendererComponent();
		if (c == null)
		{
			super.paintComponent(g);
			return;
		}
		Insets insets = getInsets();
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		rendererPane.paintComponent(g, c, this, insets.left, insets.top,
			getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom, true);
	}
}

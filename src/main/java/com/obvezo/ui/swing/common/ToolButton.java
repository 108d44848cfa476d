/*
 * A JButton driven by an Action and named by its id, so getID returns that id, with tighter
 * margins.
 */
package com.obvezo.ui.swing.common;

import com.obvezo.ui.swing.SwingElement;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;

public class ToolButton extends JButton implements SwingElement
{
	public ToolButton(String id, Action action)
	{
		super(action);
		
		setName(id);
		
		// Sets the side margins to 4 and trims top and bottom by one each, never below zero.
		Insets currentInsets = getMargin();
		currentInsets.left = 4;
		currentInsets.right = 4;
		
		if (currentInsets.top > 0)
			currentInsets.top--;
		
		if (currentInsets.bottom > 0)
			currentInsets.bottom--;
		
		setMargin(currentInsets);
	}

	public String getID()
	{
		return getName();
	}

	public JComponent asComponent()
	{
		return this;
	}
}

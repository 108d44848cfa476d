package com.obvezo.ui.swing.common;

import com.obvezo.ui.swing.common.drag_drop.ComponentDragAdapter;
import com.obvezo.ui.swing.common.drag_drop.DragPane;
import com.obvezo.ui.swing.common.drag_drop.FieldListDropListener;
import com.obvezo.ui.swing.common.drag_drop.IDropListener;
import com.obvezo.ui.swing.common.drag_drop.ListDragAdapter;
import com.obvezo.ui.swing.common.drag_drop.ListMouseHandler;
import com.obvezo.ui.swing.common.field.FieldList;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 *
 * This class contains utility methods used to create dialogs so that they are consistent.
 *
 * 
 */
public class DialogUtil
{

	/***** GLOBALS *****/
	
	private static final int MAIN_BUTTON_GAP = 8;
	/**
	 * The same Insets instance is returned to every caller of getStandardButtonInsets, so callers
	 * must not modify it.
	 */
	private static final Insets BUTTON_INSETS = new Insets(1, 2, 1, 2); //T, L, B, R
	private static final int GROUP_BOX_INNER_MARGIN = 6;
	/**
	 * This is a global setting shared by every dialog in the process; it starts as true, meaning
	 * command buttons sit below the content.
	 */
	private static boolean sLowerCommandButtons = true;		//command buttons are on the bottom
	private static final Insets DIALOG_INSETS = new Insets(10, 10, 10, 10);
	//minimum width of a pushbutton
	private static final int PUSHBUTTON_MIN_WIDTH = 40;
	private static final int FIELD_LIST_MIN_WIDTH = 150;
	
	/**
	 * This size and the insets below are shared by every caller of the getters, so neither object
	 * may be modified in place.
	 */
	private static final Dimension ARROW_BUTTON_SIZE = new Dimension(32, 30);
	private static final Insets ARROW_BUTTON_INSETS = new Insets(1, 32, 1, 32);
	
	/**
	 * This is the fallback used by getFocusBorderColor when the look and feel defines no
	 * "border.color.focus".
	 */
	private static final Color FOCUS_BORDER_COLOR = new Color(153, 205, 230);
	
	//*********************************************************************************************
	//External interface
	
	public static Insets getStandardDialogInsets()
	{
		return DIALOG_INSETS;
	}
	
	public static boolean areCommandButtonsBelow()
	{
		return sLowerCommandButtons;
	}
	
	public static void setLowerCommandButtons(boolean value)
	{
		sLowerCommandButtons = value;
	}
	
	/**
	 * Return the minimal width for buttons on this platform
	 */
	public static int getPushbuttonMinWidth()
	{
		return PUSHBUTTON_MIN_WIDTH;
	}
	
	public static int getMainButtonGap()
	{
		return MAIN_BUTTON_GAP;
	}

	/**
	 * Return the proper insets for buttons on this platform
	 * used only when we have to specify a button insets, use this insets
	 * to keep them show well on both Mac and Win Look & Feels
	 */
	public static Insets getStandardButtonInsets()
	{
		return BUTTON_INSETS;
	}

	/**
	 * Return the proper margin size of the inner blank between a Group Box border
	 * to components inside it on this platform.
	 */
	public static int getGroupBoxInnerMargin()
	{
		return GROUP_BOX_INNER_MARGIN;
	}
	
	/**
	 * Return the proper width of any field list on this platform.
	 */
	public static int getFieldListWidth()
	{
		return FIELD_LIST_MIN_WIDTH;
	}
	
	/**
	 * Convenience method that adds the component to the container 
	 * using the GridBagLayout.
	 *
	 * @param container
	 * @param component
	 * @param gridBagConstraints
	 * @param x - where to place horizontally
	 * @param y - where to place vertically
	 * @param gridwidth - how many columns to span (spans everything if 0)
	 * @param gridheight - how many rows to span (spans everything if 0)
	 * @param anchor - how to anchor it
	 */
	public static void addUsingGBL(Container container, JComponent component, GridBagConstraints gridBagConstraints, int x, int y, int gridwidth, int gridheight, int anchor, Insets insets)
	{
		// These fields overwrite the caller's constraints object; fill, weights and padding keep
		// whatever the previous use left in it.
		gridBagConstraints.gridx = x;
		gridBagConstraints.gridy = y;
		gridBagConstraints.gridwidth = gridwidth;
		gridBagConstraints.gridheight = gridheight;
		gridBagConstraints.anchor = anchor;
		
		// A null argument gets fresh zero insets rather than the insets left over from an earlier
		// call on the same constraints.
		if (insets == null)
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		else
			gridBagConstraints.insets = insets;
		
		// GridBagLayout stores its own copy of the constraints here, so the caller can reuse one
		// object for every add.
		container.add(component, gridBagConstraints);
	}
	
	/**
	 * Iterates through the given container and finds all FieldList components.
	 * For each one it adds a ListDragAdapter with the provided dragAndDropPanel value
	 * and a FieldListDropListener for the field list.
	 *
	 * @param dragAndDropPanel the panel containing the drag-and-drop field list
	 * @param container a container holding the field lists
	 */
	public static void addDragAdapters(DragPane dragAndDropPanel, Component container)
	{
		// A FieldList is handled before the Container branch, so recursion stops at it and its own
		// children are never visited.
		if (container instanceof FieldList)
		{
			FieldList fieldList = (FieldList)container;
			
			//create the drag adaptor
			ListDragAdapter dragAdapter = new ListDragAdapter(fieldList, dragAndDropPanel, "FieldList");
			// The drag adapter takes over the list's mouse handling in place rather than being
			// appended to it.
			modifyMouseInputListeners(fieldList, dragAdapter);
			
			//create the DropListener
			FieldListDropListener dropListener = new FieldListDropListener(fieldList);
            		// Each field list found adds one more drop listener, so calling this twice on
            		// the same tree registers duplicates.
            		dragAndDropPanel.addDropListener(dropListener);
		}
		else if (container instanceof Container)
		{
			Component[] comps = ((Container)container).getComponents();
			for (Component comp : comps)
			{
				addDragAdapters(dragAndDropPanel, comp);
			}
		}
	}
	
	/**
	 * Remove all the ListDragAdapters and ListMouseHandler to a given 
	 * container that is FieldList.
	 * Should be called on close, so the FieldLists can disappear.
	 *
	 * @param container the container holding the field lists
	 */
	public static void removeDragAdapters(DragPane dragAndDropPanel,Component container)
	{
		if (container instanceof FieldList)
		{
            FieldList fieldList = (FieldList)container;
		    MouseListener[] mouseListeners = fieldList.getMouseListeners();
		    MouseMotionListener[] mouseMotionListeners = fieldList.getMouseMotionListeners();
		    
			//Remove custom ListDragAdapters and ListMouseHandlers from mouse listener listener
			for (int i=mouseListeners.length-1; i>=0; i--)
			{
				if ((mouseListeners[i] instanceof ListDragAdapter)||
					(mouseListeners[i] instanceof ListMouseHandler))
				{
					fieldList.removeMouseListener(mouseListeners[i]);
				}
			}
			//Remove custom ListDragAdapters and ListMouseHandlers from mouse motion listener listener
			for (int i=mouseMotionListeners.length-1; i>=0; i--)
			{
				if ((mouseMotionListeners[i] instanceof ListDragAdapter)||
						(mouseMotionListeners[i] instanceof ListMouseHandler))
				{
					fieldList.removeMouseMotionListener(mouseMotionListeners[i]);
				}
			}
		}
		else if (container instanceof Container)
		{
			//Iterate through the list of children and recursively remove the drag adapters
			Component[] comps = ((Container)container).getComponents();
			for (Component comp : comps)
			{
				removeDragAdapters(dragAndDropPanel, comp);
			}
		}
		
		//remove DropListeners for FieldLists
		Vector tempList = new Vector();
		// This runs on every recursive call, after the children are done. It removes every
		// FieldListDropListener on the pane, whichever list it belongs to. The copy is needed
		// because removeDropListener changes the collection being walked.
		tempList.addAll(dragAndDropPanel.getDropListeners());
		for(Iterator it=tempList.iterator();it.hasNext();)
		{
			IDropListener listener = (IDropListener)it.next();
			if (listener instanceof FieldListDropListener){
				dragAndDropPanel.removeDropListener(listener);
			}
		}
	}
	
	/**
	 * This method adds a ComponentDragAdapter to a component's MouseListeners and
	 * MouseMotionListeners lists.
	 * 
	 * It also preserves any default MouseListeners and MouseMotionListeners which have been previously removed  
	 * by removeMouseInputListeners when the ComponentDragAdapter has been added to the component.
	 *
	 * In particular this method exists to set the ComponentDragAdapter of a FieldList.
	 * 
	 * <pre>
	 * {@code}
	 * removeMouseInputListeners(mFieldList);
	 * modifyMouseInputListeners(mFieldList,dragAdapter);	
	 * </pre>
	 * 
	 * @param comp The component to modify.
	 * @param compDragAdapter A ComponentDragAdapter implementation which extends MouseInputListener
	 */
	public static void modifyMouseInputListeners(JComponent comp, ComponentDragAdapter compDragAdapter) 
	{
		//Determine the version of the java specification
		String version = System.getProperty("java.specification.version");	

		// This is a string comparison. "1.5" sorts before "1.6", and "1.8", "11" and "17" sort
		// after it because '.' < '1' < '9'. A null property falls through to the newer path.
		if((version!=null)&&(version.compareTo("1.6")<0))
		{
				oldModifyMouseInputListeners(comp, compDragAdapter);
		}
		else
		{
			// The Java Specification version is 1.6 or greater
			// The BasicListUI$Handler of a list is replaced by a ListMouseHandler
			
			ListMouseHandler listMouseHandler = null;
			
			// Only a JList gets a replacement handler; any other component ends up with just the
			// drag adapter plus its old listeners.
			if(comp instanceof JList)
				listMouseHandler = new ListMouseHandler((JList)comp);
			
			MouseListener[] mouseListeners = comp.getMouseListeners();
			MouseMotionListener[] mouseMotionListeners = comp.getMouseMotionListeners();
			int mouseListenerHandlerLoc = -1;
			int mouseMotionHandlerLoc = -1;
			
			// Every listener is removed so that re-adding fixes the order: the drag adapter first,
			// then the rest in their old order. The arrays are snapshots, so removing during the
			// loop does not disturb it.
			for(int i=0;i<mouseListeners.length;i++)
			{
				comp.removeMouseListener(mouseListeners[i]);
				
				// The Swing handler is not an accessible type, so it can only be recognised by its
				// class name.
				if(mouseListeners[i].getClass().getName().equals("javax.swing.plaf.basic.BasicListUI$Handler"))
				{
					mouseListenerHandlerLoc = i;
				}
			}
			
			// add the custom MouseListener
			comp.addMouseListener(compDragAdapter);
			
			// if there is no <comp>$Handler in the list the custom Handler is added its place
			if(mouseListenerHandlerLoc==-1)
			{
				// With no Handler to replace, the list handler is placed directly after the drag
				// adapter.
				if(listMouseHandler!=null)
					comp.addMouseListener(listMouseHandler);
			}
			
			for(int i=0;i<mouseListeners.length;i++)
			{
				// The Handler's slot gets the new list handler, and the original Handler is never
				// re-added.
				if(i==mouseListenerHandlerLoc)
				{
					if(listMouseHandler!=null)
					{
						comp.addMouseListener(listMouseHandler);
					}
				}
				else
				{
					// Drag adapters left by an earlier call are dropped, so repeated calls do not
					// stack adapters.
					if(!(mouseListeners[i] instanceof ComponentDragAdapter))
						comp.addMouseListener(mouseListeners[i]);
				}
			}
			
			// Motion listeners follow the same remove-and-reorder steps as the mouse listeners
			// above.
			for(int i=0;i<mouseMotionListeners.length;i++)
			{
				comp.removeMouseMotionListener(mouseMotionListeners[i]);			
				
				if(mouseMotionListeners[i].getClass().getName().equals("javax.swing.plaf.basic.BasicListUI$Handler"))
				{
					mouseMotionHandlerLoc = i;
				}
			}
			
			comp.addMouseMotionListener(compDragAdapter);
			
			if(mouseMotionHandlerLoc==-1)
			{
				if(listMouseHandler!=null)
					comp.addMouseMotionListener(listMouseHandler);
			}
			
			for(int i=0;i<mouseMotionListeners.length;i++)
			{
				if(i==mouseMotionHandlerLoc)
				{
					if(listMouseHandler!=null)
						comp.addMouseMotionListener(listMouseHandler);
				}
				else
				{
					 if(!(mouseMotionListeners[i] instanceof ComponentDragAdapter))
						 comp.addMouseMotionListener(mouseMotionListeners[i]);
				}
			}
		}
	}
		
	/**
	 * This method will perform the same actions as ModifyMouseInputListeners for a pre Java Version  1.6
	 * 
	 * This method will remove "ListDragGestureRecognizer" and add the drag adapter in its place
	 * 
	 * @param comp The component to modify.
	 * @param compDragAdapter A ComponentDragAdapter implementation which extends MouseInputListener
	 */
	private static void oldModifyMouseInputListeners(JComponent comp, ComponentDragAdapter compDragAdapter) {
	    
	    MouseListener[] mouseListeners = comp.getMouseListeners();
	    MouseMotionListener[] mouseMotionListeners = comp.getMouseMotionListeners(); 
	    int mouseListenerHandlerLoc = -1;
	    int mouseMotionHandlerLoc = -1;
	    //If you find the ListDragGestureRecognizer then save mouseListenerHandlerLoc = i
	    for (int i = 0; i < mouseListeners.length; i++)
	    {
	        comp.removeMouseListener(mouseListeners[i]);
	        // On the older path the drag adapter itself takes the recogniser's slot, and no
	        // ListMouseHandler is involved.
	        if(mouseListeners[i].getClass().getSimpleName().equals("ListDragGestureRecognizer"))
	        {
	            mouseListenerHandlerLoc = i;
	        }
	    }
	    
	    //If the ListDragGestureRecognizer isn't in the list the drag adapter is added first
	    if(mouseListenerHandlerLoc==-1)
	    {
	        // With no recogniser found, the adapter goes first, ahead of all the original
	        // listeners.
	        comp.addMouseListener(compDragAdapter);
	    }
	    
	    for (int i = 0; i < mouseListeners.length; i++)
	    {
	        if(i==mouseListenerHandlerLoc)
	        {
	            comp.addMouseListener(compDragAdapter);//Add the drag adapter where ListDragGestureRecognizer was
	        }
	        else
	        {
	        	if(!(mouseListeners[i] instanceof ComponentDragAdapter))
	        		comp.addMouseListener(mouseListeners[i]);
	        }
	    }
	    
	    //If you find the ListDragGestureRecognizer then save mouseMotionHandlerLoc = i
	    for (int i = 0; i < mouseMotionListeners.length; i++)
	    {
	        comp.removeMouseMotionListener(mouseMotionListeners[i]);  
	        if(mouseMotionListeners[i].getClass().getSimpleName().equals("ListDragGestureRecognizer"))
	        {
	            mouseMotionHandlerLoc = i;
	        }
	        
	    }
	    
	    //If the ListDragGestureRecognizer isn't in the list the drag adapter is added first
	    if(mouseMotionHandlerLoc==-1)
	    {
	        comp.addMouseMotionListener(compDragAdapter);
	    }
	    for (int i = 0; i < mouseMotionListeners.length; i++)
	    {
	        if(i==mouseMotionHandlerLoc)
	        {
	            comp.addMouseMotionListener(compDragAdapter);//Add the drag adapter where ListDragGestureRecognizer was
	        }
	        else
	        {
	            if(!(mouseMotionListeners[i] instanceof ComponentDragAdapter))
	                comp.addMouseMotionListener(mouseMotionListeners[i]);
	        }
	    }
	    
	}
    
	/**
	 * Removes all mouse and mouse motion listeners from the component.
	 * 
	 * @param comp
	 */
	public static void removeMouseInputListeners(JComponent comp)
	{
		// Listeners added later by the UI delegate, for example after updateUI, are not touched by
		// this call.
		MouseListener[] mouseListeners = comp.getMouseListeners();
		MouseMotionListener[] mouseMotionListeners = comp.getMouseMotionListeners();
		
		for (MouseListener listener : mouseListeners)
			comp.removeMouseListener(listener);
		for (MouseMotionListener listener : mouseMotionListeners)
			comp.removeMouseMotionListener(listener);
	}
	
	/**
	 * Sets the font to the provided font for this component
	 * and all of its children recursively.
	 *
	 * @param comp the component to set font for
	 * @param font the font
	 */
	public static void recursiveSetFont(Container comp, Font font)
	{
		// Only the descendants get the font; the container passed in keeps its own.
		Component[] children = comp.getComponents();
		for (Component child : children)
		{
			child.setFont(font);
			if (child instanceof Container)
				recursiveSetFont((Container)child, font);
		}
	}
	
	/**
	 * Only direct JButton children are grouped; nested panels and other AbstractButton kinds are
	 * skipped.
	 */
	public static DialogButtonGroup createCmdButtonGroup(JPanel cmdButtonPanel)
	{
		DialogButtonGroup cmdButtonGroup = new DialogButtonGroup();
		
		Component[] components = cmdButtonPanel.getComponents();
		for (Component comp : components)
		{
			if (comp instanceof JButton)
				cmdButtonGroup.add((AbstractButton)comp);
		}
		
		return cmdButtonGroup;
	}

	/**
	 * Preferred, minimum and maximum are all fixed so that layouts which stretch or shrink
	 * components still keep one height. A panel with no buttons is left unchanged.
	 */
	public static void normalizeButtonHeights(JPanel buttonPanel)
	{
		int maxHeight = 0;

		Component[] comps = buttonPanel.getComponents();
		for(Component comp : comps)
		{
			if(comp instanceof JButton)
			{
				maxHeight = Math.max(maxHeight, ((JButton)comp).getPreferredSize().height);
			}
		}

		for(Component comp : comps)
		{
			if(comp instanceof JButton)
			{
				JButton btn = (JButton)comp;
				Dimension dim = btn.getPreferredSize();
				dim.height = maxHeight;
				btn.setPreferredSize(dim);
				btn.setMaximumSize(dim);
				btn.setMinimumSize(dim);
			}
		}
	}
	
	/**
	 * Normalize the components of size to the biggest pushbutton one so that it looks nice.
	 * <p>Use the default <code>PUSHBUTTON_MIN_WIDTH</code> as the minimum width that
	 * any pushbutton needs to have.</p>
	 *
	 * @param buttonPanel The container that has all the pushbuttons to normalize
	 */
	public static void normalizeButtonWidths(JPanel buttonPanel)
	{
		normalizeButtonWidths(buttonPanel, PUSHBUTTON_MIN_WIDTH);
	}

	public static void normalizeButtonWidths(JPanel buttonPanel, int minButtonWidth)
	{
		// With a minimum of 40 and buttons 35 and 72 wide, every button becomes 72; with buttons
		// 30 and 35, both become 40.
		int maxWidth = minButtonWidth; // prevent button widths from being too small
		
		Component[] comps = buttonPanel.getComponents();
		for(Component comp : comps)
		{
			if(comp instanceof JButton)
			{
				int width = ((JButton)comp).getPreferredSize().width;
				maxWidth = (maxWidth > width) ? maxWidth : width;
			}
		}

		for(Component comp : comps)
		{
			if(comp instanceof JButton)
			{
				JButton btn = (JButton)comp;
				Dimension dim = btn.getPreferredSize();
				dim.width = maxWidth;
				btn.setPreferredSize(dim);
				btn.setMaximumSize(dim);
				btn.setMinimumSize(dim);
			}
		}
	}

	/**
	 * Return the common dimensions to be used by all ArrowButtons in a card.
	 * 
	 */
	public static Dimension getArrowButtonSize()
	{
		return ARROW_BUTTON_SIZE;
	}

	/**
	 * Return the common margin to be used by all ArrowButtons in a card.
	 * 
	 */
	public static Insets getArrowButtonInsets()
	{
		return ARROW_BUTTON_INSETS;
	}
	
	public static Color getFocusBorderColor(){
		// The look and feel's key takes precedence whenever it is set.
		if(UIManager.getColor("border.color.focus")==null)
			return FOCUS_BORDER_COLOR;
		else
			return UIManager.getColor("border.color.focus");
	}
}

/*
 * Combo popup that puts a FieldPopupHelper strip above the scrolled list. Callers can step the
 * list selection one entry at a time and get the newly selected element back.
 */
package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.ui.swing.SwingResourceProvider;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The popup UI for the FieldComboBox.
 * 
 *
 */
public class FieldComboPopup extends BasicComboPopup {
	
	private FieldPopupHelper popupHelper;
	
	public FieldComboPopup(JComboBox comboBox, SwingResourceProvider resourceProvider) {
		super( comboBox );
		this.popupHelper = new FieldPopupHelper(getList(), resourceProvider);
		// scroller is the list's scroll pane, already built by the BasicComboPopup constructor, so
		// it can be moved into the new layout here.
		reconfigurePopup(this, scroller, this.popupHelper);
	}
	
	protected void reconfigurePopup(JPopupMenu popup, JScrollPane scroller, FieldPopupHelper helper) {
		popup.setLayout(new BorderLayout());
		popup.setBorderPainted( true );
		popup.setBorder( BorderFactory.createLineBorder( Color.black ) );
		popup.setOpaque( false );
		popup.add(helper, BorderLayout.NORTH);
		popup.add(scroller, BorderLayout.CENTER);
		popup.setDoubleBuffered( true );
		popup.setRequestFocusEnabled( false );
	}
	
	
	public Object selectNextValue() {
		JList list = getList();
		int index = list.getSelectedIndex();
		ListModel model = list.getModel();
		int size = model.getSize();
		
		// Moves down without wrapping: with 3 items, index 1 goes to 2 and index 2 stays at 2.
		// With no selection it starts at 0, and an empty list returns null.
		if (index>=0 && index<size-1) {
			index++;
		}
		else if (index < 0 && size > 0) {
			index = 0;
		}
		
		if (index>=0) {
			list.setSelectedIndex(index);
			return model.getElementAt(index);
		}
		else {
			return null;
		}
	}
	
	public Object selectPreviousValue() {
		JList list = getList();
		int index = list.getSelectedIndex();
		ListModel model = list.getModel();
		int size = model.getSize();
		
		// Moves up without wrapping: index 0 stays at 0, no selection jumps to the last item (size
		// - 1), and an empty list returns null.
		if (index>0) {
			index--;
		}
		else if (index < 0 && size > 0) {
			index = size -1 ;
		}
		if (index>=0) {
			list.setSelectedIndex(index);
			return model.getElementAt(index);
		}
		else {
			return null;
		}
	}
	
	
	
	
}

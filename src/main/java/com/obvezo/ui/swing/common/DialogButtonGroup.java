package com.obvezo.ui.swing.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * This is the DialogButtonGroup class. <br>
 *
 * A DialogButtonGroup is a collection of toggle buttons that mimics
 * most properties of ButtonGroup. It has the following behavior 
 * 
 * <ul>
 * <li> RadioButtons behave as they do in ButtonGroup.
 * <li> Toggle Buttons by default behave like checkboxes and can be
 *      toggled independent of one another.
 * <li> As of now only checkboxes ( i.e JToggleButtons ) and ordinary
 *      JButtons are supported. One can extend this class to add support
 *      for other components.
 * <li> The Arrow key traversal only works for the two types of buttons,
 *      supported above.
 * </ul>
 * 
 */
public class DialogButtonGroup extends ButtonGroup {

    /** KeyListener to handle Arrow keys . */
    private ButtonGroupKeylistener mArrowKeyListener = new ButtonGroupKeylistener();
    
    /** Flag to check behavior of toggle buttons . */
    private boolean mWantToggleBehaveAsRadioGroup = false;
    
    /**
     * Class constructor.
     *
     */
    public DialogButtonGroup() { }

    /**
     * Adds Button to the Collection 
     * @param b - The Abstract Button to add.
     */
    
    public void add(AbstractButton b)  {
        // Null is ignored, so no key listener is added.
        if (b == null) {
            return;
        }

        // Radio buttons (and toggles when requested) get the exclusive
        // selection of ButtonGroup; other buttons only join the buttons vector.

        if (b instanceof JToggleButton) {
            // The mode is checked at add time. remove() uses the current flag, so set it before
            // adding buttons, or a later remove may take the other path.
            if ((b instanceof JRadioButton) || (mWantToggleBehaveAsRadioGroup)) {
                super.add(b) ;
            } else {
                // Added straight to the inherited vector. The button joins arrow-key traversal but
                // gets no exclusive selection.
                buttons.add(b);
            }
        } else if (b instanceof JButton) {
            buttons.add(b);
        }
        // Every non-null button gets the listener, even if it was not stored in the vector above.
        b.addKeyListener(mArrowKeyListener);
    }

    /**
     * Remove button from the collections.
     *
     * @param b - The AbstractButton to Remove.
     */
    public void remove(AbstractButton b) {
        if (b == null) {
            return;
        }
                
        if (b instanceof JToggleButton) {
            if ((b instanceof JRadioButton) || (mWantToggleBehaveAsRadioGroup)) {
                super.remove(b);
            } else {
                buttons.remove(b);
            }
        } else if (b instanceof JButton) {
            buttons.remove(b);
        }
        b.removeKeyListener(mArrowKeyListener);
    }

    /**
     * Determine if toggle buttons in this group are meant to
     * act as radio button groups , i.e., no more than one toggle button can 
     * be CHECKED or SELECTED at a time.
     *
     * @param aFlag - Boolean flag indicating if toggle should act as
     *                radio buttons.
     */
    public void setToggleBehaveAsRadioGroup (boolean aFlag) {
        mWantToggleBehaveAsRadioGroup = aFlag;
    }

    /**
     * Return the toggle behaviour of this group.
     *
     * @return Boolean flag to indicate the toggle behaviour
     */
    public boolean getToggleBehaveAsRadioGroup() {
        return mWantToggleBehaveAsRadioGroup;
    }

    /**
     * Keylistener to manage arrow key events on individual buttons.
     */
    class ButtonGroupKeylistener extends KeyAdapter {
        
        /**
         * Handle Arrow Keys by transferring the focus to
         * the next enabled button in the required direction.
         *
         * Right, Down - next button
         * Left, Up    - previous button
         *
         * @param e - KeyEvent
         */
        public void keyPressed(KeyEvent e)   {
            
            AbstractButton nextButton =  null;
            AbstractButton currentButton = (AbstractButton)(e.getComponent());
            
            int next = 0;
            if ((e.getKeyCode() == KeyEvent.VK_DOWN) || (e.getKeyCode() == KeyEvent.VK_RIGHT)) {
                // Moves forward with wrap-around. For example, with 3 buttons and focus on index
                // 2, Down tries index 3, which wraps to 0. Disabled buttons are skipped.
                next = buttons.indexOf(currentButton) + 1 ;
                do {
                    if (next == buttons.size()) {
                        next = 0;
                    }
                    nextButton = buttons.elementAt(next++);
                } while (! nextButton.isEnabled()) ;
                
                focusButton(nextButton);
                
            } else if ((e.getKeyCode() == KeyEvent.VK_UP) || (e.getKeyCode() == KeyEvent.VK_LEFT)) {
                
                // Moves backward with wrap-around. For example, with 3 buttons and focus on index
                // 0, Up gives -1, which becomes 2.
                next = buttons.indexOf(currentButton) - 1             ;
                do {
                    if (next == -1) {
                        next = buttons.size() + next  ;
                    }
                    nextButton = buttons.elementAt(next--);
                } while (! nextButton.isEnabled()) ;
                focusButton(nextButton);
            }
        }
            
        /** 
        * Focus on a button.
        * @param b button to focus
        */    
        private void focusButton(AbstractButton b) {
            b.requestFocusInWindow();
            
            if (b instanceof JRadioButton) {
                ButtonModel model = b.getModel();
                
                // Arming, pressing and releasing mimics a click. The radio button becomes selected
                // and its ButtonGroup clears the others, so arrows move the selection as well as
                // the focus.
                model.setArmed(true);
                model.setPressed(true);
                model.setPressed(false);
                model.setArmed(false);
                
            } else if (b instanceof JButton) {
                
                // The root pane is null when the button is not in a window yet. In that case only
                // focus moves.
                JRootPane rp = SwingUtilities.getRootPane(b);
                if (rp != null) {
                    // Making it the default button means Enter activates the focused button.
                    rp.setDefaultButton((JButton)b);
                }
            }
        }
        
    }
}

package com.obvezo.ui.swing.common;

import com.obvezo.core.extension.specification.ValidationsSpecification;
import com.obvezo.core.util.OSInfo;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.FrameworkUISupportImpl;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *
 * This is the base class for a sub-dialog, which has standard buttons, title, etc. (like the
 * main dialog), plus a help button that opens the given help link.
 *
 * 
 */
public class SubDialog extends AlertDialog implements WindowListener
{
	
	/***** GLOBALS *****/

	private ControlManager controlManager = null;
	private SwingResourceProvider resourceProvider = null;
	private ValidationsSpecification validations = null;
	private List<String> childProperties = null;

	private String helpLink = null;
	private String extensionId = null;

	//Identifies the current focusable component in the panel.
	private Vector<Object> jComponentsVector = null;

	
	/***** CONSTRUCTORS *****/
	
	/**
	 * Call this constructor to create a sub-dialog using the provided parent.
	 */
	public SubDialog(JDialog parent, ResourceBundle resourceBundle,
			JComponent component, String title,
			AlertIconType iconType,
			AlertOptionType buttonOptionType,
			SwingResourceProvider resourceProvider, 
			ControlManager controlManager, 
			ValidationsSpecification validations,
			List<String> childProperties,
			String helpLink, 
			String extensionId,
			List<Object> subdialogFocusables)
			throws HeadlessException
	{
		super(parent, resourceBundle, component, title, iconType, buttonOptionType);
		
		// Of the listener methods, only windowActivated does any work.
		this.addWindowListener(this);
		this.resourceProvider = resourceProvider;
		this.controlManager = controlManager;
		this.validations = validations;
		this.childProperties = childProperties;
		this.extensionId = extensionId;
		this.helpLink = helpLink;
		
		// This runs after the superclass constructor, so the command button panel and the content
		// already exist. Components count only if this dialog is already their top-level ancestor.
		this.setControlTabTraversal(subdialogFocusables);
	}
	
	/**
	 * Call this constructor to create a sub-dialog using the provided parent frame.
	 */
	public SubDialog(JFrame parent, ResourceBundle resourceBundle,
			JComponent component, String title,
			AlertIconType iconType,
			AlertOptionType buttonOptionType,
			SwingResourceProvider resourceProvider, 
			ControlManager controlManager, 
			ValidationsSpecification validations,
			List<String> childProperties,
			String helpLink, 
			String extensionId,
			List<Object> subdialogFocusables)
			throws HeadlessException
	{
		super(parent, resourceBundle, component, title, iconType, buttonOptionType);
		
		this.addWindowListener(this);
		this.resourceProvider = resourceProvider;
		this.controlManager = controlManager;
		this.validations = validations;
		this.childProperties = childProperties;
		this.extensionId = extensionId;
		this.helpLink = helpLink;
		
		this.setControlTabTraversal(subdialogFocusables);
		
	}
	

	/***** PROTECTED METHODS *****/

	
	@Override
	protected JPanel setupCmdButtons()
	{
		// The help button is appended after all inherited command buttons, so it sits last in the
		// panel and in the tab order.
		JPanel cmdButtonPanel = super.setupCmdButtons();
		
		Action helpAction = createHelpAction();
		cmdButtonPanel.add(new JButton(helpAction));
		
		return cmdButtonPanel; 
	}


	//PUBLIC METHODS
	
	
	@Override
	public void doHelp()
	{
    	// A null or empty help link makes the help button do nothing.
    	if (helpLink!=null && helpLink.length()>0){
    		FrameworkUISupportImpl support = (FrameworkUISupportImpl)resourceProvider.getUISession().getFrameworkUISupport();
    		support.doHelp(extensionId, helpLink);
    	}
	}
	
	
	/** 
	 * We override the default dispose method in order to clear the contained elements
	 */
	@Override
	public void dispose()
	{
		// A failed validation vetoes the dispose, and the dialog stays open with its contents
		// intact.
		if (canDispose())
		{
			// The supplied component is detached from the view panel before the window is
			// disposed.
			if (getViewPanel().getComponentCount() > 0)
			{
				getViewPanel().removeAll();
			}
			
			super.dispose();
		}
	}
	
	
	@Override
	protected boolean canDispose() {
		boolean result = true;
		// Validation runs only while the dialog is visible and the pressed value is 0 or 1; any
		// other value closes without validating.
		if (isVisible()){
			int button = getButtonPressedValue();
			if (button==AlertOptionPane.OK_OPTION || button==AlertOptionPane.YES_OPTION){
				result =ValidationUtil.doValidations(resourceProvider, controlManager, validations, childProperties, true, true, true, null);
			}
		}
		return result;
	}

	/**
	 * Set the tab traversal order.
	 * @param DialogComponents a list of dialog components (Note: it can also be a button group).
	 * 
	 */
	private void setControlTabTraversal(List<Object>  DialogComponents)
	{
		Vector focusOrder = new Vector();
		
		for(Object component : DialogComponents){
			// Components outside this dialog are left out of the focus order.
			if (component instanceof JComponent){
				Container parent = ((JComponent)component).getTopLevelAncestor();
				if(parent != null && parent.equals(this) )
					focusOrder.add(component);
			}
			else
			if (component instanceof ButtonGroup){
				// A button group is judged by its first button only and enters the order as one
				// entry.
				if(((ButtonGroup)component).getButtonCount() > 0){
					Enumeration buttons = ((ButtonGroup)component).getElements();
					if(buttons.hasMoreElements()){
						//take the first button from the group to see if is contain by this dialog
						AbstractButton button = (AbstractButton)buttons.nextElement();
						Container parent = button.getTopLevelAncestor();
						if(parent != null && parent.equals(this)){
							focusOrder.add(component);
						}
					}
				}
			}
		}
		// On Mac the command buttons are traversed from last to first; elsewhere they go in panel
		// order.
		if(com.obvezo.core.util.OSInfo.getOSType() == OSInfo.OSType.MAC)
		{
			for(int i = mCmdButtonPanel.getComponentCount()-1; i >= 0; i--)
				focusOrder.add(mCmdButtonPanel.getComponent(i));
		}
		else{
			for(int i = 0; i < mCmdButtonPanel.getComponentCount(); i++)
				focusOrder.add(mCmdButtonPanel.getComponent(i));			
		}
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(focusOrder, false));
	}
	
	/**
	 * The tab order is set by setControlTabTraversal, so the inherited one is skipped.
	 */
	@Override
	protected void setTabTraversal(){
	}

	//METHODS OF WINDOW LISTENER
	public void windowOpened(WindowEvent e) {
	}


	public void windowClosing(WindowEvent e) {
	}


	public void windowClosed(WindowEvent e) {
	}


	public void windowIconified(WindowEvent e) {
	}


	public void windowDeiconified(WindowEvent e) {
	}


	public void windowActivated(WindowEvent e) {
		if (getViewPanel().getComponentCount() > 0) {
			if(jComponentsVector != null && jComponentsVector.size() > 0){
				// For a button group, focus goes to its selected button; if none is selected,
				// focus does not move.
				if(jComponentsVector.get(0) instanceof ButtonGroup){
					//focus the selected button of the group
					Enumeration elements = ((ButtonGroup)jComponentsVector.get(0)).getElements();
					while(elements.hasMoreElements()){
						AbstractButton button = (AbstractButton)elements.nextElement();
						if(button.isSelected()){
							button.requestFocusInWindow();
							break;
						}
					}
				}else
					((Component)jComponentsVector.get(0)).requestFocusInWindow();
			}
		}
	}


	public void windowDeactivated(WindowEvent e) {
	}
	
}

package com.obvezo.ui.common;

import com.obvezo.framework.ui.common.ExtensionObjectUI;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

/**
 * Represents the graphical user interface of a Feature.
 * 
 */
public interface FeatureUI extends ExtensionObjectUI{

	/**
	 * Get the ControlManager in <code>FeatureUI</code>.
	 * 
	 * @return ControlManager
	 */
	public ControlManager getControlManager();
    /**
     * The element holding this feature's UI, as set through setUIElement.
     */
    public UIElement getUIElement();

    /**
     * Replaces the element returned by getUIElement.
     */
    public void setUIElement(UIElement uiElement);
    
    /**
     * Resets the ui to its initial state, so all controls contain their default values.
     * 
     */
     void reset();

     /**
      * Returns a List of objects which can be focused to edit the FeatureUI's property.
      * </br> All edit field control in the featureUI and also subPanel dialog Button should be added to the list.
      * @return List of objects which can be focused
      */
	public List<Object> getFocusableComponents();
}

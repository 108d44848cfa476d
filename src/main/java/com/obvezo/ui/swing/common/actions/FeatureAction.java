package com.obvezo.ui.swing.common.actions;

import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.manager.ActionDescriptor;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.ui.common.FrameworkUISupportImpl;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.event.ActionEvent;

/**
 * On action, UI values are pushed to the property set provider first, so the handler sees the
 * current page. The session must be a UISession, its support a FrameworkUISupportImpl and the
 * provider a FeatureImpl, or a ClassCastException is thrown.
 */
@SuppressWarnings("serial")
public class FeatureAction extends AbstractControlsAction
{
    private final ControlManager controlManager;

    /**
     * Constructor.  
     * @param labelKey The action key.
     * @param actionDesc The action descriptor.
     * @param controlManager The control manager.
     */
    public FeatureAction(String labelKey, ActionDescriptor actionDesc, ControlManager
        controlManager)
    {
        super(labelKey, actionDesc);
        this.controlManager = controlManager;
    }


    /**
     * Returns the control manager associated with this action.
     * @return ControlManager The control manager.
     */
    protected ControlManager getControlManager()
    {
        return controlManager;
    }


    /**
     * Invoked when an action occurs.
     * @param e The ActionEvent to handle.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Apply values from current page to property set provider.
        getControlManager().applyToPropertySetProvider();
     
        ((FrameworkUISupportImpl)((UISession) getControlManager().
            getSession()).getFrameworkUISupport()).handleFeatureAction((FeatureImpl)
            getControlManager().getPropertySetProvider(), getControlManager(), 
            getActionDescriptor().getFrameworkAction(), getActionDescriptor().
            getParameter());
    }
}

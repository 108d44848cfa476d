package com.obvezo.ui.swing.common.actions;

import com.obvezo.core.extension.manager.ActionDescriptor;

import javax.swing.AbstractAction;

/**
 * Base class for swing control actions integrated with the control manager.
 *
 */

@SuppressWarnings("serial")
public abstract class AbstractControlsAction extends AbstractAction
{
	/**
	 * The action descriptor associated with this action.
	 */
    private final ActionDescriptor mActionDescriptor;


    /**
     * Constrcutor
     * @param labelKey The action key.
     * @param actionDesc The action descriptor.
     */
    public AbstractControlsAction(String labelKey, ActionDescriptor actionDesc)
    {
        // labelKey becomes the action's NAME exactly as given. It is not looked up as a resource
        // here.
        super(labelKey);
        mActionDescriptor = actionDesc;
    }


    /**
     * Returns the action descriptor.
     * @return ActionDescriptor The action descriptor.
     */
    protected ActionDescriptor getActionDescriptor()
    {
        return mActionDescriptor;
    }
}

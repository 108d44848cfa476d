package com.obvezo.ui.swing.common.actions;

import com.obvezo.core.extension.manager.ActionDescriptor;
import com.obvezo.framework.ui.common.UIHandle;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.ui.common.FrameworkUISupportImpl;

import java.awt.event.ActionEvent;

/**
 * Runs an application action: the host performs the descriptor's application action, with its
 * parameter, for the given UI handle. The session's support must be a FrameworkUISupportImpl.
 */
@SuppressWarnings("serial")
public class ApplicationAction extends AbstractControlsAction
{
    private final UISession session;
    private final UIHandle handle;

    /**
     * Constructor.
     * @param labelKey The action key.
     * @param actionDesc The action descriptor.
     * @param session The UI session.
     * @param handle The UI handle passed to the host.
     */
    public ApplicationAction(String labelKey, ActionDescriptor actionDesc, UISession session, UIHandle handle)
    {
        super(labelKey, actionDesc);
        this.session = session;
        this.handle = handle;
    }

    /**
     * Invoked when an action occurs.
     * @param e The ActionEvent to handle.
     */
    public void actionPerformed(ActionEvent e)
    {
        ((FrameworkUISupportImpl) session.getFrameworkUISupport()).handleApplicationAction(
            getActionDescriptor().getApplicationAction(), handle, getActionDescriptor().getParameter());
    }
}

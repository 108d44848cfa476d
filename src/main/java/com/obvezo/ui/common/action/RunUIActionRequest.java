package com.obvezo.ui.common.action;

import com.obvezo.core.application.callback.SessionCallbackRequest;
import com.obvezo.framework.common.session.SessionCallbackType;
import com.obvezo.framework.ui.common.UICallbackRequest;
import com.obvezo.framework.ui.common.UIHandle;

/**
 * Session callback of type run_ui_action. It asks for a named UI action to run on the element
 * identified by uiHandle.
 */
public class RunUIActionRequest extends SessionCallbackRequest implements UICallbackRequest {

    private final UIHandle uiHandle;
    private final String parameter;
    public static final String SAVE_PMML_ACTION_NAME      = "savePMML";
    public static final String STOP_PROCESSING_ACTION_NAME = "stopProcessing";
    
    /**
     * Create a request for running a UI Action on the specified ui Element.
     * The ui action is specified by name.
     *
     * @param data data passed on as the base request's parameter
     * @param uiHandle
     * @param action name of the UIAction
     */
    public RunUIActionRequest(String data, UIHandle uiHandle, String action) {
        super(SessionCallbackType.run_ui_action, data );
        this.uiHandle = uiHandle;
        // The action name is exposed through getParameter, for example SAVE_PMML_ACTION_NAME or
        // STOP_PROCESSING_ACTION_NAME.
        this.parameter = action;
    }

    public UIHandle getUIHandle() {
        return uiHandle;
    }

    public String getParameter() {
    	return parameter;
    }
}

package com.obvezo.ui.swing.control;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.core.application.callback.SessionCallbackResponse;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.session.SessionCallbackType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

/**
 * Base of the controls that pick a path on the server. Browsing is done by the host: Browse sends
 * a FileSystemChooserRequest through the session, and the host sets the chosen path on it.
 */
public abstract class ServerBrowserControl extends AbstractFileSystemControl {

    public ServerBrowserControl(boolean hasLabel, boolean labelOption, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager,
            String buttonBrowseTextKey, boolean useApplicationChooser, List<Object> layoutComponents) {
        super(hasLabel, labelOption, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager,
                buttonBrowseTextKey, useApplicationChooser, layoutComponents);
    }

    /**
     * @return the path the host chose, or null when it was cancelled or not shown
     */
    public String launchFileChooser() {
        FileSystemChooserRequest request = new FileSystemChooserRequest(getTextField().getText());
        configureChooserCallback(request);
        getUISession().handleCallback(request, new SessionCallbackResponse(SessionCallbackType.invoke_file_chooser));
        return request.getSelectedPath();
    }

    /**
     * Copies the chooser settings into the request; a file chooser unless a subclass says otherwise.
     */
    protected void configureChooserCallback(FileSystemChooserRequest callback) {
        callback.setDirectoryChooser(false);
        callback.setReadMode(isReadMode());
        callback.setDialogTitle(getDialogTitle());
        callback.setApproveButtonText(getApproveButtonText());
        callback.setHelpLink(getHelpLink());
        callback.setFileFilters(getFileFilters());
        callback.setAllFilesAllowed(isAllFilesAllowed());
        callback.setDefaultFilterIndex(getDefaultFilterIndex());
    }
}

package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

/**
 * Base of the controls that pick a path on the server. Browsing is done by the host: Browse sends
 * a FileSystemChooserRequest through the session, and the host sets the chosen path on it.
 */
public abstract class ServerBrowserControl extends AbstractFileSystemControl {

    public ServerBrowserControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager,
            String buttonBrowseTextKey, boolean useApplicationChooser, List<Object> layoutComponents) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager,
                buttonBrowseTextKey, useApplicationChooser, layoutComponents);
    }

    public String launchFileChooser() {
        return launchApplicationChooser();
    }
}

/*
 * Lets the user pick a local directory instead of a file. It reuses the file chooser control and
 * only marks the chooser request as a directory request, which showFileChooser turns into a
 * directories-only Swing chooser.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

/**
 * A text box with a Browse button that picks a directory on the local file system.
 */
public class ClientDirectoryChooserControl extends ClientFileChooserControl {

    public ClientDirectoryChooserControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager,
            String buttonBrowseTextKey, boolean useApplicationChooser, List<Object> layoutComponents) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager,
                buttonBrowseTextKey, useApplicationChooser, layoutComponents);
    }

    protected void configureChooserCallback(FileSystemChooserRequest callback) {
        // The parent's request setup runs first, so the directory flag set below is the last word
        // on the selection mode.
        super.configureChooserCallback(callback);
        callback.setDirectoryChooser(true);
    }
}

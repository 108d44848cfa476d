/*
 * Picks a file path on the server. It adds nothing to ServerBrowserControl, so Browse sends its
 * request to the host through launchApplicationChooser.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

/**
 * Swing implementation of a server file chooser control.
 */
public class ServerFileChooserControl extends ServerBrowserControl {

    /**
     * useApplicationChooser is passed on, but the inherited launchFileChooser does not check it
     * before using the application chooser.
     */
    public ServerFileChooserControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager,
            String buttonBrowseTextKey, boolean useApplicationChooser, List<Object> layoutComponents) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager,
                buttonBrowseTextKey, useApplicationChooser, layoutComponents);
    }
}

package com.obvezo.ui.swing.control;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

/**
 * Swing implementation of a server directory chooser control.
 */
public class ServerDirectoryChooserControl extends ServerBrowserControl {
    /**
     * Constructor.
     *
     * @param hasLabel Whether a label is created for this control.
     * @param addLabelSuffix Whether the label text ends with the control separator.
     * @param labelAbove Whether the label is placed above the control rather than to its left.
     * @param labelWidth The width of the label.
     * @param descriptor The value descriptor of the property edited by this control.
     * @param resourceKey The key used to locate the label and tooltip of this control.
     * @param resourceProvider The resource provider from which control field labels,
     * tooltips and images can be retrieved.
     * @param controlManager The control manager for this control.
     * @param buttonBrowseTextKey The resource key of the browse button; an empty key uses the
     * default browse text.
     * @param useApplicationChooser Whether to use the application chooser, as returned by
     * getUseApplicationChooser.
     * @param layoutComponents The list of existing Swing components maintained by the manager.
     */
    public ServerDirectoryChooserControl(final boolean hasLabel,
                                         final boolean addLabelSuffix,
                                         final boolean labelAbove,
                                         final int labelWidth,
                                         final ValueDescriptor descriptor,
                                         final String resourceKey,
                                         final SwingResourceProvider resourceProvider,
                                         final ControlManager controlManager,
                                         final String buttonBrowseTextKey,
                                         final boolean useApplicationChooser,
                                         final List<Object> layoutComponents) {
        // All arguments pass to the parent unchanged. The only directory-specific behaviour is the
        // callback configuration below.
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resourceProvider, controlManager, buttonBrowseTextKey, useApplicationChooser, layoutComponents);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void configureChooserCallback(FileSystemChooserRequest callback) {
        // The parent configures the callback first and the directory flag is set last. If the
        // parent also sets that flag, this later call overrides it.
        super.configureChooserCallback(callback);
        // Setup directory chooser's specific callback configuration.
        callback.setDirectoryChooser(true);
    }
}

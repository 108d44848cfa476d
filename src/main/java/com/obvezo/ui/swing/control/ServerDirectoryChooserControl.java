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
     * @param readOnly Whether the control is in readonly mode or not.
     * @param required Whether the control is in required mode or not.
     * @param enabled Whether the control is in enabled mode or not.
     * @param columns The initial number of columns displayed by this control.
     * @param dataType The data type of the attribute associated with this control.
     * @param controlName The name of this control (within the current tab panel).
     * @param resourceProvider The resource provider from which control field labels,
     * tooltips and images can be retrieved.
     * @param controlManager The control manager for this control.
     * @param fileFilter The file filter to apply to the underlying component.
     * @param multiSelector A Boolean indicating whether this control is
     * multi-selector in nature.
     * @param componentList The list of existing Swing components maintained by the manager.
     */
    public ServerDirectoryChooserControl(final boolean readOnly,
                                         final boolean required,
                                         final boolean enabled,
                                         final int columns,
                                         final ValueDescriptor dataType,
                                         final String controlName,
                                         final SwingResourceProvider resourceProvider,
                                         final ControlManager controlManager,
                                         final String fileFilter,
                                         final boolean multiSelector,
                                         final List<Object> componentList) {
        // All arguments pass to the parent unchanged. The only directory-specific behaviour is the
        // callback configuration below.
        super(readOnly, required, enabled, columns, dataType, controlName, resourceProvider, controlManager, fileFilter, multiSelector, componentList);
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

package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * A text box with a Browse button that picks a file on the local file system. The file is chosen
 * in a Swing file chooser, or in the host's chooser when the application serves all file requests.
 */
public class ClientFileChooserControl extends AbstractFileSystemControl {

    public ClientFileChooserControl(boolean hasLabel, boolean labelOption, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager,
            String buttonBrowseTextKey, boolean useApplicationChooser, List<Object> layoutComponents) {
        super(hasLabel, labelOption, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager,
                buttonBrowseTextKey, useApplicationChooser, layoutComponents);
    }

    /**
     * @return the chosen path, or null when the user cancels
     */
    public String launchFileChooser() {
        if (getUseApplicationChooser()) {
            return launchApplicationChooser();
        }

        String current = getTextField().getText();
        JFileChooser chooser = new JFileChooser((current != null && current.length() > 0) ? new File(current) : null);
        if (current != null && current.length() > 0) {
            chooser.setSelectedFile(new File(current));
        }
        chooser.setDialogTitle(getDialogTitle());
        chooser.setAcceptAllFileFilterUsed(isAllFilesAllowed());
        List<FileFilter> filters = getFileFilters();
        for (FileFilter filter : filters) {
            chooser.addChoosableFileFilter(filter);
        }
        if (getDefaultFilterIndex() >= 0 && getDefaultFilterIndex() < filters.size()) {
            chooser.setFileFilter(filters.get(getDefaultFilterIndex()));
        }
        configureFileChooser(chooser);

        int result;
        String approveText = getApproveButtonText();
        if (approveText != null && approveText.length() > 0) {
            chooser.setDialogType(isReadMode() ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG);
            result = chooser.showDialog(getLayoutComponent(), approveText);
        } else if (isReadMode()) {
            result = chooser.showOpenDialog(getLayoutComponent());
        } else {
            result = chooser.showSaveDialog(getLayoutComponent());
        }
        if (result == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null) {
            return chooser.getSelectedFile().getAbsolutePath();
        }
        return null;
    }

    /**
     * Files only; the directory chooser overrides this.
     */
    protected void configureFileChooser(JFileChooser chooser) {
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    }
}

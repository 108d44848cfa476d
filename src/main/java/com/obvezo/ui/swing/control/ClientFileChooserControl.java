package com.obvezo.ui.swing.control;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * A text box with a Browse button that picks a file on the local file system. The file is chosen
 * in a Swing file chooser, or in the host's chooser when the application serves all file requests.
 */
public class ClientFileChooserControl extends AbstractFileSystemControl {

    public ClientFileChooserControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager,
            String buttonBrowseTextKey, boolean useApplicationChooser, List<Object> layoutComponents) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager,
                buttonBrowseTextKey, useApplicationChooser, layoutComponents);
    }

    /**
     * @return the chosen path, or null when the user cancels
     */
    public String launchFileChooser() {
        if (getUseApplicationChooser()) {
            return launchApplicationChooser();
        }
        FileSystemChooserRequest request = new FileSystemChooserRequest(getTextField().getText());
        configureChooserCallback(request);
        return showFileChooser(request, getLayoutComponent());
    }

    /**
     * Shows a Swing file chooser set up as the request asks: directories or files, open or save,
     * the title, approve text, filters and the path it starts from.
     *
     * @return the chosen path, or null when the user cancels
     */
    public static String showFileChooser(FileSystemChooserRequest request, Component parent) {
        String current = request.getCurrentPath();
        JFileChooser chooser = new JFileChooser((current != null && current.length() > 0) ? new File(current) : null);
        if (current != null && current.length() > 0) {
            chooser.setSelectedFile(new File(current));
        }
        chooser.setDialogTitle(request.getDialogTitle());
        chooser.setAcceptAllFileFilterUsed(request.isAllFilesAllowed());
        List<FileFilter> filters = request.getFileFilters();
        for (FileFilter filter : filters) {
            chooser.addChoosableFileFilter(filter);
        }
        if (request.getDefaultFilterIndex() >= 0 && request.getDefaultFilterIndex() < filters.size()) {
            chooser.setFileFilter(filters.get(request.getDefaultFilterIndex()));
        }
        chooser.setFileSelectionMode(request.isDirectoryChooser() ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);

        int result;
        String approveText = request.getApproveButtonText();
        if (approveText != null && approveText.length() > 0) {
            chooser.setDialogType(request.isReadMode() ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG);
            result = chooser.showDialog(parent, approveText);
        } else if (request.isReadMode()) {
            result = chooser.showOpenDialog(parent);
        } else {
            result = chooser.showSaveDialog(parent);
        }
        if (result == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null) {
            return chooser.getSelectedFile().getAbsolutePath();
        }
        return null;
    }
}

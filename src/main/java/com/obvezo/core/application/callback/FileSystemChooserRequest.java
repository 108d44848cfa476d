package com.obvezo.core.application.callback;

import com.obvezo.framework.common.session.SessionCallbackType;

import java.util.LinkedList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * Asks the host to show a file or directory chooser (callback invoke_file_chooser). The control
 * fills in how the chooser should look; the host sets the chosen path, or leaves it null when the
 * user cancels. The request parameter is the path the chooser starts from.
 */
public class FileSystemChooserRequest extends SessionCallbackRequest
{
	private boolean directoryChooser = false;
	private boolean readMode = false;
	private String dialogTitle = "";
	private String approveButtonText = "";
	private String helpLink = "";
	private List<FileFilter> fileFilters = new LinkedList<FileFilter>();
	private boolean allFilesAllowed = true;
	private int defaultFilterIndex = 0;
	private String selectedPath = null;

	/**
	 * Creates a request for a file chooser.
	 * 
	 * @param currentPath the path the chooser starts from, may be null or empty
	 */
	public FileSystemChooserRequest(String currentPath)
	{
		super(SessionCallbackType.invoke_file_chooser, currentPath);
	}

	/**
	 * gets the path the chooser starts from.
	 * 
	 * @return the current path, may be null or empty
	 */
	public String getCurrentPath()
	{
		return getParameter();
	}

	/**
	 * indicates if directories rather than files are chosen.
	 * 
	 * @return true - a directory chooser, false - a file chooser
	 */
	public boolean isDirectoryChooser()
	{
		return directoryChooser;
	}

	public void setDirectoryChooser(boolean directoryChooser)
	{
		this.directoryChooser = directoryChooser;
	}

	/**
	 * indicates if the chosen file is read (open) rather than written (save).
	 * 
	 * @return true - read mode, false - write mode
	 */
	public boolean isReadMode()
	{
		return readMode;
	}

	public void setReadMode(boolean readMode)
	{
		this.readMode = readMode;
	}

	public String getDialogTitle()
	{
		return dialogTitle;
	}

	public void setDialogTitle(String dialogTitle)
	{
		this.dialogTitle = dialogTitle;
	}

	public String getApproveButtonText()
	{
		return approveButtonText;
	}

	public void setApproveButtonText(String approveButtonText)
	{
		this.approveButtonText = approveButtonText;
	}

	public String getHelpLink()
	{
		return helpLink;
	}

	public void setHelpLink(String helpLink)
	{
		this.helpLink = helpLink;
	}

	public List<FileFilter> getFileFilters()
	{
		return fileFilters;
	}

	public void setFileFilters(List<FileFilter> fileFilters)
	{
		this.fileFilters = fileFilters;
	}

	public boolean isAllFilesAllowed()
	{
		return allFilesAllowed;
	}

	public void setAllFilesAllowed(boolean allFilesAllowed)
	{
		this.allFilesAllowed = allFilesAllowed;
	}

	/**
	 * gets the index of the filter selected when the chooser opens.
	 * 
	 * @return the default filter index
	 */
	public int getDefaultFilterIndex()
	{
		return defaultFilterIndex;
	}

	public void setDefaultFilterIndex(int defaultFilterIndex)
	{
		this.defaultFilterIndex = defaultFilterIndex;
	}

	/**
	 * gets the path the user chose.
	 * 
	 * @return the chosen path, or null if the chooser was cancelled or not shown
	 */
	public String getSelectedPath()
	{
		return selectedPath;
	}

	/**
	 * sets the path the user chose; called by the host.
	 * 
	 * @param selectedPath the chosen path, null when cancelled
	 */
	public void setSelectedPath(String selectedPath)
	{
		this.selectedPath = selectedPath;
	}
}

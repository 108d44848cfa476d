package com.obvezo.core.extension.specification;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.PropertyGroup;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.CFEnum;

/**
 * Attributes of the file and directory chooser controls: the chooser mode, the dialog title and
 * help, the browse button and the filter settings.
 */
public class FileBrowserProperties implements PropertyGroup
{
	public static final String MODE = "mode";
	public static final String DIALOG_TITLE_KEY = "dialogTitleKey";
	public static final String HELP_LINK = "helpLink";
	public static final String ALLOW_ALL_FILES = "allowAllFiles";
	public static final String DEFAULT_FILTER_INDEX = "defaultFilterIndex";
	public static final String BUTTON_RESOURCE_KEY = "buttonResourceKey";

	/**
	 * What the chooser dialog is for. Its label also names the approve button text
	 * (FileBrowser.&lt;label&gt;).
	 */
	public static class ChooserMode extends CFEnum
	{
		private static int count = 0;

		public static final ChooserMode OPEN = new ChooserMode("open", true);
		public static final ChooserMode SAVE = new ChooserMode("save", false);
		public static final ChooserMode IMPORT = new ChooserMode("import", true);
		public static final ChooserMode EXPORT = new ChooserMode("export", false);

		public static final ChooserMode[] VALUES = { OPEN, SAVE, IMPORT, EXPORT };

		private final boolean read;

		private ChooserMode(String name, boolean read)
		{
			super(count, name);
			count++;
			this.read = read;
		}

		/**
		 * @return true when the chosen file is read (open, import), false when it is written
		 */
		public boolean isRead()
		{
			return read;
		}
	}

	/**
	 * Defaults are open mode, the all-files filter allowed, and the first filter selected.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new EnumProperty(MODE, ChooserMode.VALUES, ChooserMode.OPEN),
		new StringProperty(DIALOG_TITLE_KEY), new StringProperty(HELP_LINK), new BooleanProperty(ALLOW_ALL_FILES, true),
		new IntegerProperty(DEFAULT_FILTER_INDEX, 0), new StringProperty(BUTTON_RESOURCE_KEY) };

	private static FileBrowserProperties instance;

	private FileBrowserProperties()
	{
	}

	public static FileBrowserProperties getInstance()
	{
		if (instance == null)
		{
			instance = new FileBrowserProperties();
		}
		return instance;
	}

	public PropertyDescriptor[] getDescriptors()
	{
		return PROPERTIES;
	}
}

/*
 * Supplies the Russian-locale text, image paths and keyboard mnemonics for the common controls as
 * a key/value table that ListResourceBundle serves by key. The single static contents array holds
 * every entry, and getContents hands it to the ListResourceBundle machinery. That machinery reads
 * it into its lookup on first use and answers getObject and getString from there. Image entries
 * are built from the IMAGES_DIR prefix, which getImageFolder also exposes so callers can form
 * paths to other files in the same folder. getDefaultResourceBundleName gives the base name that,
 * with a Russian locale, leads ResourceBundle.getBundle to this class.
 */
package com.obvezo.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Resource properties for the common controls in the Russian locale
 */
public class CFResBundle_ru extends ListResourceBundle {
	
	/**
	 * Package path of the image files, with '/' separators, no leading slash and a trailing slash.
	 * Entries append a bare file name, so the trailing slash is required:
	 * "com/obvezo/resource/images/" + "left_arrow.png" gives
	 * "com/obvezo/resource/images/left_arrow.png". Without a leading slash the value is in the form
	 * ClassLoader.getResource takes. Class.getResource would instead resolve it relative to the
	 * calling class's package.
	 */
	private static final String IMAGES_DIR = "com/obvezo/resource/images/";
	
	/**
	 * Get the name of the directory that contains images
	 * @return images directory name
	 */
	public static String getImageFolder() {
		// Returns the same prefix the image entries are built from, so a caller can append any
		// file name and get a path in the same form as the table's values. For example,
		// getImageFolder() + "sortUp.gif" equals the value stored under
		// "FieldDisplay.AscendingOrder.IMAGE".
		return IMAGES_DIR;
	}
	/**
	 * Get the name of the default bundle.
	 * @return the name of the default bundle
	 */
	public static String getDefaultResourceBundleName() {
		// The returned base name is this class's fully qualified name without the "_ru" suffix.
		// Passing it to ResourceBundle.getBundle with a Russian locale makes the suffix lookup
		// pick this class. A key absent from this table is then looked up in the parent chain that
		// getBundle builds, which ends at the bundle with the bare base name when one exists.
		return "com.obvezo.resource.CFResBundle";
	}
	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table itself rather than building a new array on each call.
		// ListResourceBundle reads this array when it first builds its lookup, so keys and values
		// are fixed from that point for this bundle instance. A null key or value in any row makes
		// that build throw NullPointerException.
		return contents;
	}
	
	/**
	 * Each row is a two-element pair of a String key and its value. By key suffix, .LABEL,
	 * .TOOLTIP and .IMAGE rows and the upper-case message rows hold Strings, while .MNEMONIC rows
	 * hold KeyEvent codes autoboxed to Integer. Those must be read with getObject, because
	 * getString casts to String and would throw ClassCastException. Values containing %1$s are
	 * java.util.Formatter patterns: String.format(pattern, "a.xml") puts "a.xml" where %1$s
	 * stands, and patterns without it ignore the argument. IMAGES_DIR is a compile-time constant,
	 * so each IMAGES_DIR + name is folded into one literal and does not depend on static
	 * initialization order. When a key appears in more than one row, the later row's value is the
	 * one stored in the lookup.
	 */
	static Object[][] contents = {
	
		{ "CONTROL_LABEL_SUFFIX", ":" },

		// Extension reader errors
		{ "DOM_CREATION_ERROR", "\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f DOM" },
		{ "CANT_FIND_EXTENSION",
				"\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u0438\u0435: %1$s" },
		{ "MISSING_EXTENSION",
				"\u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u0438\u0435 \u0432 app-extension" },
		{ "CANT_CLOSE_STREAM",
				"\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0437\u0430\u043a\u0440\u044b\u0442\u044c %1$s" },
		{ "MISSING_VERSION",
				"\u0423 \u043f\u0435\u0440\u0432\u0438\u0447\u043d\u043e\u0433\u043e \u044d\u043b\u0435\u043c\u0435\u043d\u0442\u0430 \u0434\u043e\u043b\u0436\u0435\u043d \u0431\u044b\u0442\u044c \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0432\u0435\u0440\u0441\u0438\u0438" },
		{ "MISSING_RESOURCES",
				"\u0412 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u0438\u0438 \u043e\u0442\u0441\u0443\u0442\u0441\u0432\u0443\u044e\u0442 \u0440\u0435\u0441\u0443\u0440\u0441\u044b" },
		{ "MISSING_BUNDLE",
				"\u0412 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u0438\u0438 \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u043f\u0430\u043a\u0435\u0442" },
		{ "UNKNOWN_BUNDLE_TYPE",
				"\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u0442\u0438\u043f \u0440\u0435\u0441\u0443\u0440\u0441\u043d\u043e\u0433\u043e \u043f\u0430\u043a\u0435\u0442: %1$s" },
		{ "BAD_PRIMARY_ELEMENT",
				"\u041d\u0435\u0432\u0435\u0440\u043d\u043e\u0435 \u0438\u043c\u044f \u043f\u0435\u0440\u0432\u0438\u0447\u043d\u043e\u0433\u043e \u044d\u043b\u0435\u043c\u0435\u043d\u0442\u0430 DOM: %1$s" },
		{ "MISSING_MODULE_NAME",
				"\u0412 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u0438\u0438 \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0438\u043c\u044f \u043c\u043e\u0434\u0443\u043b\u044f" },
		{ "CANT_READ_STREAM",
				"\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c %1$s." },
		{ "CANT_LOAD_COMPONENT",
				"\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u043a\u043e\u043c\u043f\u043e\u043d\u0435\u043d\u0442: %1$s" },
		{ "BAD_CONTAINER_TYPE",
				"\u041d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u0430\u044f \u0441\u043f\u0435\u0446\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u044f ContainerType: %1$s" },
		{ "BAD_STATUS_CODE",
				"\u041d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0435 \u0441\u043f\u0435\u0446\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u044f 'StatusCode': %1$s" },
		{ "BAD_MODE_VALUES",
				"\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u043f\u0440\u043e\u0447\u0435\u0441\u0442\u044c \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u0438\u0435 ModeValues" },
		{ "UNKNOWN_UI_ELEMENT",
				"\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442 \u0438\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441\u0430: %1$s" },
		{ "BAD_APP_NAME",
				"\u041d\u0435\u0432\u0435\u0440\u043d\u043e\u0435 \u0438\u043c\u044f \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f: %1$s" },
		{ "MISSING_TABBED_PANE",
				"\u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u043f\u0430\u043d\u0435\u043b\u044c \u0432\u043a\u043b\u0430\u0434\u043e\u043a: %1$s" },
		{ "MISSING_FEATURE",
				"\u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0444\u0443\u043d\u043a\u0446\u0438\u044f: %1$s" },
		{ "MISSING_SIDEBAR_CTRL",
				"\u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0431\u043e\u043a\u043e\u0432\u043e\u0439 \u0443\u043f\u0440\u0430\u0432\u043b\u044f\u044e\u0449\u0438\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442: %1$s" },
		{ "MISSING_COMMAND_ACTIONS",
				"\u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u044d\u043b\u0435\u043c\u0435\u043d\u0442 'CommandActions'" },
		{ "BAD_MAIN_ELEMENT",
				"\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442 \u043f\u0435\u0440\u0432\u0438\u0447\u043d\u043e\u0439 \u0441\u043f\u0435\u0446\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u0438" },
		{ "CANT_FIND_TABS",
				"\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u044b \u0432\u043a\u043b\u0430\u0434\u043a\u0438: %1$s" },
		{ "CANT_FIND_SIDEBAR",
				"\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d \u0431\u043e\u043a\u043e\u0432\u043e\u0439 \u0443\u043f\u0440\u0430\u0432\u043b\u044f\u044e\u0449\u0438\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442: %1$s" },
		{ "CANT_FIND_FEATURE",
				"\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430 \u0444\u0443\u043d\u043a\u0446\u0438\u044f: %1$s" },
		{ "CANT_FIND_ANCHOR",
				"\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043d\u0430\u0439\u0442\u0438 \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0443: %1$s" },

		// Arrow button
		{ "ArrowButton.text.LABEL",
				"\u0429\u0435\u043b\u043a\u043d\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0438\u043b\u0438 \u043f\u0435\u0440\u0435\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u043f\u043e\u043b\u044f" },
		{ "ArrowButton.text.TOOLTIP",
				"\u0429\u0435\u043b\u043a\u043d\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0438\u043b\u0438 \u043f\u0435\u0440\u0435\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u043f\u043e\u043b\u044f" },
		{ "ArrowButton.left.IMAGE", IMAGES_DIR + "left_arrow.png" },
		{ "ArrowButton.leftDisabled.IMAGE", IMAGES_DIR
				+ "left_arrow_disabled.png" },
		{ "ArrowButton.up.IMAGE", IMAGES_DIR + "up_arrow.png" },
		{ "ArrowButton.upDisabled.IMAGE", IMAGES_DIR + "up_arrow_disabled.png" },
		{ "ArrowButton.right.IMAGE", IMAGES_DIR + "right_arrow.png" },
		{ "ArrowButton.rightDisabled.IMAGE", IMAGES_DIR
				+ "right_arrow_disabled.png" },
		{ "ArrowButton.down.IMAGE", IMAGES_DIR + "down_arrow.png" },
		{ "ArrowButton.downDisabled.IMAGE", IMAGES_DIR
				+ "down_arrow_disabled.png" },
		{ "ArrowButton.exclude.IMAGE", IMAGES_DIR + "exclude.png" },
		{ "ArrowButton.excludeDisabled.IMAGE", IMAGES_DIR
				+ "exclude_disabled.png" },
		{ "ArrowButton.include.IMAGE", IMAGES_DIR + "include.png" },
		{ "ArrowButton.includeDisabled.IMAGE", IMAGES_DIR
				+ "include_disabled.png" },

		// Field display
		{ "FieldDisplay.order.LABEL",
				"\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u043a\u0430" },
		{ "FieldDisplay.NaturalOrder.LABEL",
				"\u041d\u0435\u0442" },
		{ "FieldDisplay.NaturalOrder.MNEMONIC", KeyEvent.VK_N },
		{ "FieldDisplay.NaturalOrder.TOOLTIP",
				"\u041e\u0442\u0441\u043e\u0440\u0442\u0438\u0440\u0443\u0439\u0442\u0435 \u043f\u043e\u043b\u044f \u043f\u043e \u043f\u043e\u0440\u044f\u0434\u043a\u0443 \u0438\u0445 \u0438\u043c\u043f\u043e\u0440\u0442\u0430 \u0438 \u0432\u0440\u0435\u043c\u0435\u043d\u0438 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f" },
		{ "FieldDisplay.NameOrder.LABEL",
				"\u0410\u043b\u0444\u0430\u0432\u0438\u0442\u043d\u043e-\u0446\u0438\u0444\u0440\u043e\u0432\u043e\u0439" },
		{ "FieldDisplay.NameOrder.MNEMONIC", KeyEvent.VK_A },
		{ "FieldDisplay.NameOrder.TOOLTIP",
				"\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u043f\u043e\u043b\u044f \u043f\u043e \u0438\u043c\u0435\u043d\u0438" },
		{ "FieldDisplay.MeasurementOrder.LABEL",
				"\u0418\u0437\u043c\u0435\u0440\u0435\u043d\u0438\u0435" },
		{ "FieldDisplay.MeasurementOrder.MNEMONIC", KeyEvent.VK_M },
		{ "FieldDisplay.MeasurementOrder.TOOLTIP",
				"\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u043f\u043e\u043b\u044f \u043f\u043e \u0442\u0438\u043f\u0443 \u0438\u0437\u043c\u0435\u0440\u0435\u043d\u0438\u044f" },
		{ "FieldDisplay.StorageOrder.LABEL",
				"\u0425\u0440\u0430\u043d\u0435\u043d\u0438\u0435" },
		{ "FieldDisplay.StorageOrder.TOOLTIP",
				"\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u043f\u043e\u043b\u044f \u043f\u043e \u0442\u0438\u043f\u0443 \u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f" },
		{ "FieldDisplay.AscendingOrder.TOOLTIP",
				"\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043f\u043e\u0440\u044f\u0434\u043e\u043a \u043f\u043e \u0432\u043e\u0437\u0440\u0430\u0441\u0442\u0430\u043d\u0438\u044e" },
		{ "FieldDisplay.AscendingOrder.IMAGE", IMAGES_DIR + "sortUp.gif" },
		{ "FieldDisplay.AscendingOrder.MNEMONIC", KeyEvent.VK_S },
		{ "FieldDisplay.DescendingOrder.TOOLTIP",
				"\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043f\u043e\u0440\u044f\u0434\u043e\u043a \u043f\u043e \u0443\u0431\u044b\u0432\u0430\u043d\u0438\u044e" },
		{ "FieldDisplay.DescendingOrder.IMAGE", IMAGES_DIR + "sortDown.gif" },
		{ "FieldDisplay.DescendingOrder.MNEMONIC", KeyEvent.VK_D },
		{ "FieldDisplay.Ascending.TOOLTIP",
				"\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u043f\u043e \u0432\u043e\u0437\u0440\u0430\u0441\u0442\u0430\u043d\u0438\u044e" },
		{ "FieldDisplay.Ascending.IMAGE", IMAGES_DIR + "ascending.png" },
		{ "FieldDisplay.Descending.TOOLTIP",
				"\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u043f\u043e \u0443\u0431\u044b\u0432\u0430\u043d\u0438\u044e" },
		{ "FieldDisplay.Descending.IMAGE", IMAGES_DIR + "descending.png" },
		{ "FieldDisplay.ShowLabels.TOOLTIP",
				"\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u043c\u0435\u0442\u043a\u0438 \u043f\u043e\u043b\u0435\u0439" },
		{ "FieldDisplay.ShowLabels.IMAGE", IMAGES_DIR + "showLabels.png" },
		{ "FieldDisplay.ShowLabels.MNEMONIC", KeyEvent.VK_L },

		// Dialogs
		{ "Dialog.OK.LABEL", "OK" },
		{ "Dialog.Cancel.LABEL", "\u041e\u0442\u043c\u0435\u043d\u0430" },
		{ "Dialog.Yes.LABEL", "\u0414\u0430" },
		{ "Dialog.Yes.MNEMONIC", KeyEvent.VK_Y },
		{ "Dialog.No.LABEL", "\u041d\u0435\u0442" },
		{ "Dialog.No.MNEMONIC", KeyEvent.VK_N },
		{ "Dialog.Apply.LABEL", "\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c" },
		{ "Dialog.Reset.LABEL", "\u0421\u0431\u0440\u043e\u0441" },
		{ "Dialog.No.LABEL", "\u041d\u0435\u0442" },
		{ "Dialog.Help.LABEL", "\u0421\u043f\u0440\u0430\u0432\u043a\u0430" },

		// File browser
		{ "FileBrowser.Browse.LABEL", "\u041e\u0431\u0437\u043e\u0440..." },
		{ "FileBrowser.open.LABEL", "\u041e\u0442\u043a\u0440\u044b\u0442\u044c" },
		{ "FileBrowser.save.LABEL", "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c" },
		{ "FileBrowser.import.LABEL",
				"\u0418\u043c\u043f\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c" },
		{ "FileBrowser.export.LABEL",
				"\u042d\u043a\u0441\u043f\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c" },

		// Alert titles and sub-dialogs
		{ "AlertTitle.Error.LABEL", "\u041e\u0448\u0438\u0431\u043a\u0430" },
		{ "AlertTitle.Warning.LABEL",
				"\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435" },
		{ "AlertTitle.Information.LABEL",
				"\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f" },
		{ "SubDialog.Ignore.LABEL", "\u0418\u0433\u043d\u043e\u0440\u0438\u0440\u043e\u0432\u0430\u0442\u044c" },
		{ "SubDialog.Fix.LABEL", "\u0418\u0441\u043f\u0440\u0430\u0432\u0438\u0442\u044c" },

		// Selection
		{ "Selection.emptySelection.LABEL", "(\u043d\u0435\u0442)" },
		{ "Selection.selectAll.LABEL", "\u0412\u0441\u0435" },
		{ "Selection.selectAll.TOOLTIP",
				"\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0435 \u043f\u043e\u043b\u044f" },
		{ "Selection.selectAll.MNEMONIC", KeyEvent.VK_A },
		{ "Selection.selectNone.LABEL", "\u041d\u0435\u0442" },
		{ "Selection.selectNone.MNEMONIC", KeyEvent.VK_N },
		{ "Selection.moveUp.TOOLTIP",
				"\u041f\u0435\u0440\u0435\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u043d\u043e\u0435 \u0432\u0432\u0435\u0440\u0445" },
		{ "Selection.moveUp.IMAGE", IMAGES_DIR + "moveUp.gif" },
		{ "Selection.moveDown.TOOLTIP",
				"\u041f\u0435\u0440\u0435\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u043e\u0435 \u0432\u043d\u0438\u0437" },
		{ "Selection.moveDown.IMAGE", IMAGES_DIR + "moveDown.gif" },
		{ "Selection.moveToTop.TOOLTIP",
				"\u041f\u0435\u0440\u0435\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u043d\u043e\u0435 \u043d\u0430\u0432\u0435\u0440\u0445" },
		{ "Selection.moveToTop.IMAGE", IMAGES_DIR + "moveToTop.gif" },
		{ "Selection.moveToBottom.TOOLTIP",
				"\u041f\u0435\u0440\u0435\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u043d\u043e\u0435 \u0432\u043d\u0438\u0437" },
		{ "Selection.moveToBottom.IMAGE", IMAGES_DIR + "moveToBottom.gif" },
		{ "Selection.insert.TOOLTIP",
				"\u0412\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u043d\u043e\u0432\u0443\u044e \u0441\u0442\u0440\u043e\u043a\u0443" },
		{ "Selection.insert.IMAGE", IMAGES_DIR + "addrow.gif" },
		{ "Selection.delete.TOOLTIP",
				"\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u043d\u043e\u0435" },
		{ "Selection.delete.IMAGE", IMAGES_DIR + "delete.gif" },

		// FieldSelection
		{ "FieldSelection.fieldChooser.TOOLTIP",
				"\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u0440\u0435\u0434\u0441\u0442\u0432\u043e \u0432\u044b\u0431\u043e\u0440\u0430 \u043f\u043e\u043b\u0435\u0439" },
		{ "FieldSelection.fieldChooser.IMAGE",
				IMAGES_DIR + "fieldChooser.gif" },
		{ "FieldSelection.fieldChooserDialogTitle",
				"\u0421\u0440\u0435\u0434\u0441\u0442\u0432\u043e \u0432\u044b\u0431\u043e\u0440\u0430 \u043f\u043e\u043b\u0435\u0439" },
		{ "FieldSelection.selectFlags.TOOLTIP",
				"\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0435 \u0444\u043b\u0430\u0433\u043e\u0432\u044b\u0435 \u043f\u043e\u043b\u044f" },
		{ "FieldSelection.selectFlags.IMAGE", IMAGES_DIR + "measureFlag.png" },
		{ "FieldSelection.selectSets.TOOLTIP",
				"\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0435 \u043f\u043e\u043b\u044f \u0441 \u043d\u0430\u0431\u043e\u0440\u0430\u043c\u0438 \u043c\u043d\u043e\u0436\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0445 \u043e\u0442\u0432\u0435\u0442\u043e\u0432" },
		{ "FieldSelection.selectSets.IMAGE", IMAGES_DIR + "nominalField.png" },
		{ "FieldSelection.selectRanges.TOOLTIP",
				"\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0435 \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0435 \u043f\u043e\u043b\u044f" },
		{ "FieldSelection.selectRanges.IMAGE", IMAGES_DIR + "scaleField.png" },
		{ "FieldSelection.selectDiscrete.TOOLTIP",
				"\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0435 \u0434\u0438\u0441\u043a\u0440\u0435\u0442\u043d\u044b\u0435 \u043f\u043e\u043b\u044f" },
		{ "FieldSelection.selectDiscrete.IMAGE",
				IMAGES_DIR + "discreteField.png" },
		{ "FieldSelection.selectNominals.TOOLTIP",
				"\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0435 \u043d\u043e\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u044b\u0435 \u043f\u043e\u043b\u044f" },
		{ "FieldSelection.selectNominals.IMAGE",
				IMAGES_DIR + "nominalField.png" },
		{ "FieldSelection.selectOrdinals.TOOLTIP",
				"\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0435 \u043f\u043e\u0440\u044f\u0434\u043a\u043e\u0432\u044b\u0435 \u043f\u043e\u043b\u044f" },
		{ "FieldSelection.selectOrdinals.IMAGE",
				IMAGES_DIR + "ordinalField.png" },
		
		// FieldType images
		{ "FieldType.continuous.date.IMAGE", IMAGES_DIR + "scaleDateField.png" },
		{ "FieldType.continuous.time.IMAGE", IMAGES_DIR + "scaleTimeField.png" },
		{ "FieldType.continuous.timestamp.IMAGE", IMAGES_DIR
				+ "scaleTimestampField.png" },
		{ "FieldType.ordinal.string.IMAGE", IMAGES_DIR
				+ "ordinalStringField.png" },
		{ "FieldType.ordinal.date.IMAGE", IMAGES_DIR + "ordinalDateField.png" },
		{ "FieldType.ordinal.time.IMAGE", IMAGES_DIR + "ordinalTimeField.png" },
		{ "FieldType.ordinal.timestamp.IMAGE", IMAGES_DIR
				+ "ordinalTimestampField.png" },
		{ "FieldType.nominal.string.IMAGE", IMAGES_DIR
				+ "nominalStringField.png" },
		{ "FieldType.nominal.date.IMAGE", IMAGES_DIR + "nominalDateField.png" },
		{ "FieldType.nominal.time.IMAGE", IMAGES_DIR + "nominalTimeField.png" },
		{ "FieldType.nominal.timestamp.IMAGE", IMAGES_DIR
				+ "nominalTimestampField.png" },
		{ "FieldType.discrete.string.IMAGE", IMAGES_DIR + "discreteField.png" },
		{ "FieldType.flag.string.IMAGE", IMAGES_DIR + "flagStringField.png" },
		{ "FieldType.flag.integer.IMAGE", IMAGES_DIR + "measureFlag.png" },

		// String labels for StorageType enums
		{ "StorageType.string.LABEL", "\u0422\u0435\u043a\u0441\u0442\u043e\u0432\u0430\u044f" },
		{ "StorageType.string.IMAGE", IMAGES_DIR + "storageString.gif" },
		{ "StorageType.integer.LABEL", "\u0426\u0435\u043b\u043e\u0447\u0438\u0441\u043b\u0435\u043d\u043d\u0430\u044f" },
		{ "StorageType.integer.IMAGE", IMAGES_DIR + "storageInteger.gif" },
		{ "StorageType.real.LABEL",
				"\u0414\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u0447\u0438\u0441\u043b\u043e" },
		{ "StorageType.real.IMAGE", IMAGES_DIR + "storageReal.gif" },
		{ "StorageType.time.LABEL", "\u0412\u0440\u0435\u043c\u044f" },
		{ "StorageType.time.IMAGE", IMAGES_DIR + "storageTime.gif" },
		{ "StorageType.date.LABEL", "\u0414\u0430\u0442\u0430" },
		{ "StorageType.date.IMAGE", IMAGES_DIR + "storageDate.gif" },
		{ "StorageType.timestamp.LABEL",
				"\u041c\u0435\u0442\u043a\u0430 \u0434\u0430\u0442\u044b/\u0432\u0440\u0435\u043c\u0435\u043d\u0438" },
		{ "StorageType.timestamp.IMAGE", IMAGES_DIR + "storageTimestamp.png" },
		{ "StorageType.unknown.LABEL", "(\u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u043e)" },
		{ "StorageType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif" },

		// String labels for MeasurementType enums
		{ "MeasurementType.continuous.LABEL",
				"\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u0430\u044f" },
		{ "MeasurementType.continuous.IMAGE", IMAGES_DIR + "scaleField.png" },
		{ "MeasurementType.discrete.LABEL",
				"\u0414\u0438\u0441\u043a\u0440\u0435\u0442\u043d\u0430\u044f" },
		{ "MeasurementType.discrete.IMAGE", IMAGES_DIR + "discreteField.png" },
		{ "MeasurementType.nominal.LABEL",
				"\u041d\u043e\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u0430\u044f" },
		{ "MeasurementType.nominal.IMAGE", IMAGES_DIR + "nominalField.png" },
		{ "MeasurementType.ordinal.LABEL",
				"\u041f\u043e\u0440\u044f\u0434\u043a\u043e\u0432\u0430\u044f" },
		{ "MeasurementType.ordinal.IMAGE", IMAGES_DIR + "ordinalField.png" },
		{ "MeasurementType.flag.LABEL", "\u0424\u043b\u0430\u0433" },
		{ "MeasurementType.flag.IMAGE", IMAGES_DIR + "measureFlag.png" },
		{ "MeasurementType.typeless.LABEL",
				"\u0411\u0435\u0437 \u0442\u0438\u043f\u0430" },
		{ "MeasurementType.typeless.IMAGE", IMAGES_DIR + "measureTypeless.png" },
		{ "MeasurementType.unknown.LABEL",
				"(\u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u043e)" },
		{ "MeasurementType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif" },
		// String labels for RoleType enums
		{ "RoleType.input.LABEL",
				"\u0412\u0445\u043e\u0434\u043d\u0430\u044f" },
		{ "RoleType.input.IMAGE", IMAGES_DIR + "roleInput.gif" },
		{ "RoleType.target.LABEL",
				"\u0426\u0435\u043b\u0435\u0432\u0430\u044f" },
		{ "RoleType.target.IMAGE", IMAGES_DIR + "roleTarget.gif" },
		{ "RoleType.both.LABEL",
				"\u0414\u0432\u043e\u0439\u043d\u043e\u0433\u043e \u043d\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u044f" },
		{ "RoleType.both.IMAGE", IMAGES_DIR + "roleBoth.gif" },
		{ "RoleType.partition.LABEL",
				"\u041f\u043e\u0434\u043c\u043d\u043e\u0436\u0435\u0441\u0442\u0432\u0430" },
		{ "RoleType.partition.IMAGE", IMAGES_DIR + "rolePartition.gif" },
		{ "RoleType.split.LABEL",
				"\u0420\u0430\u0441\u0449\u0435\u043f\u043b\u0435\u043d\u0438\u044f" },
		{ "RoleType.split.IMAGE", IMAGES_DIR + "roleSplit.gif" },
		{ "RoleType.none.LABEL",
				"\u041d\u0435\u0442" },
		{ "RoleType.none.IMAGE", IMAGES_DIR + "roleNone.gif" },

		// FieldGroup
		{ "FieldGroup.multiCategory.IMAGE", IMAGES_DIR + "MCSetField.png" },
		{ "FieldGroup.multiDichotomy.IMAGE", IMAGES_DIR + "MDSetField.png" },
		
		// Clipboard format labels
		{ "pasw.plaintext.LABEL", "\u041f\u0440\u043e\u0441\u0442\u043e\u0439 \u0442\u0435\u043a\u0441\u0442" },
		{ "pasw.csv.LABEL", "\u0414\u0430\u043d\u043d\u044b\u0435 \u0441 \u0437\u0430\u043f\u044f\u0442\u043e\u0439 \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0440\u0430\u0437\u0434\u0435\u043b\u0438\u0442\u0435\u043b\u044f" },
		{ "pasw.tab.LABEL", "\u0414\u0430\u043d\u043d\u044b\u0435 \u0441\u043e \u0437\u043d\u0430\u043a\u043e\u043c \u0442\u0430\u0431\u0443\u043b\u044f\u0442\u043e\u0440\u0430 \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0440\u0430\u0437\u0434\u0435\u043b\u0438\u0442\u0435\u043b\u044f" },
		{ "pasw.rtf.LABEL", "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442 RTF" },
		{ "pasw.html.LABEL", "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442 HTML" },
		{ "pasw.htmlc.LABEL", "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442 HTMLC" },
		{ "pasw.xml.LABEL", "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442 XML" },
		{ "pasw.pmml.LABEL", "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442 PMML" },
		{ "pasw.vizml.LABEL", "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442 ViZML" },
		{ "pasw.vizstyle.LABEL", "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442 \u0441\u0442\u0438\u043b\u044f ViZ" },
		{ "pasw.viztemplate.LABEL", "\u0428\u0430\u0431\u043b\u043e\u043d ViZ" },
		
		{ "pasw.rule.LABEL", "\u041f\u0440\u0430\u0432\u0438\u043b\u043e" },
		{ "pasw.ruleset.LABEL", "\u041d\u0430\u0431\u043e\u0440 \u043f\u0440\u0430\u0432\u0438\u043b" },
		{ "pasw.jpeg.LABEL", "\u0418\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 JPEG" }, 
		{ "pasw.gif.LABEL", "\u0418\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 GIF" },
		{ "pasw.png.LABEL", "\u0418\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 PNG" },
		{ "pasw.svg.LABEL", "\u0414\u0430\u043d\u043d\u044b\u0435 SVG" },
		{ "pasw.zip.LABEL", "\u0414\u0430\u043d\u043d\u044b\u0435, \u0437\u0430\u043f\u0430\u043a\u043e\u0432\u0430\u043d\u043d\u044b\u0435 ZIP" },
		
		// Model Viewers
		{ "ModelViewerPanel.NoModel.LABEL",
				"\u041d\u0435\u0442 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0445 \u043c\u043e\u0434\u0435\u043b\u0435\u0439." },

		// Target fields list
		{ "TARGET_FIELD_LIST_CONTINUOUS_ERROR",
				"\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0435 \u043f\u043e\u043b\u044f \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u044b \u0432 \u044d\u0442\u043e\u043c \u0441\u043f\u0438\u0441\u043a\u0435." },
		{ "TARGET_FIELD_LIST_ORDINAL_ERROR",
				"\u041f\u043e\u0440\u044f\u0434\u043a\u043e\u0432\u044b\u0435 \u043f\u043e\u043b\u044f \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u044b \u0432 \u044d\u0442\u043e\u043c \u0441\u043f\u0438\u0441\u043a\u0435." },
		{ "TARGET_FIELD_LIST_NOMINAL_ERROR",
				"\u041d\u043e\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u044b\u0435 \u043f\u043e\u043b\u044f \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u044b \u0432 \u044d\u0442\u043e\u043c \u0441\u043f\u0438\u0441\u043a\u0435." },
		{ "TARGET_FIELD_LIST_CATEGORICAL_ERROR",
				"\u041a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0430\u043b\u044c\u043d\u044b\u0435 \u043f\u043e\u043b\u044f \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u044b \u0432 \u044d\u0442\u043e\u043c \u0441\u043f\u0438\u0441\u043a\u0435." },
		{ "TARGET_FIELD_LIST_STRING_ERROR",
				"\u0422\u0435\u043a\u0441\u0442\u043e\u0432\u044b\u0435 \u043f\u043e\u043b\u044f \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u044b \u0432 \u044d\u0442\u043e\u043c \u0441\u043f\u0438\u0441\u043a\u0435." },
		{ "TARGET_FIELD_LIST_DATETIME_ERROR",
				"\u041f\u043e\u043b\u044f \u0434\u0430\u0442 \u0438 \u0432\u0440\u0435\u043c\u0435\u043d\u0438 \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u044b \u0432 \u044d\u0442\u043e\u043c \u0441\u043f\u0438\u0441\u043a\u0435." },
		{ "TARGET_FIELD_LIST_FLAG_ERROR",
				"\u041f\u043e\u043b\u044f \u0442\u0438\u043f\u0430 \u0444\u043b\u0430\u0433 \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u044b \u0432 \u044d\u0442\u043e\u043c \u0441\u043f\u0438\u0441\u043a\u0435." },
		{ "TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR",
				"\u0414\u0438\u0441\u043a\u0440\u0435\u0442\u043d\u044b\u0435 \u043f\u043e\u043b\u044f \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u044b \u0432 \u044d\u0442\u043e\u043c \u0441\u043f\u0438\u0441\u043a\u0435." },

		// Progress bar strings
		{ "ProgressBar.Stop.LABEL",
				"\u041e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0443" },
		{ "ProgressBar.Wait.LABEL",
				"\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435..." },

	};

}

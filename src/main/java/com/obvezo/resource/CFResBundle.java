/*
 * Supplies the framework's English texts, keyboard mnemonics and image paths through the standard
 * ListResourceBundle mechanism. The static contents table holds the entries, and getContents hands
 * it to ListResourceBundle, which builds its key lookup from it on the first lookup. Most keys
 * follow a Prefix.item.KIND pattern, where KIND is LABEL, TOOLTIP, MNEMONIC or IMAGE, so a control
 * can derive all its resources from one prefix. Error messages use upper-case keys with %1$s
 * placeholders. Every IMAGE value starts with the folder that getImageFolder returns, and
 * getDefaultResourceBundleName gives the base name callers pass to ResourceBundle.getBundle.
 * Because getString casts the stored object to String, MNEMONIC entries (Integer key codes) must
 * be read with getObject; getString on them throws ClassCastException.
 */
package com.obvezo.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * English base resource bundle of the framework. ResourceBundle.getBundle falls back to this class
 * for every locale without its own bundle. MNEMONIC entries hold Integer key codes and IMAGE
 * entries hold classpath paths, so only the other entries can be read with getString.
 */
public class CFResBundle extends ListResourceBundle {

    /**
     * Classpath-relative folder of the images named by the IMAGE entries; it ends with a slash so
     * that a file name can be appended directly.
     */
    private static final String IMAGES_DIR = "com/obvezo/resource/images/";

    /**
     * Returns the folder holding the images referenced by this bundle.
     */
    public static String getImageFolder() {
        // Both this method and every IMAGE entry use the same constant, so the folder stays
        // consistent between them. For example, getImageFolder() + "left_arrow.png" gives exactly
        // the path stored under "ArrowButton.left.IMAGE". The path has no leading slash, which is
        // the form ClassLoader.getResource expects. Class.getResource would instead resolve such a
        // path relative to the calling class's package, so callers need the class loader form to
        // find these images.
        return IMAGES_DIR;
    }

    /**
     * Returns the base name under which the framework bundles are loaded.
     */
    public static String getDefaultResourceBundleName() {
        // The string is a literal copy of this class's fully qualified name, so renaming or moving
        // the class breaks loading unless this string is changed too. When this base name is
        // passed to ResourceBundle.getBundle with a locale such as French, it first looks for a
        // CFResBundle_fr class or properties file. If none exists, it falls back to this class,
        // which is why these English entries serve as the default for any locale without its own
        // bundle.
        return "com.obvezo.resource.CFResBundle";
    }

    /**
     * Key/value pairs: column 0 is the lookup key, column 1 the value. The %1$s markers are
     * java.util.Formatter arguments; the {0} markers of the ArrowButton texts are MessageFormat
     * arguments (so these texts must not hold single quotes).
     */
    static Object[][] contents = {
        // common control names
        {"CONTROL_LABEL_SUFFIX", ":"},

        /** Error message resources */
        {"DOM_CREATION_ERROR", "Error creating the DOM document"},
        {"CANT_FIND_EXTENSION", "Cannot find the extension: %1$s"},
        {"MISSING_EXTENSION", "The application extension does not name an extension"},
        {"CANT_CLOSE_STREAM", "Cannot close %1$s"},
        {"MISSING_VERSION", "The primary element must have a version attribute"},
        {"MISSING_RESOURCES", "The extension has no resources"},
        {"MISSING_BUNDLE", "The extension has no resource bundle"},
        {"UNKNOWN_BUNDLE_TYPE", "Unknown resource bundle type: %1$s"},
        {"BAD_PRIMARY_ELEMENT", "Invalid name of the primary DOM element: %1$s"},
        {"MISSING_MODULE_NAME", "The extension does not name its module"},
        {"CANT_READ_STREAM", "Cannot read %1$s."},
        {"CANT_LOAD_COMPONENT", "Cannot load the component: %1$s"},
        {"BAD_CONTAINER_TYPE", "Invalid container type definition: %1$s"},
        {"BAD_STATUS_CODE", "Invalid 'StatusCode' definition: %1$s"},
        {"BAD_MODE_VALUES", "Cannot read the extension ModeValues"},
        {"UNKNOWN_UI_ELEMENT", "Unknown UI element: %1$s"},
        {"BAD_APP_NAME", "Invalid application name: %1$s"},
        {"MISSING_TABBED_PANE", "Missing tabbed pane: %1$s"},
        {"MISSING_FEATURE", "Missing application feature: %1$s"},
        {"MISSING_SIDEBAR_CTRL", "Missing sidebar control: %1$s"},
        {"MISSING_COMMAND_ACTIONS", "Missing 'CommandActions' element"},
        {"BAD_MAIN_ELEMENT", "Invalid element for the primary specification"},
        {"CANT_FIND_TABS", "Cannot find the tabs: %1$s"},
        {"CANT_FIND_SIDEBAR", "Cannot find the sidebar: %1$s"},
        {"CANT_FIND_FEATURE", "Cannot find the feature: %1$s"},
        {"CANT_FIND_ANCHOR", "Cannot find the anchor: %1$s"},

        /** ArrowButton */
        {"ArrowButton.text.LABEL", "Click to copy or move fields"},
        {"ArrowButton.text.TOOLTIP", "Click to copy or move fields"},
        {"ArrowButton.copyTargettext.LABEL", "Copy the selected fields to {0}"},
        {"ArrowButton.copyTargettext.TOOLTIP", "Copy the selected fields to {0}"},
        {"ArrowButton.moveTargettext.LABEL", "Move the selected fields to {0}"},
        {"ArrowButton.moveTargettext.TOOLTIP", "Move the selected fields to {0}"},
        {"ArrowButton.moveSourcetext.LABEL", "Remove the selected fields from the list"},
        {"ArrowButton.moveSourcetext.TOOLTIP", "Remove the selected fields from the list"},
        {"ArrowButton.removeTargettext.LABEL", "Move the selected fields from {0} back to the field list"},
        {"ArrowButton.removeTargettext.TOOLTIP", "Move the selected fields from {0} back to the field list"},

        {"ArrowButton.left.IMAGE", IMAGES_DIR + "left_arrow.png"},
        {"ArrowButton.leftDisabled.IMAGE", IMAGES_DIR + "left_arrow_disabled.png"},
        {"ArrowButton.up.IMAGE", IMAGES_DIR + "up_arrow.png"},
        {"ArrowButton.upDisabled.IMAGE", IMAGES_DIR + "up_arrow_disabled.png"},
        {"ArrowButton.right.IMAGE", IMAGES_DIR + "right_arrow.png"},
        {"ArrowButton.rightDisabled.IMAGE", IMAGES_DIR + "right_arrow_disabled.png"},
        {"ArrowButton.down.IMAGE", IMAGES_DIR + "down_arrow.png"},
        {"ArrowButton.downDisabled.IMAGE", IMAGES_DIR + "down_arrow_disabled.png"},
        {"ArrowButton.exclude.IMAGE", IMAGES_DIR + "exclude.png"},
        {"ArrowButton.excludeDisabled.IMAGE", IMAGES_DIR + "exclude_disabled.png"},
        {"ArrowButton.include.IMAGE", IMAGES_DIR + "include.png"},
        {"ArrowButton.includeDisabled.IMAGE", IMAGES_DIR + "include_disabled.png"},

        /** Tree Ordering resources */
        {"FieldDisplay.order.LABEL", "Sort"},
        {"FieldDisplay.NaturalOrder.LABEL", "None"},
        {"FieldDisplay.NaturalOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_N)},
        {"FieldDisplay.NaturalOrder.TOOLTIP", "Sort fields in the order they were imported and created"},
        {"FieldDisplay.NameOrder.LABEL", "Alphanumeric"},
        {"FieldDisplay.NameOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_A)},
        {"FieldDisplay.NameOrder.TOOLTIP", "Sort fields by name"},
        {"FieldDisplay.MeasurementOrder.LABEL", "Measurement"},
        {"FieldDisplay.MeasurementOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_M)},
        {"FieldDisplay.MeasurementOrder.TOOLTIP", "Sort fields by measurement type"},
        {"FieldDisplay.StorageOrder.LABEL", "Storage"},
        {"FieldDisplay.StorageOrder.TOOLTIP", "Sort fields by storage type"},
        {"FieldDisplay.AscendingOrder.TOOLTIP", "Use ascending order"},
        {"FieldDisplay.AscendingOrder.IMAGE", IMAGES_DIR + "sortUp.gif"},
        {"FieldDisplay.AscendingOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_S)},
        {"FieldDisplay.DescendingOrder.TOOLTIP", "Use descending order"},
        {"FieldDisplay.DescendingOrder.IMAGE", IMAGES_DIR + "sortDown.gif"},
        {"FieldDisplay.DescendingOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_D)},

        {"FieldDisplay.Ascending.TOOLTIP", "Sorted in ascending order"},
        {"FieldDisplay.Ascending.IMAGE", IMAGES_DIR + "ascending.png"},
        {"FieldDisplay.Descending.TOOLTIP", "Sorted in descending order"},
        {"FieldDisplay.Descending.IMAGE", IMAGES_DIR + "descending.png"},

        {"FieldDisplay.ShowLabels.TOOLTIP", "Show field labels"},
        {"FieldDisplay.ShowLabels.IMAGE", IMAGES_DIR + "showLabels.png"},
        {"FieldDisplay.ShowLabels.MNEMONIC", Integer.valueOf(KeyEvent.VK_L)},

        /** Dialog Box Actions */
        {"Dialog.OK.LABEL", "OK"},
        {"Dialog.Cancel.LABEL", "Cancel"},
        {"Dialog.Yes.LABEL", "Yes"},
        {"Dialog.Yes.MNEMONIC", Integer.valueOf(KeyEvent.VK_Y)},
        {"Dialog.No.LABEL", "No"},
        {"Dialog.No.MNEMONIC", Integer.valueOf(KeyEvent.VK_N)},
        {"Dialog.Apply.LABEL", "Apply"},
        {"Dialog.Reset.LABEL", "Reset"},
        {"Dialog.Help.LABEL", "Help"},

        /** FileBrowser Actions */
        {"FileBrowser.Browse.LABEL", "Browse..."},
        {"FileBrowser.open.LABEL", "Open"},
        {"FileBrowser.save.LABEL", "Save"},
        {"FileBrowser.import.LABEL", "Import"},
        {"FileBrowser.export.LABEL", "Export"},

        /** Alert Dialog */
        {"AlertTitle.Error.LABEL", "Error"},
        {"AlertTitle.Warning.LABEL", "Warning"},
        {"AlertTitle.Information.LABEL", "Information"},

        /** SubDialog Actions */
        {"SubDialog.Ignore.LABEL", "Ignore"},
        {"SubDialog.Fix.LABEL", "Fix"},

        /** Selection controls */
        {"Selection.emptySelection.LABEL", "(none)"},
        {"Selection.selectAll.LABEL", "All"},
        {"Selection.selectAll.TOOLTIP", "Select all fields"},
        {"Selection.selectAll.MNEMONIC", Integer.valueOf(KeyEvent.VK_A)},

        {"Selection.selectNone.LABEL", "None"},
        {"Selection.selectNone.MNEMONIC", Integer.valueOf(KeyEvent.VK_N)},

        {"Selection.moveUp.TOOLTIP", "Move the selection up"},
        {"Selection.moveUp.IMAGE", IMAGES_DIR + "moveUp.gif"},

        {"Selection.moveDown.TOOLTIP", "Move the selection down"},
        {"Selection.moveDown.IMAGE", IMAGES_DIR + "moveDown.gif"},

        {"Selection.moveToTop.TOOLTIP", "Move the selection to the top"},
        {"Selection.moveToTop.IMAGE", IMAGES_DIR + "moveToTop.gif"},

        {"Selection.moveToBottom.TOOLTIP", "Move the selection to the bottom"},
        {"Selection.moveToBottom.IMAGE", IMAGES_DIR + "moveToBottom.gif"},

        {"Selection.insert.TOOLTIP", "Insert a new row"},
        {"Selection.insert.IMAGE", IMAGES_DIR + "addrow.gif"},

        {"Selection.delete.TOOLTIP", "Delete the selection"},
        {"Selection.delete.IMAGE", IMAGES_DIR + "delete.gif"},

        /** FieldSelection controls */
        {"FieldSelection.fieldChooser.TOOLTIP", "Open the field chooser"},
        {"FieldSelection.fieldChooser.IMAGE", IMAGES_DIR + "fieldChooser.gif"},
        {"FieldSelection.fieldChooserDialogTitle", "Select Fields"},

        {"FieldSelection.selectFlags.TOOLTIP", "Select all flag fields"},
        {"FieldSelection.selectFlags.IMAGE", IMAGES_DIR + "measureFlag.png"},

        {"FieldSelection.selectSets.TOOLTIP", "Select all multiple response fields"},
        {"FieldSelection.selectSets.IMAGE", IMAGES_DIR + "nominalField.png"},

        {"FieldSelection.selectRanges.TOOLTIP", "Select all continuous fields"},
        {"FieldSelection.selectRanges.IMAGE", IMAGES_DIR + "scaleField.png"},

        {"FieldSelection.selectDiscrete.TOOLTIP", "Select all discrete fields"},
        {"FieldSelection.selectDiscrete.IMAGE", IMAGES_DIR + "discreteField.png"},

        {"FieldSelection.selectNominals.TOOLTIP", "Select all nominal fields"},
        {"FieldSelection.selectNominals.IMAGE", IMAGES_DIR + "nominalField.png"},

        {"FieldSelection.selectOrdinals.TOOLTIP", "Select all ordinal fields"},
        {"FieldSelection.selectOrdinals.IMAGE", IMAGES_DIR + "ordinalField.png"},

        /** diagram icon renderers */
        {"FieldType.continuous.date.IMAGE", IMAGES_DIR + "scaleDateField.png"},
        {"FieldType.continuous.time.IMAGE", IMAGES_DIR + "scaleTimeField.png"},
        {"FieldType.continuous.timestamp.IMAGE", IMAGES_DIR + "scaleTimestampField.png"},

        {"FieldType.ordinal.string.IMAGE", IMAGES_DIR + "ordinalStringField.png"},
        {"FieldType.ordinal.date.IMAGE", IMAGES_DIR + "ordinalDateField.png"},
        {"FieldType.ordinal.time.IMAGE", IMAGES_DIR + "ordinalTimeField.png"},
        {"FieldType.ordinal.timestamp.IMAGE", IMAGES_DIR + "ordinalTimestampField.png"},

        {"FieldType.nominal.string.IMAGE", IMAGES_DIR + "nominalStringField.png"},
        {"FieldType.nominal.date.IMAGE", IMAGES_DIR + "nominalDateField.png"},
        {"FieldType.nominal.time.IMAGE", IMAGES_DIR + "nominalTimeField.png"},
        {"FieldType.nominal.timestamp.IMAGE", IMAGES_DIR + "nominalTimestampField.png"},

        {"FieldType.discrete.string.IMAGE", IMAGES_DIR + "discreteField.png"},
        {"FieldType.flag.string.IMAGE", IMAGES_DIR + "flagStringField.png"},

        {"FieldType.flag.integer.IMAGE", IMAGES_DIR + "measureFlag.png"},

        /** StorageType icons */
        {"StorageType.string.LABEL", "String"},
        {"StorageType.string.IMAGE", IMAGES_DIR + "storageString.gif"},
        {"StorageType.integer.LABEL", "Integer"},
        {"StorageType.integer.IMAGE", IMAGES_DIR + "storageInteger.gif"},
        {"StorageType.real.LABEL", "Real"},
        {"StorageType.real.IMAGE", IMAGES_DIR + "storageReal.gif"},
        {"StorageType.time.LABEL", "Time"},
        {"StorageType.time.IMAGE", IMAGES_DIR + "storageTime.gif"},
        {"StorageType.date.LABEL", "Date"},
        {"StorageType.date.IMAGE", IMAGES_DIR + "storageDate.gif"},
        {"StorageType.timestamp.LABEL", "Timestamp"},
        {"StorageType.timestamp.IMAGE", IMAGES_DIR + "storageTimestamp.png"},
        {"StorageType.unknown.LABEL", "(unknown)"},
        {"StorageType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif"},

        /** MeasurementType icons */
        {"MeasurementType.continuous.LABEL", "Continuous"},
        {"MeasurementType.continuous.IMAGE", IMAGES_DIR + "scaleField.png"},
        {"MeasurementType.discrete.LABEL", "Discrete"},
        {"MeasurementType.discrete.IMAGE", IMAGES_DIR + "discreteField.png"},
        {"MeasurementType.nominal.LABEL", "Nominal"},
        {"MeasurementType.nominal.IMAGE", IMAGES_DIR + "nominalField.png"},
        {"MeasurementType.ordinal.LABEL", "Ordinal"},
        {"MeasurementType.ordinal.IMAGE", IMAGES_DIR + "ordinalField.png"},
        {"MeasurementType.flag.LABEL", "Flag"},
        {"MeasurementType.flag.IMAGE", IMAGES_DIR + "measureFlag.png"},
        {"MeasurementType.typeless.LABEL", "Typeless"},
        {"MeasurementType.typeless.IMAGE", IMAGES_DIR + "measureTypeless.png"},
        {"MeasurementType.unknown.LABEL", "(unknown)"},
        {"MeasurementType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif"},

        /** RoleType icons */
        {"RoleType.input.LABEL", "Input"},
        {"RoleType.input.IMAGE", IMAGES_DIR + "roleInput.gif"},
        {"RoleType.target.LABEL", "Target"},
        {"RoleType.target.IMAGE", IMAGES_DIR + "roleTarget.gif"},
        {"RoleType.both.LABEL", "Both"},
        {"RoleType.both.IMAGE", IMAGES_DIR + "roleBoth.gif"},
        {"RoleType.partition.LABEL", "Partition"},
        {"RoleType.partition.IMAGE", IMAGES_DIR + "rolePartition.gif"},
        {"RoleType.split.LABEL", "Split"},
        {"RoleType.split.IMAGE", IMAGES_DIR + "roleSplit.gif"},
        {"RoleType.none.LABEL", "None"},
        {"RoleType.none.IMAGE", IMAGES_DIR + "roleNone.gif"},

        /** FieldGroup icons */
        {"FieldGroup.multiCategory.IMAGE", IMAGES_DIR + "MCSetField.png"},
        {"FieldGroup.multiDichotomy.IMAGE", IMAGES_DIR + "MDSetField.png"},

        /** mime-type labels */
        {"pasw.plaintext.LABEL", "Plain text"},
        {"pasw.csv.LABEL", "Comma-separated data"},
        {"pasw.tab.LABEL", "Tab-separated data"},
        {"pasw.rtf.LABEL", "RTF document"},
        {"pasw.html.LABEL", "HTML document"},
        {"pasw.htmlc.LABEL", "HTMLC document"},
        {"pasw.xml.LABEL", "XML document"},
        {"pasw.pmml.LABEL", "PMML document"},
        {"pasw.vizml.LABEL", "ViZML document"},
        {"pasw.vizstyle.LABEL", "ViZ style document"},
        {"pasw.viztemplate.LABEL", "ViZ template"},
        {"pasw.rule.LABEL", "Rule"},
        {"pasw.ruleset.LABEL", "Rule set"},
        {"pasw.jpeg.LABEL", "JPEG image"},
        {"pasw.gif.LABEL", "GIF image"},
        {"pasw.png.LABEL", "PNG image"},
        {"pasw.svg.LABEL", "SVG data"},
        {"pasw.zip.LABEL", "ZIP-compressed data"},

        /** ModelViewerPanel resources */
        {"ModelViewerPanel.NoModel.LABEL", "No model available."},

        /** Targetlist resources */
        {"TARGET_FIELD_LIST_CONTINUOUS_ERROR", "Continuous fields cannot be placed in this list."},
        {"TARGET_FIELD_LIST_ORDINAL_ERROR", "Ordinal fields cannot be placed in this list."},
        {"TARGET_FIELD_LIST_NOMINAL_ERROR", "Nominal fields cannot be placed in this list."},
        {"TARGET_FIELD_LIST_CATEGORICAL_ERROR", "Categorical fields cannot be placed in this list."},
        {"TARGET_FIELD_LIST_STRING_ERROR", "String fields cannot be placed in this list."},
        {"TARGET_FIELD_LIST_DATETIME_ERROR", "Date and time fields cannot be placed in this list."},
        {"TARGET_FIELD_LIST_FLAG_ERROR", "Flag fields cannot be placed in this list."},
        {"TARGET_FIELD_LIST_DISCRETE_ERROR", "Discrete fields cannot be placed in this list."},
        {"TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR", "Discrete fields cannot be placed in this list."},

        // ProgressBar labels
        {"ProgressBar.Stop.LABEL", "Stop processing"},
        {"ProgressBar.Wait.LABEL", "Please wait..."},
    };

    /**
     * Returns the key/value pairs of this bundle.
     */
    @Override
    public Object[][] getContents() {
        // The same static array is returned on every call. ListResourceBundle copies the pairs
        // into its own lookup map, so the row order does not affect lookups, and a key appearing
        // twice would keep only its later value. A null key or value in any row makes that loading
        // fail with a NullPointerException.
        return contents;
    }
}

/*
 * Supplies the German labels, tooltips, messages, keyboard mnemonics and classpath image paths
 * that the user interface looks up by string key. Every entry lives in one static two-column
 * table: the first column is the key and the second is the value. getContents hands that table to
 * ListResourceBundle, which builds its own key lookup the first time any key is requested. Image
 * values are a file name prefixed with the shared folder constant, which getImageFolder also
 * exposes so outside code can build paths the same way. Messages containing %1$s are
 * java.util.Formatter patterns that need one argument filled in after lookup.
 */
package com.obvezo.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Values come in two Java types: String for labels, tooltips, messages and image paths, and
 * Integer for the MNEMONIC keys. ResourceBundle.getString casts the value to String, so reading a
 * MNEMONIC key that way throws ClassCastException; read it with getObject and cast it to Integer
 * instead. Most keys follow Component.item.KIND, where KIND is LABEL, TOOLTIP, IMAGE or MNEMONIC.
 * The upper-case message keys and a few others are plain names. Looking up a key that is missing
 * here and from any parent bundle throws MissingResourceException.
 */
public class CFResBundle_de extends ListResourceBundle {

    /**
     * Classpath-relative folder for every IMAGE entry below. It keeps its trailing slash because
     * file names are appended with no separator, e.g. IMAGES_DIR + "left_arrow.png" gives
     * "com/obvezo/resource/images/left_arrow.png". Moving the images means changing only this value.
     */
    private static final String IMAGES_DIR = "com/obvezo/resource/images/";

    /**
     * Returns the same folder string that every IMAGE value begins with, so a caller holding a
     * bare file name can build the path the table would hold. For example, getImageFolder() +
     * "exclude.png" equals the value of ArrowButton.exclude.IMAGE. The path has no leading slash.
     * ClassLoader.getResource resolves it from the classpath root, but Class.getResource would
     * treat it as relative to the calling class's package.
     */
    public static String getImageFolder() {
        // The trailing slash is part of the value, so a caller that adds its own separator gets a
        // doubled slash, as in getImageFolder() + "/x.png" giving
        // "com/obvezo/resource/images//x.png".
        return IMAGES_DIR;
    }
    
    /**
     * Returns this class's fully qualified name, including its _de suffix. When the name is passed
     * to ResourceBundle.getBundle it is treated as a base name, so locale suffixes are appended to
     * the whole string. In that case this class is the final candidate in the search, reached only
     * when no more specific variant of that name exists.
     */
    public static String getDefaultResourceBundleName () {
        // The name is a plain literal with nothing tying it to the class declaration. It must be
        // edited by hand if the class is renamed or moved to another package, or bundle loading by
        // this name fails with MissingResourceException.
        return "com.obvezo.resource.CFResBundle_de";
    }

    /**
     * Each row is a {key, value} pair, and ListResourceBundle requires both to be non-null: a null
     * in either column makes the first lookup throw NullPointerException. Rows are put into a map
     * in order, so if a key appears in more than one row, the last row's value is the one
     * returned. Because IMAGES_DIR is a constant, each IMAGE value is a fixed string once the
     * class is initialized. Message patterns are meant for String.format: String.format(pattern of
     * CANT_FIND_FEATURE, "Export") gives "Funktion kann nicht gefunden werden: Export". The field
     * is static, so every instance reads the same array.
     */
    static Object[][] contents = {
        // common control names
        // LOCALIZE THIS
        {"CONTROL_LABEL_SUFFIX", ":"},

        /** Error message resources */
        // LOCALIZE THIS
        {"DOM_CREATION_ERROR", "DOM-Erstellungsfehler"},
        {"CANT_FIND_EXTENSION", "Erweiterung kann nicht gefunden werden: %1$s"},
        {"MISSING_EXTENSION", "Fehlende Erweiterung in app-Erweiterung"},
        {"CANT_CLOSE_STREAM", "%1$s kann nicht geschlossen werden"},
        {"MISSING_VERSION", "Für Primärelement muss ein Versionsattribut vorhanden sein"},
        {"MISSING_RESOURCES", "Fehlende Ressourcen in Erweiterung"},
        {"MISSING_BUNDLE", "Fehlendes Bundle in Erweiterung"},
        {"UNKNOWN_BUNDLE_TYPE", "Unbekannter Ressourcen-Bundle-Typ: %1$s"},
        {"BAD_PRIMARY_ELEMENT", "Ungültiger Name des primären DOM-Elements: %1$s"},
        {"MISSING_MODULE_NAME", "Fehlender Modulname in Erweiterung"},
        {"CANT_READ_STREAM", "%1$s kann nicht gelesen werden."},
        {"CANT_LOAD_COMPONENT", "Komponente kann nicht geladen werden: %1$s"},
        {"BAD_CONTAINER_TYPE", "Ungültige Container-Typdefinition: %1$s"},
        {"BAD_STATUS_CODE", "Ungültige 'StatusCode'-Definition: %1$s"},
        {"BAD_MODE_VALUES", "Erweiterung ModeValues kann nicht gelesen werden"},
        {"UNKNOWN_UI_ELEMENT", "Unbekanntes UI-Element: %1$s"},
        {"BAD_APP_NAME", "Ungültiger Anwendungsname: %1$s"},
        {"MISSING_TABBED_PANE", "Fehlender Bereich mit Registerkarten: %1$s"},
        {"MISSING_FEATURE", "Fehlende app-Funktion: %1$s"},
        {"MISSING_SIDEBAR_CTRL", "Fehlende Seitenleistensteuerung: %1$s"},
        {"MISSING_COMMAND_ACTIONS", "Fehlendes 'CommandActions'-Element"},
        {"BAD_MAIN_ELEMENT", "Ungültiges Element für primäre Spezifikation"},
        {"CANT_FIND_TABS", "Registerkarten können nicht gefunden werden: %1$s"},
        {"CANT_FIND_SIDEBAR", "Seitenleiste kann nicht gefunden werden: %1$s"},
        {"CANT_FIND_FEATURE", "Funktion kann nicht gefunden werden: %1$s"},
        {"CANT_FIND_ANCHOR", "Anker nicht gefunden: %1$s"},
        
        /** ArrowButton */
        // LOCALIZE THIS
        {"ArrowButton.text.LABEL", "Klicken, um Felder zu kopieren oder zu verschieben"},
        {"ArrowButton.text.TOOLTIP", "Klicken, um Felder zu kopieren oder zu verschieben"},
        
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
        // LOCALIZE THIS
        {"FieldDisplay.order.LABEL", "Sortieren"},
        {"FieldDisplay.NaturalOrder.LABEL", "Keine"},
        {"FieldDisplay.NaturalOrder.MNEMONIC", new Integer(KeyEvent.VK_N)},
        {"FieldDisplay.NaturalOrder.TOOLTIP", "Sortiert Felder nach Import- und Erstellungsreihenfolge"},
        {"FieldDisplay.NameOrder.LABEL", "Alphanumerisch"},
        {"FieldDisplay.NameOrder.MNEMONIC", new Integer(KeyEvent.VK_A)},
        {"FieldDisplay.NameOrder.TOOLTIP", "Sortiert Felder nach Name"},
        {"FieldDisplay.MeasurementOrder.LABEL", "Messung"},
        {"FieldDisplay.MeasurementOrder.MNEMONIC", new Integer(KeyEvent.VK_M)},
        {"FieldDisplay.MeasurementOrder.TOOLTIP", "Sortiert Felder nach Messungstyp"},
        {"FieldDisplay.StorageOrder.LABEL", "Speicher"},
        {"FieldDisplay.StorageOrder.TOOLTIP", "Sortiert Felder nach Speichertyp"},
        {"FieldDisplay.AscendingOrder.TOOLTIP", "Verwendet aufsteigende Reihenfolge"},
        {"FieldDisplay.AscendingOrder.IMAGE", IMAGES_DIR + "sortUp.gif"},
        {"FieldDisplay.AscendingOrder.MNEMONIC", new Integer(KeyEvent.VK_S)},
        {"FieldDisplay.DescendingOrder.TOOLTIP", "Verwendet absteigende Reihenfolge"},
        {"FieldDisplay.DescendingOrder.IMAGE", IMAGES_DIR + "sortDown.gif"},
        {"FieldDisplay.DescendingOrder.MNEMONIC", new Integer(KeyEvent.VK_D)},

        {"FieldDisplay.Ascending.TOOLTIP", "Sortiert aufsteigend"},
        {"FieldDisplay.Ascending.IMAGE", IMAGES_DIR + "ascending.png"},
        {"FieldDisplay.Descending.TOOLTIP", "Sortiert absteigend"},
        {"FieldDisplay.Descending.IMAGE", IMAGES_DIR + "descending.png"},

        {"FieldDisplay.ShowLabels.TOOLTIP", "Zeigt Feldbeschriftungen an"},
        {"FieldDisplay.ShowLabels.IMAGE", IMAGES_DIR + "showLabels.png"},
        {"FieldDisplay.ShowLabels.MNEMONIC", new Integer(KeyEvent.VK_L)},

        /** Dialog Box Actions */
        // LOCALIZE THIS
        {"Dialog.OK.LABEL", "OK"},
        {"Dialog.Cancel.LABEL", "Abbrechen"},
        {"Dialog.Yes.LABEL", "Ja"},
        {"Dialog.Yes.MNEMONIC", new Integer(KeyEvent.VK_J)},
        {"Dialog.No.LABEL", "Nein"},
        {"Dialog.No.MNEMONIC", new Integer(KeyEvent.VK_N)},
        {"Dialog.Apply.LABEL", "Anwenden"},
        {"Dialog.Reset.LABEL", "Zurücksetzen"},
        {"Dialog.No.LABEL", "Nein"},
        {"Dialog.Help.LABEL", "Hilfe"},
        
        /** FileBrowser Actions */
        // LOCALIZE THIS
        {"FileBrowser.Browse.LABEL", "Durchsuchen..."},
        {"FileBrowser.open.LABEL", "Öffnen"},
        {"FileBrowser.save.LABEL", "Speichern"},
        {"FileBrowser.import.LABEL", "Importieren"},
        {"FileBrowser.export.LABEL", "Exportieren"},

        /** Alert Dialog */
        // LOCALIZE THIS
        {"AlertTitle.Error.LABEL", "Fehler"},
        {"AlertTitle.Warning.LABEL", "Warnung"},
        {"AlertTitle.Information.LABEL", "Information"},

        /** SubDialog Actions */
        // LOCALIZE THIS
        {"SubDialog.Ignore.LABEL", "Ignorieren"},
        {"SubDialog.Fix.LABEL", "Beheben"},

        /** Selection controls */
        // LOCALIZE THIS
        {"Selection.emptySelection.LABEL", "(keine)"},
        {"Selection.selectAll.LABEL", "Alle"},
        {"Selection.selectAll.TOOLTIP", "Alle Felder auswählen"},
        {"Selection.selectAll.MNEMONIC", new Integer(KeyEvent.VK_A)},

        {"Selection.selectNone.LABEL", "Keines"},
        {"Selection.selectNone.MNEMONIC", new Integer(KeyEvent.VK_K)},

        {"Selection.moveUp.TOOLTIP", "Verschiebt Auswahl nach oben"},
        {"Selection.moveUp.IMAGE", IMAGES_DIR + "moveUp.gif"},

        {"Selection.moveDown.TOOLTIP", "Verschiebt Auswahl nach unten"},
        {"Selection.moveDown.IMAGE", IMAGES_DIR + "moveDown.gif"},

        {"Selection.moveToTop.TOOLTIP", "Verschiebt Auswahl an den Anfang"},
        {"Selection.moveToTop.IMAGE", IMAGES_DIR + "moveToTop.gif"},

        {"Selection.moveToBottom.TOOLTIP", "Verschiebt Auswahl ans Ende"},
        {"Selection.moveToBottom.IMAGE", IMAGES_DIR + "moveToBottom.gif"},

        {"Selection.insert.TOOLTIP", "Neue Zeile einfügen"},
        {"Selection.insert.IMAGE", IMAGES_DIR + "addrow.gif"},

        {"Selection.delete.TOOLTIP", "Löscht die Auswahl"},
        {"Selection.delete.IMAGE", IMAGES_DIR + "delete.gif"},

        /** FieldSelection controls */
        // LOCALIZE THIS
        {"FieldSelection.fieldChooser.TOOLTIP", "Öffnet die Feldauswahl"},
        {"FieldSelection.fieldChooser.IMAGE", IMAGES_DIR + "fieldChooser.gif"},
        {"FieldSelection.fieldChooserDialogTitle", "Feldauswahl"},

        {"FieldSelection.selectFlags.TOOLTIP", "Alle Flag-Felder auswählen"},
        {"FieldSelection.selectFlags.IMAGE", IMAGES_DIR + "measureFlag.png"},

        {"FieldSelection.selectSets.TOOLTIP", "Alle Mehrfach-Antworten-Felder auswählen"},
        {"FieldSelection.selectSets.IMAGE", IMAGES_DIR + "nominalField.png"},

        {"FieldSelection.selectRanges.TOOLTIP", "Alle kontinuierlichen Felder auswählen"},
        {"FieldSelection.selectRanges.IMAGE", IMAGES_DIR + "scaleField.png"},

        {"FieldSelection.selectDiscrete.TOOLTIP", "Alle diskreten Felder auswählen"},
        {"FieldSelection.selectDiscrete.IMAGE", IMAGES_DIR + "discreteField.png"},

        {"FieldSelection.selectNominals.TOOLTIP", "Alle nominalen Felder auswählen"},
        {"FieldSelection.selectNominals.IMAGE", IMAGES_DIR + "nominalField.png"},

        {"FieldSelection.selectOrdinals.TOOLTIP", "Alle ordinalen Felder auswählen"},
        {"FieldSelection.selectOrdinals.IMAGE", IMAGES_DIR + "ordinalField.png"},

        /** diagram icon renderes */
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
        // LOCALIZE THIS
        {"StorageType.string.LABEL", "Zeichenfolge"},
        {"StorageType.string.IMAGE", IMAGES_DIR + "storageString.gif"},
        {"StorageType.integer.LABEL", "Ganzzahl"},
        {"StorageType.integer.IMAGE", IMAGES_DIR + "storageInteger.gif"},
        {"StorageType.real.LABEL", "Reelle Zahl"},
        {"StorageType.real.IMAGE", IMAGES_DIR + "storageReal.gif"},
        {"StorageType.time.LABEL", "Zeit"},
        {"StorageType.time.IMAGE", IMAGES_DIR + "storageTime.gif"},
        {"StorageType.date.LABEL", "Datum"},
        {"StorageType.date.IMAGE", IMAGES_DIR + "storageDate.gif"},
        {"StorageType.timestamp.LABEL", "Zeitstempel"},
        {"StorageType.timestamp.IMAGE", IMAGES_DIR + "storageTimestamp.png"},
        {"StorageType.unknown.LABEL", "(unbekannt)"},
        {"StorageType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif"},

        /** MeasurementType icons */
        // LOCALIZE THIS
        {"MeasurementType.continuous.LABEL", "Kontinuierlich"},
        {"MeasurementType.continuous.IMAGE", IMAGES_DIR + "scaleField.png"},
        {"MeasurementType.discrete.LABEL", "Diskret"},
        {"MeasurementType.discrete.IMAGE", IMAGES_DIR + "discreteField.png"},
        {"MeasurementType.nominal.LABEL", "Nominal"},
        {"MeasurementType.nominal.IMAGE", IMAGES_DIR + "nominalField.png"},
        {"MeasurementType.ordinal.LABEL", "Ordinal"},
        {"MeasurementType.ordinal.IMAGE", IMAGES_DIR + "ordinalField.png"},
        {"MeasurementType.flag.LABEL", "Kennzeichnen"},
        {"MeasurementType.flag.IMAGE", IMAGES_DIR + "measureFlag.png"},
        {"MeasurementType.typeless.LABEL", "Typlos"},
        {"MeasurementType.typeless.IMAGE", IMAGES_DIR + "measureTypeless.png"},
        {"MeasurementType.unknown.LABEL", "(unbekannt)"},
        {"MeasurementType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif"},

        /** RoleType icons */
        // LOCALIZE THIS
        {"RoleType.input.LABEL", "Eingabe"},
        {"RoleType.input.IMAGE", IMAGES_DIR + "roleInput.gif"},
        {"RoleType.target.LABEL", "Ziel"},
        {"RoleType.target.IMAGE", IMAGES_DIR + "roleTarget.gif"},
        {"RoleType.both.LABEL", "Beides"},
        {"RoleType.both.IMAGE", IMAGES_DIR + "roleBoth.gif"},
        {"RoleType.partition.LABEL", "Partitionieren"},
        {"RoleType.partition.IMAGE", IMAGES_DIR + "rolePartition.gif"},
        {"RoleType.split.LABEL", "Aufteilen"},
        {"RoleType.split.IMAGE", IMAGES_DIR + "roleSplit.gif"},
        {"RoleType.none.LABEL", "Keines"},
        {"RoleType.none.IMAGE", IMAGES_DIR + "roleNone.gif"},

        /** FieldGroup icons */
        {"FieldGroup.multiCategory.IMAGE", IMAGES_DIR + "MCSetField.png"},
        {"FieldGroup.multiDichotomy.IMAGE", IMAGES_DIR + "MDSetField.png"},

        /** mime-type labels */
        {"pasw.plaintext.LABEL", "Klartext"},
        {"pasw.csv.LABEL", "Komma-getrennte Daten"},
        {"pasw.tab.LABEL", "Tabulator-getrennte Daten"},
        {"pasw.rtf.LABEL", "RTF-Dokument"},
        {"pasw.html.LABEL", "HTML-Dokument"},
        {"pasw.htmlc.LABEL", "HTMLC-Dokument"},
        {"pasw.xml.LABEL", "XML-Dokument"},
        {"pasw.pmml.LABEL", "PMML-Dokument"},
        {"pasw.vizml.LABEL", "ViZML-Dokument"},
        {"pasw.vizstyle.LABEL", "Dokument im ViZ-Stil"},
        {"pasw.viztemplate.LABEL", "ViZ-Vorlage"},
        {"pasw.rule.LABEL", "Regel"},
        {"pasw.ruleset.LABEL", "Regelsatz"},
        {"pasw.jpeg.LABEL", "JPEG-Bild"},
        {"pasw.gif.LABEL", "GIF-Bild"},
        {"pasw.png.LABEL", "PNG-Bild"},
        {"pasw.svg.LABEL", "SVG-Daten"},
        {"pasw.zip.LABEL", "ZIP-komprimierte Daten"},

        /** ModelViewerPanel resources */
        {"ModelViewerPanel.NoModel.LABEL", "Kein Modell verfügbar."},

        /** Targetlist resources */
        {"TARGET_FIELD_LIST_CONTINUOUS_ERROR", "Kontinuierliche Felder können nicht in diese Liste gesetzt werden."},
        {"TARGET_FIELD_LIST_ORDINAL_ERROR", "Ordinalfelder können nicht in diese Liste gesetzt werden."},
        {"TARGET_FIELD_LIST_NOMINAL_ERROR", "Nominalfelder können nicht in diese Liste gesetzt werden."},
        {"TARGET_FIELD_LIST_CATEGORICAL_ERROR", "Kategoriale Felder können nicht in diese Liste gesetzt werden."},
        {"TARGET_FIELD_LIST_STRING_ERROR", "String-Felder können nicht in diese Liste gesetzt werden"},
        {"TARGET_FIELD_LIST_DATETIME_ERROR", "Datums- und Zeitfelder können nicht in diese Liste gesetzt werden."},
        {"TARGET_FIELD_LIST_FLAG_ERROR", "Flag-Felder können nicht in diese Liste gesetzt werden."},
        {"TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR", "Diskrete Felder können nicht in diese Liste gesetzt werden"},

        // ProgressBar labels
        {"ProgressBar.Stop.LABEL", "Verarbeitung stoppen"},
        {"ProgressBar.Wait.LABEL", "Bitte warten..."},

    };

    /**
     * ListResourceBundle calls this on the first lookup or key enumeration and copies the rows
     * into a per-instance map. All later getObject, getString and getKeys calls on that instance
     * use the map, not this array. Edits to the array after that point are therefore invisible to
     * the instance, though instances created later still see them.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. A caller that writes into it
        // changes what every instance loads from then on, including values that other components
        // expect to stay fixed.
        return contents;
    }
}

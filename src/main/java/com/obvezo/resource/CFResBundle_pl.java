/*
 * Supplies the Polish texts, keyboard mnemonics and image paths that the components look up by key
 * through the standard ResourceBundle mechanism. ListResourceBundle calls getContents to get a
 * table of key/value pairs, which it turns into a lookup map on the first lookup. Image entries
 * are all built from one shared folder prefix, and two static helpers expose that prefix and this
 * bundle's fully qualified name to callers. Most keys follow a "Component.item.KIND" pattern,
 * where KIND is LABEL, TOOLTIP, IMAGE or MNEMONIC. Message keys in upper case are error and status
 * texts, some of which take a formatting argument.
 */
package com.obvezo.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * A resource bundle for common resources used by the components.
 */
public class CFResBundle_pl extends ListResourceBundle
{
    /**
     * Folder prefix prepended to every image file name in the contents table. It has no leading
     * slash, so it is meant to be resolved from the root of the class path.
     * ClassLoader.getResource resolves such a path from the root. Class.getResource would instead
     * resolve it relative to the calling class's package. Because the value is a compile-time
     * constant, the concatenations in the table are folded into literal strings. Changing it
     * therefore moves every IMAGE entry at once.
     */
    private static final String IMAGES_DIR = "com/obvezo/resource/images/";

    /**
     * Return the folder where images are stored (relative to the root of the JARS).
     * 
     * @return the string "com/obvezo/resource/images/".
     */
    public static String getImageFolder()
    {
        // Returns the same constant that the IMAGE entries use as their prefix. Callers that build
        // their own image paths, such as IMAGES_DIR plus "left_arrow.png" giving
        // "com/obvezo/resource/images/left_arrow.png", stay in step with the paths stored in the
        // bundle.
        return IMAGES_DIR;
    }

    /**
     * Return the default resource class name for this locale -- this is the name of this class.
     */

    public static String getDefaultResourceBundleName()
    {
        // The name is a literal, not derived from the class, so renaming or moving this class
        // requires editing this string by hand. Otherwise lookups by this name will no longer find
        // the class. The name already carries the "_pl" suffix, so passing it to
        // ResourceBundle.getBundle names this Polish bundle itself rather than a locale-neutral
        // base family.
        return "com.obvezo.resource.CFResBundle_pl";
    }

    /**
     * Override from ResourceBundle - get the contents of this resource bundle.
     * 
     * @return the contents array
     */

    public Object[][] getContents()
    {
        // Hands back the static table itself rather than a copy. ListResourceBundle calls this
        // method when the first key is looked up and caches the pairs in its own map. Later
        // changes to the array are therefore not seen by an instance that has already been
        // queried. Every row must be a two-element array whose first element is a non-null String
        // key and whose second element is a non-null value. A null in either position makes that
        // first lookup fail with a NullPointerException.
        return contents;
    }

    /**
     * Each row is a key followed by its value. The values are of two Java types. LABEL, TOOLTIP,
     * IMAGE and message entries hold Strings. MNEMONIC entries hold Integer key codes from
     * KeyEvent, such as VK_T for the "Tak" button, so they must be read with getObject. Calling
     * getString on a MNEMONIC key throws ClassCastException. Entries containing "%1$s" are
     * java.util.Formatter patterns that expect one argument. For example, String.format on the
     * CANT_FIND_EXTENSION text with "abc" gives "Nie można odnaleźć rozszerzenia: abc". When a key
     * occurs in more than one row, the lookup map keeps the value of the later row.
     */
    static Object[][] contents = { ////////////// Misc //////////////
            // String used as a suffix to a control label
            { "CONTROL_LABEL_SUFFIX", ":" },

            /* ExtensionBag messages */

            { "DOM_CREATION_ERROR", "Błąd tworzenia modelu DOM" },

            /* ExtBagDOMReader messages */

            { "CANT_FIND_EXTENSION", "Nie można odnaleźć rozszerzenia: %1$s" },
            { "MISSING_EXTENSION", "Brak rozszerzenia w rozszerzeniu aplikacji" },
            { "CANT_CLOSE_STREAM", "Nie można zamknąć %1$s" },
            // Errors thrown when reading XML Ext Bags.
            { "MISSING_VERSION", "Element pierwotny musi mieć atrybut wersji" },
            { "MISSING_RESOURCES", "Brakujące zasoby w rozszerzenu" },
            { "MISSING_BUNDLE", "Brak pakietu w rozszerzeniu" },
            { "UNKNOWN_BUNDLE_TYPE", "Nieznany typ pakietu zasobów: %1$s" },
            { "BAD_PRIMARY_ELEMENT",
                    "Nieprawidłowa nazwa pierwotnego elementu modelu DOM: %1$s" },
            { "MISSING_MODULE_NAME", "Brak nazwy modułu w rozszerzeniu" },
            { "CANT_READ_STREAM", "Nie można odczytać %1$s." },
            // Errors thrown by specific extension definitions.
            { "CANT_LOAD_COMPONENT", "Nie można załadować elementu: %1$s" },
            { "BAD_CONTAINER_TYPE", "Nieprawidłowa definicja typu kontenera: %1$s" },
            { "BAD_STATUS_CODE", "Nieprawidłowa definicja kodu 'StatusCode': %1$s" },
            { "BAD_MODE_VALUES", "Nie można odczytać rozszerzenia ModeValues" },
            // Element creation errors
            { "UNKNOWN_UI_ELEMENT", "Nieznany element interfejsu użytkownika: %1$s" },
            { "BAD_APP_NAME", "Nieprawidłowa nazwa aplikacji: %1$s" },
            { "MISSING_TABBED_PANE", "Brak okna z kartami: %1$s" },
            { "MISSING_FEATURE", "Brak funkcji aplikacji: %1$s" },
            { "MISSING_SIDEBAR_CTRL", "Brak opcji paska bocznego: %1$s" },
            { "MISSING_COMMAND_ACTIONS", "Brak elementu 'CommandActions'" },
            { "BAD_MAIN_ELEMENT", "Nieprawidłowy element specyfikacji pierwotnej" },
            { "CANT_FIND_TABS", "Nie można odnaleźć kart: %1$s" },
            { "CANT_FIND_SIDEBAR", "Nie można odnaleźć paska bocznego: %1$s" },
            { "CANT_FIND_FEATURE", "Nie można odnaleźć funkcji: %1$s" },
            { "CANT_FIND_ANCHOR", "Nie można zlokalizować kotwicy: %1$s" },

            ////////////// ArrowButtons //////////////
            { "ArrowButton.text.LABEL", "Kliknij, aby skopiować lub przesunąć pola" },
            { "ArrowButton.text.TOOLTIP", "Kliknij, aby skopiować lub przesunąć pola" },
            { "ArrowButton.left.IMAGE", IMAGES_DIR + "left_arrow.png" },
            { "ArrowButton.leftDisabled.IMAGE", IMAGES_DIR + "left_arrow_disabled.png" },
            { "ArrowButton.up.IMAGE", IMAGES_DIR + "up_arrow.png" },
            { "ArrowButton.upDisabled.IMAGE", IMAGES_DIR + "up_arrow_disabled.png" },
            { "ArrowButton.right.IMAGE", IMAGES_DIR + "right_arrow.png" },
            { "ArrowButton.rightDisabled.IMAGE", IMAGES_DIR + "right_arrow_disabled.png" },
            { "ArrowButton.down.IMAGE", IMAGES_DIR + "down_arrow.png" },
            { "ArrowButton.downDisabled.IMAGE", IMAGES_DIR + "down_arrow_disabled.png" },
            { "ArrowButton.exclude.IMAGE", IMAGES_DIR + "exclude.png" },
            { "ArrowButton.excludeDisabled.IMAGE", IMAGES_DIR + "exclude_disabled.png" },
            { "ArrowButton.include.IMAGE", IMAGES_DIR + "include.png" },
            { "ArrowButton.includeDisabled.IMAGE", IMAGES_DIR + "include_disabled.png" },

            ////////////// FieldDisplay //////////////

            // Order options
            { "FieldDisplay.order.LABEL", "Sortowanie" },
            { "FieldDisplay.NaturalOrder.LABEL", "Brak" },
            { "FieldDisplay.NaturalOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_B) },
            { "FieldDisplay.NaturalOrder.TOOLTIP",
                    "Posortuj pola według daty importu i utworzenia" },
            { "FieldDisplay.NameOrder.LABEL", "Alfabetycznie" },
            { "FieldDisplay.NameOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_A) },
            { "FieldDisplay.NameOrder.TOOLTIP", "Sortowanie zmiennych według nazw" },
            { "FieldDisplay.MeasurementOrder.LABEL", "Poziom pomiaru" },
            { "FieldDisplay.MeasurementOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_P) },
            { "FieldDisplay.MeasurementOrder.TOOLTIP", "Sortowanie zmiennych według poziomu pomiaru" },
            { "FieldDisplay.StorageOrder.LABEL", "Składowanie" },
            { "FieldDisplay.StorageOrder.TOOLTIP", "Sortowanie zmiennych po typie składowania" },
            { "FieldDisplay.AscendingOrder.TOOLTIP", "Porządek rosnący" },
            { "FieldDisplay.AscendingOrder.IMAGE", IMAGES_DIR + "sortUp.gif" },
            { "FieldDisplay.AscendingOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_R) },
            { "FieldDisplay.DescendingOrder.TOOLTIP", "Porządek malejący" },
            { "FieldDisplay.DescendingOrder.IMAGE", IMAGES_DIR + "sortDown.gif" },
            { "FieldDisplay.DescendingOrder.MNEMONIC", Integer.valueOf(KeyEvent.VK_M) },

            // Ascending/descending icons
            { "FieldDisplay.Ascending.TOOLTIP", "Posortowano rosnąco" },
            { "FieldDisplay.Ascending.IMAGE", IMAGES_DIR + "ascending.png" },
            { "FieldDisplay.Descending.TOOLTIP", "Posortowano malejąco" },
            { "FieldDisplay.Descending.IMAGE", IMAGES_DIR + "descending.png" },

            // Show labels
            { "FieldDisplay.ShowLabels.TOOLTIP", "Wyświetl etykiety pól" },
            { "FieldDisplay.ShowLabels.IMAGE", IMAGES_DIR + "showLabels.png" },
            { "FieldDisplay.ShowLabels.MNEMONIC", Integer.valueOf(KeyEvent.VK_E) },

            ///////// Dialog buttons /////////
            { "Dialog.OK.LABEL", "OK" },
            { "Dialog.Cancel.LABEL", "Anuluj" },
            { "Dialog.Yes.LABEL", "Tak" },
            { "Dialog.Yes.MNEMONIC", Integer.valueOf(KeyEvent.VK_T) },
            { "Dialog.No.LABEL", "Nie" },
            { "Dialog.No.MNEMONIC", Integer.valueOf(KeyEvent.VK_N) },
            { "Dialog.Apply.LABEL", "Zastosuj" },
            { "Dialog.Reset.LABEL", "Resetuj" },
            { "Dialog.No.LABEL", "Nie" },
            { "Dialog.Help.LABEL", "Pomoc" },

            ////////////// File browser dialogs  //////////////
            { "FileBrowser.Browse.LABEL", "Przeglądaj..." },
            { "FileBrowser.open.LABEL", "Otwórz" },
            { "FileBrowser.save.LABEL", "Zapisz" },
            { "FileBrowser.import.LABEL", "Importuj" },
            { "FileBrowser.export.LABEL", "Eksportuj" },

            ///////// Alert dialogs /////////
            { "AlertTitle.Error.LABEL", "Błąd" },
            { "AlertTitle.Warning.LABEL", "Ostrzeżenie" },
            { "AlertTitle.Information.LABEL", "Informacje" },

            ///////// Sub Dialog buttons /////////
            { "SubDialog.Ignore.LABEL", "Ignoruj" },
            { "SubDialog.Fix.LABEL", "Ustal" },

            /////////// Basic Selection //////////
            { "Selection.emptySelection.LABEL", "(brak)" },
            { "Selection.selectAll.LABEL", "Wszystkie" },
            { "Selection.selectAll.TOOLTIP", "Wybierz wszystkie pola" },
            { "Selection.selectAll.MNEMONIC", Integer.valueOf(KeyEvent.VK_W) },
            { "Selection.selectNone.LABEL", "Brak" },
            { "Selection.selectNone.MNEMONIC", Integer.valueOf(KeyEvent.VK_B) },
            { "Selection.moveUp.TOOLTIP", "Przesuń zaznaczone do góry" },
            { "Selection.moveUp.IMAGE", IMAGES_DIR + "moveUp.gif" },
            { "Selection.moveDown.TOOLTIP", "Przesuń zaznaczone w dół" },
            { "Selection.moveDown.IMAGE", IMAGES_DIR + "moveDown.gif" },
            { "Selection.moveToTop.TOOLTIP", "Przesuń zaznaczone na górę" },
            { "Selection.moveToTop.IMAGE", IMAGES_DIR + "moveToTop.gif" },
            { "Selection.moveToBottom.TOOLTIP", "Przesuń zaznaczone na dół" },
            { "Selection.moveToBottom.IMAGE", IMAGES_DIR + "moveToBottom.gif" },

            { "Selection.insert.TOOLTIP", "Wstaw nowy wiersz" },
            { "Selection.insert.IMAGE", IMAGES_DIR + "addrow.gif" },
            { "Selection.delete.TOOLTIP", "Usuń zaznaczenie" },
            { "Selection.delete.IMAGE", IMAGES_DIR + "delete.gif" },

            //////////// FieldSelection ////////////
            // Field Chooser
            { "FieldSelection.fieldChooser.TOOLTIP", "Otwórz funkcję wyboru pól" },
            { "FieldSelection.fieldChooser.IMAGE", IMAGES_DIR + "fieldChooser.gif" },
            { "FieldSelection.fieldChooserDialogTitle", "Funkcja wyboru pól" },

            // Selection of fields of given types
            { "FieldSelection.selectFlags.TOOLTIP", "Wybierz wszystkie pola oflagowane" },
            { "FieldSelection.selectFlags.IMAGE", IMAGES_DIR + "measureFlag.png" },
            { "FieldSelection.selectSets.TOOLTIP", "Wybierz wszystkie pola z wieloma odpowiedziami" },
            { "FieldSelection.selectSets.IMAGE", IMAGES_DIR + "nominalField.png" },
            { "FieldSelection.selectRanges.TOOLTIP", "Wybierz wszystkie pola ciągłe" },
            { "FieldSelection.selectRanges.IMAGE", IMAGES_DIR + "scaleField.png" },
            { "FieldSelection.selectDiscrete.TOOLTIP", "Wybierz wszystkie pola dyskretne" },
            { "FieldSelection.selectDiscrete.IMAGE", IMAGES_DIR + "discreteField.png" },
            { "FieldSelection.selectNominals.TOOLTIP", "Wybierz wszystkie pola nominalne" },
            { "FieldSelection.selectNominals.IMAGE", IMAGES_DIR + "nominalField.png" },
            { "FieldSelection.selectOrdinals.TOOLTIP", "Wybierz wszystkie pola porządkowe" },
            { "FieldSelection.selectOrdinals.IMAGE", IMAGES_DIR + "ordinalField.png" },

            ///////// CombinationFields /////////
            // Field type images
            { "FieldType.continuous.date.IMAGE", IMAGES_DIR + "scaleDateField.png" },
            { "FieldType.continuous.time.IMAGE", IMAGES_DIR + "scaleTimeField.png" },
            { "FieldType.continuous.timestamp.IMAGE", IMAGES_DIR + "scaleTimestampField.png" },
            { "FieldType.ordinal.string.IMAGE", IMAGES_DIR + "ordinalStringField.png" },
            { "FieldType.ordinal.date.IMAGE", IMAGES_DIR + "ordinalDateField.png" },
            { "FieldType.ordinal.time.IMAGE", IMAGES_DIR + "ordinalTimeField.png" },
            { "FieldType.ordinal.timestamp.IMAGE", IMAGES_DIR + "ordinalTimestampField.png" },
            { "FieldType.nominal.string.IMAGE", IMAGES_DIR + "nominalStringField.png" },
            { "FieldType.nominal.date.IMAGE", IMAGES_DIR + "nominalDateField.png" },
            { "FieldType.nominal.time.IMAGE", IMAGES_DIR + "nominalTimeField.png" },
            { "FieldType.nominal.timestamp.IMAGE", IMAGES_DIR + "nominalTimestampField.png" },
            { "FieldType.discrete.string.IMAGE", IMAGES_DIR + "discreteField.png" },
            { "FieldType.flag.string.IMAGE", IMAGES_DIR + "flagStringField.png" },
            { "FieldType.flag.integer.IMAGE", IMAGES_DIR + "measureFlag.png" },

            ///////// Storage type icons //////////
            // TextStorage
            { "StorageType.string.LABEL", "Tekstowy" },
            { "StorageType.string.IMAGE", IMAGES_DIR + "storageString.gif" },
            // Integer storage
            { "StorageType.integer.LABEL", "Liczba całkowita" },
            { "StorageType.integer.IMAGE", IMAGES_DIR + "storageInteger.gif" },
            // Real storage
            { "StorageType.real.LABEL", "Liczba rzeczywista" },
            { "StorageType.real.IMAGE", IMAGES_DIR + "storageReal.gif" },
            // Time storage
            { "StorageType.time.LABEL", "Czas" },
            { "StorageType.time.IMAGE", IMAGES_DIR + "storageTime.gif" },
            // Date storage
            { "StorageType.date.LABEL", "Data" },
            { "StorageType.date.IMAGE", IMAGES_DIR + "storageDate.gif" },
            // Timestamp storage
            { "StorageType.timestamp.LABEL", "Znacznik czasu" },
            { "StorageType.timestamp.IMAGE", IMAGES_DIR + "storageTimestamp.png" },
            // Unknown storage
            { "StorageType.unknown.LABEL", "(nieznany)" },
            { "StorageType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif" },

            ///////// Measurement Type Icons //////////
            { "MeasurementType.continuous.LABEL", "Ilościowy" },
            { "MeasurementType.continuous.IMAGE", IMAGES_DIR + "scaleField.png" },
            { "MeasurementType.discrete.LABEL", "Dyskretny" },
            { "MeasurementType.discrete.IMAGE", IMAGES_DIR + "discreteField.png" },
            { "MeasurementType.nominal.LABEL", "Nominalne" },
            { "MeasurementType.nominal.IMAGE", IMAGES_DIR + "nominalField.png" },
            { "MeasurementType.ordinal.LABEL", "Porządkowy" },
            { "MeasurementType.ordinal.IMAGE", IMAGES_DIR + "ordinalField.png" },
            { "MeasurementType.flag.LABEL", "Flaga" },
            { "MeasurementType.flag.IMAGE", IMAGES_DIR + "measureFlag.png" },
            { "MeasurementType.typeless.LABEL", "Bez typu" },
            { "MeasurementType.typeless.IMAGE", IMAGES_DIR + "measureTypeless.png" },
            { "MeasurementType.unknown.LABEL", "(nieznany)" },
            { "MeasurementType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif" },

            ///////// Role Type Images /////////
            { "RoleType.input.LABEL", "Wejście" },
            { "RoleType.input.IMAGE", IMAGES_DIR + "roleInput.gif" },
            { "RoleType.target.LABEL", "Wyjście" },
            { "RoleType.target.IMAGE", IMAGES_DIR + "roleTarget.gif" },
            { "RoleType.both.LABEL", "Łącznie" },
            { "RoleType.both.IMAGE", IMAGES_DIR + "roleBoth.gif" },
            { "RoleType.partition.LABEL", "Podział" },
            { "RoleType.partition.IMAGE", IMAGES_DIR + "rolePartition.gif" },
            { "RoleType.split.LABEL", "Separacja" },
            { "RoleType.split.IMAGE", IMAGES_DIR + "roleSplit.gif" },
            { "RoleType.none.LABEL", "Brak" },
            { "RoleType.none.IMAGE", IMAGES_DIR + "roleNone.gif" },

            ///////// Field Group Images /////////
            { "FieldGroup.multiCategory.IMAGE", IMAGES_DIR + "MCSetField.png" },
            { "FieldGroup.multiDichotomy.IMAGE", IMAGES_DIR + "MDSetField.png" },

            ///////// Generated Type Extensions /////////

            { "pasw.plaintext.LABEL", "Czysty tekst" },
            { "pasw.csv.LABEL", "dane oddzielane przecinkami" },
            { "pasw.tab.LABEL", "dane oddzielane tabulatorami" },
            { "pasw.rtf.LABEL", "Dokument RTF" },
            { "pasw.html.LABEL", "dokument HTML" },
            { "pasw.htmlc.LABEL", "dokument HTMLC" },
            { "pasw.xml.LABEL", "dokument XML" },
            { "pasw.pmml.LABEL", "dokument PMML" },
            { "pasw.vizml.LABEL", "dokument ViZML" },
            { "pasw.vizstyle.LABEL", "Dokument ViZ Style" },
            { "pasw.viztemplate.LABEL", "szablon ViZ" },
            { "pasw.rule.LABEL", "Reguła" },
            { "pasw.ruleset.LABEL", "Zestaw reguł" },
            { "pasw.jpeg.LABEL", "Obraz JPEG" },
            { "pasw.gif.LABEL", "Obraz GIF" },
            { "pasw.png.LABEL", "Obraz PNG" },
            { "pasw.svg.LABEL", "Dane SVG" },
            { "pasw.zip.LABEL", "Skompresowane archiwum ZIP" },

            ///////// Model Viewer Panel /////////
            { "ModelViewerPanel.NoModel.LABEL", "Brak dostępnego modelu." },

            /////////FIELDDRAGANDDROPAWARELISTS //////////
            { "TARGET_FIELD_LIST_CONTINUOUS_ERROR",
                    "Nie można umieścić pól ciągłych na liście." },
            { "TARGET_FIELD_LIST_ORDINAL_ERROR", "Nie można umieścić pól porządkowych na liście." },
            { "TARGET_FIELD_LIST_NOMINAL_ERROR", "Nie można umieścić pól nominalnych na liście." },
            { "TARGET_FIELD_LIST_CATEGORICAL_ERROR",
                    "Nie można umieścić pól kategorycznych na liście." },
            { "TARGET_FIELD_LIST_STRING_ERROR", "Nie można umieścić pól ciągów na liście." },
            { "TARGET_FIELD_LIST_DATETIME_ERROR",
                    "Nie można umieścić pola daty i godziny na liście." },
            { "TARGET_FIELD_LIST_FLAG_ERROR", "Nie można umieścić pól flag na liście" },
            { "TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR",
                    "Nie można umieścić pól nieciągłych na liście." },

            //progresss bar
            { "ProgressBar.Stop.LABEL", "Zatrzymaj przetwarzanie" },
            { "ProgressBar.Wait.LABEL", "Proszę czekać..." } };
}

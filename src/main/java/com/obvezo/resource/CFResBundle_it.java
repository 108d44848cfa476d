/*
 * Supplies Italian text, keyboard mnemonics and classpath image paths for a user interface through
 * the standard ResourceBundle lookup. The contents table maps each key to its value.
 * ListResourceBundle calls getContents the first time an instance is asked for a key, builds its
 * own map from the rows, and answers getString, getObject and getKeys from that map. Message
 * values carry java.util.Formatter placeholders such as %1$s, mnemonic values are Integer
 * character codes, and image values are paths built on one shared folder prefix. The two static
 * helpers expose that prefix and the base bundle name, so other code can build matching image
 * paths and request this bundle without repeating either string.
 */
package com.obvezo.resource;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the base name com.obvezo.resource.CFResBundle. ResourceBundle.getBundle finds
 * it by the "_it" suffix for Italian locales. Any key missing here is looked up in the parent
 * bundle for that base name. Renaming the class or moving the package breaks that lookup.
 * getBundle instantiates the class through its implicit public no-argument constructor, so that
 * constructor must stay available.
 */
public class CFResBundle_it extends ListResourceBundle {
  /**
   * Has no leading slash and ends in "/" so each entry can append a bare file name. For example,
   * IMAGES_DIR + "left_arrow.png" gives "com/obvezo/resource/images/left_arrow.png". Dropping the
   * trailing slash would merge the folder and file names into one path segment.
   */
  private static final String IMAGES_DIR = "com/obvezo/resource/images/";

  /**
   * Each row is a pair of key then value, and keys match exactly and case-sensitively. When
   * ListResourceBundle builds its map it casts every key to String and throws NullPointerException
   * on a null key or value, so each row needs both. Mnemonic rows such as new Integer('N') hold
   * the character code 78, so they must be read with getObject and cast to Integer, because
   * getString on them throws ClassCastException. In messages, formatting "Impossibile leggere
   * %1$s." with "dati.xml" gives "Impossibile leggere dati.xml.", and the 1$ index lets a
   * translation move the argument. Several rows reuse one file, for example nominalField.png.
   */
  static Object[][] contents = {
    { "CONTROL_LABEL_SUFFIX" , ":"},
    { "DOM_CREATION_ERROR", "Errore creazione DOM"},
    { "CANT_FIND_EXTENSION", "Impossibile individuare l'estensione: %1$s" },
    { "MISSING_EXTENSION", "Estensione mancante in estensione-app" },
    { "CANT_CLOSE_STREAM", "Impossibile chiudere %1$s"},
    { "MISSING_VERSION", "Necessario un attributo di versione sull'elemento principale" },
    { "MISSING_RESOURCES", "Risorse mancanti in estensione" },
    { "MISSING_BUNDLE", "Pacchetto mancante in estensione" },
    { "UNKNOWN_BUNDLE_TYPE", "Tipo di pacchetto di risorse sconosciuto: %1$s" },
    { "BAD_PRIMARY_ELEMENT", "Nome elemento DOM principale errato: %1$s" },
    { "MISSING_MODULE_NAME", "Nome modulo mancante in estensione" },
    { "CANT_READ_STREAM", "Impossibile leggere %1$s." },
    { "CANT_LOAD_COMPONENT", "Impossibile caricare il componente: %1$s" },
    { "BAD_CONTAINER_TYPE", "Definizione ContainerType non valida: %1$s" },
    { "BAD_STATUS_CODE", "Definizione 'StatusCode' non valida: %1$s" },
    { "BAD_MODE_VALUES", "Impossibile leggere l'estensione ModeValues" },
    { "UNKNOWN_UI_ELEMENT", "Elemento UI sconosciuto: %1$s" },
    { "BAD_APP_NAME", "Nome applicazione errato: %1$s" },
    { "MISSING_TABBED_PANE", "Riquadro con schede mancante: %1$s" },
    { "MISSING_FEATURE", "Funzione-app mancante: %1$s" },
    { "MISSING_SIDEBAR_CTRL", "Controllo barra laterale mancante: %1$s" },
    { "MISSING_COMMAND_ACTIONS", "Elemento 'CommandActions' mancante" },
    { "BAD_MAIN_ELEMENT", "Elemento di specifica principale errato" },
    { "CANT_FIND_TABS", "Impossibile individuare le schede: %1$s" },
    { "CANT_FIND_SIDEBAR", "Impossibile individuare la barra laterale: %1$s" },
    { "CANT_FIND_FEATURE", "Impossibile individuare la funzione: %1$s" },
    { "CANT_FIND_ANCHOR", "Impossibile individuare ancoraggio: %1$s" },

    // Dual list box
    { "ArrowButton.text.LABEL"             , "Clic per copiare o spostare i campi" },
    { "ArrowButton.text.TOOLTIP"           , "Clic per copiare o spostare i campi" },
    { "ArrowButton.left.IMAGE"             , IMAGES_DIR + "left_arrow.png"},
    { "ArrowButton.leftDisabled.IMAGE"     , IMAGES_DIR + "left_arrow_disabled.png" },
    { "ArrowButton.up.IMAGE"               , IMAGES_DIR + "up_arrow.png"},
    { "ArrowButton.upDisabled.IMAGE"       , IMAGES_DIR + "up_arrow_disabled.png" },
    { "ArrowButton.right.IMAGE"            , IMAGES_DIR + "right_arrow.png"},
    { "ArrowButton.rightDisabled.IMAGE"    , IMAGES_DIR + "right_arrow_disabled.png" },
    { "ArrowButton.down.IMAGE"             , IMAGES_DIR + "down_arrow.png"},
    { "ArrowButton.downDisabled.IMAGE"     , IMAGES_DIR + "down_arrow_disabled.png" },
    { "ArrowButton.exclude.IMAGE"          , IMAGES_DIR + "exclude.png"},
    { "ArrowButton.excludeDisabled.IMAGE"  , IMAGES_DIR + "exclude_disabled.png" },
    { "ArrowButton.include.IMAGE"          , IMAGES_DIR + "include.png"},
    { "ArrowButton.includeDisabled.IMAGE"  , IMAGES_DIR + "include_disabled.png" },

    // Field Display
    { "FieldDisplay.order.LABEL"               , "Ordina" },
    { "FieldDisplay.NaturalOrder.LABEL"        , "Nessuno"},
    { "FieldDisplay.NaturalOrder.MNEMONIC"     , new Integer('N') },
    { "FieldDisplay.NaturalOrder.TOOLTIP"      , "Ordina campi per ordine di importazione e creazione" },
    { "FieldDisplay.NameOrder.LABEL"           , "Alfanumerico" },
    { "FieldDisplay.NameOrder.MNEMONIC"        , new Integer('A') },
    { "FieldDisplay.NameOrder.TOOLTIP"         , "Ordina campi per nome" },
    { "FieldDisplay.MeasurementOrder.LABEL"    , "Misurazione" },
    { "FieldDisplay.MeasurementOrder.MNEMONIC" , new Integer('M') },
    { "FieldDisplay.MeasurementOrder.TOOLTIP"  , "Ordina campi per tipo di misurazione" },
    { "FieldDisplay.StorageOrder.LABEL"        , "Archiviazione" },
    { "FieldDisplay.StorageOrder.TOOLTIP"      , "Ordina campi per tipo di archiviazione" },
    { "FieldDisplay.AscendingOrder.TOOLTIP"    , "Utilizza ordine crescente" },
    { "FieldDisplay.AscendingOrder.IMAGE"      , IMAGES_DIR + "sortUp.gif" },
    { "FieldDisplay.AscendingOrder.MNEMONIC"   , new Integer('C') },
    { "FieldDisplay.DescendingOrder.TOOLTIP"   , "Utilizza ordine decrescente" },
    { "FieldDisplay.DescendingOrder.IMAGE"     , IMAGES_DIR + "sortDown.gif" },
    { "FieldDisplay.DescendingOrder.MNEMONIC"  , new Integer('D') },
    { "FieldDisplay.Ascending.TOOLTIP"         , "Ordinato in ordine crescente" },
    { "FieldDisplay.Ascending.IMAGE"           , IMAGES_DIR + "ascending.png" },
    { "FieldDisplay.Descending.TOOLTIP"        , "Ordinato in ordine decrescente" },
    { "FieldDisplay.Descending.IMAGE"          , IMAGES_DIR + "descending.png" },
    { "FieldDisplay.ShowLabels.TOOLTIP"        , "Visualizza etichette di campo" },
    { "FieldDisplay.ShowLabels.IMAGE"          , IMAGES_DIR + "showLabels.png" },
    { "FieldDisplay.ShowLabels.MNEMONIC"       , new Integer('V') },

    // Dialogs
    { "Dialog.OK.LABEL"                    , "OK" },
    { "Dialog.Cancel.LABEL"                , "Annulla" },
    { "Dialog.Yes.LABEL"                   , "Sì" },
    { "Dialog.Yes.MNEMONIC"                , new Integer('S') },
    { "Dialog.No.LABEL"                    , "No" },
    { "Dialog.No.MNEMONIC"                 , new Integer('N') },
    { "Dialog.Apply.LABEL"                 , "Applica" },
    { "Dialog.Reset.LABEL"                 , "Reimposta" },
    { "Dialog.No.LABEL"                    , "No" },
    { "Dialog.Help.LABEL"                  , "Guida" },

    // File Chooser Panel
    { "FileBrowser.Browse.LABEL"           , "Sfoglia..." },
    { "FileBrowser.open.LABEL"             , "Apri" },
    { "FileBrowser.save.LABEL"             , "Salva" },
    { "FileBrowser.import.LABEL"           , "Importa" },
    { "FileBrowser.export.LABEL"           , "Esporta" },

    // Alert Title
    { "AlertTitle.Error.LABEL"             , "Errore" },
    { "AlertTitle.Warning.LABEL"           , "Avvertenza" },
    { "AlertTitle.Information.LABEL"       , "Informazioni" },

    // Sub-dialogs
    { "SubDialog.Ignore.LABEL"             , "Ignora" },
    { "SubDialog.Fix.LABEL"                , "Correggi" },

    // Selection
    { "Selection.emptySelection.LABEL"     , "(nessuno)" },
    { "Selection.selectAll.LABEL"          , "Tutto" },
    { "Selection.selectAll.TOOLTIP"        , "Seleziona tutti i campi" },
    { "Selection.selectAll.MNEMONIC"       , new Integer('T') },
    { "Selection.selectNone.LABEL"         , "Nessuno" },
    { "Selection.selectNone.MNEMONIC"      , new Integer('N') },
    { "Selection.moveUp.TOOLTIP"           , "Sposta la selezione su" },
    { "Selection.moveUp.IMAGE"             , IMAGES_DIR + "moveUp.gif" },
    { "Selection.moveDown.TOOLTIP"         , "Sposta la selezione giù" },
    { "Selection.moveDown.IMAGE"           , IMAGES_DIR + "moveDown.gif" },
    { "Selection.moveToTop.TOOLTIP"        , "Sposta la selezione in alto" },
    { "Selection.moveToTop.IMAGE"          , IMAGES_DIR + "moveToTop.gif" },
    { "Selection.moveToBottom.TOOLTIP"     , "Sposta la selezione in basso" },
    { "Selection.moveToBottom.IMAGE"       , IMAGES_DIR + "moveToBottom.gif" },
    { "Selection.insert.TOOLTIP"           , "Inserisci nuova riga" },
    { "Selection.insert.IMAGE"             , IMAGES_DIR + "addrow.gif" },
    { "Selection.delete.TOOLTIP"           , "Elimina selezione" },
    { "Selection.delete.IMAGE"             , IMAGES_DIR + "delete.gif" },

    // Field Selection
    { "FieldSelection.fieldChooser.TOOLTIP"         , "Apri lo strumento di selezione campi" },
    { "FieldSelection.fieldChooser.IMAGE"           , IMAGES_DIR + "fieldChooser.gif" },
    { "FieldSelection.fieldChooserDialogTitle"      , "Selezione campi" },
    { "FieldSelection.selectFlags.TOOLTIP"          , "Seleziona tutti i campi di flag" },
    { "FieldSelection.selectFlags.IMAGE"            , IMAGES_DIR + "measureFlag.png" },
    { "FieldSelection.selectSets.TOOLTIP"           , "Seleziona tutti i campi a risposta multipla" },
    { "FieldSelection.selectSets.IMAGE"             , IMAGES_DIR +"nominalField.png" },
    { "FieldSelection.selectRanges.TOOLTIP"         , "Seleziona tutti i campi continui" },
    { "FieldSelection.selectRanges.IMAGE"           , IMAGES_DIR + "scaleField.png" },
    { "FieldSelection.selectDiscrete.TOOLTIP"       , "Seleziona tutti i campi discreti" },
    { "FieldSelection.selectDiscrete.IMAGE"         , IMAGES_DIR + "discreteField.png" },
    { "FieldSelection.selectNominals.TOOLTIP"       , "Seleziona tutti i campi nominali" },
    { "FieldSelection.selectNominals.IMAGE"         , IMAGES_DIR + "nominalField.png" },
    { "FieldSelection.selectOrdinals.TOOLTIP"       , "Seleziona tutti i campi ordinali" },
    { "FieldSelection.selectOrdinals.IMAGE"         , IMAGES_DIR + "ordinalField.png" },

    // Type box
    { "FieldType.continuous.date.IMAGE"        , IMAGES_DIR + "scaleDateField.png" },
    { "FieldType.continuous.time.IMAGE"        , IMAGES_DIR + "scaleTimeField.png" },
    { "FieldType.continuous.timestamp.IMAGE"   , IMAGES_DIR + "scaleTimestampField.png" },

    { "FieldType.ordinal.string.IMAGE"         , IMAGES_DIR + "ordinalStringField.png" },
    { "FieldType.ordinal.date.IMAGE"           , IMAGES_DIR + "ordinalDateField.png" },
    { "FieldType.ordinal.time.IMAGE"           , IMAGES_DIR + "ordinalTimeField.png" },
    { "FieldType.ordinal.timestamp.IMAGE"      , IMAGES_DIR + "ordinalTimestampField.png" },

    { "FieldType.nominal.string.IMAGE"         , IMAGES_DIR + "nominalStringField.png" },
    { "FieldType.nominal.date.IMAGE"           , IMAGES_DIR + "nominalDateField.png" },
    { "FieldType.nominal.time.IMAGE"           , IMAGES_DIR + "nominalTimeField.png" },
    { "FieldType.nominal.timestamp.IMAGE"      , IMAGES_DIR + "nominalTimestampField.png" },

    { "FieldType.discrete.string.IMAGE"        , IMAGES_DIR + "discreteField.png" },
    { "FieldType.flag.string.IMAGE"            , IMAGES_DIR + "flagStringField.png" },
    { "FieldType.flag.integer.IMAGE"           , IMAGES_DIR + "measureFlag.png" },

    // Storage type
    { "StorageType.string.LABEL"               , "Stringa" },
    { "StorageType.string.IMAGE"               , IMAGES_DIR + "storageString.gif" },
    { "StorageType.integer.LABEL"              , "Intero" },
    { "StorageType.integer.IMAGE"              , IMAGES_DIR + "storageInteger.gif" },
    { "StorageType.real.LABEL"                 , "Reale" },
    { "StorageType.real.IMAGE"                 , IMAGES_DIR + "storageReal.gif" },
    { "StorageType.time.LABEL"                 , "Ora" },
    { "StorageType.time.IMAGE"                 , IMAGES_DIR + "storageTime.gif" },
    { "StorageType.date.LABEL"                 , "Data" },
    { "StorageType.date.IMAGE"                 , IMAGES_DIR + "storageDate.gif" },
    { "StorageType.timestamp.LABEL"            , "Timestamp" },
    { "StorageType.timestamp.IMAGE"            , IMAGES_DIR + "storageTimestamp.png" },
    { "StorageType.unknown.LABEL"              , "(sconosciuto)" },
    { "StorageType.unknown.IMAGE"              , IMAGES_DIR + "unknownField.gif" },

    // Measurement type
    { "MeasurementType.continuous.LABEL"       , "Continuo" },
    { "MeasurementType.continuous.IMAGE"       , IMAGES_DIR + "scaleField.png"  },
    { "MeasurementType.discrete.LABEL"         , "Discreto"},
    { "MeasurementType.discrete.IMAGE"         , IMAGES_DIR + "discreteField.png"  },
    { "MeasurementType.nominal.LABEL"          , "Nominale" },
    { "MeasurementType.nominal.IMAGE"          , IMAGES_DIR + "nominalField.png" },
    { "MeasurementType.ordinal.LABEL"         , "Ordinale" },
    { "MeasurementType.ordinal.IMAGE"         , IMAGES_DIR + "ordinalField.png" },
    { "MeasurementType.flag.LABEL"             , "Flag" },
    { "MeasurementType.flag.IMAGE"             , IMAGES_DIR + "measureFlag.png" },
    { "MeasurementType.typeless.LABEL"         , "Senza tipo" },
    { "MeasurementType.typeless.IMAGE"         , IMAGES_DIR + "measureTypeless.png" },
    { "MeasurementType.unknown.LABEL"          , "(sconosciuto)" },
    { "MeasurementType.unknown.IMAGE"          , IMAGES_DIR + "unknownField.gif" },

    // RoleType
    { "RoleType.input.LABEL"                   , "Input"},
    { "RoleType.input.IMAGE"                   , IMAGES_DIR + "roleInput.gif" },
    { "RoleType.target.LABEL"                  , "Obiettivo"},
    { "RoleType.target.IMAGE"                  , IMAGES_DIR + "roleTarget.gif" },
    { "RoleType.both.LABEL"                    , "Entrambi"},
    { "RoleType.both.IMAGE"                    , IMAGES_DIR + "roleBoth.gif" },
    { "RoleType.partition.LABEL"               , "Partizione"},
    { "RoleType.partition.IMAGE"               , IMAGES_DIR + "rolePartition.gif" },
    { "RoleType.split.LABEL"                   , "Suddivisione"},
    { "RoleType.split.IMAGE"                   , IMAGES_DIR + "roleSplit.gif" },
    { "RoleType.none.LABEL"                    , "Nessuno"},
    { "RoleType.none.IMAGE"                    , IMAGES_DIR +  "roleNone.gif" },

    // FieldGroup
    { "FieldGroup.multiCategory.IMAGE"         , IMAGES_DIR + "MCSetField.png" },
    { "FieldGroup.multiDichotomy.IMAGE"        , IMAGES_DIR + "MDSetField.png" },

    // Common file types
    { "pasw.plaintext.LABEL"              , "Testo normale"},
    { "pasw.csv.LABEL"             , "Dati delimitati da virgola"},
    { "pasw.tab.LABEL"             , "Dati delimitati da tabulazione"},
    { "pasw.rtf.LABEL"                    , "Documento RTF"},
    { "pasw.html.LABEL"                    , "Documento HTML"},
    { "pasw.htmlc.LABEL"                    , "Documento HTMLC"},
    { "pasw.xml.LABEL"                    , "Documento XML"},
    { "pasw.pmml.LABEL"                    , "Documento PMML"},
    { "pasw.vizml.LABEL"                    , "Documento ViZML"},
    { "pasw.vizstyle.LABEL"                , "Documento di stile ViZ"},
    { "pasw.viztemplate.LABEL"             , "Modello ViZ"},
    { "pasw.rule.LABEL"                    , "Regola"},
    { "pasw.ruleset.LABEL"                 , "Insieme di regole"},
    { "pasw.jpeg.LABEL"                    , "Immagine JPEG"},
    { "pasw.gif.LABEL"                     , "Immagine GIF"},
    { "pasw.png.LABEL"                     , "Immagine PNG"},
    { "pasw.svg.LABEL"                     , "Dati SVG"},
    { "pasw.zip.LABEL"                     , "Dati compressi con ZIP"},

    // ModelViewerPanel
    { "ModelViewerPanel.NoModel.LABEL"          , "Nessun modello disponibile." },

    //Target Field Chooser
    { "TARGET_FIELD_LIST_CONTINUOUS_ERROR"       , "I campi continui non possono essere inseriti nell'elenco." },
    { "TARGET_FIELD_LIST_ORDINAL_ERROR"       , "I campi ordinali non possono essere inseriti nell'elenco." },
    { "TARGET_FIELD_LIST_NOMINAL_ERROR"       , "I campi nominali non possono essere inseriti nell'elenco." },
    { "TARGET_FIELD_LIST_CATEGORICAL_ERROR"       , "I campi categoriali non possono essere inseriti nell'elenco." },
    { "TARGET_FIELD_LIST_STRING_ERROR"       , "I campi stringa non possono essere inseriti nell'elenco." },
    { "TARGET_FIELD_LIST_DATETIME_ERROR"       , "I campi data e ora non possono essere inseriti nell'elenco." },
    { "TARGET_FIELD_LIST_FLAG_ERROR"       , "I campi flag non possono essere inseriti nell'elenco." },
    { "TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR"       , "I campi discreti non possono essere inseriti nell'elenco." },

    //ProgessBar
    { "ProgressBar.Stop.LABEL"          , "Arresta elaborazione" },
    { "ProgressBar.Wait.LABEL"          , "Attendere..." },

    };

    /**
     * Returns the same folder prefix that every image entry in the table is built on. The prefix
     * has no leading slash, so it resolves from the classpath root when passed to
     * ClassLoader.getResource. Class.getResource would instead read it as relative to the calling
     * class's package and look under a doubled path unless the caller puts "/" in front. Being
     * static, it can be read without loading any bundle, so code that builds extra image paths can
     * share the prefix without risking a mismatch.
     */
    public static String getImageFolder() {
        // Appending a bare file name reproduces a table value. For example, getImageFolder() +
        // "sortUp.gif" equals the string stored under FieldDisplay.AscendingOrder.IMAGE. Moving
        // the images therefore needs only the constant changed for both the table and callers.
        return IMAGES_DIR;
    }

    /**
     * Static, so code can learn the base name before any bundle exists and pass it to
     * ResourceBundle.getBundle. With an Italian locale the lookup builds the candidate class name
     * from this base name plus "_it" and so reaches this class. Other locales follow their own
     * candidate chain and do not load this class unless their fallback leads here.
     */
    public static String getDefaultResourceBundleName() {
      // Must equal this class's fully qualified name without the "_it" suffix:
      // "com.obvezo.resource.CFResBundle" + "_it" gives "com.obvezo.resource.CFResBundle_it". If
      // only one side changed, for example the package but not this string, getBundle would stop
      // choosing this class for Italian locales. Lookups would then fall through to whatever other
      // bundle matches.
      return "com.obvezo.resource.CFResBundle";
    }

    /**
     * ListResourceBundle calls this lazily, on the first key lookup or getKeys call on an
     * instance, not in the constructor. It copies every pair into its own map, and later lookups
     * on that instance read that map without calling here again. Since getBundle also caches
     * instances, the call normally happens once per cached bundle.
     */
    @Override
    public Object[][] getContents() {
      // Returns the shared static array itself rather than a copy, so every instance of this class
      // reads the same rows. An instance that has already built its map keeps answering from that
      // map. Any later write into the array therefore changes only instances whose first lookup
      // comes after the write.
      return contents;
    }
}

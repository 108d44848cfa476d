/*
 * Supplies the French user-interface resources: translated error messages, labels and tooltips,
 * keyboard mnemonics, and classpath paths to images. Each entry pairs a key with a value. Keys for
 * controls follow a Control.item.KIND pattern, where KIND is LABEL, TOOLTIP, MNEMONIC or IMAGE.
 * The static contents array is the single source of data: getContents hands it to
 * ListResourceBundle, which turns the rows into a key lookup the first time a value is requested.
 * The two static helpers give the image folder and the bundle's class name without creating an
 * instance.
 */
package com.obvezo.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Provides localized resources of the current Locale (French).
 */
public class CFResBundle_fr extends ListResourceBundle {

    /**
     * This is a relative, slash-separated classpath path that ends with a slash, so a file name
     * can be appended directly. For example, IMAGES_DIR + "sortUp.gif" gives
     * com/obvezo/resource/images/sortUp.gif. Because it is a compile-time constant, it already has
     * its value when the static contents array is built. The ArrowButton rows write the same
     * folder out in full instead of using this constant, so changing this value does not move
     * those images.
     */
    private static final String IMAGES_DIR = "com/obvezo/resource/images/";

    /**
     * Returns the folder holding the images referenced by this ResourceBundle.
     */
    public static String getImageFolder() {
        // A path in this form, with no leading slash, resolves from the classpath root through
        // ClassLoader.getResource. Class.getResource would need a leading slash; without one, it
        // resolves the path against this class's package and finds nothing under
        // com/obvezo/resource/com/... .
        return IMAGES_DIR;
    }

    /**
     * Returns the fully qualified name of this ResourceBundle.
     */
    public static String getDefaultResourceBundleName() {
        // The returned string is the fully qualified class name, including the _fr suffix, so it
        // matches this class exactly. A caller using it as a base name in ResourceBundle.getBundle
        // loads this French class as the fallback bundle, whatever Locale is asked for. If the
        // class is renamed or moved, this literal has to be changed by hand, because nothing ties
        // the two together.
        return "com.obvezo.resource.CFResBundle_fr";
    }

    /**
     * This method returns translatable resources for the current Locale.  This includes strings, icons and other
     * non-translatable resources.
     */
    @Override
    public Object[][] getContents() {
        // The method returns the shared static array itself, not a copy. ListResourceBundle calls
        // getContents when a bundle instance first needs a value and copies the rows into its own
        // map. Changes made to the array after that lookup are not seen by that instance. Every
        // instance of this class reads the same array.
        return contents;
    }

    static Object[][] contents = {

        //=============================
        // NOTE: The following section MUST NOT be translated
        //=============================

        { "CONTROL_LABEL_SUFFIX", ":" },


        //=============================
        // NOTE: The following section MUST be translated
        //=============================

//      Exception/Error Resources

        { "DOM_CREATION_ERROR", "Erreur de création DOM"},
        { "CANT_FIND_EXTENSION", "Impossible de localiser l'extension : %1$s"},
        { "MISSING_EXTENSION", "Extension manquante dans l'extension d'application"},
        { "CANT_CLOSE_STREAM", "Impossible de fermer %1$s"},
        { "MISSING_VERSION", "Un attribut de version doit exister sur l'élément principal"},
        { "MISSING_RESOURCES", "Ressources manquantes dans l'extension"},
        { "MISSING_BUNDLE", "Groupe manquant dans l'extension"},
        { "UNKNOWN_BUNDLE_TYPE", "Type de groupe de ressources inconnu : %1$s" },
        { "BAD_PRIMARY_ELEMENT", "Nom d'élément DOM principal incorrect : %1$s"},
        { "MISSING_MODULE_NAME", "Nom de module manquant dans l'extension"},
        { "CANT_READ_STREAM", "Impossible de lire %1$s."},
        { "CANT_LOAD_COMPONENT", "Impossible de charger le composant : %1$s"},
        { "BAD_CONTAINER_TYPE", "Définition de Type de conteneur non valide : %1$s"},
        { "BAD_STATUS_CODE", "Définition de 'Code d'état' non valide : %1$s"},
        { "BAD_MODE_VALUES", "Impossible de lire les valeurs du mode d'extension"},
        { "UNKNOWN_UI_ELEMENT", "Elément IU inconnu : %1$s" },
        { "BAD_APP_NAME", "Nom d'application incorrect : %1$s"},
        { "MISSING_TABBED_PANE", "Tableau avec onglets manquant : %1$s" },
        { "MISSING_FEATURE", "Fonctionnalité d'application manquante : %1$s" },
        { "MISSING_SIDEBAR_CTRL", "Contrôle de volet manquant : %1$s" },
        { "MISSING_COMMAND_ACTIONS", "Elément 'Actions de commande' manquant" },
        { "BAD_MAIN_ELEMENT", "Elément de spécifications principal incorrect"},
        { "CANT_FIND_TABS", "Impossible de localiser les onglets : %1$s"},
        { "CANT_FIND_SIDEBAR", "Impossible de localiser le volet : %1$s"},
        { "CANT_FIND_FEATURE", "Impossible de localiser la fonctionnalité :  %1$s"},
        { "CANT_FIND_ANCHOR", "Impossible de localiser l'ancrage : %1$s"},

//      Components

        //  ArrowButton -------------
        { "ArrowButton.text.LABEL",             "Cliquez pour copier ou déplacer les champs" },
        { "ArrowButton.text.TOOLTIP",           "Cliquez pour copier ou déplacer les champs" },
        { "ArrowButton.left.IMAGE",             "com/obvezo/resource/images/left_arrow.png" },
        { "ArrowButton.leftDisabled.IMAGE",     "com/obvezo/resource/images/left_arrow_disabled.png" },
        { "ArrowButton.up.IMAGE",               "com/obvezo/resource/images/up_arrow.png" },
        { "ArrowButton.upDisabled.IMAGE",       "com/obvezo/resource/images/up_arrow_disabled.png" },
        { "ArrowButton.right.IMAGE",            "com/obvezo/resource/images/right_arrow.png" },
        { "ArrowButton.rightDisabled.IMAGE",    "com/obvezo/resource/images/right_arrow_disabled.png" },
        { "ArrowButton.down.IMAGE",             "com/obvezo/resource/images/down_arrow.png" },
        { "ArrowButton.downDisabled.IMAGE",     "com/obvezo/resource/images/down_arrow_disabled.png" },
        { "ArrowButton.exclude.IMAGE",          "com/obvezo/resource/images/exclude.png" },
        { "ArrowButton.excludeDisabled.IMAGE",  "com/obvezo/resource/images/exclude_disabled.png" },
        { "ArrowButton.include.IMAGE",          "com/obvezo/resource/images/include.png" },
        { "ArrowButton.includeDisabled.IMAGE",  "com/obvezo/resource/images/include_disabled.png" },

        //  FieldDisplay control ----
        { "FieldDisplay.order.LABEL",                  "Trier" },
        { "FieldDisplay.NaturalOrder.LABEL",           "Aucun" },
        { "FieldDisplay.NaturalOrder.MNEMONIC",         KeyEvent.VK_N },
        { "FieldDisplay.NaturalOrder.TOOLTIP",         "Trier les champs par leur ordre d'importation et de création" },
        { "FieldDisplay.NameOrder.LABEL",              "Alphanumérique" },
        { "FieldDisplay.NameOrder.MNEMONIC",            KeyEvent.VK_A },
        { "FieldDisplay.NameOrder.TOOLTIP",            "Trier les champs par nom" },
        { "FieldDisplay.MeasurementOrder.LABEL",       "Mesure" },
        { "FieldDisplay.MeasurementOrder.MNEMONIC",     KeyEvent.VK_M },
        { "FieldDisplay.MeasurementOrder.TOOLTIP",     "Trier les champs par type de mesure" },
        { "FieldDisplay.StorageOrder.LABEL",           "Stockage" },
        { "FieldDisplay.StorageOrder.TOOLTIP",         "Trier les champs par type de stockage" },
        { "FieldDisplay.AscendingOrder.TOOLTIP",       "Utiliser l'ordre croissant" },
        { "FieldDisplay.AscendingOrder.IMAGE",         IMAGES_DIR + "sortUp.gif" },
        { "FieldDisplay.AscendingOrder.MNEMONIC",       KeyEvent.VK_S },
        { "FieldDisplay.DescendingOrder.TOOLTIP",      "Utiliser l'ordre décroissant" },
        { "FieldDisplay.DescendingOrder.IMAGE",        IMAGES_DIR + "sortDown.gif" },
        { "FieldDisplay.DescendingOrder.MNEMONIC",      KeyEvent.VK_D },
        { "FieldDisplay.Ascending.TOOLTIP",            "Trié par ordre croissant" },
        { "FieldDisplay.Ascending.IMAGE",              IMAGES_DIR + "ascending.png" },
        { "FieldDisplay.Descending.TOOLTIP",           "Trié par ordre décroissant" },
        { "FieldDisplay.Descending.IMAGE",             IMAGES_DIR + "descending.png" },
        { "FieldDisplay.ShowLabels.TOOLTIP",           "Afficher les étiquettes des champs" },
        { "FieldDisplay.ShowLabels.IMAGE",             IMAGES_DIR + "showLabels.png" },
        { "FieldDisplay.ShowLabels.MNEMONIC",           KeyEvent.VK_L },

        //  Dialog (Abstract) -------
        { "Dialog.OK.LABEL",                           "OK" },
        { "Dialog.Cancel.LABEL",                       "Annuler" },
        { "Dialog.Yes.LABEL",                          "Oui" },
        { "Dialog.Yes.MNEMONIC",                        KeyEvent.VK_Y },
        { "Dialog.No.LABEL",                           "Non" },
        { "Dialog.No.MNEMONIC",                         KeyEvent.VK_N },
        { "Dialog.Apply.LABEL",                        "Appliquer" },
        { "Dialog.Reset.LABEL",                        "Réinitialiser" },
        { "Dialog.No.LABEL",                           "Non" },
        { "Dialog.Help.LABEL",                         "Aide" },

        // FileBrowser --------------------
        { "FileBrowser.Browse.LABEL",                  "Parcourir..." },
        { "FileBrowser.open.LABEL",                    "Ouvrir" },
        { "FileBrowser.save.LABEL",                    "Enregistrer" },
        { "FileBrowser.import.LABEL",                  "Importer" },
        { "FileBrowser.export.LABEL",                  "Exporter" },

        //  AlertDialog -------------
        { "AlertTitle.Error.LABEL",                    "Erreur" },
        { "AlertTitle.Warning.LABEL",                  "Avertissement" },
        { "AlertTitle.Information.LABEL",              "Informations" },

        //  SubDialog ---------------
        { "SubDialog.Ignore.LABEL",                    "Ignorer" },
        { "SubDialog.Fix.LABEL",                       "Correctif" },

        //  Selection ---------------
        { "Selection.emptySelection.LABEL",            "(aucun)" },
        { "Selection.selectAll.LABEL",                 "Tous" },
        { "Selection.selectAll.TOOLTIP",               "Sélectionner tous les champs" },
        { "Selection.selectAll.MNEMONIC",               KeyEvent.VK_A },
        { "Selection.selectNone.LABEL",                "Aucun" },
        { "Selection.selectNone.MNEMONIC",              KeyEvent.VK_N },
        { "Selection.moveUp.TOOLTIP",                  "Déplacer la sélection vers le haut" },
        { "Selection.moveUp.IMAGE",                    IMAGES_DIR + "moveUp.gif" },
        { "Selection.moveDown.TOOLTIP",                "Déplacer la sélection vers le bas" },
        { "Selection.moveDown.IMAGE",                  IMAGES_DIR + "moveDown.gif" },
        { "Selection.moveToTop.TOOLTIP",               "Déplacer la sélection en haut" },
        { "Selection.moveToTop.IMAGE",                 IMAGES_DIR + "moveToTop.gif" },
        { "Selection.moveToBottom.TOOLTIP",            "Déplacer la sélection en bas" },
        { "Selection.moveToBottom.IMAGE",              IMAGES_DIR + "moveToBottom.gif" },
        { "Selection.insert.TOOLTIP",                  "Insérer une nouvelle ligne" },
        { "Selection.insert.IMAGE",                    IMAGES_DIR + "addrow.gif" },
        { "Selection.delete.TOOLTIP",                  "Supprimer la sélection" },
        { "Selection.delete.IMAGE",                    IMAGES_DIR + "delete.gif" },

        // FieldSelection ---------------
        { "FieldSelection.fieldChooser.TOOLTIP",       "Ouvrir le sélecteur de champs" },
        { "FieldSelection.fieldChooser.IMAGE",         IMAGES_DIR + "fieldChooser.gif" },
        { "FieldSelection.fieldChooserDialogTitle",    "Sélecteur de champs" },
        { "FieldSelection.selectFlags.TOOLTIP",        "Sélectionner tous les champs booléens" },
        { "FieldSelection.selectFlags.IMAGE",          IMAGES_DIR + "measureFlag.png" },
        { "FieldSelection.selectSets.TOOLTIP",         "Sélectionner tous les champs de réponses multiples" },
        { "FieldSelection.selectSets.IMAGE",           IMAGES_DIR + "nominalField.png" },
        { "FieldSelection.selectRanges.TOOLTIP",       "Sélectionner tous les champs continus" },
        { "FieldSelection.selectRanges.IMAGE",         IMAGES_DIR + "scaleField.png" },
        { "FieldSelection.selectDiscrete.TOOLTIP",     "Sélectionner tous les champs discrets" },
        { "FieldSelection.selectDiscrete.IMAGE",       IMAGES_DIR + "discreteField.png" },
        { "FieldSelection.selectNominals.TOOLTIP",     "Sélectionner tous les champs nominaux" },
        { "FieldSelection.selectNominals.IMAGE",       IMAGES_DIR + "nominalField.png" },
        { "FieldSelection.selectOrdinals.TOOLTIP",     "Sélectionner tous les champs ordinaux" },
        { "FieldSelection.selectOrdinals.IMAGE",       IMAGES_DIR + "ordinalField.png" },

//      Meta-data
        //  Icons for field types
        { "FieldType.continuous.date.IMAGE",           IMAGES_DIR + "scaleDateField.png" },
        { "FieldType.continuous.time.IMAGE",           IMAGES_DIR + "scaleTimeField.png" },
        { "FieldType.continuous.timestamp.IMAGE",      IMAGES_DIR + "scaleTimestampField.png" },
        { "FieldType.ordinal.string.IMAGE",            IMAGES_DIR + "ordinalStringField.png" },
        { "FieldType.ordinal.date.IMAGE",              IMAGES_DIR + "ordinalDateField.png" },
        { "FieldType.ordinal.time.IMAGE",              IMAGES_DIR + "ordinalTimeField.png" },
        { "FieldType.ordinal.timestamp.IMAGE",         IMAGES_DIR + "ordinalTimestampField.png" },
        { "FieldType.nominal.string.IMAGE",            IMAGES_DIR + "nominalStringField.png" },
        { "FieldType.nominal.date.IMAGE",              IMAGES_DIR + "nominalDateField.png" },
        { "FieldType.nominal.time.IMAGE",              IMAGES_DIR + "nominalTimeField.png" },
        { "FieldType.nominal.timestamp.IMAGE",         IMAGES_DIR + "nominalTimestampField.png" },
        { "FieldType.discrete.string.IMAGE",           IMAGES_DIR + "discreteField.png" },
        { "FieldType.flag.string.IMAGE",               IMAGES_DIR + "flagStringField.png" },
        { "FieldType.flag.integer.IMAGE",              IMAGES_DIR + "measureFlag.png" },

        // Storage
        { "StorageType.string.LABEL",                  "Chaîne" },
        { "StorageType.string.IMAGE",                  IMAGES_DIR + "storageString.gif" },
        { "StorageType.integer.LABEL",                 "Entier" },
        { "StorageType.integer.IMAGE",                 IMAGES_DIR + "storageInteger.gif" },
        { "StorageType.real.LABEL",                    "Réel" },
        { "StorageType.real.IMAGE",                    IMAGES_DIR + "storageReal.gif" },
        { "StorageType.time.LABEL",                    "Heure" },
        { "StorageType.time.IMAGE",                    IMAGES_DIR + "storageTime.gif" },
        { "StorageType.date.LABEL",                    "Date" },
        { "StorageType.date.IMAGE",                    IMAGES_DIR + "storageDate.gif" },
        { "StorageType.timestamp.LABEL",               "Horodatage" },
        { "StorageType.timestamp.IMAGE",               IMAGES_DIR + "storageTimestamp.png" },
        { "StorageType.unknown.LABEL",                 "(inconnu)" },
        { "StorageType.unknown.IMAGE",                 IMAGES_DIR + "unknownField.gif" },

        // Measurement
        { "MeasurementType.continuous.LABEL",          "Continu" },
        { "MeasurementType.continuous.IMAGE",          IMAGES_DIR + "scaleField.png" },
        { "MeasurementType.discrete.LABEL",            "Discret" },
        { "MeasurementType.discrete.IMAGE",            IMAGES_DIR + "discreteField.png" },
        { "MeasurementType.nominal.LABEL",             "Nominales" },
        { "MeasurementType.nominal.IMAGE",             IMAGES_DIR + "nominalField.png" },
        { "MeasurementType.ordinal.LABEL",             "Ordinales" },
        { "MeasurementType.ordinal.IMAGE",             IMAGES_DIR + "ordinalField.png" },
        { "MeasurementType.flag.LABEL",                "Repère" },
        { "MeasurementType.flag.IMAGE",                IMAGES_DIR + "measureFlag.png" },
        { "MeasurementType.typeless.LABEL",            "Sans type" },
        { "MeasurementType.typeless.IMAGE",            IMAGES_DIR + "measureTypeless.png" },
        { "MeasurementType.unknown.LABEL",             "(inconnu)" },
        { "MeasurementType.unknown.IMAGE",             IMAGES_DIR + "unknownField.gif" },

        // Role
        { "RoleType.input.LABEL",                      "Entrée" },
        { "RoleType.input.IMAGE",                      IMAGES_DIR + "roleInput.gif" },
        { "RoleType.target.LABEL",                     "Cible" },
        { "RoleType.target.IMAGE",                     IMAGES_DIR + "roleTarget.gif" },
        { "RoleType.both.LABEL",                       "Les deux" },
        { "RoleType.both.IMAGE",                       IMAGES_DIR + "roleBoth.gif" },
        { "RoleType.partition.LABEL",                  "Partition" },
        { "RoleType.partition.IMAGE",                  IMAGES_DIR + "rolePartition.gif" },
        { "RoleType.split.LABEL",                      "Séparée" },
        { "RoleType.split.IMAGE",                      IMAGES_DIR + "roleSplit.gif" },
        { "RoleType.none.LABEL",                       "Aucun" },
        { "RoleType.none.IMAGE",                       IMAGES_DIR + "roleNone.gif" },

        // FieldGroup (Multiple-Response Set)
        { "FieldGroup.multiCategory.IMAGE",            IMAGES_DIR + "MCSetField.png" },
        { "FieldGroup.multiDichotomy.IMAGE",           IMAGES_DIR + "MDSetField.png" },

        //  File Types
        { "pasw.plaintext.LABEL",                      "Texte brut" },
        { "pasw.csv.LABEL",                            "Données délimitées par une virgule" },
        { "pasw.tab.LABEL",                            "Données séparées par des tabulations" },
        { "pasw.rtf.LABEL",                            "Document au format RTF" },
        { "pasw.html.LABEL",                           "Document HTML " },
        { "pasw.htmlc.LABEL",                          "Document HTMLC " },
        { "pasw.xml.LABEL",                            "Document XML " },
        { "pasw.pmml.LABEL",                           "Document PMML " },
        { "pasw.vizml.LABEL",                          "Document ViZML " },
        { "pasw.vizstyle.LABEL",                       "Document de style ViZ " },
        { "pasw.viztemplate.LABEL",                    "Modèle ViZ " },
        { "pasw.rule.LABEL",                           "Règle" },
        { "pasw.ruleset.LABEL",                        "Ensemble de règles" },
        { "pasw.jpeg.LABEL",                           "Image JPEG " },
        { "pasw.gif.LABEL",                            "Image GIF " },
        { "pasw.png.LABEL",                            "Image PNG" },
        { "pasw.svg.LABEL",                            "Données SVG" },
        { "pasw.zip.LABEL",                            "Données compressées au format ZIP" },
        //  ModelViewer -------------
        { "ModelViewerPanel.NoModel.LABEL",           "Aucun modèle n'est disponible." },

//      Utilities
        //  TargetFieldList

        { "TARGET_FIELD_LIST_CONTINUOUS_ERROR", "Il est impossible de placer des champs continus dans la liste." },
        { "TARGET_FIELD_LIST_ORDINAL_ERROR", "Il est impossible de placer des champs ordinaux dans la liste." },
        { "TARGET_FIELD_LIST_NOMINAL_ERROR", "Il est impossible de placer des champs nominaux dans la liste." },
        { "TARGET_FIELD_LIST_CATEGORICAL_ERROR", "Il est impossible de placer des champs qualitatifs dans la liste." },
        { "TARGET_FIELD_LIST_STRING_ERROR", "Il est impossible de placer des champs de chaîne dans la liste." },
        { "TARGET_FIELD_LIST_DATETIME_ERROR", "Il est impossible de placer des champs de date et d'heure dans la liste." },
        { "TARGET_FIELD_LIST_FLAG_ERROR", "Il est impossible de placer des champs booléens dans la liste." },
        { "TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR", "Il est impossible de placer des champs discrets dans la liste." },

        //  ProgressBar
        { "ProgressBar.Stop.LABEL",                   "Interrompre le traitement" },
        { "ProgressBar.Wait.LABEL",                   "Veuillez patienter..." },


    };
    
}

/*
 * Supplies the Spanish table of interface text, icon paths and keyboard mnemonics as a
 * ListResourceBundle keyed by dotted names. The static contents array holds the key–value rows.
 * getContents hands that array to the ResourceBundle machinery, which builds its lookup map from
 * it on first access and then answers getString or getObject calls. Every IMAGE value is built
 * from one folder constant, which getImageFolder also exposes so callers can resolve files in the
 * same place without reading the bundle.
 */
package com.obvezo.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the "_es" suffix on its name: a request for base
 * name com.obvezo.resource.CFResBundle with a Spanish locale loads it. Keys missing here fall back
 * to the parent bundle of the family, if a class or properties file exists for the plain base
 * name. The reflective load needs a public no-argument constructor. The implicit default
 * constructor provides one, so any constructor with parameters added later needs an explicit
 * no-argument constructor beside it.
 */
public class CFResBundle_es extends ListResourceBundle {
    /**
     * Classpath-relative folder for every IMAGE value. It has no leading slash and does end with a
     * slash, so names append directly. For example, IMAGES_DIR + "left_arrow.png" gives
     * "com/obvezo/resource/images/left_arrow.png". Because this is a compile-time constant, every
     * IMAGE value is a constant expression too, fixed before the table is built. If the folder
     * moves, every IMAGE entry follows from this one value, but the image files must move with it.
     */
    private static final String IMAGES_DIR = "com/obvezo/resource/images/";
    /**
     * Each row is {key, value}. Keys must be Strings and neither key nor value may be null, or the
     * first lookup throws NullPointerException or ClassCastException. Values are Strings except
     * the MNEMONIC rows, whose KeyEvent.VK_ int constants autobox to Integer, so read those with
     * getObject and cast; getString on them throws ClassCastException. Messages use Formatter
     * placeholders: String.format with the CANT_FIND_EXTENSION text and "xyz" yields "No se puede
     * ubicar la extensión: xyz". A key listed twice keeps its later row; both Dialog.No.LABEL rows
     * hold "No".
     */
    static Object[][] contents = {
        {"CONTROL_LABEL_SUFFIX", ":"},

        /* Common/MetaData/CF packaging error message */
        {"DOM_CREATION_ERROR", "Error de creación de DOM"},
        {"CANT_FIND_EXTENSION", "No se puede ubicar la extensión: %1$s"},
        {"MISSING_EXTENSION", "Falta una extensión en la extensión de la aplicación"},
        {"CANT_CLOSE_STREAM", "No se puede cerrar %1$s"},
        {"MISSING_VERSION", "Debe tener un atributo de versión en el elemento principal"},
        {"MISSING_RESOURCES", "Faltan recursos en la extensión"},
        {"MISSING_BUNDLE", "Falta un grupo en la extensión"},
        {"UNKNOWN_BUNDLE_TYPE", "Tipo desconocido de grupo de recursos: %1$s"},
        {"BAD_PRIMARY_ELEMENT", "Nombre de elemento DOM principal incorrecto: %1$s"},
        {"MISSING_MODULE_NAME", "Falta un nombre de módulo en la extensión"},
        {"CANT_READ_STREAM", "%1$s no puede leerse."},
        {"CANT_LOAD_COMPONENT", "No se puede cargar el componente: %1$s"},
        {"BAD_CONTAINER_TYPE", "Definición de ContainerType no válida: %1$s"},
        {"BAD_STATUS_CODE", "Definición de 'StatusCode' no válida: %1$s"},
        {"BAD_MODE_VALUES", "No se puede leer la extensión ModeValues"},
        {"UNKNOWN_UI_ELEMENT", "Elemento desconocido de la IU: %1$s"},
        {"BAD_APP_NAME", "Nombre de aplicación incorrecto: %1$s"},
        {"MISSING_TABBED_PANE", "Falta un panel con fichas: %1$s"},
        {"MISSING_FEATURE", "Falta una característica de la aplicación: %1$s"},
        {"MISSING_SIDEBAR_CTRL", "Falta un control de la barra lateral: %1$s"},
        {"MISSING_COMMAND_ACTIONS", "Falta el elemento 'CommandActions'"},
        {"BAD_MAIN_ELEMENT", "Elemento de especificación principal incorrecto"},
        {"CANT_FIND_TABS", "No se pueden ubicar fichas: %1$s"},
        {"CANT_FIND_SIDEBAR", "No se puede ubicar la barra lateral: %1$s"},
        {"CANT_FIND_FEATURE", "No se puede ubicar la función: %1$s"},
        {"CANT_FIND_ANCHOR", "No se pudo localizar el anclaje: %1$s"},

        /* PASW Menu arrow buttons for field control */
        {"ArrowButton.text.LABEL", "Haga clic para copiar o mover campos"},
        {"ArrowButton.text.TOOLTIP", "Haga clic para copiar o mover campos"},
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

        /* PASW FieldDisplay, for field presentation/labeling */
        {"FieldDisplay.order.LABEL", "Ordenar"},

        {"FieldDisplay.NaturalOrder.LABEL", "Ninguna"},
        {"FieldDisplay.NaturalOrder.MNEMONIC", KeyEvent.VK_N},
        {"FieldDisplay.NaturalOrder.TOOLTIP", "Ordenar campos por su orden de importación y creación"},

        {"FieldDisplay.NameOrder.LABEL", "Alfanumérico"},
        {"FieldDisplay.NameOrder.MNEMONIC", KeyEvent.VK_A},
        {"FieldDisplay.NameOrder.TOOLTIP", "Ordenar campos por nombre"}, 

        {"FieldDisplay.MeasurementOrder.LABEL", "Medida"},
        {"FieldDisplay.MeasurementOrder.MNEMONIC", KeyEvent.VK_M},
        {"FieldDisplay.MeasurementOrder.TOOLTIP", "Ordenar campos por tipo de medida"},

        {"FieldDisplay.StorageOrder.LABEL", "Almacenamiento"},
        {"FieldDisplay.StorageOrder.TOOLTIP", "Ordenar campos por tipo de almacenamiento"},

        {"FieldDisplay.AscendingOrder.TOOLTIP", "Utilizar orden ascendente"},
        {"FieldDisplay.AscendingOrder.IMAGE", IMAGES_DIR + "sortUp.gif"},
        {"FieldDisplay.AscendingOrder.MNEMONIC", KeyEvent.VK_S},
        {"FieldDisplay.DescendingOrder.TOOLTIP", "Utilizar orden descendente"},
        {"FieldDisplay.DescendingOrder.IMAGE", IMAGES_DIR + "sortDown.gif"},
        {"FieldDisplay.DescendingOrder.MNEMONIC", KeyEvent.VK_D},
        {"FieldDisplay.Ascending.TOOLTIP", "Clasificar en orden ascendente"},
        {"FieldDisplay.Ascending.IMAGE", IMAGES_DIR + "ascending.png"},
        {"FieldDisplay.Descending.TOOLTIP", "Clasificar en orden descendente"},
        {"FieldDisplay.Descending.IMAGE", IMAGES_DIR + "descending.png"},
        {"FieldDisplay.ShowLabels.TOOLTIP", "Visualizar etiquetas de campo"},
        {"FieldDisplay.ShowLabels.IMAGE", IMAGES_DIR + "showLabels.png"},
        {"FieldDisplay.ShowLabels.MNEMONIC", KeyEvent.VK_L},

        /* PASW Dialog, for all dialogs */
        {"Dialog.OK.LABEL", "Aceptar"},
        {"Dialog.Cancel.LABEL", "Cancelar"},
        {"Dialog.Yes.LABEL", "Sí"},
        {"Dialog.Yes.MNEMONIC", KeyEvent.VK_Y},
        {"Dialog.No.LABEL", "No"},
        {"Dialog.No.MNEMONIC", KeyEvent.VK_N},
        {"Dialog.Apply.LABEL", "Aplicar"},
        {"Dialog.Reset.LABEL", "Restablecer"},
        {"Dialog.No.LABEL", "No"},
        {"Dialog.Help.LABEL", "Ayuda"},

        /* File Browser strings, for the open, save and import/export dialogs */
        {"FileBrowser.Browse.LABEL", "Examinar..."},
        {"FileBrowser.open.LABEL", "Abrir"},
        {"FileBrowser.save.LABEL", "Guardar"},
        {"FileBrowser.import.LABEL", "Importar"},
        {"FileBrowser.export.LABEL", "Exportar"},

        /* Alert titles, for either alert or validation dialogs */
        {"AlertTitle.Error.LABEL", "Error"},
        {"AlertTitle.Warning.LABEL", "Advertencia"},
        {"AlertTitle.Information.LABEL", "Información"},

        /* Sub dialog button labels */
        {"SubDialog.Ignore.LABEL", "Ignorar"},
        {"SubDialog.Fix.LABEL", "Fijar"},

        /* Selection strings, for all-none and toolbar actions */
        {"Selection.emptySelection.LABEL", "(ninguno)"},
        {"Selection.selectAll.LABEL", "Todo"},
        {"Selection.selectAll.TOOLTIP", "Seleccionar todos los campos"},
        {"Selection.selectAll.MNEMONIC", KeyEvent.VK_A},
        {"Selection.selectNone.LABEL", "Ninguna"},
        {"Selection.selectNone.MNEMONIC", KeyEvent.VK_N},
        {"Selection.moveUp.TOOLTIP", "Mover la selección hacia arriba"},
        {"Selection.moveUp.IMAGE", IMAGES_DIR + "moveUp.gif"},
        {"Selection.moveDown.TOOLTIP", "Mover la selección hacia abajo"},
        {"Selection.moveDown.IMAGE", IMAGES_DIR + "moveDown.gif"},
        {"Selection.moveToTop.TOOLTIP", "Mover la selección a la parte superior"},
        {"Selection.moveToTop.IMAGE", IMAGES_DIR + "moveToTop.gif"},
        {"Selection.moveToBottom.TOOLTIP", "Mover la selección a la parte inferior"},
        {"Selection.moveToBottom.IMAGE", IMAGES_DIR + "moveToBottom.gif"},

        {"Selection.insert.TOOLTIP", "Insertar nueva fila"},
        {"Selection.insert.IMAGE", IMAGES_DIR + "addrow.gif"},
        {"Selection.delete.TOOLTIP", "Eliminar selección"},
        {"Selection.delete.IMAGE", IMAGES_DIR + "delete.gif"},

        {"FieldSelection.fieldChooser.TOOLTIP", "Abrir el selector de campo"},
        {"FieldSelection.fieldChooser.IMAGE", IMAGES_DIR + "fieldChooser.gif"},
        {"FieldSelection.fieldChooserDialogTitle", "Selector de campo"},
        {"FieldSelection.selectFlags.TOOLTIP", "Seleccionar todos los campos de marcas"},
        {"FieldSelection.selectFlags.IMAGE", IMAGES_DIR + "measureFlag.png"},
        {"FieldSelection.selectSets.TOOLTIP", "Seleccionar todos los campos de respuesta múltiple"},
        {"FieldSelection.selectSets.IMAGE", IMAGES_DIR + "nominalField.png"},
        {"FieldSelection.selectRanges.TOOLTIP", "Seleccionar todos los campos continuos"},
        {"FieldSelection.selectRanges.IMAGE", IMAGES_DIR + "scaleField.png"},
        {"FieldSelection.selectDiscrete.TOOLTIP", "Seleccionar todos los campos discretos"},
        {"FieldSelection.selectDiscrete.IMAGE", IMAGES_DIR + "discreteField.png"},
        {"FieldSelection.selectNominals.TOOLTIP", "Seleccionar todos los campos nominales"},
        {"FieldSelection.selectNominals.IMAGE", IMAGES_DIR + "nominalField.png"},
        {"FieldSelection.selectOrdinals.TOOLTIP", "Seleccionar todos los campos ordinales"},
        {"FieldSelection.selectOrdinals.IMAGE", IMAGES_DIR + "ordinalField.png"},

        /* Field type icons */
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

        /* Field storage type label strings, for all storage type dropdown menus */
        {"StorageType.string.LABEL", "Cadena"},
        {"StorageType.string.IMAGE", IMAGES_DIR + "storageString.gif"},
        {"StorageType.integer.LABEL", "Entero"},
        {"StorageType.integer.IMAGE", IMAGES_DIR + "storageInteger.gif"},
        {"StorageType.real.LABEL", "Real"},
        {"StorageType.real.IMAGE", IMAGES_DIR + "storageReal.gif"},
        {"StorageType.time.LABEL", "Hora"},
        {"StorageType.time.IMAGE", IMAGES_DIR + "storageTime.gif"},
        {"StorageType.date.LABEL", "Fecha"},
        {"StorageType.date.IMAGE", IMAGES_DIR + "storageDate.gif"},
        {"StorageType.timestamp.LABEL", "Marca de tiempo"},
        {"StorageType.timestamp.IMAGE", IMAGES_DIR + "storageTimestamp.png"},
        {"StorageType.unknown.LABEL", "(desconocido)"},
        {"StorageType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif"},

        /* Measurement type label strings, for all measurement type dropdown menus */
        {"MeasurementType.continuous.LABEL", "Continuo"},
        {"MeasurementType.continuous.IMAGE", IMAGES_DIR + "scaleField.png"},
        {"MeasurementType.discrete.LABEL", "Discreto"},
        {"MeasurementType.discrete.IMAGE", IMAGES_DIR + "discreteField.png"},
        {"MeasurementType.nominal.LABEL", "Nominal"},
        {"MeasurementType.nominal.IMAGE", IMAGES_DIR + "nominalField.png"},
        {"MeasurementType.ordinal.LABEL", "Ordinal"},
        {"MeasurementType.ordinal.IMAGE", IMAGES_DIR + "ordinalField.png"},
        {"MeasurementType.flag.LABEL", "Marcar"},
        {"MeasurementType.flag.IMAGE", IMAGES_DIR + "measureFlag.png"},
        {"MeasurementType.typeless.LABEL", "Sin tipo"},
        {"MeasurementType.typeless.IMAGE", IMAGES_DIR + "measureTypeless.png"},
        {"MeasurementType.unknown.LABEL", "(desconocido)"},
        {"MeasurementType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif"},

        /* Role type label strings, for all role type dropdown menus */
        {"RoleType.input.LABEL", "Entrada"},
        {"RoleType.input.IMAGE", IMAGES_DIR + "roleInput.gif"},
        {"RoleType.target.LABEL", "Objetivo"},
        {"RoleType.target.IMAGE", IMAGES_DIR + "roleTarget.gif"},
        {"RoleType.both.LABEL", "Ambos"},
        {"RoleType.both.IMAGE", IMAGES_DIR + "roleBoth.gif"},
        {"RoleType.partition.LABEL", "Partición"},
        {"RoleType.partition.IMAGE", IMAGES_DIR + "rolePartition.gif"},
        {"RoleType.split.LABEL", "Segmentar"},
        {"RoleType.split.IMAGE", IMAGES_DIR + "roleSplit.gif"},
        {"RoleType.none.LABEL", "Ninguna"},
        {"RoleType.none.IMAGE", IMAGES_DIR + "roleNone.gif"},

        /* MultiResponse + Multiple Dichotomy icons */
        {"FieldGroup.multiCategory.IMAGE", IMAGES_DIR + "MCSetField.png"},
        {"FieldGroup.multiDichotomy.IMAGE", IMAGES_DIR + "MDSetField.png"},

        /* Filetype labels for some text/import/export file types */
        {"pasw.plaintext.LABEL", "Texto sin formato"},
        {"pasw.csv.LABEL", "Datos delimitados por comas"},
        {"pasw.tab.LABEL", "Datos delimitados por tabulaciones"},
        {"pasw.rtf.LABEL", "Documento de texto enriquecido"},
        {"pasw.html.LABEL", "Documento HTML"},
        {"pasw.htmlc.LABEL", "Documento HTMLC"},
        {"pasw.xml.LABEL", "Documento XML"},
        {"pasw.pmml.LABEL", "Documento PMML"},
        {"pasw.vizml.LABEL", "Documento ViZML"},
        {"pasw.vizstyle.LABEL", "Documento de estilo ViZ"},
        {"pasw.viztemplate.LABEL", "Plantilla ViZ"},
        {"pasw.rule.LABEL", "Regla"},
        {"pasw.ruleset.LABEL", "Conjunto de reglas"},
        {"pasw.jpeg.LABEL", "Imagen JPEG"},
        {"pasw.gif.LABEL", "Imagen GIF"},
        {"pasw.png.LABEL", "Imagen PNG"},
        {"pasw.svg.LABEL", "Datos SVG"},
        {"pasw.zip.LABEL", "Datos comprimidos con formato ZIP"},

        // Model viewer No Model string

        {"ModelViewerPanel.NoModel.LABEL", "No hay ningún modelo disponible."},

        // Target field validation error strings
        
        {"TARGET_FIELD_LIST_CONTINUOUS_ERROR", "Los campos continuos no se pueden colocar en la lista."},
        {"TARGET_FIELD_LIST_ORDINAL_ERROR", "Los campos ordinales no se pueden colocar en la lista."},
        {"TARGET_FIELD_LIST_NOMINAL_ERROR", "Los campos nominales no se pueden colocar en la lista."},
        {"TARGET_FIELD_LIST_CATEGORICAL_ERROR","Los campos categóricos no se pueden colocar en la lista."},
        {"TARGET_FIELD_LIST_STRING_ERROR","Los campos de cadena no se pueden colocar en la lista."},
        {"TARGET_FIELD_LIST_DATETIME_ERROR","Los campos de fecha y hora no se pueden colocar en la lista."},
        {"TARGET_FIELD_LIST_FLAG_ERROR","Los campos de marca no se pueden colocar en la lista."},
        {"TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR","Los campos discretos no se pueden colocar en la lista."},
        
        // ProgressBar strings:
        
        {"ProgressBar.Stop.LABEL", "Detener procesamiento"},
        {"ProgressBar.Wait.LABEL", "Espere..."}, 
        
        

    };

    /**
     * Returns the same constant that every IMAGE value is built from, so a caller can append a
     * file name without writing the folder out again. For example, getImageFolder() + "delete.gif"
     * equals the value stored under Selection.delete.IMAGE. Because the method is static, it needs
     * no bundle instance and gives the same result whichever locale's bundle is in use, while the
     * IMAGE entries can only be reached through a bundle lookup.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns "com.obvezo.resource.CFResBundle_es", the fully qualified class name with the locale
     * suffix included. When this name is passed to ResourceBundle.getBundle as a base name, this
     * class is the last fallback for that lookup.
     */
    public static String getDefaultResourceBundleName() {
        // The name is read from the class literal rather than written as a string literal, so
        // renaming the class or moving its package keeps the returned name correct with no edit
        // here.
        return CFResBundle_es.class.getName();
    }

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle calls this once per
     * instance, on the first lookup or keys() call, and copies the rows into its own map. Changes
     * to contents after that point therefore reach only bundle instances that have not yet loaded.
     * ResourceBundle.getBundle also caches the bundles it loads, so edits made after first use
     * usually go unseen. Row order has no effect on lookup, except that a repeated key takes its
     * last value.
     */
    @Override
    public Object[][] getContents() { return contents; }

}

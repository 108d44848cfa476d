/*
 * Supplies Traditional Chinese UI text, error-message patterns, keyboard mnemonic codes and
 * classpath image paths to Java's ResourceBundle lookup. ListResourceBundle calls getContents to
 * get the static contents table, then answers getString and getObject calls from it, so each key
 * here must match the key a caller asks for. Two static helpers return the image-path prefix and
 * this class's own qualified name, so callers can build image locations and name the bundle
 * without holding an instance. The only state is the static array, which every instance shares.
 */
package com.obvezo.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * This is the Traditional Chinese resource bundle for Client-Server Framework-based projects.
 *
 */
public class CFResBundle_zh_TW extends ListResourceBundle
  {
  /**
   * Image paths are built by joining this prefix directly to a file name, so it must keep its
   * trailing slash. For example, IMAGES_DIR + "sortUp.gif" gives
   * "com/obvezo/resource/images/sortUp.gif". The path uses '/' separators and no leading slash, so
   * it names a location relative to the classpath root rather than a file system path. Because it
   * is a compile-time constant, every IMAGE entry is concatenated at compile time.
   */
  private static final String IMAGES_DIR = "com/obvezo/resource/images/";
  
  /**
   * Each row is a key followed by its value, and ListResourceBundle reads the whole table into a
   * map. A key listed twice therefore keeps only its later value, and a null key or value makes
   * that load throw NullPointerException. Text containing %1$s is a Formatter pattern:
   * String.format(getString("CANT_FIND_TABS"), "main") gives "無法找到索引標籤：main". MNEMONIC values are
   * int key codes boxed to Integer, so getString on those keys throws ClassCastException and
   * callers must use getObject. IMAGE values are only path strings; nothing here loads an image.
   */
  static Object[][] contents = {

    { "CONTROL_LABEL_SUFFIX", "：" },
    //Some common error messages
    { "DOM_CREATION_ERROR", "建立 DOM 時發生錯誤" },

    { "CANT_FIND_EXTENSION", "無法找到延伸：%1$s" },
    { "MISSING_EXTENSION", "app-extension 中缺少延伸" },
    { "CANT_CLOSE_STREAM", "無法關閉 %1$s" },
    { "MISSING_VERSION", "主要元素中必須具備版本屬性" },
    { "MISSING_RESOURCES", "延伸中缺少資源" },
    { "MISSING_BUNDLE", "延伸中缺少配套" },
    { "UNKNOWN_BUNDLE_TYPE", "未知資源配套類型：%1$s" },

    { "BAD_PRIMARY_ELEMENT", "錯誤的主要 DOM 元素名稱：%1$s" },
    { "MISSING_MODULE_NAME", "延伸中缺少模組名稱" },
    { "CANT_READ_STREAM", "無法讀取 %1$s。" },
    { "CANT_LOAD_COMPONENT", "無法載入元件：%1$s" },
    { "BAD_CONTAINER_TYPE", "無效的 ContainerType 定義：%1$s" },
    { "BAD_STATUS_CODE", "無效的 'StatusCode' 定義：%1$s" },
    /* For states that use ModeValues */
    { "BAD_MODE_VALUES", "無法讀取延伸 ModeValues" },
    /* Generic UI element type not recognized */
    { "UNKNOWN_UI_ELEMENT", "未知 UI 元素：%1$s" },

    /* For module 'properties' files */
    { "BAD_APP_NAME", "應用程式名稱錯誤：%1$s" },

    { "MISSING_TABBED_PANE", "缺少有索引標籤的窗格：%1$s" },
    { "MISSING_FEATURE", "缺少應用程式功能：%1$s" },
    { "MISSING_SIDEBAR_CTRL", "缺少側欄控制項：%1$s" },
    { "MISSING_COMMAND_ACTIONS", "缺少 'CommandActions' 元素" },
    { "BAD_MAIN_ELEMENT", "錯誤的主要規格元素" },

    { "CANT_FIND_TABS", "無法找到索引標籤：%1$s" },
    { "CANT_FIND_SIDEBAR", "無法找到側欄：%1$s" },
    { "CANT_FIND_FEATURE", "無法找到功能：%1$s" },
    { "CANT_FIND_ANCHOR", "找不到錨點：%1$s" },
    

    /* ArrowButton resources */
    { "ArrowButton.text.LABEL", "按一下以複製或移動欄位" },
    { "ArrowButton.text.TOOLTIP", "按一下以複製或移動欄位" },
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

    /* FieldDisplay options */
    { "FieldDisplay.order.LABEL", "排序" },
    { "FieldDisplay.NaturalOrder.LABEL", "無(N)" },
	{ "FieldDisplay.NaturalOrder.MNEMONIC", KeyEvent.VK_N },
	{ "FieldDisplay.NaturalOrder.TOOLTIP", "依匯入與建立順序排序欄位" },
    { "FieldDisplay.NameOrder.LABEL", "文數字(A)" },
    { "FieldDisplay.NameOrder.MNEMONIC", KeyEvent.VK_A },
    { "FieldDisplay.NameOrder.TOOLTIP", "依名稱排序欄位" },
    { "FieldDisplay.MeasurementOrder.LABEL", "測量(M)" },
    { "FieldDisplay.MeasurementOrder.MNEMONIC", KeyEvent.VK_M },
    { "FieldDisplay.MeasurementOrder.TOOLTIP", "依測量類型排序欄位" },
    { "FieldDisplay.StorageOrder.LABEL", "儲存" },
    { "FieldDisplay.StorageOrder.TOOLTIP", "依儲存類型排序欄位" },

    { "FieldDisplay.AscendingOrder.TOOLTIP", "使用遞增排序" },
    { "FieldDisplay.AscendingOrder.IMAGE", IMAGES_DIR + "sortUp.gif" },
    { "FieldDisplay.AscendingOrder.MNEMONIC", KeyEvent.VK_S },
    { "FieldDisplay.DescendingOrder.TOOLTIP", "使用遞減排序" },
    { "FieldDisplay.DescendingOrder.IMAGE", IMAGES_DIR + "sortDown.gif" },
    { "FieldDisplay.DescendingOrder.MNEMONIC", KeyEvent.VK_D },

    { "FieldDisplay.Ascending.TOOLTIP", "遞增排序" },
    { "FieldDisplay.Ascending.IMAGE", IMAGES_DIR + "ascending.png" },

    { "FieldDisplay.Descending.TOOLTIP", "遞減排序" },
    { "FieldDisplay.Descending.IMAGE", IMAGES_DIR + "descending.png" },

    { "FieldDisplay.ShowLabels.TOOLTIP", "依標示顯示欄位" },
    { "FieldDisplay.ShowLabels.IMAGE", IMAGES_DIR + "showLabels.png" },
    { "FieldDisplay.ShowLabels.MNEMONIC", KeyEvent.VK_L },


    /* Options common to various panels and dialogs */
    { "Dialog.OK.LABEL", "確定" },
    { "Dialog.Cancel.LABEL", "取消" },
    { "Dialog.Yes.LABEL", "是(Y)" },
    { "Dialog.Yes.MNEMONIC", KeyEvent.VK_Y },
    { "Dialog.No.LABEL", "否(N)" },
    { "Dialog.No.MNEMONIC", KeyEvent.VK_N },
    { "Dialog.Apply.LABEL", "套用" },
    { "Dialog.Reset.LABEL", "重設" },
    { "Dialog.No.LABEL", "否(N)" },
    { "Dialog.Help.LABEL", "輔助說明" },


    /* FileBrowser buttons */
    { "FileBrowser.Browse.LABEL", "瀏覽..." },
    { "FileBrowser.open.LABEL", "開啟" },
    { "FileBrowser.save.LABEL", "儲存" },
    { "FileBrowser.import.LABEL", "匯入" },
    { "FileBrowser.export.LABEL", "輸出" },
    
    /* AlertTitle labels */
    { "AlertTitle.Error.LABEL", "錯誤" },
    { "AlertTitle.Warning.LABEL", "警告" },
    { "AlertTitle.Information.LABEL", "資訊" },

    /* SubDialog option names */
    { "SubDialog.Ignore.LABEL", "忽略" },
    { "SubDialog.Fix.LABEL", "固定" },
    
    /* Selection panel labels and actions for generic data lists      */
    { "Selection.emptySelection.LABEL", "(無)" },
    { "Selection.selectAll.LABEL", "全部(A)" },
    { "Selection.selectAll.TOOLTIP", "選取所有欄位" },
	{ "Selection.selectAll.MNEMONIC", KeyEvent.VK_A },
	{ "Selection.selectNone.LABEL", "無(N)" },
	{ "Selection.selectNone.MNEMONIC", KeyEvent.VK_N },
    
    { "Selection.moveUp.TOOLTIP", "將所選項目上移" },
    { "Selection.moveUp.IMAGE", IMAGES_DIR + "moveUp.gif" },
    { "Selection.moveDown.TOOLTIP", "將所選項目下移" },
    { "Selection.moveDown.IMAGE", IMAGES_DIR + "moveDown.gif" },

    { "Selection.moveToTop.TOOLTIP", "將所選項目移至頂部" },
    { "Selection.moveToTop.IMAGE", IMAGES_DIR + "moveToTop.gif" },
    { "Selection.moveToBottom.TOOLTIP", "將所選項目移至底部" },
    { "Selection.moveToBottom.IMAGE", IMAGES_DIR + "moveToBottom.gif" },

    { "Selection.insert.TOOLTIP", "插入新列" },
    { "Selection.insert.IMAGE", IMAGES_DIR + "addrow.gif" },

    { "Selection.delete.TOOLTIP", "刪除選取項目" },
    { "Selection.delete.IMAGE", IMAGES_DIR + "delete.gif" },

    /* FieldChooserDialog */
    { "FieldSelection.fieldChooser.TOOLTIP", "開啟欄位選擇器" },
    { "FieldSelection.fieldChooser.IMAGE", IMAGES_DIR + "fieldChooser.gif" },
    { "FieldSelection.fieldChooserDialogTitle", "欄位選擇器" },

    { "FieldSelection.selectFlags.TOOLTIP", "選取所有旗幟欄位" },
    { "FieldSelection.selectFlags.IMAGE", IMAGES_DIR + "measureFlag.png" },

    { "FieldSelection.selectSets.TOOLTIP", "選取所有複選題欄位" },
    { "FieldSelection.selectSets.IMAGE", IMAGES_DIR + "nominalField.png" },

    { "FieldSelection.selectRanges.TOOLTIP", "選取所有連續欄位" },
    { "FieldSelection.selectRanges.IMAGE", IMAGES_DIR + "scaleField.png" },

    { "FieldSelection.selectDiscrete.TOOLTIP", "選取所有離散欄位" },
    { "FieldSelection.selectDiscrete.IMAGE", IMAGES_DIR + "discreteField.png" },

    { "FieldSelection.selectNominals.TOOLTIP", "選取所有名義欄位" },
    { "FieldSelection.selectNominals.IMAGE", IMAGES_DIR + "nominalField.png" },

    { "FieldSelection.selectOrdinals.TOOLTIP", "選取所有次序欄位" },
    { "FieldSelection.selectOrdinals.IMAGE", IMAGES_DIR + "ordinalField.png" },

    /* Field type icons */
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


    /* Storage type options and icons */
    { "StorageType.string.LABEL", "字串" },
    { "StorageType.string.IMAGE", IMAGES_DIR + "storageString.gif" },

    { "StorageType.integer.LABEL", "整數" },
    { "StorageType.integer.IMAGE", IMAGES_DIR + "storageInteger.gif" },

    { "StorageType.real.LABEL", "實數" },
    { "StorageType.real.IMAGE", IMAGES_DIR + "storageReal.gif" },

    { "StorageType.time.LABEL", "時間" },
    { "StorageType.time.IMAGE", IMAGES_DIR + "storageTime.gif" },

    { "StorageType.date.LABEL", "日期" },
    { "StorageType.date.IMAGE", IMAGES_DIR + "storageDate.gif" },

    { "StorageType.timestamp.LABEL", "時間戳記" },
    { "StorageType.timestamp.IMAGE", IMAGES_DIR + "storageTimestamp.png" },

    { "StorageType.unknown.LABEL", "(未知)" },
    { "StorageType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif" },

    /* Measure/measurement type options and icons */
    { "MeasurementType.continuous.LABEL", "連續的" },
    { "MeasurementType.continuous.IMAGE", IMAGES_DIR + "scaleField.png" },

    { "MeasurementType.discrete.LABEL", "離散" },
    { "MeasurementType.discrete.IMAGE", IMAGES_DIR + "discreteField.png" },

    { "MeasurementType.nominal.LABEL", "名義" },
    { "MeasurementType.nominal.IMAGE", IMAGES_DIR + "nominalField.png" },

    { "MeasurementType.ordinal.LABEL", "次序" },
    { "MeasurementType.ordinal.IMAGE", IMAGES_DIR + "ordinalField.png" },

    { "MeasurementType.flag.LABEL", "標示" },
    { "MeasurementType.flag.IMAGE", IMAGES_DIR + "measureFlag.png" },

    { "MeasurementType.typeless.LABEL", "無類型" },
    { "MeasurementType.typeless.IMAGE", IMAGES_DIR + "measureTypeless.png" },

    { "MeasurementType.unknown.LABEL", "(未知)" },
    { "MeasurementType.unknown.IMAGE", IMAGES_DIR + "unknownField.gif" },


    { "RoleType.input.LABEL", "輸入" },
    { "RoleType.input.IMAGE", IMAGES_DIR + "roleInput.gif" },
    { "RoleType.target.LABEL", "目標" },
    { "RoleType.target.IMAGE", IMAGES_DIR + "roleTarget.gif" },
    { "RoleType.both.LABEL", "兩者" },
    { "RoleType.both.IMAGE", IMAGES_DIR + "roleBoth.gif" },
    { "RoleType.partition.LABEL", "分割" },
    { "RoleType.partition.IMAGE", IMAGES_DIR + "rolePartition.gif" },
    { "RoleType.split.LABEL", "分割" },
    { "RoleType.split.IMAGE", IMAGES_DIR + "roleSplit.gif" },
    { "RoleType.none.LABEL", "無" },
    { "RoleType.none.IMAGE", IMAGES_DIR + "roleNone.gif" },

    { "FieldGroup.multiCategory.IMAGE", IMAGES_DIR + "MCSetField.png" },
    { "FieldGroup.multiDichotomy.IMAGE", IMAGES_DIR + "MDSetField.png" },

    /* Document types */
    { "pasw.plaintext.LABEL", "純文字" },
    { "pasw.csv.LABEL", "逗號分隔的資料" },
    { "pasw.tab.LABEL", "以 Tab 分隔的資料" },
    { "pasw.rtf.LABEL", "Rich Text 格式文件" },
    { "pasw.html.LABEL", "HTML 文件" },
    { "pasw.htmlc.LABEL", "HTMLC 文件" },
    { "pasw.xml.LABEL", "XML 文件" },
    { "pasw.pmml.LABEL", "PMML 文件" },
    { "pasw.vizml.LABEL", "ViZML 文件" },
    { "pasw.vizstyle.LABEL", "ViZ 樣式文件" },
    { "pasw.viztemplate.LABEL", "ViZ 範本" },
    { "pasw.rule.LABEL", "規則" },
    { "pasw.ruleset.LABEL", "規則集合" },
    { "pasw.jpeg.LABEL", "JPEG 影像" },
    { "pasw.gif.LABEL", "GIF 影像" },
    { "pasw.png.LABEL", "PNG 影像" },
    { "pasw.svg.LABEL", "SVG 資料" },
    { "pasw.zip.LABEL", "ZIP 壓縮資料" },

    { "ModelViewerPanel.NoModel.LABEL", "無可用模式。" },

    { "TARGET_FIELD_LIST_CONTINUOUS_ERROR", "連續欄位無法放置於清單中。" },
    { "TARGET_FIELD_LIST_ORDINAL_ERROR", "次序欄位無法放置於清單中。" },
    { "TARGET_FIELD_LIST_NOMINAL_ERROR", "名義欄位無法放置於清單中。" },
    { "TARGET_FIELD_LIST_CATEGORICAL_ERROR", "類別欄位無法放置於清單中。" },
    { "TARGET_FIELD_LIST_STRING_ERROR", "字串欄位無法放置於清單中。" },
    { "TARGET_FIELD_LIST_DATETIME_ERROR", "日期和時間欄位無法放置於清單中。" },
    { "TARGET_FIELD_LIST_FLAG_ERROR", "旗幟欄位無法放置於清單中。" },
    { "TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR", "離散欄位無法放置於清單中。" },
    /* Progress bar texts */
    { "ProgressBar.Stop.LABEL", "停止處理 " }, 
    { "ProgressBar.Wait.LABEL", "請稍候..." }    

  };
    /**
     * Return the name of the resource images folder to use
     * Each locale may have a specific set of images
     *
     */
    public static String getImageFolder()
    {
      // Returns the same prefix that every IMAGE entry starts with, trailing slash included, so a
      // caller can append a file name: getImageFolder() + "delete.gif" gives
      // "com/obvezo/resource/images/delete.gif". The path has no leading slash, so it should be
      // resolved through a ClassLoader, which reads names from the classpath root.
      // Class.getResource would instead resolve it relative to the calling class's package.
      // Changing IMAGES_DIR changes this result and all the IMAGE values together.
      return IMAGES_DIR;
    }
  /**
   *  Return the name of the String resource bundle the default
   *  resource bundle to be used
   *
   *  @return the name of the default resource bundle
   */
  public static String getDefaultResourceBundleName()
    {
    // The name is a fixed literal equal to this class's fully qualified name, not one derived from
    // the class at run time. It stays correct only while the class keeps this package and simple
    // name. If the class is moved or renamed without editing this string, ResourceBundle.getBundle
    // given this name throws MissingResourceException.
    return "com.obvezo.resource.CFResBundle_zh_TW";
    }

  /**
   * Gets the contents for the resource bundle.
   */
    @Override
    public Object[][] getContents()
    {
       // ListResourceBundle calls this the first time it needs its lookup table and then keeps the
       // map it built. Later changes to the static array therefore do not reach a bundle that has
       // already loaded. The array itself is returned, not a copy, and it is the one shared by
       // every instance of this class.
       return contents;
    }
  }

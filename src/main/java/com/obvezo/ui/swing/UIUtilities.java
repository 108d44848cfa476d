package com.obvezo.ui.swing;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.specification.ArgSpecification;
import com.obvezo.core.extension.specification.FormatSpecification;
import com.obvezo.core.extension.specification.LayoutSpecification;
import com.obvezo.core.extension.specification.MessageType;
import com.obvezo.core.extension.specification.UIElementProperties;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.common.extension.XMLElement;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.common.field.FieldComboBoxModel;
import com.obvezo.ui.swing.common.field.FieldListRenderer;
import com.obvezo.ui.swing.control.AbstractSwingControl;
import com.obvezo.ui.swing.control.AbstractTextControl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

/**
 * Shared Swing helpers of the framework UI: configuring labels, buttons, tabs and texts from
 * resources, formatting specification messages, focus requests, and building GridBag constraints
 * from layout constraints. Resource keys get the provider's suffixes (.LABEL, .MNEMONIC, .TOOLTIP,
 * .IMAGE); text keys (Format textKey, titles, borders) are plain keys.
 */
public class UIUtilities {

   private static UIUtilities instance = null;

   /**
    * Space around an element; the same as a DefaultControlPanel's default insets.
    */
   private static final Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);

   private UIUtilities() {
   }

   public static UIUtilities getInstance() {
      if (instance == null) {
         instance = new UIUtilities();
      }
      return instance;
   }

   /**
    * Formats the text of the textKey with its Arg values in order, as MessageFormat arguments
    * {0}, {1}, ... An Arg names a property or gives a literal value of its value type.
    * 
    * @param fromControls true to read properties from the controls' current values, false to read
    *           them from the property set (for validation, after the controls were applied)
    * @return the text, or null when the key has no resource text
    */
   public static String formatText(ControlManager manager, SwingResourceProvider resourceProvider, FormatSpecification format, boolean fromControls) {
      String text = resourceProvider.getString(format.getTextKey());
      if (text == null) {
         return null;
      }
      List<Object> args = new ArrayList<Object>();
      Iterator<ArgSpecification> it = format.getChildElements("Arg");
      while (it.hasNext()) {
         ArgSpecification arg = it.next();
         String property = arg.getProperty();
         if (property != null && property.length() > 0) {
            args.add(fromControls ? manager.getControlValueByPath(property) : manager.getPropertiedObject().getProperty(property));
         } else {
            args.add(toValue(arg.getValue(), arg.getValueType()));
         }
      }
      if (args.isEmpty()) {
         return text;
      }
      Locale locale = resourceProvider.getUISession().getResourceLocale();
      return new MessageFormat(text, locale).format(args.toArray());
   }

   /**
    * Numbers become Integer or Double so MessageFormat formats them for the locale; other
    * literals stay text.
    */
   private static Object toValue(String value, ValueType type) {
      if (value != null && type == ValueType.INTEGER) {
         return Integer.valueOf(value.trim());
      } else if (value != null && type == ValueType.DOUBLE) {
         return Double.valueOf(value.trim());
      }
      return value;
   }

   /**
    * The text of the title key, or for no key the system title of the message type
    * (AlertTitle.Error, AlertTitle.Warning, AlertTitle.Information).
    */
   public String getMessageTitle(SwingResourceProvider resourceProvider, String titleKey, MessageType messageType) {
      if (titleKey != null && titleKey.length() > 0) {
         String title = resourceProvider.getString(titleKey);
         if (title != null) {
            return title;
         }
      }
      String key = "AlertTitle.Information";
      if (messageType == MessageType.ERROR) {
         key = "AlertTitle.Error";
      } else if (messageType == MessageType.WARNING) {
         key = "AlertTitle.Warning";
      }
      return resourceProvider.getSystemResourceProvider().getLabel(key);
   }

   /**
    * The text placed after a control label, from the system resource CONTROL_LABEL_SUFFIX.
    */
   public String getControlSeparator(SwingResourceProvider resourceProvider) {
      String separator = resourceProvider.getSystemResourceProvider().getString("CONTROL_LABEL_SUFFIX");
      return (separator == null) ? "" : separator;
   }

   public void requestFocusForControl(Control control) {
      requestFocusForComponent(((AbstractSwingControl) control).getLayoutComponent());
   }

   /**
    * Selects the tabs the component lies on, then focuses it, or its first focusable part when it
    * is a panel or scroll pane.
    */
   public void requestFocusForComponent(JComponent component) {
      Component child = component;
      for (Container parent = component.getParent(); parent != null; parent = parent.getParent()) {
         if (parent instanceof JTabbedPane) {
            ((JTabbedPane) parent).setSelectedComponent(child);
         }
         child = parent;
      }
      Component target = findFocusTarget(component);
      if (target != null) {
         target.requestFocusInWindow();
      }
   }

   private Component findFocusTarget(Component component) {
      if (component instanceof JScrollPane) {
         return findFocusTarget(((JScrollPane) component).getViewport().getView());
      }
      if (component instanceof JPanel) {
         for (Component child : ((JPanel) component).getComponents()) {
            Component target = findFocusTarget(child);
            if (target != null) {
               return target;
            }
         }
         return null;
      }
      return (component != null && component.isFocusable() && component.isEnabled() && component.isVisible()) ? component : null;
   }

   /**
    * Applies the element's border: its borderType, titled with the text of borderTitleKey.
    */
   public void configureComponent(JComponent component, XMLElement spec, SwingResourceProvider resourceProvider) {
      UIElementProperties properties = UIElementProperties.getInstance();
      Border border = null;
      if (properties.isBorderLined(spec)) {
         border = BorderFactory.createLineBorder(Color.GRAY);
      } else if (properties.isBorderEtched(spec)) {
         border = BorderFactory.createEtchedBorder();
      } else if (properties.isBorderRaised(spec)) {
         border = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
      } else if (properties.isBorderLowered(spec)) {
         border = BorderFactory.createLoweredBevelBorder();
      } else if (properties.isBorderHorizontal(spec)) {
         border = BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY);
      }
      if (properties.isBorderTitled(spec)) {
         String title = resourceProvider.getString(properties.getBorderTitle(spec));
         border = BorderFactory.createTitledBorder(border, title, TitledBorder.LEADING, TitledBorder.DEFAULT_POSITION);
      }
      if (border != null) {
         component.setBorder(border);
      }
   }

   public JLabel createLabel(String resourceKey, SwingResourceProvider resourceProvider, boolean addSuffix) {
      JLabel label = new JLabel();
      configureLabel(label, resourceKey, resourceProvider, addSuffix);
      return label;
   }

   /**
    * Sets the text, mnemonic, tooltip and icon the key has; parts without a resource stay as they
    * are.
    * 
    * @param addSuffix true to end the text with the control separator
    */
   public void configureLabel(JLabel label, String resourceKey, SwingResourceProvider resourceProvider, boolean addSuffix) {
      String text = resourceProvider.getLabel(resourceKey);
      if (text != null) {
         String separator = getControlSeparator(resourceProvider);
         if (addSuffix && text.length() > 0 && !text.endsWith(separator)) {
            text = text + separator;
         }
         label.setText(text);
      }
      Integer mnemonic = resourceProvider.getAccessKey(resourceKey);
      if (mnemonic != null) {
         label.setDisplayedMnemonic(mnemonic.intValue());
      }
      String tooltip = resourceProvider.getTooltip(resourceKey);
      if (tooltip != null) {
         label.setToolTipText(tooltip);
      }
      URL image = resourceProvider.getImageURL(resourceKey);
      if (image != null) {
         label.setIcon(new ImageIcon(image));
      }
   }

   /**
    * Sets the text, mnemonic, tooltip and icon the key has; parts without a resource stay as they
    * are.
    */
   public void configureButton(AbstractButton button, String resourceKey, SwingResourceProvider resourceProvider) {
      String text = resourceProvider.getLabel(resourceKey);
      if (text != null) {
         button.setText(text);
      }
      Integer mnemonic = resourceProvider.getAccessKey(resourceKey);
      if (mnemonic != null) {
         button.setMnemonic(mnemonic.intValue());
      }
      String tooltip = resourceProvider.getTooltip(resourceKey);
      if (tooltip != null) {
         button.setToolTipText(tooltip);
      }
      URL image = resourceProvider.getImageURL(resourceKey);
      if (image != null) {
         button.setIcon(new ImageIcon(image));
      }
   }

   /**
    * A button whose action command is the resource key.
    * 
    * @param useMnemonic false to leave the button without the key's mnemonic
    * @param listener receives the button's actions; may be null
    */
   public JButton createActionButton(String resourceKey, SwingResourceProvider resourceProvider, boolean useMnemonic, ActionListener listener) {
      JButton button = new JButton();
      configureButton(button, resourceKey, resourceProvider);
      if (!useMnemonic) {
         button.setMnemonic(0);
      }
      button.setActionCommand(resourceKey);
      if (listener != null) {
         button.addActionListener(listener);
      }
      return button;
   }

   public void configureTabLabel(JTabbedPane tabbedPane, int index, String resourceKey, SwingResourceProvider resourceProvider) {
      String text = resourceProvider.getLabel(resourceKey);
      if (text != null) {
         tabbedPane.setTitleAt(index, text);
      }
      Integer mnemonic = resourceProvider.getAccessKey(resourceKey);
      if (mnemonic != null) {
         tabbedPane.setMnemonicAt(index, mnemonic.intValue());
      }
      String tooltip = resourceProvider.getTooltip(resourceKey);
      if (tooltip != null) {
         tabbedPane.setToolTipTextAt(index, tooltip);
      }
      URL image = resourceProvider.getImageURL(resourceKey);
      if (image != null) {
         tabbedPane.setIconAt(index, new ImageIcon(image));
      }
   }

   /**
    * Sets the text from the element's Format, formatted with the current control values, or else
    * from the text of its textKeyAttribute.
    */
   public void configureTextComponent(ControlManager manager, JTextComponent textComponent, SpecificationElement spec, String textKeyAttribute, SwingResourceProvider resourceProvider) {
      String text = null;
      FormatSpecification format = (FormatSpecification) spec.getChildElement("Format");
      if (format != null) {
         text = formatText(manager, resourceProvider, format, true);
      }
      if (text == null && spec.getStringAttribute(textKeyAttribute) != null) {
         text = resourceProvider.getString(spec.getStringAttribute(textKeyAttribute));
      }
      textComponent.setText(text);
   }

   /**
    * Selects the whole text whenever the component gains focus permanently.
    */
   public void configureAutoSelectOnFocus(final JTextComponent textComponent) {
      textComponent.addFocusListener(new FocusAdapter() {
         public void focusGained(FocusEvent e) {
            if (!e.isTemporary()) {
               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                     textComponent.selectAll();
                  }
               });
            }
         }
      });
   }

   /**
    * For string values, typed characters the platform's default character set cannot encode are
    * dropped.
    */
   public void configureCodepageValidation(AbstractTextControl control, ValueDescriptor descriptor) {
      ValueType type = descriptor.getValueType();
      if (type == ValueType.STRING || type == ValueType.ENCRYPTED_STRING || type == ValueType.FIELD_NAME || type == ValueType.NEW_FIELD_NAME) {
         final CharsetEncoder encoder = Charset.defaultCharset().newEncoder();
         control.getTextComponent().addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
               char c = e.getKeyChar();
               if (c != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(c) && !encoder.canEncode(c)) {
                  e.consume();
               }
            }
         });
      }
   }

   /**
    * Shows the field named by text in the label as the field renderer draws it (icon and text). A
    * null text clears the label.
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void configureFieldToolTipLabel(JLabel label, String text, FieldComboBoxModel model, FieldListRenderer renderer) {
      if (text == null) {
         label.setText(null);
         label.setIcon(null);
         return;
      }
      Component rendered = renderer.getListCellRendererComponent(new JList(model), text, -1, false, false);
      if (rendered instanceof JLabel) {
         label.setText(((JLabel) rendered).getText());
         label.setIcon(((JLabel) rendered).getIcon());
      } else {
         label.setText(text);
         label.setIcon(null);
      }
   }

   /**
    * A renderer for list tooltips: the field renderer's drawing, never shown as selected.
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public ListCellRenderer createTooltipListCellRenderer(final FieldListRenderer renderer) {
      return new ListCellRenderer() {
         public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            return renderer.getListCellRendererComponent(list, value, index, false, false);
         }
      };
   }

   /**
    * A string of the given number of 'm' characters, for sizing components by prototype.
    */
   public String createString(int columns) {
      char[] chars = new char[Math.max(0, columns)];
      Arrays.fill(chars, 'm');
      return new String(chars);
   }

   /**
    * Smaller margins for icon buttons.
    */
   public void makeButtonCompact(AbstractButton button) {
      button.setMargin(new Insets(1, 1, 1, 1));
   }

   /**
    * Column 0 of the row, one cell, no weight, no fill, anchored NORTHWEST, default insets.
    */
   public GridBagConstraints createDefaultConstraints(int row) {
      return new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            (Insets) DEFAULT_INSETS.clone(), 0, 0);
   }

   /**
    * Where the element's Layout specifies an indent, the default inset on that side is dropped so
    * the indent alone gives the space.
    */
   public void adjustInsetsForSpecifiedIndents(XMLElement spec, GridBagConstraints gbc) {
      XMLElement layout = (spec == null) ? null : spec.getChildElement("Layout");
      if (layout != null) {
         if (layout.isAttributeSpecified(LayoutSpecification.TOP_INDENT)) {
            gbc.insets.top = 0;
         }
         if (layout.isAttributeSpecified(LayoutSpecification.LEFT_INDENT)) {
            gbc.insets.left = 0;
         }
         if (layout.isAttributeSpecified(LayoutSpecification.BOTTOM_INDENT)) {
            gbc.insets.bottom = 0;
         }
         if (layout.isAttributeSpecified(LayoutSpecification.RIGHT_INDENT)) {
            gbc.insets.right = 0;
         }
      }
   }

   /**
    * Copies the grid cell, weights, anchor and fill, and adds the indents (in units of indentSize
    * pixels) to the insets.
    */
   public void configureGridBagConstraints(LayoutConstraints lc, GridBagConstraints gbc, int indentSize) {
      gbc.gridy = lc.gridrow;
      gbc.gridx = lc.gridcolumn;
      gbc.gridwidth = lc.gridwidth;
      gbc.gridheight = lc.gridheight;
      gbc.weightx = lc.weightx;
      gbc.weighty = lc.weighty;
      gbc.anchor = lc.anchor;
      gbc.fill = lc.fill;
      gbc.insets = new Insets(gbc.insets.top + lc.indents.top * indentSize, gbc.insets.left + lc.indents.left * indentSize,
            gbc.insets.bottom + lc.indents.bottom * indentSize, gbc.insets.right + lc.indents.right * indentSize);
   }

   /**
    * Lays the components out in a grid of the given number of rows, filling row by row or column
    * by column, from row and column 0 of the panel.
    */
   public void layoutComponents(JPanel panel, JComponent[] components, Map<String, LayoutConstraints> layoutConstraints, int rows, boolean layoutByRow) {
      layoutComponents(panel, components, layoutConstraints, rows, layoutByRow, 0, 0, 0.0, 0.0, 1, GridBagConstraints.NORTHWEST,
            DEFAULT_INSETS);
   }

   /**
    * Lays the components out in a grid of rows rows (at least one) and as many columns as needed,
    * filled row by row (left to right first) or column by column. Each cell is cellWidth columns
    * wide. A component whose name keys a layout constraint takes that constraint's anchor, fill and
    * indents (added to the insets), and its weights where they are not zero; other components get
    * the given weights and anchor and no fill.
    */
   public void layoutComponents(JPanel panel, JComponent[] components, Map<String, LayoutConstraints> layoutConstraints, int rows, boolean layoutByRow,
         int startRow, int startColumn, double weightX, double weightY, int cellWidth, int anchor, Insets insets) {
      int rowCount = Math.max(1, Math.min(rows, components.length));
      int columnCount = (components.length + rowCount - 1) / rowCount;
      for (int i = 0; i < components.length; i++) {
         int row = layoutByRow ? i / columnCount : i % rowCount;
         int column = layoutByRow ? i % columnCount : i / rowCount;
         GridBagConstraints gbc = new GridBagConstraints(startColumn + column * cellWidth, startRow + row, cellWidth, 1, weightX, weightY,
               anchor, GridBagConstraints.NONE, (Insets) insets.clone(), 0, 0);
         LayoutConstraints lc = (components[i].getName() == null) ? null : layoutConstraints.get(components[i].getName());
         if (lc != null) {
            gbc.anchor = lc.anchor;
            gbc.fill = lc.fill;
            if (lc.weightx != 0.0) {
               gbc.weightx = lc.weightx;
            }
            if (lc.weighty != 0.0) {
               gbc.weighty = lc.weighty;
            }
            gbc.insets.top += lc.indents.top;
            gbc.insets.left += lc.indents.left;
            gbc.insets.bottom += lc.indents.bottom;
            gbc.insets.right += lc.indents.right;
         }
         panel.add(components[i], gbc);
      }
   }

   /**
    * One key per enumeration value, in value order: the descriptor's key for the value, else the
    * prefix and the value's label ("prefix.label"), else the label.
    */
   public List<String> getValueResourceKeys(String prefix, EnumerationValueDescriptor descriptor) {
      List<String> keys = new ArrayList<String>();
      for (CFEnum value : descriptor.getEnumValues()) {
         String key = descriptor.getResourceKey(value);
         if (key == null) {
            key = (prefix != null && prefix.length() > 0) ? prefix + "." + value.getLabel() : value.getLabel();
         }
         keys.add(key);
      }
      return keys;
   }

   /**
    * One key per attribute, in attribute order: the prefix and the attribute name
    * ("prefix.name"), else the attribute's own resource key, else its name.
    */
   public List<String> getColumnResourceKeys(String prefix, StructureDefinition definition) {
      List<String> keys = new ArrayList<String>();
      for (int i = 0; i < definition.getAttributeCount(); i++) {
         String name = definition.getAttributeName(i);
         String key = null;
         if (prefix != null && prefix.length() > 0) {
            key = prefix + "." + name;
         } else if (definition.getAttributeDescriptor(i) instanceof PropertyDescriptor) {
            key = ((PropertyDescriptor) definition.getAttributeDescriptor(i)).getResourceKey();
         }
         keys.add((key != null && key.length() > 0) ? key : name);
      }
      return keys;
   }
}

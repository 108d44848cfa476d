/*
 * Lets the user pick how a field list is sorted and whether it shows labels or names, and keeps
 * those choices in step with the list's FieldListModel. The constructor builds the controls and
 * copies the model's current sort mode, direction and name style into them. A subclass then calls
 * configureComponents to give each button its text and icons and to make this panel its listener.
 * From then on, every click runs applyToModel, which writes all three attributes back at once.
 * refreshFromModel copies the other way, for when the model changes elsewhere.
 */
package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.FieldSortDirection;
import com.obvezo.framework.common.data.FieldSortMode;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.field.FieldDisplay;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Provides a common way of selecting field presentation attributes
 * <p>
 * Adds radio-button selectors for natural, name and measurement sorting,
 * a toggle button for ascending and descending sort direction
 * and a toggle button for showing labels.
 */
public abstract class FieldSelectorHelper extends JPanel implements ActionListener {
    /**
     * The list's model must already be a FieldListModel when this panel is built, because the
     * constructor reads it through getFieldListModel's cast.
     */
    private final JList list;

    private JLabel label;
    private JRadioButton naturalSort;
    private JRadioButton nameSort;
    private JRadioButton measurementSort;
    private JToggleButton orderButton;
    private JToggleButton showLabelsButton;
    public static final String ASCENDING = "FieldDisplay.Ascending";
    public static final String DESCENDING = "FieldDisplay.Descending";
    public static final String NATURAL = "FieldDisplay.NaturalOrder";
    public static final String NAME = "FieldDisplay.NameOrder";
    public static final String MEASUREMENT = "FieldDisplay.MeasurementOrder";
    public static final String SHOWLABELS = "FieldDisplay.ShowLabels";
    /**
     * No button has an action listener until configureComponents runs, so clicks before then leave
     * the model unchanged.
     */
    public FieldSelectorHelper(final JList list) {
        this.list = list;
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        createComponents();
    }

    protected JList getList() {
        return list;
    }

    protected FieldListModel getFieldListModel() {
        return (FieldListModel)list.getModel();
    }

    /**
     * The resource key becomes the action command. Registering this panel as the listener sends
     * every click on any of the five buttons to applyToModel.
     */
    protected void configureButton(final AbstractButton button, final String key,
                                   final SwingResourceProvider resourceProvider, boolean isFocusable) {
        button.setActionCommand(key);
        UIUtilities.getInstance().configureButton(button, key, resourceProvider);
        button.addActionListener(this);
        button.setFocusable(isFocusable);
    }

    protected void createComponents() {
        label = new JLabel();
        ButtonGroup group = new ButtonGroup();
        naturalSort = new JRadioButton();
        nameSort = new JRadioButton();
        measurementSort = new JRadioButton();
        group.add(naturalSort);
        group.add(nameSort);
        group.add(measurementSort);
        naturalSort.setSelected(true); // default

        orderButton = new JToggleButton();
        showLabelsButton = new JToggleButton();

        add(label);
        add(naturalSort);
        add(nameSort);
        add(measurementSort);
        // The gap is half of two points less than the panel font size; for example, a 12-point
        // font gives 10, so each strut is 5 pixels wide.
        int size = getFont().getSize() - 2;
        add(Box.createHorizontalStrut(size/2));
        add(orderButton);
        add(Box.createHorizontalStrut(size/2));
        add(showLabelsButton);

        refreshFromModel();
    }

    /**
     * Must be called once after construction, with a resource provider that supplies the keys used
     * here. The order button carries the ascending look normally and the descending icon when
     * selected.
     */
    protected void configureComponents(final SwingResourceProvider resourceProvider, final boolean isFocusable) {
        UIUtilities.getInstance().configureLabel(label, "FieldDisplay.order", resourceProvider, true);
        configureButton(naturalSort, NATURAL, resourceProvider, isFocusable);
        configureButton(nameSort, NAME, resourceProvider, isFocusable);
        configureButton(measurementSort, MEASUREMENT, resourceProvider, isFocusable);
        configureButton(orderButton, ASCENDING, resourceProvider, isFocusable);
        orderButton.setSelectedIcon(new ImageIcon(resourceProvider.getImageURL(DESCENDING)));
        UIUtilities.getInstance().makeButtonCompact(orderButton);
        configureButton(showLabelsButton, SHOWLABELS, resourceProvider, isFocusable);
        UIUtilities.getInstance().makeButtonCompact(showLabelsButton);
        // A ChangeListener also fires when refreshFromModel selects the button in code, so the
        // tooltip follows the state however it changes. The call after it sets the tooltip for the
        // starting state.
        orderButton.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                refreshOrderButtonTooltip(resourceProvider);
            }
        });
        refreshOrderButtonTooltip(resourceProvider);
    }
    
    protected void refreshOrderButtonTooltip(final SwingResourceProvider resourceProvider) {
        orderButton.setToolTipText(resourceProvider.getTooltip(orderButton.isSelected()?DESCENDING:ASCENDING));
    }

    /**
     * Starts from the model's current mode, so if no radio button is selected the mode is left as
     * it is. The direction and name style are always rewritten from the two toggle buttons:
     * selected means descending and labels.
     */
    protected void applyToModel() {
        FieldSortMode mode = getFieldListModel().getFieldSortMode();
        if (naturalSort.isSelected()) {
            mode = FieldSortMode.natural;
        }
        else if (nameSort.isSelected()) {
            mode = FieldSortMode.name;
        }
        else if (measurementSort.isSelected()) {
            mode = FieldSortMode.measurement;
        }
        getFieldListModel().setFieldSortMode(mode);
        getFieldListModel().setFieldSortDirection(orderButton.isSelected()?FieldSortDirection.descending:FieldSortDirection.ascending);
        getFieldListModel().setNameStyle(showLabelsButton.isSelected()?FieldDisplay.NameStyle.label:FieldDisplay.NameStyle.name);
    }

    /**
     * Only the radio button matching the model's mode is set true, and the ButtonGroup clears the
     * other two.
     */
    protected void refreshFromModel() {
        FieldSortMode mode = getFieldListModel().getFieldSortMode();
        naturalSort.setSelected(mode == FieldSortMode.natural);
        nameSort.setSelected(mode == FieldSortMode.name);
        measurementSort.setSelected(mode == FieldSortMode.measurement);
        orderButton.setSelected(getFieldListModel().getFieldSortDirection() == FieldSortDirection.descending);
        showLabelsButton.setSelected(getFieldListModel().getNameStyle() == FieldDisplay.NameStyle.label);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        applyToModel();
    }
}

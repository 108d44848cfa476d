/*
 * Shows a sortable, scrollable list of source fields, with a combo-box sort selector above it and
 * quick-select buttons below. Select All is always created. A button for a measurement type is
 * created only if the type is in the measures list and the data model holds at least one field of
 * that type that passes the list's filter when the panel is built. Clicking a type button selects
 * every row of that type and scrolls to the last one. The panel listens to its own list model and
 * re-enables or disables the existing buttons each time the list's contents change.
 */
package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldSortDirection;
import com.obvezo.framework.common.data.FieldSortMode;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.DialogUtil;
import com.obvezo.ui.swing.control.ControlScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Panel used for browsing and selecting one or more fields from a list.
 * It consists of a sort selector above the list and select buttons below it,
 * which select all fields or all fields of a given measurement type.
 */

public class SourceFieldBrowserSelectionPanel
        extends JPanel
        implements ActionListener, ListDataListener {
    // UI elements
    public static final String SELECT_ALL = "Selection.selectAll";
    public static final String SELECT_FLAGS = "FieldSelection.selectFlags";
    public static final String SELECT_NOMINALS = "FieldSelection.selectNominals";
    public static final String SELECT_ORDINALS = "FieldSelection.selectOrdinals";
    public static final String SELECT_RANGES = "FieldSelection.selectRanges";
    public static final String SELECT_DISCRETE = "FieldSelection.selectDiscrete";

    // private fields
    private ComboBoxFieldSelectorHelper selectorHelper;
    private JButton selectAllButton;
    /**
     * Stays null when its measurement type is not offered. configureSelector and
     * updateSelectionButtonStates skip null buttons.
     */
    private JButton selectAllFlagsButton = null;
    private JButton selectAllNominalsButton = null;
    private JButton selectAllOrdinalsButton = null;
    private JButton selectAllRangesButton = null;
    private JButton selectAllDiscreteButton = null;

    private FieldList list;
    private JScrollPane scroller;
    private List<MeasurementType> measures;

    public SourceFieldBrowserSelectionPanel(final MutableFieldListModel browseableFieldListModel,
                                            final SwingResourceProvider resourceProvider,
                                            final List<MeasurementType> measures,
                                            final DataModelProvider dataModelProvider,
                                            final List<Object> toolTipObjects) {
        this.measures = measures;
        createUIComponents(browseableFieldListModel, resourceProvider, dataModelProvider, toolTipObjects);
        configureSelector();
        // Must come after createUIComponents, because getLineColor's etched-border fallback reads
        // the list.
        setBorder(BorderFactory.createLineBorder(getLineColor()));
        // Registered last, so button states are first recomputed on the first list data event, not
        // during construction.
        browseableFieldListModel.addListDataListener(this);
    }

    public void setDefaults(final ControlManager controlManager) {
        selectorHelper.setDefaults(controlManager);
    }

    /**
     * Prefers a darker shade of the panel background. Without that colour, it uses the
     * titled-border line or shadow colour, and falls back to black for any other border type.
     */
    private Color getLineColor() {
        // derive a line color from the look and feel
        Color color = UIManager.getColor("Panel.background");
        Color lineColor;
        if (color != null) {
            lineColor = color.darker();
        } else {
            Border border = UIManager.getBorder("TitledBorder.border");
            if (border instanceof LineBorder) {
                lineColor = ((LineBorder)border).getLineColor();
            } else if (border instanceof EtchedBorder) {
                lineColor = ((EtchedBorder)border).getShadowColor(list);
            } else {
                lineColor = Color.black;
            }
        }
        return lineColor;
    }

    protected FieldList createList(final MutableFieldListModel browseableFieldListModel,
                                   final SwingResourceProvider resourceProvider) {
        final FieldList list = new SourceFieldList(resourceProvider);
        list.setModel(browseableFieldListModel);
        return list;
    }

    protected void createUIComponents(final MutableFieldListModel browseableFieldListModel,
                                      final SwingResourceProvider resourceProvider,
                                      final DataModelProvider dataModelProvider,
                                      final List<Object> toolTipObjects) {
        // create the list
        list = createList(browseableFieldListModel, resourceProvider);

        // wrap the list in a scroller
        scroller = new ControlScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // Copies the list's minimum size, which SourceFieldList sets to ten rows high, so the
        // scroller cannot shrink below it.
        scroller.setMinimumSize(list.getMinimumSize());

        selectorHelper = new ComboBoxFieldSelectorHelper(list, resourceProvider, toolTipObjects);

        toolTipObjects.add(list);

        // count the included fields of each measurement type

        int flagCnt = 0;
        int nominalCnt = 0;
        int ordinalCnt = 0;
        int rangeCnt = 0;
        int discreteCnt = 0;
        // Counts are taken once, over the whole data model, using the list model's filter.
        // getList() already works here because the list was assigned above. Buttons left out now
        // are never added later, even if fields change.
        Iterator fieldItor = dataModelProvider.getDataModel().fieldIterator(FieldSortMode.natural, FieldSortDirection.ascending, false);
        while (fieldItor.hasNext()) {
            Field field = (Field)fieldItor.next();
            if (getList().getFieldListModel().getFieldFilter().include(field)) {
                if (field.getFieldMeasurement() == MeasurementType.flag) ++flagCnt;
                if (field.getFieldMeasurement() == MeasurementType.nominal) ++nominalCnt;
                if (field.getFieldMeasurement() == MeasurementType.ordinal) ++ordinalCnt;
                if (field.getFieldMeasurement() == MeasurementType.continuous) ++rangeCnt;
                if (field.getFieldMeasurement() == MeasurementType.discrete) ++discreteCnt;
            }
        }

        // create the select buttons
        selectAllButton = UIUtilities.getInstance().createActionButton(SELECT_ALL, resourceProvider, true,
                this);
        toolTipObjects.add(selectAllButton);
        // For example, if measures holds flag and nominal, and the filtered data model has three
        // flags and no nominals, only the flags button is created beside Select All.
        if (measures.contains(MeasurementType.flag) && flagCnt > 0) {
            selectAllFlagsButton = UIUtilities.getInstance().createActionButton(SELECT_FLAGS, resourceProvider, true,
                    this);
            toolTipObjects.add(selectAllFlagsButton);
        }
        if (measures.contains(MeasurementType.nominal) && nominalCnt > 0) {
            selectAllNominalsButton = UIUtilities.getInstance().createActionButton(SELECT_NOMINALS, resourceProvider,
                    true, this);
            toolTipObjects.add(selectAllNominalsButton);
        }
        if (measures.contains(MeasurementType.ordinal) && ordinalCnt > 0) {
            selectAllOrdinalsButton = UIUtilities.getInstance().createActionButton(SELECT_ORDINALS, resourceProvider,
                    true, this);
            toolTipObjects.add(selectAllOrdinalsButton);
        }
        if (measures.contains(MeasurementType.continuous) && rangeCnt > 0) {
            selectAllRangesButton = UIUtilities.getInstance().createActionButton(SELECT_RANGES, resourceProvider,
                    true, this);
            toolTipObjects.add(selectAllRangesButton);
        }
        if (measures.contains(MeasurementType.discrete) && discreteCnt > 0) {
            selectAllDiscreteButton = UIUtilities.getInstance().createActionButton(SELECT_DISCRETE, resourceProvider,
                    true, this);
            toolTipObjects.add(selectAllDiscreteButton);
        }

    }

    protected void configureSelector() {
        setLayout(new BorderLayout());

        // select buttons
        JPanel selectAllPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Buttons go in a fixed order: all, flags, nominals, ordinals, ranges, discrete.
        selectAllPanel.add(selectAllButton);
        if (selectAllFlagsButton != null) {
            selectAllPanel.add(selectAllFlagsButton);
        }
        if (selectAllNominalsButton != null) {
            selectAllPanel.add(selectAllNominalsButton);
        }
        if (selectAllOrdinalsButton != null) {
            selectAllPanel.add(selectAllOrdinalsButton);
        }
        if (selectAllRangesButton != null) {
            selectAllPanel.add(selectAllRangesButton);
        }
        if (selectAllDiscreteButton != null) {
            selectAllPanel.add(selectAllDiscreteButton);
        }
        // sort selector, list and buttons
        add(selectorHelper, BorderLayout.NORTH);
        add(scroller, BorderLayout.CENTER);
        add(selectAllPanel, BorderLayout.SOUTH);


        // Run after all buttons are added, so every button in the row gets a common width and
        // height.
        DialogUtil.normalizeButtonWidths(selectAllPanel, 0);
        DialogUtil.normalizeButtonHeights(selectAllPanel);

    }

    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
        if (SELECT_ALL.equals(action)) {
            // On an empty list the upper index is -1, and a JList selection model ignores an
            // interval with a -1 end, so nothing is selected.
            getList().setSelectionInterval(0, getList().getFieldListModel().getSize()-1);
            getList().requestFocusInWindow();
        } else if (SELECT_FLAGS.equals(action)) {
            selectFields(MeasurementType.flag);
        } else if (SELECT_NOMINALS.equals(action)) {
            selectFields(MeasurementType.nominal);
        } else if (SELECT_ORDINALS.equals(action)) {
            selectFields(MeasurementType.ordinal);
        } else if (SELECT_RANGES.equals(action)) {
            selectFields(MeasurementType.continuous);
        } else if (SELECT_DISCRETE.equals(action)) {
            selectFields(MeasurementType.discrete);
        }
    }

    public FieldList getList() {
        return list;
    }

    /**
     * Replaces the current selection with every row whose field has the given measurement type,
     * adding one single-row interval per match. For example, matches at rows 1 and 4 select {1, 4}
     * and scroll row 4 into view. With no match, the selection stays empty and focus does not
     * move.
     */
    public void selectFields(MeasurementType measurementType) {
        getList().clearSelection();
        int lastInclude = -1;
        final FieldListModel model = (FieldListModel)getList().getModel();
        for (int i=0; i<model.getSize(); ++i) {
            Field field = model.getField(model.getElementAt(i));
            if (field.getFieldMeasurement() == measurementType) {
                getList().addSelectionInterval(i, i);
                // Ends as the index of the last matching row, or -1 if none matched, which decides
                // whether to focus and scroll.
                if (i < model.getSize()) lastInclude = i;
            }
        }
        if (lastInclude >= 0) {
            getList().requestFocusInWindow();
            getList().scrollRectToVisible(getList().getCellBounds(lastInclude, lastInclude));
        }
    }

    /**
     * Select All needs at least one row. Each type button needs rows and at least one row of its
     * type. Each type check is a full pass over the list model.
     */
    private void updateSelectionButtonStates() {
        // See if no fields or no fields with specific measure type.

        if (selectAllButton != null) {
            selectAllButton.setEnabled(getList().getFieldListModel().getSize() > 0);
        }
        if (selectAllFlagsButton != null) {
            selectAllFlagsButton.setEnabled(getList().getFieldListModel().getSize() > 0 &&
                    getMeasurementTypeFieldCount(MeasurementType.flag) > 0);
        }
        if (selectAllNominalsButton != null) {
            selectAllNominalsButton.setEnabled(getList().getFieldListModel().getSize() > 0 &&
                    getMeasurementTypeFieldCount(MeasurementType.nominal) > 0);
        }
        if (selectAllOrdinalsButton != null) {
            selectAllOrdinalsButton.setEnabled(getList().getFieldListModel().getSize() > 0 &&
                    getMeasurementTypeFieldCount(MeasurementType.ordinal) > 0);
        }
        if (selectAllRangesButton != null) {
            selectAllRangesButton.setEnabled(getList().getFieldListModel().getSize() > 0 &&
                    getMeasurementTypeFieldCount(MeasurementType.continuous) > 0);
        }
        if (selectAllDiscreteButton != null) {
            selectAllDiscreteButton.setEnabled(getList().getFieldListModel().getSize() > 0 &&
                    getMeasurementTypeFieldCount(MeasurementType.discrete) > 0);
        }

    }

    /**
     * Counts over the rows now in the list model, not the whole data model used when the buttons
     * were created.
     */
    public int getMeasurementTypeFieldCount(MeasurementType measurementType) {
        int fieldCount = 0;
        final FieldListModel model = (FieldListModel)getList().getModel();
        for (int i=0; i<model.getSize(); ++i) {
            Field field = model.getField(model.getElementAt(i));
            if (field.getFieldMeasurement() == measurementType) {
                ++fieldCount;
            }
        }
        return fieldCount;
    }

    /**
     * Sent to notify that an interval has been added.
     */

    @Override
    public void intervalAdded(ListDataEvent event) {
        // All three list data events are handled the same way, by recomputing every button's
        // enabled state.
        updateSelectionButtonStates();
    }

    /**
     * Sent to notify that an interval has been removed.
     */

    @Override
    public void intervalRemoved(ListDataEvent event) {
        updateSelectionButtonStates();
    }

    /**
     * Sent when the contents of a list have changed in a way
     * that's too complex to characterize with the previous
     * methods.
     */

    @Override
    public void contentsChanged(ListDataEvent event) {
        updateSelectionButtonStates();
    }

}

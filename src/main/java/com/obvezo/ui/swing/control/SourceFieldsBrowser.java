/*
 * A panel that wraps a SourceFieldBrowserSelectionPanel, built around a new SourceFieldListModel,
 * under an optional label, and exposes that panel's FieldList. Data model provider and field
 * filter settings are forwarded to the list's own model. A DefaultFieldSelectionListModel mirrors
 * the list's selection through a selection listener, and isValueSelected answers from that mirror.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.SwingElement;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.field.DefaultFieldSelectionListModel;
import com.obvezo.ui.swing.common.field.FieldList;
import com.obvezo.ui.swing.common.field.FieldListProvider;
import com.obvezo.ui.swing.common.field.MutableFieldListModel;
import com.obvezo.ui.swing.common.field.SelectionProvider;
import com.obvezo.ui.swing.common.field.SourceFieldBrowserSelectionPanel;
import com.obvezo.ui.swing.common.field.SourceFieldListModel;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SourceFieldsBrowser extends JPanel implements SwingElement, FieldListProvider, SelectionProvider {

    private SourceFieldBrowserSelectionPanel sourceFieldBrowserSelectionPanel;
    /**
     * Updated only by the list selection listener registered in the constructor; it holds the
     * fields currently selected in the list.
     */
    private DefaultFieldSelectionListModel fieldSelectionModel;
    private SwingResourceProvider resourceProvider;


    // =========================================================================
    public SourceFieldsBrowser(
            String name,
            String label,
            SwingResourceProvider resourceProvider,
            boolean showLabel,
            List<MeasurementType> measurementTypes,
            boolean copiesFields,
            DataModelProvider dataModelProvider,
            List<Object> additionalComponents
    ) {
        super( new BorderLayout() );
        setName( name );

        this.resourceProvider = resourceProvider;
        SourceFieldListModel mflm = new SourceFieldListModel();
        fieldSelectionModel = new DefaultFieldSelectionListModel();
        // The panel must exist before any getFieldList call, because every list access goes
        // through it.
        this.sourceFieldBrowserSelectionPanel = new SourceFieldBrowserSelectionPanel( mflm,
                                                                                      resourceProvider.getSystemResourceProvider(),
                                                                                      measurementTypes,
                                                                                      dataModelProvider,
                                                                                      additionalComponents);

        // Set copy fields flag on the underlying list
        getFieldList().setCopyFields(copiesFields);
        // The provider reaches the list's model here as well as the panel's constructor, and
        // setDataModelProvider can replace it later.
        getFieldList().getFieldListModel().setDataModelProvider( dataModelProvider );
        // The selection model follows the list's selection, which isValueSelected reads.
        getFieldList().addListSelectionListener( e -> fieldSelectionModel.setSelectedFields( getFieldList().getSelectedValuesList() ) );

        // The label is always created and tied to the list with setLabelFor, but it is added to
        // the panel only when showLabel is set.
        JLabel jl = UIUtilities.getInstance().createLabel(  label,  resourceProvider,  true  );
        jl.setLabelFor( getFieldList() );
        if (showLabel) {
            this.add( jl, BorderLayout.NORTH );
        }
        this.add( this.sourceFieldBrowserSelectionPanel, BorderLayout.CENTER );

        //set to no maximum size so the checkboxes will scroll appropriately
        this.setMaximumSize(null);
    }

    /**
     * The element ID is the Swing component name given at construction.
     */
    public String getID() {
        return this.getName();
    }

    public FieldList getFieldList() {
        return this.sourceFieldBrowserSelectionPanel.getList();
    }

    public JComponent asComponent() {
        return this;
    }

    protected SwingResourceProvider getResourceProvider() {
        return this.resourceProvider;
    }

    /**
     * Every provider and filter accessor delegates to this model, so the panel stores none of
     * those settings itself.
     */
    protected MutableFieldListModel getFieldListModel() {
        return getFieldList().getFieldListModel();
    }

    public void setDataModelProvider( DataModelProvider dataModelProvider ) {
        getFieldListModel().setDataModelProvider( dataModelProvider );
    }

    public DataModelProvider getDataModelProvider() {
        return getFieldListModel().getDataModelProvider();
    }

    public void setFieldFilter( FieldFilter filter ) {
        getFieldListModel().setFieldFilter( filter );
    }

    public FieldFilter getFieldFilter() {
        return getFieldListModel().getFieldFilter();
    }

    /**
     * Only String values can match, checked against the mirrored selection; any other type,
     * including null, gives false.
     */
    public boolean isValueSelected( Object value ) {
        return (value instanceof String) ?
               fieldSelectionModel.contains((String)value) : false;
    }

    /**
     * Used to set defaults for field chooser lists.
     */
    public void configureFieldChooserDefaults( ControlManager controlManager ) {
        // Delegates default setup for field chooser lists to the wrapped panel, using the given
        // control manager.
        this.sourceFieldBrowserSelectionPanel.setDefaults( controlManager );
    }

}

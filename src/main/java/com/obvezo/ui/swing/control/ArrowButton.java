package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.specification.ArrowButtonOrientation;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.SwingElement;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.AlertOptionPane;
import com.obvezo.ui.swing.common.DialogUtil;
import com.obvezo.ui.swing.common.field.FieldList;
import com.obvezo.ui.swing.common.field.FieldListModel;
import com.obvezo.ui.swing.common.field.TargetFieldListModel;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is a control to move a field from/to a fieldList sourceList or targetList.
 */

public class ArrowButton extends JButton implements SwingElement,FocusListener,
  ListSelectionListener,  ActionListener, FieldList.IDoubleClickListener{
    
    /**
     * The target field list.
     */
    private FieldList targetList = null;   
    
    /**
     * The source field list.
     */
    private FieldList sourceList = null;   
 
    /**
     * The resource provider;
     */
    SwingResourceProvider resourceProvider;
    
    /**
     * Arrow button enabled.
     */
    protected static ImageIcon sEnabledImages[] = new ImageIcon[4];
    
    /**
     *  Arrow button disabled.
     */
    protected static ImageIcon sDisabledImages[] = new ImageIcon[4];
    
    /**
     * Arrow button hover enabled.
     */
    protected static ImageIcon sRolloverImages[] = new ImageIcon[4]; 
    
    /**
     * Arrow button pressed.
     */
    protected static ImageIcon sPressedImages[] = new ImageIcon[4]; 
    
 
    /**
     * Unique identifier for this ActionCommand 
     */
    protected static final String sActionCmd = "arrowPressed";
  
    /**
     * Arrow direction.
     */
    protected ArrowButtonOrientation arrowOrientation = ArrowButtonOrientation.right;
    
    /**
     * Constructor.
     * 
     * @param orientation Arrow  orientation.
     * @param resourceProvider Source resourceProvider.
     */
    public ArrowButton(ArrowButtonOrientation orientation,
                       SwingResourceProvider resourceProvider) {
        // Images, tooltips and error texts are all looked up through the system provider returned
        // here, not through the provider passed in.
        initialize(orientation,resourceProvider.getSystemResourceProvider());          
    }
    
    /**
     * Initialize ArrowButton.
     *
     * @param orientation Arrow orientation.
     * @param resourceProvider Source resourceProvider.
     */
    
    private void initialize(ArrowButtonOrientation orientation, SwingResourceProvider resourceProvider){

        // Kept because the focus, selection and action handlers look up tooltip and error texts
        // through it later.
        this.resourceProvider = resourceProvider;
        
        /*
         * Create image icon.    
         */
        loadButtonImages(resourceProvider);
              
        // actionPerformed ignores any event whose command differs, and doDoubleClickAction fires
        // events with this same command.
        setActionCommand(sActionCmd);
        
        // The same size is used for preferred, minimum and maximum, so layouts neither stretch nor
        // shrink the button.
        setPreferredSize(DialogUtil.getArrowButtonSize());
 
        setMinimumSize(DialogUtil.getArrowButtonSize());
 
        setMaximumSize(DialogUtil.getArrowButtonSize());
                   
        addActionListener(this);
      
        // Must run after loadButtonImages, because it reads icons from the static arrays that call
        // fills.
        setArrowOrientation(orientation);
           
        setDefaultCapable(true);
         
        // The button starts disabled and is enabled only by setArrowOrientationForSource, when the
        // selected fields can be transferred.
        setEnabled(false);
        
    }
    
    
    /**
     * Get the target list
     * @return the target list
     */
    public FieldList getTargetList(){        
        return targetList;
    }

    
    /**
     * Set the target list
     * @param targetList target list
     */
    public void setTargetList(FieldList targetList){
        // A null list fails at the first listener registration. Both lists must be set before
        // either fires a focus or selection event, because handling an event from one list reads
        // the other list's model.
        this.targetList = targetList; 
        this.targetList.addFocusListener(this);
        this.targetList.addListSelectionListener(this);
        this.targetList.addDoubleClickListener(this);              
    }
    
    
    /**
     * Get the source list
     * @return the source list
     */
    public FieldList getSourceList(){        
        return sourceList;
    }
    
    
    /**
     * Set the source list
     * @param sourceList - Source list
     */
    public void setSourceList(FieldList sourceList){
        // Same rule as setTargetList: a null list fails here, and the target list must be set
        // before this list fires events.
        this.sourceList = sourceList;
        this.sourceList.addFocusListener(this);
        this.sourceList.addListSelectionListener(this);     
        this.sourceList.addDoubleClickListener(this);
    }
    
    
    /**
     * Get the arrow orientation
     * @return the arrow orientation
     */
    public ArrowButtonOrientation getArrowOrientation(){
        return arrowOrientation;
    }
    
    /**
     * Set the arrow orientation and set all the associated
     * images.
     * @param orientation - orientation of the button 
     */
    public void setArrowOrientation(ArrowButtonOrientation orientation){
        // The icons are indexed by ordinal into arrays filled as left, up, right, down (0 to 3),
        // so the enum must keep that declaration order for the icons to match.
        this.arrowOrientation = orientation;        
        setIcon(sEnabledImages[arrowOrientation.ordinal()]);
        setDisabledIcon(sDisabledImages[arrowOrientation.ordinal()]);
        setRolloverIcon(sRolloverImages[arrowOrientation.ordinal()]);
        // The rollover-selected state reuses the rollover icon, and the selected state reuses the
        // pressed icon.
        setRolloverSelectedIcon(sRolloverImages[arrowOrientation.ordinal()]);
        setPressedIcon(sPressedImages[arrowOrientation.ordinal()]);
        setSelectedIcon(sPressedImages[arrowOrientation.ordinal()]);
    }
    
    
    /**
     * Called when the component gains focus
     */
    public void focusGained(FocusEvent focusEvent) {
        /* 
         * Set the icon based on the focused component
         */       
        setArrowOrientationForSource(focusEvent.getSource()); 
        
        // Set the Accessible Context if the control has focus.
        setAccessibleContextName(resourceProvider);
    }

    
    /**
     * Called when the component loses focus.
     */
    public void focusLost(FocusEvent focusEvent) {
       
    }

    
    /**
     * Called when the component fires a selection event.
     */
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
         
        /* 
         *  Set the icon based on the focused component
         */  
        setArrowOrientationForSource(listSelectionEvent.getSource());    
        
        // Set the Accessible Context based on the focused component.
        setAccessibleContextName(resourceProvider);
    }
    

    /**
     * Sets the correct icon based on the source (field list)
     * choice.
     * 
     * @param component - the source of the focus or selection event
     */
    private void setArrowOrientationForSource(Object component) {  
          
        /* 
         * Ascertain the source of the request and update the arrow accordingly 
         */
        
        if (component instanceof FieldList) {
            
            /*
             * If the target list has the focus or if a selection is made
             * on the target list then the arrow should point to the
             * left or up. 
             */
            if(component.equals(getTargetList()))
            {
              /* 
                * Determine if there is a selection on the target list.
                * If yes then enable the button. 
                */
                String[] targetValues = getTargetList().getSelectedValues();
                

                // Disabled first, so that a null or empty selection or a failed check below leaves
                // the button disabled.
                setEnabled(false);
                if (targetValues != null && targetValues.length > 0){
                
                    /*
                     * Determine if these fields can be removed.
                     */
                    if (canTransferFields(targetValues, getSourceList().getFieldListModel())) {
                   
                        setEnabled(true);                    
                        // Only the direction flips: right becomes left and down becomes up. A
                        // button already pointing left or up keeps its orientation.
                        if(getArrowOrientation() == ArrowButtonOrientation.right){
                           setArrowOrientation(ArrowButtonOrientation.left);
                        }else if(getArrowOrientation() == ArrowButtonOrientation.down){
                            setArrowOrientation(ArrowButtonOrientation.up);    
                        }
                    }
                }                   
            }       
        
            /*
             * If on the source list is focused or if a selection 
             * takes place on the source list then the 
             * arrow should point to the right or down.
             */
            else if (component.equals(getSourceList())){
           
                /*
                 * Determine if there is a current selection on the source list.
                 * If yes then enable the button.
                 */
            
                String[] sourceValues = getSourceList().getSelectedValues();
            
                // Disabled first, so that a null or empty selection or a failed check below leaves
                // the button disabled.
                setEnabled(false);
                if (sourceValues != null && sourceValues.length > 0){
                   
                
                    /*
                     * Determine if the selected fields can be added to the target.
                     */               
                    if (canTransferFields(sourceValues, getTargetList().getFieldListModel())) {
                
                        setEnabled(true);
                    
                        // Only the direction flips: left becomes right and up becomes down. A
                        // button already pointing right or down keeps its orientation.
                        if(getArrowOrientation() == ArrowButtonOrientation.left){ 
                        
                            setArrowOrientation(ArrowButtonOrientation.right);            
                        }else if(getArrowOrientation() == ArrowButtonOrientation.up){
                         
                            setArrowOrientation(ArrowButtonOrientation.down);
                        }
                    } 
                }            
            }      
        }       
    }
    
    
    /**
     * Sets the Accessible Name for the Button which adequately 
     * describes the states of the Button with reference to
     * Source and Target List.
     * @param resourceProvider Instance of SwingResourceProvider.
     */
    protected void setAccessibleContextName(SwingResourceProvider resourceProvider)
    {
        // Does nothing until both lists are set.
        if (getSourceList() != null && getTargetList() != null)
        {
            String buttonText = null;
          
            // Fetch the control separator based on the current locale.
            String controlSeparator = UIUtilities.getInstance().getControlSeparator(resourceProvider);
            
            // Right or down means source to target. The copy or move text is chosen by the source
            // list's isCopyFields. For each key the tooltip is tried first and the label second.
            if(arrowOrientation == ArrowButtonOrientation.right || arrowOrientation == ArrowButtonOrientation.down)
            {
                if (getSourceList().isCopyFields()) {
                    buttonText = resourceProvider.getTooltip("ArrowButton.copyTargettext");
                    if (buttonText == null) {
                        buttonText = resourceProvider.getLabel("ArrowButton.copyTargettext");
                    }
                } else {
                    buttonText = resourceProvider.getTooltip("ArrowButton.moveTargettext");
                    if (buttonText == null) {
                        buttonText = resourceProvider.getLabel("ArrowButton.moveTargettext");
                    }
                }
            
                // If the button text is not found, look for generic button text.
                if (buttonText == null) { 
                    // Generic text, used when neither the copy key nor the move key gives any
                    // text.
                    buttonText = resourceProvider.getTooltip("ArrowButton.text");
                    if (buttonText == null) {
                        buttonText = resourceProvider.getLabel("ArrowButton.text");
                    }
                }
                
                if (buttonText != null) {
                    // JLabel.setLabelFor stores the label under the "labeledBy" client property.
                    // Without such a label the tooltip and the accessible name are left unchanged.
                    Object labelObj = getTargetList().getClientProperty("labeledBy");
                    if(labelObj instanceof JLabel)
                    {
                        // replaceAll treats the separator as a regular expression, not as literal
                        // text.
                        String labelText = ((JLabel)labelObj).getText().replaceAll(controlSeparator, "");
                                           
                        // The label text fills the {0} placeholder. MessageFormat treats single
                        // quotes in the resource text as quoting characters.
                        String tooltip = MessageFormat.format(buttonText, labelText);
                
                        setToolTipText(tooltip);
                        if(getAccessibleContext() != null)
                            getAccessibleContext().setAccessibleName(tooltip);                    
                    }                    
                }
                else {
                    String defaultToolTipText = resourceProvider.getTooltip("ArrowButton.text");
                    if (defaultToolTipText == null) {
                        defaultToolTipText = resourceProvider.getLabel("ArrowButton.text");
                    }
                    setToolTipText(defaultToolTipText);
                    if(getAccessibleContext() != null)
                        getAccessibleContext().setAccessibleName(defaultToolTipText);
                }
            }
            else if(arrowOrientation == ArrowButtonOrientation.left || arrowOrientation == ArrowButtonOrientation.up)
            {
                // In copy mode the source-move text is used. Otherwise the remove-from-target text
                // is used.
                if (getSourceList().isCopyFields()) {
                    buttonText = resourceProvider.getTooltip("ArrowButton.moveSourcetext");
                    if (buttonText == null) {
                        buttonText = resourceProvider.getLabel("ArrowButton.moveSourcetext");
                    }
                } else {
                    buttonText = resourceProvider.getTooltip("ArrowButton.removeTargettext");
                    if (buttonText == null) {
                        buttonText = resourceProvider.getLabel("ArrowButton.removeTargettext");
                    }
                }
                
                if (buttonText != null) {
                    Object labelObj = getTargetList().getClientProperty("labeledBy");
                    if(labelObj instanceof JLabel)
                    {
                        String labelText = ((JLabel)labelObj).getText().replaceAll(controlSeparator, "");                    
                                                
                        // Only the remove text gets the label filled in. The copy-mode text is
                        // used exactly as looked up.
                        if(!getSourceList().isCopyFields())
                        {                        
                            buttonText = MessageFormat.format(buttonText, labelText);
                        }
                        
                        setToolTipText(buttonText);
                        if(getAccessibleContext() != null)
                            getAccessibleContext().setAccessibleName(buttonText);                    
                    }                    
                }
                else {
                    // The left/up path has no generic fallback before this point, so the generic
                    // text is used here without the label.
                    String defaultToolTipText = resourceProvider.getTooltip("ArrowButton.text");
                    if (defaultToolTipText == null) {
                        defaultToolTipText = resourceProvider.getLabel("ArrowButton.text");
                    }
                    setToolTipText(defaultToolTipText);
                    if(getAccessibleContext() != null)
                        getAccessibleContext().setAccessibleName(defaultToolTipText);
                }
            }
        }
    }

    /**
     * Load the button images.
     * @param resourceProvider
     */
    protected void loadButtonImages(SwingResourceProvider resourceProvider) {
        URL url;
        // The arrays are static: the first instance loads them and all instances share them. Each
        // group is checked only by slot 0, so images from a later provider are never used.
        if(sEnabledImages[0] == null){   
            url = resourceProvider.getImageURL("ArrowButton.left");
            sEnabledImages[0] = new ImageIcon(url);

            url = resourceProvider.getImageURL("ArrowButton.up");
            sEnabledImages[1] = new ImageIcon(url);

            url = resourceProvider.getImageURL("ArrowButton.right");
            sEnabledImages[2] = new ImageIcon(url);

            url = resourceProvider.getImageURL("ArrowButton.down");
            sEnabledImages[3] = new ImageIcon(url);
        }
        if(sDisabledImages[0] == null){
            url = resourceProvider.getImageURL("ArrowButton.leftDisabled");
            sDisabledImages[0] = new ImageIcon(url);

            url = resourceProvider.getImageURL("ArrowButton.upDisabled");
            sDisabledImages[1] = new ImageIcon(url);

            url = resourceProvider.getImageURL("ArrowButton.rightDisabled");
            sDisabledImages[2] = new ImageIcon(url);

            url = resourceProvider.getImageURL("ArrowButton.downDisabled");
            sDisabledImages[3] = new ImageIcon(url);                   
        }      
        
        if(sRolloverImages[0] == null){
           
            ImageIcon rolloverIcon;     
            Image scaledIcon;
            
            // Rollover icons are derived from the enabled icons, so the enabled block must run
            // first. Both sides use the icon height, so a 16-pixel icon becomes a 17x17 rollover
            // icon, and the result is always square.
            for(int i = 0; i<4; i++){                
                rolloverIcon = sEnabledImages[i];
                
                scaledIcon = rolloverIcon.getImage().getScaledInstance(
                    rolloverIcon.getIconHeight()+1,
                    rolloverIcon.getIconHeight()+1,
                    java.awt.Image.SCALE_SMOOTH);
                
                sRolloverImages[i] = new ImageIcon(scaledIcon);
            }
           
        }
      
        if(sPressedImages[0] == null){
           
            ImageIcon pressedIcon;     
            Image scaledIcon;
            
            // Pressed icons are shrunk by one pixel in the same way, so a 16-pixel icon becomes
            // 15x15.
            for(int i = 0; i<4; i++){                
                pressedIcon = sEnabledImages[i];
                
                scaledIcon = pressedIcon.getImage().getScaledInstance(
                    pressedIcon.getIconHeight()-1,
                    pressedIcon.getIconHeight()-1,
                    java.awt.Image.SCALE_SMOOTH);
                
                sPressedImages[i] = new ImageIcon(scaledIcon);
            }
           
        }
     }
    
    /**
     * Called when the button is pressed. This method determines if 
     * the selected fields can be transferred from one list to
     * the other. If they can be transfered then the selected
     * item is moved and the arrow orientation is reset.
     */
    public void actionPerformed(ActionEvent e) {
        
        // Only events carrying this button's own command trigger a transfer.
        if(sActionCmd.equals(e.getActionCommand())){
            // Right or down moves the source selection into the target.
            if(arrowOrientation == ArrowButtonOrientation.right ||
               arrowOrientation == ArrowButtonOrientation.down){  
                             
                String[] sourceValues = getSourceList().getSelectedValues();
                // A null selection does nothing. With an empty selection the loop never runs, ok
                // stays false, and nothing changes.
                if (sourceValues != null){
                    // This checks only the target filter, not the field count. It is false for any
                    // model that is not a TargetFieldListModel, so the cast below always succeeds.
                    if(canTransferAllFieldsToTarget(sourceValues,getTargetList().getFieldListModel())){                       
                        // When a single-slot target is already full and one field is selected, the
                        // current field is first sent back to the source, so the new one replaces
                        // it.
                        if ((getTargetList().getFieldListModel().getSize() == 1)
                                && (((TargetFieldListModel) getTargetList().getFieldListModel()).getMaxFields() == 1)
                                && (sourceValues.length == 1)) {
                            getSourceList().getFieldListModel().addElement(getTargetList().getFieldListModel().getElementAt(0));
                            getTargetList().getFieldListModel().removeElement(getTargetList().getFieldListModel().getElementAt(0));
                        }
                    
                        // all fields can be transferred to target
                        boolean ok = false;
                        List fieldsToRemGlobal = new Vector();
                    
                        // Fields are added one at a time, and the loop stops at the first field
                        // addElement rejects. Fields added before that stay in the target.
                        for (String field : sourceValues) {                            
                            ok = getTargetList().getFieldListModel().addElement(field);
                            // In copy mode the source keeps every field. Otherwise only fields the
                            // target accepted are collected for removal.
                            if(ok && !getSourceList().isCopyFields())
                                fieldsToRemGlobal.add(field);
                        
                            if(!ok)
                                    break;
                        }
                                                
                        // Removal from the source is batched after the loop, so it happens even
                        // when a later field was rejected.
                        if(!fieldsToRemGlobal.isEmpty())
                        {
                            getSourceList().getFieldListModel().removeElements(fieldsToRemGlobal);
                        }
                        
                        // ok reflects only the last attempt. After a rejection the orientation and
                        // the selection stay as they were.
                        if(ok){                
                            if(arrowOrientation == ArrowButtonOrientation.right){
                                setArrowOrientation(ArrowButtonOrientation.left);    
                            }else{
                                setArrowOrientation(ArrowButtonOrientation.up);    
                            }
                            getTargetList().setSelection(sourceValues);
                            getTargetList().requestFocusInWindow();
                        }
                    }
                    else{ 
                                                    
                        // The error dialog covers only filter rejections. Focus goes back to the
                        // source so the user can change the selection.
                        displayTransferErrorMessage(sourceValues, getTargetList().getFieldListModel(),resourceProvider);
                        getSourceList().requestFocusInWindow();
                    }
                }
            }else if(arrowOrientation == ArrowButtonOrientation.left ||
                     arrowOrientation == ArrowButtonOrientation.up){           
                
                // Left or up moves the target selection back into the source.
                String[] targetValues = getTargetList().getSelectedValues();
               
                if(targetValues != null){
               
                    // When the source model is not a TargetFieldListModel this check always
                    // passes.
                    if(canTransferFields(targetValues, getSourceList().getFieldListModel())){
                        List fieldsToAdd = new Vector();                    
                        
                        for(String field : targetValues)
                        {
                            // Only names that the source model's getField resolves are added back
                            // to the source. When the target list does not copy, the other names
                            // are removed from the target and added nowhere.
                            if(getSourceList().getFieldListModel().getField(field) != null)
                                fieldsToAdd.add(field);
                            
                            if(!getTargetList().isCopyFields())
                            {
                                getTargetList().getFieldListModel().removeElement(field);
                            }
                        }
                        
                        if(!fieldsToAdd.isEmpty())
                        {                            
                            // Additions to the source are batched into a single call after all
                            // target removals.
                            getSourceList().getFieldListModel().addElements(fieldsToAdd);
                        }
                        
                        // The orientation flips here without checking whether each removal
                        // succeeded.
                        if(arrowOrientation == ArrowButtonOrientation.left){
                            setArrowOrientation(ArrowButtonOrientation.right);    
                        }else{
                            setArrowOrientation(ArrowButtonOrientation.down);
                        }           
                        getSourceList().setSelection(targetValues);
                        getSourceList().requestFocusInWindow();
                    
                    }
                }
            }
        }
        
    }
   
    /**
     * This method determines if all of these fields can be transferred to
     * the target model.
     * @param values
     * @param fieldListModel
     * @return
     */
    private boolean canTransferFields(String[] values, FieldListModel fieldListModel){
        // Any model that is not a TargetFieldListModel accepts everything, and a limit of -1 means
        // no maximum.
        boolean addFields = true;
        if(fieldListModel instanceof TargetFieldListModel)
        {
            TargetFieldListModel targetModel = (TargetFieldListModel)fieldListModel;
            if(targetModel.getMaxFields() != -1){
                // A single value into a full single-slot target is a replacement, so the check is
                // that the field is known and passes the filter, not the count.
                if(values.length == 1 && targetModel.getSize() == 1 && targetModel.getMaxFields() == 1){
                    // with maxfields = 1 the field must be known to the model
                    // and accepted by its filter
                    Field field = targetModel.getField(values[0]);                
                    addFields = field != null && targetModel.getFieldFilter().include(field);
                }else{
                   // The count check applies to the whole selection. For example, with a maximum
                   // of 3, a size of 2 and 2 selected, 4 > 3 so the transfer is rejected.
                   if(values.length + targetModel.getSize() > targetModel.getMaxFields()){
                        addFields = false;
                    }
                }
            }
        }
        return addFields;
    }    
    
    /**
     * This method determines if all of these fields can be transferred to
     * the target model.
     * @param values
     * @param fieldListModel
     * @return
     */
    private boolean canTransferAllFieldsToTarget(String[] values, FieldListModel fieldListModel) {

        // Names the target model does not know (getField returns null) never block the transfer.
        // Only known fields that the filter rejects do. The field count is not checked here.
        boolean canTransferAll = true;

        if (fieldListModel instanceof TargetFieldListModel) {
            TargetFieldListModel targetModel = (TargetFieldListModel) fieldListModel;

            for (String fieldName : values) {
                Field f = targetModel.getField(fieldName);
                if (f != null && !targetModel.getFieldFilter().include(f)) {
                    canTransferAll = false;
                    break;
                }

            }
        } else {
            // A model that is not a TargetFieldListModel is treated as unable to receive fields.
            canTransferAll = false;
        }
        return canTransferAll;
        
    }
    
    /**
     * This method displays an error message dialog when one of the field(s)
     * is not found to be compliant for moving from the source list to the target.
     * The method determines the cause of the failure and displays that information to the user.
     * @param values  the fields to be added/removed.
     * @param fieldListModel the model.
     * @param resourceProvider SwingResourceProvider
     */
    private void displayTransferErrorMessage(String[] values, FieldListModel fieldListModel, SwingResourceProvider resourceProvider) {
        String message = null;
        // This uses the same test as canTransferAllFieldsToTarget, and reports only the first
        // rejected field.
        if(fieldListModel instanceof TargetFieldListModel)
        {
            TargetFieldListModel targetModel = (TargetFieldListModel)fieldListModel;
            for(String fieldName : values)
            {
                Field f = targetModel.getField(fieldName);
                if(f != null && !targetModel.getFieldFilter().include(f))
                {     
                    // Storage type is checked before measurement, so a string or date/time field
                    // gets the storage message whatever its measurement.
                    if(f.getFieldStorage() == StorageType.string)
                    {
                        message = resourceProvider.getString("TARGET_FIELD_LIST_STRING_ERROR"); 
                    }
                    else if((f.getFieldStorage() == StorageType.date)||(f.getFieldStorage() == StorageType.time)||(f.getFieldStorage() == StorageType.timestamp))
                    {
                        message = resourceProvider.getString("TARGET_FIELD_LIST_DATETIME_ERROR");      
                    }
                    else if(f.getFieldMeasurement() == MeasurementType.continuous)
                    {                        
                        message = resourceProvider.getString("TARGET_FIELD_LIST_CONTINUOUS_ERROR");                    
                    }
                    else if(f.getFieldMeasurement() == MeasurementType.ordinal)
                    {                        
                        message = resourceProvider.getString("TARGET_FIELD_LIST_ORDINAL_ERROR");                    
                    } 
                    else if(f.getFieldMeasurement() == MeasurementType.nominal)
                    {                        
                        message = resourceProvider.getString("TARGET_FIELD_LIST_NOMINAL_ERROR");                    
                    } 
                    else if(f.getFieldMeasurement() == MeasurementType.discrete)
                    {                        
                        message = resourceProvider.getString("TARGET_FIELD_LIST_DISCRETE_ERROR");                    
                    }
                    else if(f.getFieldMeasurement() == MeasurementType.flag)
                    {                        
                        message = resourceProvider.getString("TARGET_FIELD_LIST_DISCRETE_ORDINAL_ERROR");                    
                    }    
                    // When no branch matches, no dialog is shown, but the loop still stops at this
                    // field.
                    if(message != null)
                        AlertOptionPane.showErrorMessageDialog(this, message,resourceProvider.getUISession().getApplication().getApplicationBranding().getApplicationName());                  
                    break;
                }
            }
        }        
    }    
    
    
    /**
     * Gets the Component associated with this ArrowButton.
     * @return the Component associated with this ArrowButton.
     */
    public JComponent asComponent()
    {
        return this;
    }

    /**
     * Gets ID associated with this ArrowButton.
     *
     * @return The ID associated with this ArrowButton. 
     */
    public String getID() {      
        // The ID is the component name, so it is null until setName is called.
        return getName();
    }   

    /**
    * Fired when a double click happens on the target or source field list.
    */	
    public void doDoubleClickAction()
    {
        // actionPerformed in this class checks only the action command, so the id value has no
        // effect there.
        final ActionEvent evt = new ActionEvent(this,1234567890, sActionCmd);
        
        // Deferred to the event queue, so the transfer runs after the current click event and any
        // pending events are handled.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run() 
            {
                //fire the double click of ArrowButton to the ArrowButton's action listener.
                ActionListener[] actionListeners = getActionListeners();
                
                // Listeners are called directly, so they run even while the button is disabled.
                // actionPerformed then relies on its own transfer checks.
                for(ActionListener listener : actionListeners)
                {
                    listener.actionPerformed(evt);
                }
            }
        });   
    }

}

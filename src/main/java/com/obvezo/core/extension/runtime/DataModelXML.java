/*
 * Builds a DOM element that describes a DataModel: first its field groups, then its fields with
 * storage, measure, role, valid values, missing values and model-output details. getDataModelXML
 * takes the shared instance, creates a document through the inherited createDocument, and passes
 * it to writeDataModel. writeDataModel walks groups and fields, calling addFieldGroup and
 * addField. addField delegates to the range, categorical, missing-value and model-output helpers,
 * and each helper adds children under the element it is given. The ElementName and AttributeName
 * constants fix every tag and attribute name written.
 */
package com.obvezo.core.extension.runtime;

import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldGroup;
import com.obvezo.framework.common.data.FieldGroupType;
import com.obvezo.framework.common.data.MissingValueDescriptor;
import com.obvezo.framework.common.data.ModelOutputDescriptor;
import com.obvezo.framework.common.data.ValidValueDescriptor;

import java.util.List;

import org.w3c.dom.Element;

/**
 * XML utility class for generating an XML element that describes a DataModel
 * instance
 */
public class DataModelXML extends XMLGenerator {

    public static final String LOGNAME = "DataModelXML";
    
    // Element names
    public static final ElementName FIELDS = new ElementName("Fields");
    public static final ElementName FIELD = new ElementName("Field");
    public static final ElementName FIELD_CONTENT = new ElementName("FieldContent");
    public static final ElementName elementDISPLAY_LABEL = new ElementName(
    		"DisplayLabel");
    public static final ElementName MISSING_VALUES = new ElementName(
    		"MissingValues");
    public static final ElementName VALUES = new ElementName("Values");
    public static final ElementName elementVALUE = new ElementName("Value");
    public static final ElementName RANGE = new ElementName("Range");
    public static final ElementName NUMERIC_INFO = new ElementName(
    		"NumericInfo");
    public static final ElementName MODEL_FIELD = new ElementName(
    		"ModelField");
    public static final ElementName FIELD_GROUPS = new ElementName(
    		"FieldGroups");
    public static final ElementName FIELD_GROUP = new ElementName(
    		"FieldGroup");
    public static final ElementName FIELD_NAME = new ElementName(
    		"FieldName");
    public static final ElementName FIELD_FORMATS = new ElementName(
    		"FieldFormats");
    public static final ElementName NUMBER_FORMAT = new ElementName(
    		"NumberFormat");

    // Attribute names
    public static final AttributeName attrDISPLAY_LABEL = new AttributeName(
    		"displayLabel");
    public static final AttributeName STORAGE = new AttributeName("storage");
    public static final AttributeName MEASURE = new AttributeName("measure");
    public static final AttributeName NAME = new AttributeName("name");
    public static final AttributeName ROLE = new AttributeName("role");
    public static final AttributeName MIN_VALUE = new AttributeName(
    		"minValue");
    public static final AttributeName MAX_VALUE = new AttributeName(
    		"maxValue");
    public static final AttributeName FLAG_VALUE = new AttributeName(
    		"flagValue");
    public static final AttributeName COUNT = new AttributeName(
            "count");
    public static final AttributeName attrVALUE = new AttributeName(
    		"value");
    public static final AttributeName LANG = new AttributeName("lang");
    public static final AttributeName TREAT_NULL_AS_MISSING = new AttributeName(
            "treatNullAsMissing");
    public static final AttributeName TREAT_WHITESPACE_AS_MISSING = new AttributeName(
            "treatWhitespaceAsMissing");
    public static final AttributeName MAX_STRING_LENGTH = new AttributeName(
            "maxStringLength");
    /**
     * Same "role" text as ROLE, but it is written on the ModelField element rather than on Field;
     * MODEL_FIELD_VALUE likewise shares "value" with attrVALUE.
     */
    public static final AttributeName MODEL_FIELD_ROLE = new AttributeName(
    		"role");
    public static final AttributeName MODEL_FIELD_TARGET_FIELD = 
      new AttributeName("targetField");
    public static final AttributeName MODEL_FIELD_VALUE = 
      new AttributeName("value");
    public static final AttributeName MODEL_FIELD_GROUP = 
      new AttributeName("group");
    public static final AttributeName MODEL_FIELD_TAG = 
      new AttributeName("tag");
    public static final AttributeName MODEL_FIELD_RULE_FEATURE = 
      new AttributeName("ruleFeature");
    public static final AttributeName GROUP_TYPE = 
      new AttributeName("groupType");
    public static final AttributeName COUNTED_VALUE = 
      new AttributeName("countedValue");
    public static final AttributeName DEFAULT_NUMBER_FORMAT = 
      new AttributeName("defaultNumberFormat");
    
    public static final AttributeName FORMAT_TYPE = 
        new AttributeName("formatType");
    
    public static final AttributeName DECIMAL_PLACES = 
         new AttributeName("decimalPlaces");
    
    public static final AttributeName DECIMAL_SYMBOL = 
         new AttributeName("decimalSymbol");
    
    public static final AttributeName GROUPING_SYMBOL = 
         new AttributeName("groupingSymbol");
    
    public static final AttributeName MEAN = 
      new AttributeName("mean");
    
    public static final AttributeName STANDARD_DEVIATION = 
      new AttributeName("standardDeviation");
    
    /**
     * String storage size (capacity) to be used for fields in a document where 
     * the storage size capacity is not already defined.
     */
    public static final int DEFAULT_STORAGE_SIZE = 128;
    
    /**
     * Singleton instance
     */
    private static DataModelXML currentInstance = null;

    /**
     * Protected, so instances come from getInstance or from subclasses.
     */
    protected DataModelXML() {
    }

    /**
     * Returns the singleton instance of this class
     * 
     * @return The singleton instance
     */
    public static DataModelXML getInstance() {
	// Created on the first call and reused by every later call, including each getDataModelXML.
	if (currentInstance == null) {
	    currentInstance = new DataModelXML();
	}
	return currentInstance;
    }

    /**
     * DataModel Document Type
     */
    public static final String DOC_TYPE_DATAMODEL = "DataModel";

    /**
     * {@inheritDoc}
     */
    public String getDocumentType() {
	return DOC_TYPE_DATAMODEL;
    }

    /**
     * Both document type identifiers are null here, and getDefaultNamespaceName also returns null.
     */
    public String getDocumentTypePublicID() {
      return null;
    }

    public String getDocumentTypeSystemID() {
      return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getDefaultNamespaceName() {
      return null;
    }
    
	/**
     * Create the FieldGroup XML
     * 
     * @param group field group to be added
     * @param docItem The parent DocItem
     */
    protected void addFieldGroup(FieldGroup group, DocItem docItem) {
	DocItem fgParent = addElement(FIELD_GROUP, docItem);
	addAttribute(NAME, group.getFieldGroupName(), fgParent);
	addAttribute(attrDISPLAY_LABEL, group.getFieldGroupLabel(), fgParent);

	// The group type is written by its enum constant name.
	addAttribute(GROUP_TYPE, group.getFieldGroupType().name(), fgParent);
	
	// countedValue is written only for multiDichotomySet groups; other group types carry no
	// countedValue attribute.
	if (group.getFieldGroupType() == FieldGroupType.multiDichotomySet) {
	    addAttribute(COUNTED_VALUE, group.getCountedValue(), fgParent);
	}
	// The count attribute always equals the number of FieldName children written below, one per
	// index from 0 to fieldCount - 1.
	int fieldCount = group.getFieldCount();
	addAttribute(COUNT, Integer.toString(fieldCount), fgParent);
	
	for (int i = 0; i < fieldCount; i++) {
	    DocItem di = addElement(FIELD_NAME, fgParent);
	    addAttribute(NAME, group.getFieldName(i), di);
	}
    }
    
    /**
     * Create the Field XML
     * 
     * @param field field to be added
     * @param docItem The parent DocItem
     * @param includeValues If true, then the object values are included.
     */
    protected void addField(Field field, DocItem docItem, boolean includeValues) {
        // Child order under Field is fixed: Range and numeric info or Values first, then
        // MissingValues, then ModelField.
        DocItem fieldParent = addElement(FIELD, docItem);
        addAttribute(NAME, field.getFieldName(), fieldParent);
        addAttribute(MEASURE, field.getFieldMeasurement().name(), fieldParent);
        addAttribute(STORAGE, field.getFieldStorage().name(), fieldParent);
        addAttribute(ROLE, field.getFieldRole().name(), fieldParent);
        
	// Use the default storage size when none is defined
        if (field.isStorageString()) {
	    // A positive length is written as is, for example 40 gives maxStringLength="40". A length
	    // of 0 or below falls back to DEFAULT_STORAGE_SIZE and gives "128". Non-string fields get
	    // no maxStringLength at all.
	    if (field.getStringLength() > 0) {
		addAttribute(MAX_STRING_LENGTH, 
                        toString(field.getStringLength()), fieldParent);
	    } else {
		addAttribute(MAX_STRING_LENGTH, 
                        toString(DEFAULT_STORAGE_SIZE), fieldParent);
	    }
        }
        String displayLabel = field.getFieldLabel();
        // Null and empty labels are both left off, so an absent displayLabel attribute covers both
        // cases.
        if (displayLabel != null && !displayLabel.equals("")) {
            addAttribute(attrDISPLAY_LABEL, displayLabel, fieldParent);
        }

	if (field.hasValidValueDescriptor()) {
	    ValidValueDescriptor vvd = field.getValidValueDescriptor();
	    // A descriptor with zero values adds no Range or Values element, even for a continuous
	    // field.
	    if(vvd.getValueCount() > 0) {  // only add range/values when Field vvd is not empty
               // Continuous fields get a Range and numeric info. Every other measure, flags
               // included, goes through addCategoricalElement.
               if (field.isMeasureContinuous()) {
		   addRangeElement(vvd, fieldParent);
		   addNumericInfoElement(vvd, fieldParent);
		} else {
		   // includeValues becomes includeMissing there. When it is false, values the field
		   // reports as missing are dropped from Values.
		   addCategoricalElement(field, vvd, fieldParent, includeValues);
		}
	    }
	 }

        // The same flag also decides whether a MissingValues element is written at all.
        if (includeValues) {
            addMissingValues(field, fieldParent);
        }
      
      // The ModelField child is added only for model output fields, after all other children.
      if (field.isModelOutputField()) {
         ModelOutputDescriptor descriptor = field.getModelOutputDescriptor();
         addModelOutputFieldInfo(descriptor, fieldParent);
      }
    }
	
    protected void addMissingValues(Field field, DocItem fieldParent) {
	// The MissingValues element is created even when the field has no missing-value descriptor,
	// and the treat-as-missing attributes, Range and values are then left off.
	DocItem missingParent = addElement(MISSING_VALUES, fieldParent);
	if (field.hasMissingValueDescriptor()) {
        addAttribute(TREAT_NULL_AS_MISSING, 
                field.getMissingValueDescriptor().isNullIncluded(),
                missingParent);
        addAttribute(TREAT_WHITESPACE_AS_MISSING, field.getMissingValueDescriptor().isWhitespaceIncluded(), missingParent);
        // A missing-value Range is written only when the descriptor reports one; the listed values
        // follow it in either case.
        if (field.getMissingValueDescriptor().hasRange()) {
            addMissingRangeElement(field, field.getMissingValueDescriptor(), missingParent);
        }
        // This is the only caller of addMissingValueElements, and it runs only once
        // hasMissingValueDescriptor is true. That call reads the descriptor without a null check,
        // so the guard above must stay.
        addMissingValueElements(field, missingParent);
	}
    }

    protected void addRangeElement(ValidValueDescriptor vvd, DocItem fieldParent) {
	// The Range element is created even when both bounds are null, leaving an empty Range.
	DocItem rangeParent = addElement(RANGE, fieldParent);
	if (vvd.getRangeLowerBound() != null) {
	    addAttribute(MIN_VALUE, toString(vvd.getRangeLowerBound()),
		    rangeParent);
	}
	if (vvd.getRangeUpperBound() != null) {
	    addAttribute(MAX_VALUE, toString(vvd.getRangeUpperBound()),
		    rangeParent);
	}
    }

    /**
     * Called by addField for every continuous field with values. Because it is protected, a
     * subclass can override it to add content; here it leaves the Field element unchanged.
     */
    protected void addNumericInfoElement(ValidValueDescriptor vvd,
	    DocItem fieldParent) {
	// No numeric info is written.
    }

    protected void addMissingRangeElement(Field field, MissingValueDescriptor mvd,
            DocItem missingParent) {
        // As with the valid-value range, the Range element is added before the bounds are checked,
        // so it can end up with no attributes.
        DocItem rangeParent = addElement(RANGE, missingParent);
	// A bound is written only if the field itself reports that bound value as missing. For a range
	// of 90 to 99 where isMissingValue(90) is true and isMissingValue(99) is false, only
	// minValue="90" appears.
	if (field.isMissingValue(mvd.getRangeLowerBound())) {
	    addAttribute(MIN_VALUE, toString(mvd.getRangeLowerBound()),
		    rangeParent);
	}
	if (field.isMissingValue(mvd.getRangeUpperBound())) {
	    addAttribute(MAX_VALUE, toString(mvd.getRangeUpperBound()),
		    rangeParent);
	}
    }

    protected void addCategoricalElement(Field field, ValidValueDescriptor vvd,
	    DocItem fieldParent, boolean includeMissing) {
	DocItem valuesParent = addElement(VALUES, fieldParent);
	// Flag fields get at most two Value elements, true then false, each marked with flagValue.
	// Unlike the other branch, their Values element carries no count attribute.
	if (field.isMeasureFlag()) {
	    Object trueValue = vvd.getFlagTrue();
	    // Each value is kept when missing values are included or when the field does not report it
	    // as missing. This check calls field.isMissingValue directly rather than the
	    // isMissingValue helper below.
	    if (includeMissing || !field.isMissingValue(trueValue)) {
		DocItem valParent = addElement(elementVALUE, valuesParent);
		String label = field.getValueLabel(trueValue);
		addAttribute(attrVALUE, toString(trueValue), valParent);
		if (label != null && !label.equals("")) {
		    addAttribute(attrDISPLAY_LABEL, label, valParent);
		}
		addAttribute(FLAG_VALUE, "true", valParent);
	    }

	    Object falseValue = vvd.getFlagFalse();
	    if (includeMissing || !field.isMissingValue(falseValue)) {
		DocItem valParent = addElement(elementVALUE, valuesParent);
		String label = field.getValueLabel(falseValue);
		addAttribute(attrVALUE, toString(falseValue), valParent);
		if (label != null && !label.equals("")) {
		    addAttribute(attrDISPLAY_LABEL, label, valParent);
		}
		addAttribute(FLAG_VALUE, "false", valParent);
	    }
	} else {
	    // The count is taken from the full list before missing values are filtered. For values [1,
	    // 2, 9] with 9 missing and includeMissing false, Values gets count="3" but only two Value
	    // children.
	    List<?> values = vvd.getValues();

	    // The value count is written as an attribute of the Values element
	    addAttribute(COUNT, toString(values.size()), valuesParent);
	    for (Object value : values) {
		if (includeMissing || !field.isMissingValue(value)) {
		    DocItem valParent = addElement(elementVALUE, valuesParent);
		    addAttribute(attrVALUE, toString(value), valParent);
		    // Here the label is fetched after value is written; either way, value always comes
		    // before displayLabel on each Value element.
		    String label = field.getValueLabel(value);
		    if (label != null && !label.equals("")) {
			addAttribute(attrDISPLAY_LABEL, label, valParent);
		    }
		}
	    }
	}
    }

    /**
     * Returns false without calling the field when no missing-value descriptor is present.
     */
    protected boolean isMissingValue(Field field, Object value) {
	return field.hasMissingValueDescriptor()
		&& field.isMissingValue(value);
    }

    protected void addMissingValueElements(Field field, DocItem userMissingParent) {
	MissingValueDescriptor mvd = field.getMissingValueDescriptor();
	// Every listed missing value is written as a bare value attribute, in the descriptor's order
	// and with no display label.
	for (Object value : mvd.getValues()) {
	    DocItem valParent = addElement(elementVALUE, userMissingParent);
	    addAttribute(attrVALUE, toString(value), valParent);
	}
    }
        
	protected void addModelOutputFieldInfo(ModelOutputDescriptor descriptor,
			DocItem fieldParent) {

		// Add model output descriptor info for this field
		DocItem modelParent = addElement(MODEL_FIELD, fieldParent);
		// The role is always written, using toString rather than the enum name. Each remaining
		// attribute is written only when its getter returns non-null.
		addAttribute(MODEL_FIELD_ROLE, descriptor.getModelOutputRole().toString(), modelParent);
		if (descriptor.getTargetField() != null) {
			addAttribute(MODEL_FIELD_TARGET_FIELD,
					descriptor.getTargetField(), modelParent);
		}
		if (descriptor.getValue() != null) {
			addAttribute(MODEL_FIELD_VALUE,
					toString(descriptor.getValue()), modelParent);
		}
		if (descriptor.getGroupID() != null) {
			addAttribute(MODEL_FIELD_GROUP,
					descriptor.getGroupID(), modelParent);
		}
		if (descriptor.getRuleFeatureType() != null) {
			addAttribute(MODEL_FIELD_RULE_FEATURE,
					descriptor.getRuleFeatureType().toString(), modelParent);
		}
		if (descriptor.getTag() != null) {
			addAttribute(MODEL_FIELD_TAG,
					descriptor.getTag(), modelParent);
		}
    }

	/**
	 * docItem receives two children, FieldGroups then Fields, each with a count attribute. For
	 * example, a model with 2 groups and 3 fields gives FieldGroups count="2" with two FieldGroup
	 * children, then Fields count="3" with three Field children.
	 */
	public void writeDataModel(DocItem docItem, DataModel dm, boolean includeValues) {

        // FieldGroups
        DocItem fieldGroupsParent = addElement(FIELD_GROUPS, docItem);
        addAttribute(COUNT, toString(dm.getFieldGroupCount()),
                             fieldGroupsParent);
        // The group count is read once into fgcount for the loop bound.
        for (int i = 0, fgcount = dm.getFieldGroupCount(); i < fgcount; i++) {
        	FieldGroup group = dm.getFieldGroup(i);
        	addFieldGroup(group, fieldGroupsParent);
        }
        
        // Fields
        DocItem fieldsParent = addElement(FIELDS, docItem);
        addAttribute(COUNT, toString(dm.getFieldCount()), fieldsParent);
        for (int i = 0, fcount = dm.getFieldCount(); i < fcount; i++) {
            // Fields are looked up by their name at each index rather than fetched by index.
            Field field = dm.getField(dm.getFieldName(i));
            addField(field, fieldsParent, includeValues);
        }
    }
	
    /**
     * Static entry point that uses the shared instance from getInstance.
     */
    public static Element getDataModelXML(DataModel dm, boolean includeValues) throws DocumentContentException {
    	DataModelXML genXML = DataModelXML.getInstance();
	
        DocItem doc = null;
        try {
            // Any exception from creating the document or writing the model is wrapped in
            // DocumentContentException, so callers see that single checked type.
            doc = genXML.createDocument();
            genXML.writeDataModel(doc, dm, includeValues);
        } catch (Exception e) {
            throw new DocumentContentException(e);
        }
        // Reaching this line means createDocument returned normally, so doc has been assigned. The
        // whole document element is returned, with FieldGroups and Fields as its children.
        return doc.getElement();
    }
}

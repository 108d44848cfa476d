package com.obvezo.core.extension.manager;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.condition.Condition;
import com.obvezo.core.container.ContainerType;
import com.obvezo.core.container.ContainerTypes;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.SpecificationRoot;
import com.obvezo.core.extension.exception.PaswSpecificationException;
import com.obvezo.core.extension.exception.PaswSpecificationFormatError;
import com.obvezo.core.extension.specification.AbstractConditionSpec;
import com.obvezo.core.extension.specification.AbstractSpecificationElement;
import com.obvezo.core.extension.specification.AbstractTypeSpec;
import com.obvezo.core.extension.specification.AttributeSpecification;
import com.obvezo.core.extension.specification.BundleSpecification;
import com.obvezo.core.extension.specification.EnumSpecification;
import com.obvezo.core.extension.specification.EnumerationSpecification;
import com.obvezo.core.extension.specification.PresetPropertiesSpecification;
import com.obvezo.core.extension.specification.PresetPropertySpecification;
import com.obvezo.core.extension.specification.PresetValueSpecification;
import com.obvezo.core.extension.specification.PropertySpecification;
import com.obvezo.core.extension.specification.PropertyTypeSpecification;
import com.obvezo.core.extension.specification.PropertyTypesSpecification;
import com.obvezo.core.extension.specification.ResourcesSpecification;
import com.obvezo.core.extension.specification.StoredValueType;
import com.obvezo.core.extension.specification.StructureSpecification;
import com.obvezo.core.extension.specification.ValueDeclarationProperties;
import com.obvezo.core.property.DefaultPresetPropertyDescriptor;
import com.obvezo.core.property.PresetPropertyDescriptor;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.PropertyUtilities;
import com.obvezo.core.property.descriptor.BooleanListProperty;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.DateListProperty;
import com.obvezo.core.property.descriptor.DateProperty;
import com.obvezo.core.property.descriptor.DefaultEnumerationDefinition;
import com.obvezo.core.property.descriptor.DefaultStructureDefinition;
import com.obvezo.core.property.descriptor.DoubleListProperty;
import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.EncryptedStringProperty;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.EnumSetProperty;
import com.obvezo.core.property.descriptor.FieldNameListProperty;
import com.obvezo.core.property.descriptor.FieldNameProperty;
import com.obvezo.core.property.descriptor.IntegerListProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringListProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.core.property.descriptor.StructureListProperty;
import com.obvezo.core.property.descriptor.StructureMapProperty;
import com.obvezo.core.property.descriptor.StructureProperty;
import com.obvezo.core.util.ResourceBundleManager;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationDefinition;
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptorProvider;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.common.core.ValueTypeDefinition;
import com.obvezo.framework.common.extension.XMLElement;
import com.obvezo.framework.common.session.Session;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for descriptors built from a specification root. Manages common property types, property sets
 * and container types.
 */
public abstract class SpecificationDescriptor {

/*************************************************************
 *
 * class variables
 *
 *************************************************************/
    
    /**
     * Path to the resources configuration.
     */
    protected static final String[] RESOURCES_PATH = new String[] { "Resources" };
    
    /**
     * Path to common advanced property types.
     */
    protected static final String[] PROPERTY_TYPES_PATH = new String[] { "CommonObjects", "PropertyTypes" };
    
    /**
     * Path to common property sets.
     */
    protected static final String[] PROPERTY_SETS_PATH = new String[] { "CommonObjects", "PropertySets", "PropertySet" };
    
    /**
     * Path to container types.
     */
    protected static final String[] CONTAINER_TYPES_PATH = new String[] { "CommonObjects", 
                                                                           "ContainerTypes", 
                                                                           "ContainerType" };

    /**
     * Suffix for generated structure type ids.
     */
    private static final String STRUCTURE_ID_SUFFIX = "_structure";

    /**
     * Suffix for generated enum type ids.
     */
    private static final String ENUMERATION_ID_SUFFIX = "_enum";
    
/*************************************************************
 *
 * instance variables
 *
 *************************************************************/
    
    /** 
     * Registry containing resource bundles used by extension. 
     */
    private ResourceBundleManager resourceBundleManager;

    /**
     * Resource bundle ids in given order.
     */
    private String[] bundleIDs = null;

    /**
     * Root of specification this descriptor is created for.
     * 
     * @label describe
     * @link aggregation
     * @supplierCardinality 1
     * @clientCardinality 1
     */
    private final SpecificationRoot specificationRoot;

    /**
     * Location of extension this descriptor belongs to.
     * 
     * @clientCardinality 1
     * @supplierCardinality 1
     */
    private URL ownerLocation;
    
    /** 
     * Manager this descriptor is handled by. 
     */
    private final ExtensionManagerImpl extensionManager;
    
    /**
     * Common property sets. Maps ids to {@link PropertySetDefinition}s.
     */
    private Map<String, PropertySetDefinition> propertySets;
    
    /**
     * All container types.
     */
    private ContainerTypes containerTypes;
    
    /**
     * Cache with defined value type definitions. Maps ids to {@link ValueTypeDefinition}s.
     */
    private Map<String, ValueTypeDefinition> valueTypes;
    
    /**
     * Condition cache. Retrieve conditions via {@link #getCondition(AbstractConditionSpec, ValueDescriptorProvider)}.
     * Maps condition ids to {@link Condition}s.
     */
    private Map<String, Condition> conditionMap = new HashMap<String, Condition>();

/*************************************************************
 *
 * constructors
 *
 *************************************************************/
    
   /**
    * Creates a new specification descriptor for a given specification root.
    *
    * @param extensionManager  extension manager this descriptor is handled by, must be non<code>null</code>
    * @param specificationRoot  specification this descriptor is created for, must be non <code>null</code>
    */
    public SpecificationDescriptor(ExtensionManagerImpl extensionManager, SpecificationRoot specificationRoot) {
        this.extensionManager = extensionManager;
        this.specificationRoot = specificationRoot;
        this.ownerLocation = specificationRoot.getOwnerLocation();
        // The order matters: property types must be registered before property sets are built,
        // because building a set's descriptors resolves each "type" attribute through valueTypes.
        // These init methods are overridable and run inside this constructor, so a subclass
        // override runs before the subclass's own field initializers.
        initResourceBundleManager(specificationRoot, ownerLocation);
        // Inline types inside a property type are registered here too, and the property type spec
        // is rewritten to point at them by id.
        initCommonPropertyTypes(specificationRoot);
        initCommonPropertySets(specificationRoot);
    }

    /**
     * Create and init {@link #resourceBundleManager resource registry}.
     *
     * @param root  extension root, must be non <code>null</code>
     * @param ownerUrl  url of owning jar file, must be non <code>null</code>
     */
    protected void initResourceBundleManager(SpecificationRoot root, URL ownerUrl) {
        ResourcesSpecification resourcesSpec = (ResourcesSpecification) root.getChildElement(RESOURCES_PATH);
        // A null parent means bundles are looked up only in the owner location and the bootstrap
        // classes, not on the application class path.
        URLClassLoader classLoader = new URLClassLoader(new URL[] {ownerUrl}, null);
        resourceBundleManager = new ResourceBundleManager(classLoader);
        if (resourcesSpec != null) {
            // bundleIDs keeps the document order of the Bundle elements. Resource lookups through
            // the provider use this order.
            List<String> bundleIDs = new ArrayList<String>();
            for (Iterator iter = resourcesSpec.getChildElements("Bundle"); iter.hasNext();) {
                BundleSpecification bundleSpec = (BundleSpecification) iter.next();
                String bundleID = bundleSpec.getStringAttribute("id");
                String path = bundleSpec.getStringAttribute("path");
                bundleIDs.add(bundleID);
                resourceBundleManager.registerBundle(bundleID, path);
            }
            this.bundleIDs = bundleIDs.toArray(new String[bundleIDs.size()]);
        } else {
            // bundleIDs is never null after initialization. Without a Resources element it is
            // empty.
            this.bundleIDs = new String[0];
        }
    }

    /**
     * Creates the common value type definitions declared by the specified root.
     *
     * @param root  the extension specification which has to be initialized, must be non <code>null</code>
     */
    protected void initCommonPropertyTypes(SpecificationRoot root) {
        PropertyTypesSpecification propertyTypes = (PropertyTypesSpecification) root.getChildElement(PROPERTY_TYPES_PATH);
        valueTypes = new HashMap<String, ValueTypeDefinition>();
        if (propertyTypes != null) {
            for (Iterator iter = propertyTypes.getChildElements(PropertyTypesSpecification.TYPES); iter.hasNext();) {
                AbstractTypeSpec element = (AbstractTypeSpec) iter.next();
                ValueTypeDefinition valueType = null;
                if (element instanceof StructureSpecification) {
                    valueType = createStructureDefinition((StructureSpecification) element);
                } else if (element instanceof EnumerationSpecification) {
                    valueType = createEnumerationDefinition((EnumerationSpecification) element);
                } else if (element instanceof PropertyTypeSpecification) {
                    valueType = createPropertyTypeDefinition((PropertyTypeSpecification) element);
                }
                // Elements of other kinds yield null, which addValueTypeDefinition ignores.
                addValueTypeDefinition(valueType);
            }
        }
    }

    /**
     * Creates a new resource provider for the resource bundles of this specification.
     * 
     * @param session  the session that is used for this resource provider, may be
     *                 <code>null</code>
     * @return the created provider, non-<code>null</code>
     */
    public ResourceProvider newResourceProvider(Session session) {
        return new SpecificationResourceProvider(getResourceBundleManager(), getBundleIDs(), session);
    }

    /**
     * Registers the given value type definition under its id.
     *
     * @param definition  value type definition, may be <code>null</code>
     */
    protected void addValueTypeDefinition(ValueTypeDefinition definition) {
        if (definition != null) {
            // A later definition with the same id replaces the earlier one.
            valueTypes.put(definition.getID(), definition);
        }
    }

    /**
     * Creates {@link StructureDefinition} for given specification element. Sets definition identifier and
     * attribute {@link PropertyDescriptor}s.
     *
     * @param spec  structure specification, must be non <code>null</code>
     * @return resulting {@link StructureDefinition}
     */
    protected StructureDefinition createStructureDefinition(StructureSpecification spec) {
        DefaultStructureDefinition definition = new DefaultStructureDefinition(spec.getIdentifier());
        for (Iterator iter = spec.getChildElements("Attribute"); iter.hasNext();) {
            AttributeSpecification attributeSpec = (AttributeSpecification) iter.next();
            definition.addAttribute(createPropertyDescriptor(attributeSpec, ""));
        }
        return definition;
    }

    /**
     * Creates {@link EnumerationDefinition} for given specification element. Sets definition identifier and
     * available <code>CFEnum</code> values.
     *
     * @param spec  enum specification, must be non <code>null</code>
     * @return resulting {@link EnumerationDefinition}
     */
    protected EnumerationDefinition createEnumerationDefinition(EnumerationSpecification spec) {
        DefaultEnumerationDefinition definition = new DefaultEnumerationDefinition(spec.getIdentifier());
        int i = 0;
        for (Iterator iter = spec.getChildElements("Enum"); iter.hasNext();) {
            EnumSpecification enumSpec = (EnumSpecification) iter.next();
            definition.addEnum(new CFEnum(i++, enumSpec.getStringAttribute("value")), 
                                          enumSpec.getStringAttribute("resourceKey"));
        }
        return definition;
    }

    /**
     * Creates {@link PropertyTypeDefinition} for given specification element. Resolves any inline type specification.
     * If an inline type specification is given, it extracts it from spec ({@link XMLElement#removeChildElement}).
     * An inline type without identifier gets one derived from the identifier of spec.
     *
     * @param spec  property type specification, must be non <code>null</code>
     * @return resulting {@link PropertyTypeDefinition}
     */
    protected PropertyTypeDefinition createPropertyTypeDefinition(PropertyTypeSpecification spec) {
        DefaultPropertyTypeDefinition definition = new DefaultPropertyTypeDefinition(spec);
        XMLElement sub;
        try{
        if ((sub = spec.getChildElement("Structure")) != null) {
            String typeID;
            // An inline type keeps an explicit id. Otherwise it gets one derived from the property
            // type id, for example "color" gives "color_structure". That id is also written back
            // onto the inline element.
            if (sub.isAttributeSpecified(sub.getIdentifierAttribute())) {
                typeID = sub.getIdentifier();
            } else {
                typeID = spec.getIdentifier() + STRUCTURE_ID_SUFFIX;
                ((SpecificationElement) sub).setAttribute(sub.getIdentifierAttribute(), typeID);
            }
            // The inline type is registered before the property type itself is added, so the
            // "type" attribute set next always resolves.
            addValueTypeDefinition(createStructureDefinition((StructureSpecification) sub));
            spec.setAttribute("type", typeID);
            // Removing the child after pointing "type" at the registered id means later lookups go
            // through valueTypes and the inline element is not built again.
            spec.removeChildElement(sub);
        } else if ((sub = spec.getChildElement("Enumeration")) != null) {
            String typeID;
            if (sub.isAttributeSpecified(sub.getIdentifierAttribute())) {
                typeID = sub.getIdentifier();
            } else {
                typeID = spec.getIdentifier() + ENUMERATION_ID_SUFFIX;
                ((SpecificationElement) sub).setAttribute(sub.getIdentifierAttribute(), typeID);
            }
            addValueTypeDefinition(createEnumerationDefinition((EnumerationSpecification) sub));
            spec.setAttribute("type", typeID);
            spec.removeChildElement(sub);
        }
        } catch (PaswSpecificationException e) {
            // the definition is returned without the inline type
        }
        return definition;
    }
    
    /**
     * Initializes common property sets.
     *
     * @param specRoot  the specification root to read from, must be non-<code>null</code>
     */
    protected void initCommonPropertySets(SpecificationRoot specRoot) {
        propertySets = new HashMap<String, PropertySetDefinition>();
        // specification elements
        for(Iterator iter = specRoot.getChildElements(PROPERTY_SETS_PATH); iter != null && iter.hasNext();) {
            XMLElement spec = (XMLElement) iter.next();
            try {
                PropertySetDefinition propertySet = new PropertySetDefinition(spec.getIdentifier(), 
                                                                               createPropertyDescriptors(spec, false));
                // A later set with the same id replaces the earlier one.
                propertySets.put(propertySet.getID(), propertySet);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Initializes common {@link ContainerType}s.
     *
     * @param specRoot  the specification root to read from, must be non-<code>null</code>
     */
    protected void initCommonContainerTypes(SpecificationRoot specRoot) {
        // containerTypes is only assigned here, and the constructor does not call this method. It
        // has to run before getContainerTypeByID or getContainerTypeByMIMEType are used.
        containerTypes = new ContainerTypes();
       
        //---------- new container types ------------
        Iterator iterator = specRoot.getChildElements(CONTAINER_TYPES_PATH);
        if(iterator != null) {
            while(iterator.hasNext()) {
                XMLElement element = (XMLElement)iterator.next();
                ContainerType containerType = new ContainerType(element.getIdentifier(),
                                                                element.getStringAttribute("resourceKey"),
                                                                element.getStringAttribute("mimeType"),
                                                                element.getStringAttribute("fileSuffix"));
                containerTypes.addContainerType(containerType);
            }
        }
    }//==========  end of method initCommonContainerTypes ============================
    
    
/*************************************************************
 *
 * public methods
 *
 *************************************************************/

    /**
     * Returns {@link #specificationRoot}.
     *
     * @return root containing this extension.
     */
    public SpecificationRoot getSpecificationRoot() {
        return specificationRoot;
    }

    /**
     * Returns <code>ID</code> of contained specification root.
     *
     * @return <code>ID</code> of specification root
     */
    public String getID() {
        return specificationRoot.getSpecificationRootID();
    }

    /**
     * Returns {@link #ownerLocation}.
     *
     * @return URL of owner
     */
    public URL getOwnerLocation() {
        return ownerLocation;
    }

    /**
     * @return Returns the resource bundle ids.
     */
    public String[] getBundleIDs() {
        return bundleIDs;
    }

    /**
     * @return Returns the resourceBundleManager.
     */
    public ResourceBundleManager getResourceBundleManager() {
        return resourceBundleManager;
    }
    
    /**
     * Returns the {@link ContainerType} with the given ID. 
     * if no matching container type can be found it looks into the list of system {@link ContainerType}
     * 
     * @param containerTypeID  ID
     * 
     * @return ContainerType, <code>null</code> if none found
     */
    public ContainerType getContainerTypeByID(String containerTypeID) {
        // Types declared by this specification shadow system container types with the same id.
        ContainerType type = containerTypes.getContainerTypeByID(containerTypeID);
        if(type == null) {
            // look in the system container list
            type = ((FrameworkApplicationSupportImpl)getExtensionManager().getApplication().getFrameworkApplicationSupport()).getSystemContainerTypeByID(containerTypeID);
        }
        return type;
    }

    /**
     * Returns the {@link ContainerType} for the given MIME type. 
     * if no matching container type can be found it looks into the list of system {@link ContainerType}
     * 
     * @param mimeType  MIME type
     * 
     * @return ContainerType, <code>null</code> if none found
     */
    public ContainerType getContainerTypeByMIMEType(String mimeType){
        // Types declared by this specification shadow system container types with the same MIME
        // type.
        ContainerType type = containerTypes.getContainerTypeByMIMEType(mimeType);
        if(type == null){
            // look in system container list
            type = ((FrameworkApplicationSupportImpl)getExtensionManager().getApplication().getFrameworkApplicationSupport()).getSystemContainerTypeByMIMEType(mimeType);
        }
        return type;
    }//==========  end of method getContainerTypeByMIMEType ==================================
    
    
/*************************************************************
 *
 * package methods
 *
 *************************************************************/
    
    /**
     * Returns resulting descriptors.
     *
     * @param spec  the element specification holding information for the
     *            descriptors to retrieve, must be non-<code>null</code>
     * @param considerPropertySets  if <code>true</code>, all property descriptors
     *            defined by linked property sets are included first in the
     *            resulting list of descriptors
     * @return the created descriptors
     * @throws PaswSpecificationFormatError if any specified values violate any
     *             requirements
     * @see #createPropertyDescriptors(XMLElement, boolean, String)
     */
    protected List<PropertyDescriptor> createPropertyDescriptors(XMLElement spec, boolean considerPropertySets) throws PaswSpecificationFormatError {
       return createPropertyDescriptors(spec, considerPropertySets, "");
    }
    
    /**
     * Returns resulting descriptors.
     *
     * @param spec  the element specification holding information for the
     *            descriptors to retrieve, must be non-<code>null</code>
     * @param considerPropertySets  if <code>true</code>, all property descriptors
     *            defined by linked property sets are included first in the
     *            resulting list of descriptors
     * @param descriptorPrefix  any prefix for descriptors that are created for
     *            {@link PropertySpecification}s
     * @return the created descriptors
     * @throws PaswSpecificationFormatError if any specified values violate any
     *             requirements
     */
    protected List<PropertyDescriptor> createPropertyDescriptors(XMLElement spec, boolean considerPropertySets, 
            String descriptorPrefix)
        throws PaswSpecificationFormatError {
        // Descriptors from included property sets come first, in include order, followed by the
        // element's own Property descriptors. Duplicate names are not merged.
        List<PropertyDescriptor> result = new ArrayList<PropertyDescriptor>();
        if(considerPropertySets) {
            Iterator iter = spec.getChildElements("IncludePropertySet");
            if (iter != null) {
                while(iter.hasNext()) {
                    XMLElement set = (XMLElement) iter.next();
                    PropertySetDefinition psDef = getPropertySetDefinition(set.getStringAttribute("propertySetId"));
                    // An include naming an unknown property set id is skipped silently.
                    if (psDef != null) {
                        result.addAll(psDef.getPropertyDescriptors());
                    }
                }
            }
        }
        
        //Create descriptors for property elements
        Iterator iter = spec.getChildElements("Property");
        while(iter.hasNext()) {
            PropertyDescriptor desc = createPropertyDescriptor((PropertySpecification)iter.next(), descriptorPrefix);
            if (desc != null) {
                result.add(desc);
            }
        }
        return result;
    }
    
    /**
     * Creates and returns an instance of a subclass of <code>PropertyDescriptor</code>
     * depending on the property elements <code>valueType</code> attribute.
     *
     * @param spec  the specification determining the property type, must be
     *            non-<code>null</code>
     * @param descriptorPrefix  any prefix for descriptors that are created for
     *            {@link PropertySpecification}s
     * @return the created property descriptor, may be <code>null</code>
     */
    protected PropertyDescriptor createPropertyDescriptor(AbstractSpecificationElement spec, String descriptorPrefix) {
        // For example, prefix "a." and identifier "b" give the name "a.b". Attributes of
        // structures use an empty prefix.
        String propName = descriptorPrefix + spec.getIdentifier();
        ValueDeclarationProperties declProps = ValueDeclarationProperties.getInstance();
        // The resource key always comes from the referencing spec, even when the type is resolved
        // from a property type.
        String resourceKey = spec.getStringAttribute("resourceKey");
        PropertyDescriptor property = null;
        AbstractSpecificationElement typeElement = spec;
        ValueTypeDefinition typeDefinition = null;
        // Type resolution goes at most two steps: spec "type" to a PropertyTypeDefinition, then
        // that type spec's own "type". From then on isList, isKeyed, defaults and bounds are read
        // from typeElement, not from spec.
        if (spec.isAttributeSpecified("type")) {
            String typeID = spec.getStringAttribute("type"); 
            // typeID is an ID of a defined explicit type, 
            // resolve the pointed type and its possibly defined base type
            typeDefinition = getValueTypeDefinition(typeID);
            if (typeDefinition instanceof PropertyTypeDefinition) {
                typeElement = ((PropertyTypeDefinition) typeDefinition).getPropertyTypeSpecification();
                if (typeElement.isAttributeSpecified("type")) {
                    typeID = typeElement.getStringAttribute("type");
                    typeDefinition = getValueTypeDefinition(typeID);
                }
            }
        }
        // With no resolvable definition, the value type comes from the "valueType" attribute of
        // typeElement. An unknown type id therefore falls back to that attribute.
        ValueType valueType = (typeDefinition != null ? typeDefinition.getValueType() : 
                                                      ((StoredValueType)typeElement.getEnumAttribute("valueType")).getValueType());

        boolean isList = typeElement.getBooleanAttribute("isList");
        boolean isKeyed = typeElement.getBooleanAttribute("isKeyed");
        //Set default value
        String defaultValue = typeElement.getStringAttribute("defaultValue");
        String defaultValueKey = (typeElement.isAttributeSpecified("defaultValueKey") ?
                typeElement.getStringAttribute("defaultValueKey") : null);
        
        if (valueType == ValueType.STRING) {
            if (isList) {
                property = new StringListProperty(propName);
            } else {
                property = new StringProperty(propName, defaultValue);
            }
        } else if (valueType == ValueType.ENCRYPTED_STRING) {
            if (isList) {
                // An encrypted string list is rejected with an exception, not a null result.
                // createPropertyDescriptors does not catch it, so it aborts the whole list.
                throw new UnsupportedOperationException(propName + ": encrypted string list");
            } else {
                property = new EncryptedStringProperty(propName);
            }
        } else if (valueType == ValueType.FIELD_NAME) {
            if (isList) {
                property = new FieldNameListProperty(propName);
            } else {
                property = new FieldNameProperty(propName, defaultValue);
            }
        } else if (valueType == ValueType.NEW_FIELD_NAME) {
            if (isList) {
                property = new FieldNameListProperty(propName, true);
            } else {
                property = new FieldNameProperty(propName, defaultValue, true);
            }
        } else if (valueType == ValueType.INTEGER) {
            Number defaultNumber = IntegerProperty.readIntegerValue(defaultValue);
            int minVal = declProps.getMinInt(typeElement);
            int maxVal = declProps.getMaxInt(typeElement);
            // an explicitly empty default value means no default
            Integer defaultInteger = Integer.valueOf(0);
            // The explicit-empty check reads the referencing spec, while defaultValue and the
            // bounds come from typeElement, which may be the resolved property type spec.
            if(spec.isAttributeSpecified("defaultValue") && "".equals(spec.getProperty("defaultValue"))) {
                defaultInteger = null;
            } else if (defaultNumber != null) {
                defaultInteger = Integer.valueOf(defaultNumber.intValue());
            } else if ((defaultInteger.intValue() > maxVal) || (defaultInteger.intValue() < minVal)) {
                defaultInteger = Integer.valueOf(minVal);
            }
            if (isList) {
                property = new IntegerListProperty(propName);
            } else {
                property = new IntegerProperty(propName, minVal, maxVal, defaultInteger);
            }
        } else if (valueType == ValueType.DOUBLE) {
            Number defaultNumber = DoubleProperty.readDoubleValue(defaultValue);
            double minVal = declProps.getMinDouble(typeElement);
            double maxVal = declProps.getMaxDouble(typeElement);
            // an explicitly empty default value means no default
            Double defaultDouble = Double.valueOf(0);
            if(spec.isAttributeSpecified("defaultValue") && "".equals(spec.getProperty("defaultValue"))) {
                defaultDouble = null;
            } else if (defaultNumber != null) {
                defaultDouble = Double.valueOf(defaultNumber.doubleValue());
            } else if ((defaultDouble > maxVal) || (defaultDouble < minVal)) {
                defaultDouble = Double.valueOf(minVal);
            }
            if (isList) {
                property = new DoubleListProperty(propName);
            } else {
                property = new DoubleProperty(propName, minVal, maxVal, defaultDouble);
            }
        } else if (valueType == ValueType.BOOLEAN) {
            Boolean defaultBoolean = BooleanProperty.readBooleanValue(defaultValue);
            if (isList) {
                property = new BooleanListProperty(propName);
            } else {
                property = (defaultBoolean != null ? 
                        new BooleanProperty(propName, defaultBoolean.booleanValue()) : new BooleanProperty(propName));
            }
        } else if (valueType == ValueType.DATE || valueType == ValueType.TIME || valueType == ValueType.TIMESTAMP) {
            // DATE, TIME and TIMESTAMP share one descriptor class. The value type is passed on so
            // the default is parsed and kept in the right form.
            Date defaultDate = DateProperty.readDateValue(defaultValue, valueType);
            if (isList) {
                property = new DateListProperty(propName, valueType);
            } else {
                // Without a parseable default, the default is the current time at the moment the
                // descriptor is created.
                property = (defaultDate != null ? new DateProperty(propName, defaultDate, valueType) :
                        new DateProperty(propName, new Date(), valueType));
            }
        } else if (valueType == ValueType.ENUM && typeDefinition instanceof EnumerationDefinition) {
            EnumerationDefinition enumDef = (EnumerationDefinition) typeDefinition;
            if (isList) {
                Collection values = EnumSetProperty.readEnumSetValue(defaultValue, enumDef.getEnumValues());
                property = new EnumSetProperty(propName, enumDef, values);
            } else {
                CFEnum defaultEnum = CFEnum.valueOf(defaultValue, enumDef.getEnumValues());
                property = (defaultEnum == null ? new EnumProperty(propName, enumDef) : new EnumProperty(propName, enumDef, defaultEnum));
            }
        } else if (valueType == ValueType.STRUCTURE && typeDefinition instanceof StructureDefinition) {
            StructureDefinition structureDef = (StructureDefinition) typeDefinition;
            // isKeyed takes precedence over isList, so a keyed list becomes a map property.
            if (isKeyed) {
                property = new StructureMapProperty(propName, structureDef);
            } else if (isList) {
                property = new StructureListProperty(propName, structureDef);
            } else {
                property = new StructureProperty(propName, structureDef);
            }
        }
        // Only set on a created descriptor. A null result carries no keys.
        if(property != null) {
            property.setResourceKey(resourceKey);
            if(defaultValueKey != null) {
                property.setDefaultValueKey(defaultValueKey);
            }
        }
        return property;
    }
    
    /**
     * Loads presets from given specification.
     *
     * @param specification  the preset specification, may be <code>null</code>
     * @param propDescs  the already existing property descriptors defined by the
     *            surrounding structure specification, must be non-<code>null</code>
     * @return the resulting preset property descriptor
     */
    protected PresetPropertyDescriptor createPresetPropertyDescriptors(PresetPropertiesSpecification specification, List<PropertyDescriptor> propDescs) {
        DefaultPresetPropertyDescriptor presetPropDesc = null;
        
        // A null specification yields null, not an empty preset descriptor.
        if(specification != null) {
            final Map<String, PropertyDescriptor> map = new HashMap<String, PropertyDescriptor>();
            Iterator<PropertyDescriptor> it = propDescs.iterator();
            while(it.hasNext()) {
                PropertyDescriptor elems = it.next();
                // Descriptors are indexed by name. With duplicate names the last one in propDescs
                // wins.
                map.put(elems.getName(), elems);
            }
            ValueDescriptorProvider vdProvider = new ValueDescriptorProvider() {

                public ValueDescriptor getPropertyValueDescriptor(String name) {
                    return map.get(name);
                }

            };
            // The mode property must be an EnumProperty among propDescs. Its values are the keys
            // of every preset value map.
            EnumProperty modeProperty = (EnumProperty)map.get(specification.getModeProperty());
            Object customValue = modeProperty.readValue(specification.getCustomModeValue());
            presetPropDesc = new DefaultPresetPropertyDescriptor(modeProperty, customValue);
            
            Iterator presets = specification.getChildElements("PresetProperty");
            while(presets.hasNext()) {
                PresetPropertySpecification presetSpec = (PresetPropertySpecification)presets.next();
                ValueDescriptor baseProperty = map.get(presetSpec.getStringAttribute("property"));
                // Names that are not a direct descriptor name are resolved through
                // PropertyUtilities, using the same descriptor map as provider.
                if(baseProperty == null){
                    baseProperty = PropertyUtilities.getInstance().getValueDescriptor(vdProvider, presetSpec.getStringAttribute("property"));
                }
                Iterator presetPropSpecs = presetSpec.getChildElements("PresetValue");
                Map<Object, Object> presetValues = new HashMap<Object, Object>();
                while(presetPropSpecs.hasNext()) {
                    PresetValueSpecification value = (PresetValueSpecification)presetPropSpecs.next();
                    // Both the mode and the value are parsed from text by their descriptors. A
                    // repeated mode replaces the earlier value for that property.
                    presetValues.put(modeProperty.readValue(value.getMode()), baseProperty.readValue(value.getValue()));
                }
                presetPropDesc.declarePresetProperty(presetSpec.getStringAttribute("property"), presetValues);
            }
        }
        
        return presetPropDesc;
    }
    
    /**
     * Returns the definition matching the given ID.
     *
     * @param id  the value type ID, may be <code>null</code>
     * @return matching definition, may be <code>null</code>
     */
    protected ValueTypeDefinition getValueTypeDefinition(String id) {
        // Lookups happen when descriptors are created, so only types registered by then are found.
        return valueTypes.get(id);
    }

    /**
     * Returns the property set for the given ID.
     *
     * @param id  the property set ID, may be <code>null</code>
     * @return matching property set, may be <code>null</code>
     */
    public PropertySetDefinition getPropertySetDefinition(String id) {
        return propertySets.get(id);
    }
    
    /**
     * Returns master extension manager.
     *
     * @return  the master extension manager
     */
    public ExtensionManagerImpl getExtensionManager() {
        return extensionManager;
    }
    
    
    /**
     * Creates {@link Condition} from given specification, or returns the cached one.
     * 
     * @param spec  specification, must be non <code>null</code>
     * @param conditionProvider  property provider for condition, must be non <code>null</code>
     * @return resulting condition
     * 
     * @pre spec != null
     * @pre conditionProvider != null
     */
    public Condition getCondition(AbstractConditionSpec spec, ValueDescriptorProvider conditionProvider) {
        // Conditions are cached by condition id. The provider only affects the first creation, and
        // later calls with the same id return the cached condition whatever provider they pass.
        Condition condition = conditionMap.get(spec.getConditionID());
        if(condition == null) {
            condition = ConditionFactory.getInstance().newCondition(spec, conditionProvider);
            conditionMap.put(spec.getConditionID(), condition);
        }
        return condition;
    }

    /**
     * Returns the condition matching the given ID.
     *
     * @param spec  condition ID, may be <code>null</code>
     * @return resulting condition, may be <code>null</code>
     */
    public Condition getCondition(String spec) {
        return conditionMap.get(spec);
    }

    /**
     * Associate the condition with the given ID.
     *
     * @param conditionID  condition ID
     * @param condition  condition
     */
    public void putCondition(String conditionID, Condition condition) {
        // Replaces any condition already cached under this id, including one created by
        // getCondition.
        conditionMap.put(conditionID, condition);
    }
}

package com.obvezo.core.extension.runtime;

import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.CollectionValueDescriptor;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptorProvider;

import java.util.Collection;
import java.util.Iterator;

/**
 * Represents the transformation of a source property to a target property of a 
 * component.   Valid transformation types currently include "copy", where the
 * value of the source property is copied as the value of the target property,
 * and "override" where the value of a different source property is compared 
 * to a constant to determine whether the target property should be set to a 
 * constant value.
 * 
 *
 */
public abstract class PropertyTransform
{
	/**
	 * Avaialable property transform types.
	 */
	public enum Type { copy, override, asList, scale }

	private final String sourceProperty, targetProperty;

	/**
	 * Create a new instance with source and target property names.
	 * 
	 * @param sourceProperty Name of the property to be transformed to get the 
	 * override value.
	 * @param targetProperty Name of the property whose value is the result of
	 * the transform.
	 */
	protected PropertyTransform(String sourceProperty, String targetProperty)
	{
		this.sourceProperty = sourceProperty;
		this.targetProperty = targetProperty;
	}

	/**
	 * Get the name of the source property used for the result of the 
	 * transformation.
	 * @return Source property name.
	 */
	public String getSourceProperty() { return sourceProperty; }

	/**
	 * Get the name of the target property whose value is the result of the
	 * transformation.
	 * @return Target property name.
	 */
	public String getTargetProperty() { return targetProperty; }

	/**
	 * Compute the value obtained by performing this transform, using the source
	 * object as input and expressing the result as a value that is valid for
	 * target object value descriptors.
	 * 
	 * @param source The source whose source property provides the value that 
	 * is transformed.
	 * @param targetDescriptors Value descriptors for determining the target 
	 * value.
	 * @return The result object.
	 * @throws PaswPropertyTransformException
	 */
	public Object getValue(PropertiedObject source, 
			ValueDescriptorProvider targetDescriptors)
	{
		// Any exception from a subclass, such as a ClassCastException when a property holds an
		// unexpected type, reaches callers wrapped in PaswPropertyTransformException.
		try
		{
			return computeValue(source, targetDescriptors);
		}
		catch (Exception e)
		{
			throw new PaswPropertyTransformException(e);
		}
	}

	/**
	 * Compute the value obtained by performing this transform, using the source
	 * object as input and expressing the result as a value that is valid for
	 * target object value descriptors.
	 * 
	 * @param source The source whose source property provides the value that is 
	 * transformed.
	 * @param targetDescriptors Value descriptors for determining the target 
	 * value.
	 * @return The result object.
	 */
	protected abstract Object computeValue(PropertiedObject source, 
		ValueDescriptorProvider targetDescriptors);

	/**
	 * Create a new "copy" transform.
	 * 
	 * @param sourceProperty Name of the property whose value is copied.
	 * @param targetProperty Name of the property whose value is the result of
	 * the transform.
	 * @return Copy transform.
	 */
	public static PropertyTransform newCopyTransform(String sourceProperty, 
		String targetProperty)
	{
		return new CopyTransform(sourceProperty, targetProperty);
	}

	/**
	 * Create a new "override" transform.
	 * 
	 * @param sourceProperty Name of the property to be transformed to get the 
	 * override value.
	 * @param targetProperty Name of the property whose value is the result of
	 * the transform.
	 * @param sourceBooleanProperty Name of the source property whose boolean
	 * value is used as a flag to decide whether the override value should be
	 * the result of the transform (false), or the source property value should 
	 * be used (true).
	 * @param overrideValue Typically a constant.  May also be a string
	 * representation of an enumeration value.
	 * @return Override transform.
	 */
	public static PropertyTransform newOverrideTransform(String sourceProperty, 
		String targetProperty, String sourceBooleanProperty, 
		String overrideValue)
	{
		return new OverrideTransform(sourceProperty, targetProperty, 
			sourceBooleanProperty, overrideValue);
	}

	/**
	 * Create a new "asList" transform, which creates a new list containing
	 * only the value of the source property, as a single entry in the list.
	 * 
	 * @param sourceProperty Name of the property to be transformed to place 
	 * into the target list.
	 * @param targetProperty Name of the property whose value is the result of
	 * the transform.
	 * @return List transform.
	 */
	public static PropertyTransform newAsListTransform(String sourceProperty, 
		String targetProperty)
	{
		return new AsListTransform(sourceProperty, targetProperty);
	}

	/**
	 * Create a new "scale" transform, which multiplies the source object's
	 * source property value by a constant and sets the result as the value
	 * of the target property.  The result is rounded to an integer if the
	 * target property is an integer property.
	 * 
	 * @param sourceProperty Name of the property whose value is scaled.
	 * @param targetProperty Name of the property whose value is the result of
	 * the transform.
	 * @param factor Constant factor to be used for the transform.
	 * @return Scale transform.
	 */
	public static PropertyTransform newScaleTransform(String sourceProperty, 
		String targetProperty, double factor)
	{
		return new ScaleTransform(sourceProperty, targetProperty, factor);
	}

	/**
	 * Implements the scale transform.
	 * 
	 *
	 */
	protected static class ScaleTransform extends PropertyTransform
	{
		private final double factor;

		public ScaleTransform(String sourceProperty, String targetProperty, 
			double factor)
		{
			super(sourceProperty, targetProperty);
			this.factor = factor;
		}

		protected Object computeValue(PropertiedObject source, 
			ValueDescriptorProvider targetDescriptors)
		{
			// The source value must be a Number; any other type or a null fails here and is
			// wrapped by getValue. Example: factor 2.5 on a source of 3 gives 7.5.
			double result = factor * ((Number)
				source.getProperty(getSourceProperty())).doubleValue();
			// Only an IntegerProperty target is rounded, so 7.5 becomes 8; Math.round yields a
			// long, and values outside the int range wrap when narrowed. Every other target gets a
			// boxed Double.
			if (targetDescriptors.getPropertyValueDescriptor(
				getTargetProperty()) instanceof	IntegerProperty)
				return Integer.valueOf((int)Math.round(result));
			return result;
		}
	}

	/**
	 * Implements the asList transform.
	 * 
	 *
	 */
	protected static class AsListTransform extends PropertyTransform
	{
		public AsListTransform(String sourceProperty, String targetProperty)
		{
			super(sourceProperty, targetProperty);
		}
	
		@Override
		protected Object computeValue(PropertiedObject source, 
			ValueDescriptorProvider targetDescriptors)
		{
			// The target descriptor must be a CollectionValueDescriptor; it supplies the
			// collection type, so the result has the kind of collection the target expects.
			CollectionValueDescriptor cvd = (CollectionValueDescriptor)
				targetDescriptors.getPropertyValueDescriptor(
					getTargetProperty());
			Collection<Object> result = cvd.createEmptyCollection();
			// The source value is added as-is, a null included, as the only entry.
			result.add(source.getProperty(getSourceProperty()));
			return result;
		}
	}

	/**
	 * Implements the override transform.
	 * 
	 *
	 */
	protected static class OverrideTransform extends PropertyTransform
	{
		private final String overrideValue;
		private final String sourceOverrideProperty;

		public OverrideTransform(String sourceProperty, String targetProperty, 
			String sourceOverrideProperty)
		{
			// This form passes a null override value, so computeValue only ever applies the
			// Boolean rule or passes the source value through.
			this(sourceProperty, targetProperty, sourceOverrideProperty, null);
		}

		public OverrideTransform(String sourceProperty, String targetProperty, 
			String sourceOverrideProperty, String overrideValue)
		{
			super(sourceProperty, targetProperty);
			this.sourceOverrideProperty = sourceOverrideProperty;
			this.overrideValue = overrideValue;
		}
		
		@Override
		protected Object computeValue(PropertiedObject source, 
			ValueDescriptorProvider targetDescriptors)
		{
			Object result = source.getProperty(getSourceProperty());
			// The flag property must hold a Boolean; a null or any other type fails and is wrapped
			// by getValue.
			boolean isOverrideType = ((Boolean)
				source.getProperty(sourceOverrideProperty)).booleanValue();
			// A Boolean source is ANDed with the flag: true and true gives true, any false gives
			// false. The override value is never used for Boolean sources.
			if (result instanceof Boolean)
			{
				// Just behave like a copy - and only if the
				// bit on the source property is true.
				// That logic is shared.
				Boolean transit = (Boolean)result;
				result = Boolean.valueOf(isOverrideType && transit.booleanValue());
			}
			else if (!isOverrideType && overrideValue != null && 
				overrideValue.length() > 0)
			{
				Object newValue = getOverrideValue(
					targetDescriptors);
				// If the override string cannot be converted for the target type, the source value
				// is kept.
				if (newValue != null)
					result = newValue;
			}
			return result;
		}

		/*
		 * Create the transform value.  This might be an Enum, in which case we
		 * get from a CFEnum, or String which the property descriptor will be
		 * willing to convert itself.
		 */
		@SuppressWarnings("unchecked")
		private Object getOverrideValue(ValueDescriptorProvider targetDescriptors)
		{
			Object result = null;
			ValueDescriptor cpd = targetDescriptors.getPropertyValueDescriptor(
				getTargetProperty());
			// Enumeration targets match on the exact, case-sensitive label; with no match the
			// result stays null and the source value is kept.
			if (cpd instanceof EnumerationValueDescriptor)
			{
				EnumerationValueDescriptor eProperty = 
					(EnumerationValueDescriptor)cpd;
				for (Iterator<CFEnum> it = eProperty.getEnumValues().iterator();
					it.hasNext(); )
				{
					CFEnum cfe = it.next();
					if (cfe.getLabel().equals(overrideValue))
					{
						result = cfe;
						break;
					}
				}
			}
			else if (cpd instanceof IntegerProperty)
            {
                try {
                    // An unparsable number prints a stack trace and leaves the result null, so the
                    // caller keeps the source value.
                    result = Integer.parseInt(overrideValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
			else if (cpd instanceof DoubleProperty)
            {
                try {
                    result = Double.parseDouble(overrideValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
			else if (cpd instanceof StringProperty)
				result = overrideValue;
			return result;
		}
	}

	/**
	 * The most basic type of transform - a value copy.  Returns the value of
	 * the source object's source property as the result.
	 * 
	 *
	 */
	protected static class CopyTransform extends PropertyTransform
	{
		public CopyTransform(String sourceProperty, String targetProperty)
		{
			super(sourceProperty, targetProperty);
		}
	
		@Override
		protected Object computeValue(PropertiedObject source, 
			ValueDescriptorProvider targetDescriptors)
		{
			// The value is returned without conversion, so it must already be valid for the target
			// property.
			return source.getProperty(getSourceProperty());
		}
	}
}

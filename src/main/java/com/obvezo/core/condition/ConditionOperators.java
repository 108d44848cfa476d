package com.obvezo.core.condition;

import com.obvezo.core.application.callback.ValidateValueRequest;
import com.obvezo.core.application.callback.ValidateValueResponse;
import com.obvezo.core.datamodel.Fields;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.StorageType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is a set of built-in operators that are defined for calculating
 * conditions. The list includes the following:
 * 
 * <table class="defaultTable" style="margin-top: 0px">
 * <thead class="defaultTableHeader">
 * <tr>
 * <th>Name</th>
 * <th>Type</th>
 * <th>Description</th>
 * </tr>
 * <tr>
 * <th colspan="3" class="defaultTableRowOddSection">Comparison</th>
 * </tr>
 * </thead> <tbody class="defaultTableContent">
 * <tr class="defaultTableRowOdd">
 * <td>EQUALS</td>
 * <td>IG</td>
 * <td>Checks for equality with regards to the type of its arguments.<br>
 * For <code>String</code>s a string equality is performed, for any other objects it depends on type extending
 * {@link Object#equals(Object)}.<br>
 * <br>
 * <b>Compatible types:</b> <i>All</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>NOT_EQUALS</td>
 * <td>IG</td>
 * <td>Checks for different values with regards to the type of its arguments.<br>
 * For <code>String</code>s a string equality is performed, for any other objects it depends on type extending
 * {@link Object#equals(Object)}.<br>
 * <br>
 * <b>Compatible types:</b> <i>All</i></td>
 * </tr>
 * <tr>
 * <th colspan="3" class="defaultTableRowOddSection">Numeric</th>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>LESS_THAN</td>
 * <td>IG</td>
 * <td>Compares if one value is less than the other.<br>
 * <br>
 * <b>Compatible types:</b> <i>Numbers</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>LESS_THAN_EQUALS</td>
 * <td>IG</td>
 * <td>Compares if one value is less than or equal to the other.<br>
 * <br>
 * <b>Compatible types:</b> <i>Numbers</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>GREATER_THAN</td>
 * <td>IG</td>
 * <td>Compares if one value is greater than the other.<br>
 * <br>
 * <b>Compatible types:</b> <i>Numbers</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>GREATER_THAN_EQUALS</td>
 * <td>IG</td>
 * <td>Compares if one value is greater than or equal to the other.<br>
 * <br>
 * <b>Compatible types:</b> <i>Numbers</i></td>
 * </tr>
 * <tr>
 * <th colspan="3" class="defaultTableRowOddSection">String</th>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>EQUALS_IGNORE_CASE</td>
 * <td>IG</td>
 * <td>Compares if two strings are equal without taking lower or upper case sensitivity into account.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>STARTS_WITH</td>
 * <td>IG</td>
 * <td>Checks if one string starts with the other string.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>ENDS_WITH</td>
 * <td>IG</td>
 * <td>Checks if one string ends with the other string.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>STARTS_WITH_IGNORE_CASE</td>
 * <td>IG</td>
 * <td>Checks if one string starts with the other string without checking the case.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>ENDS_WITH_IGNORE_CASE</td>
 * <td>IG</td>
 * <td>Checks if one string ends with the other string without checking the case.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_SUBSTRING</td>
 * <td>IG</td>
 * <td>Checks if one string is the substring of the other string.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>IS_SUBSTRING_IGNORE_CASE</td>
 * <td>IG</td>
 * <td>Checks if one string is the substring of the other string without checking the case.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>HAS_SUBSTRING</td>
 * <td>IG</td>
 * <td>Checks if one string contains the other string as a substring.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>HAS_SUBSTRING_IGNORE_CASE</td>
 * <td>IG</td>
 * <td>Checks if one string contains the other string as a substring without checking the case.<br>
 * <br>
 * <b>Compatible types:</b> <i>Strings</i></td>
 * </tr>
 * <tr>
 * <th colspan="3" class="defaultTableRowOddSection">Field</th>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>ARE_STRUCTURES_COMPLETE</td>
 * <td>IG</td>
 * <td>Check if an object of type {@link Collection} contains a sequence of non-empty {@link Structure} instances.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} instances with non-empty {@link Structure} instances</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_CONTAINER_EMPTY</td>
 * <td>IG</td>
 * <td>Checks if a container is empty.<br>
 * <br>
 * <b>Compatible types:</b> <i>Containers as {@link String} instances</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>IS_CONTAINER_NOT_EMPTY</td>
 * <td>IG</td>
 * <td>Checks if a container is not empty.<br>
 * <br>
 * <b>Compatible types:</b> <i>Containers as {@link String} instances</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_COMPOUND_CONTAINER</td>
 * <td>IG</td>
 * <td>Checks if a container is a compound container.<br>
 * <br>
 * <b>Compatible types:</b> <i>Containers as {@link String} instances</i></td>
 * </tr>
 * <tr>
 * <th colspan="3" class="defaultTableRowOddSection">Collection</th>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>IN</td>
 * <td>IG</td>
 * <td>Checks if an object is contained in the collection or map.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the second argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>NOT_IN</td>
 * <td>IG</td>
 * <td>Checks if an object is not contained in the collection or map.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the second argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>CONTAINS</td>
 * <td>IG</td>
 * <td>Checks if a collection or map contains an object.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>NOT_CONTAINS</td>
 * <td>IG</td>
 * <td>Checks if a collection or map does not contain an object.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>COUNT_EQUALS</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a given number N of elements.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>COUNT_LESS_THAN</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of elements less than a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>COUNT_LESS_THAN_EQUALS</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of elements less than or equal to a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>COUNT_GREATER_THAN</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of elements greater than a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>COUNT_GREATER_THAN_EQUALS</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of elements greater than or equal to a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>COUNT_MEASURE_NOMINAL_GREATER_THAN</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of nominal fields greater than a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>COUNT_MEASURE_ORDINAL_GREATER_THAN</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of ordinal fields greater than a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>COUNT_MEASURE_CONTINUOUS_GREATER_THAN</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of continuous fields greater than a given number N.</td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>COUNT_MEASURE_NOMINAL_LESS_THAN</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of nominal fields less than a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>COUNT_MEASURE_ORDINAL_LESS_THAN</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of ordinal fields less than a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>COUNT_MEASURE_CONTINUOUS_LESS_THAN</td>
 * <td>IG</td>
 * <td>Checks if a collection instance contains a number of continuous fields less than a given number N.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link Collection} as the first argument.</i></td>
 * </tr>
 * <tr>
 * <th colspan="3" class="defaultTableRowOddSection">Control</th>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>IS_CONTROL_VALUE_VALID</td>
 * <td>IG</td>
 * <td>Checks if a pkg parameter is valid by delegating the question to the host.<br>
 * <br>
 * <b>Compatible types:</b> <i>pkg parameter name + {@link String} as the first argument.</i></td>
 * </tr>
 * <tr>
 * <th colspan="3" class="defaultTableRowOddSection">Utility</th>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>IS_EMPTY</td>
 * <td>IG</td>
 * <td>Checks if the first argument is empty.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link String} and {@link Collection} as first argument</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_NOT_EMPTY</td>
 * <td>IG</td>
 * <td>Checks if the first argument is not empty.<br>
 * <br>
 * <b>Compatible types:</b> <i>{@link String} and {@link Collection} as first argument</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>STORAGE_EQUALS</td>
 * <td>IG</td>
 * <td>Checks if the first argument is of the given {@link com.obvezo.framework.common.data.StorageType}.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument AND
 * <code>valueType</code> OR {@link com.obvezo.framework.common.data.StorageType} as second argument</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>TYPE_EQUALS</td>
 * <td>IG</td>
 * <td>Checks if the first argument is of the given {@link com.obvezo.framework.common.data.MeasurementType}.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument AND
 * <code>valueType</code> OR {@link com.obvezo.framework.common.data.MeasurementType} as second argument</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>MODELING_ROLE_EQUALS</td>
 * <td>IG</td>
 * <td>Checks if the field role of the first argument matches the given role name.</td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_MEASURE_DISCRETE</td>
 * <td>IG</td>
 * <td>Checks if the first argument is either nominal or ordinal or flag.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>IS_MEASURE_CONTINUOUS</td>
 * <td>IG</td>
 * <td>Checks if the first argument is continuous.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_MEASURE_TYPELESS</td>
 * <td>IG</td>
 * <td>Checks if the first argument is typeless.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_MEASURE_UNKNOWN</td>
 * <td>IG</td>
 * <td>Checks if the first argument is typeless.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_STORAGE_STRING</td>
 * <td>IG</td>
 * <td>Checks if the first argument is a string.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowOdd">
 * <td>IS_STORAGE_NUMERIC</td>
 * <td>IG</td>
 * <td>Checks if the first argument is a number.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_STORAGE_DATETIME</td>
 * <td>IG</td>
 * <td>Checks if the first argument is a date/time.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_STORAGE_UNKNOWN</td>
 * <td>IG</td>
 * <td>Checks if the first argument is of unknown type.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>IS_FIELD_VALUE</td>
 * <td>IG</td>
 * <td>Checks if the second argument is a valid value for a field as first argument.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument AND
 * data value OR {@link String} as second argument</i></td>
 * </tr>
 * <tr class="defaultTableRowEven">
 * <td>FIELD_NAME_EXISTS</td>
 * <td>IG</td>
 * <td>Checks if the field name passed as the first argument exists in the model.<br>
 * <br>
 * <b>Compatible types:</b> <i>field name OR {@link com.obvezo.framework.common.data.Field} as first argument.</i></td>
 * </tr>
 * </tbody>
 * </table>
 * 
 * Applying these operators requires a certain data type for arguments of the compatible types column as listed above.
 */
public final class ConditionOperators {
    /**
     * Registry of operators keyed by their registered name (e.g. "lessThan", "directionEquals"),
     * not by the constant name. It is filled while the class initializes: each constant below is a
     * BuiltinOperator whose constructor registers itself here through getInstance.
     */
    private Map<String, ConditionOperator> builtInOperators = new HashMap<String, ConditionOperator>();

    /**
     * Must stay declared before the operator constants and without an initializer. Static
     * initializers run in textual order, and the first constant's constructor creates the instance
     * through getInstance. An initializer that ran after the constants, such as "= null" declared
     * below them, would discard the instance holding the registered operators.
     */
    private static ConditionOperators instance;
    
    /**
     * Private so the instance only comes from getInstance. The map is created by its field
     * initializer; the operator constants fill it.
     */
    private ConditionOperators() {
        // empty for lazy initialization
    }
    
    /**
     * The first call triggers class initialization before the body runs. That creates every
     * operator constant, and their constructors call back into this method in the same thread,
     * creating the instance and registering all built-ins. Callers therefore always get an
     * instance holding the full built-in set.
     */
    public static ConditionOperators getInstance() {
        if (instance == null) {
            instance = new ConditionOperators();
        }
        return instance;
    }

    /**
     * Access to the names of all operators, {@link #getConditionOperator(String)} can be used to retrieve operators to
     * the individual names.
     * 
     * @return an iterator for the internal map with the registered operators of the system
     */
    public Iterator<String> getOperatorNames() {
        // Live view of the map keys in HashMap order, which is unspecified. Calling remove on this
        // iterator deregisters that operator. Registering a new operator while iterating can make
        // the next call throw ConcurrentModificationException.
        return builtInOperators.keySet().iterator();        
    }
    
    /**
     * Method to register a new condition operator. If a operator with this name is already added this one will overwrite
     * the existing one without giving a warning.
     * 
     * @param name
     *            the name of this operator
     * @param operator
     *            the object to register with the given name
     */
    protected void addConditionOperator(String name, ConditionOperator operator) {
        // The last registration for a name wins. Built-in constants also register here during
        // class initialization, so a later call with a built-in name replaces the built-in.
        builtInOperators.put(name, operator);
    }

    /**
     * Retrieves the condition operator object to a given system registered name for an operator.
     * 
     * @param name
     *            the name registered with the operator
     * @return the condition operator instance or <code>null</code>
     * @see #getOperatorNames()
     */
    public ConditionOperator getConditionOperator(String name) {
        // Returns null for an unregistered name; lookup is an exact, case-sensitive key match.
        return builtInOperators.get(name);
    }

    /**
     * Count the number of fields for a given measurement type from the fields passed in as a collection.
     * 
     * @param arg
     *            the collection instance to work on
     * @param measurementType
     *            the type counted
     * @param context
     *            the evaluation context to use
     * @return the number of fields with the type
     */
    private static int countNumberOfMeasurementTypes(Collection arg,
            MeasurementType measurementType, EvaluationContext context) {
        // Counts the names in arg whose field in the data model has the given measurement. Names
        // with no field in the model are skipped, and an empty collection gives 0.
        int counter = 0;
        for (Iterator i = arg.iterator(); i.hasNext();) {
            Object element = i.next();
            // Any element that is not a String makes the whole count 0, even after earlier
            // matches: ["age", "income", 7] gives 0.
            if (!(element instanceof String)) {
                counter = 0;
                break;
            }
            Field field = context.getDataModel().getField((String) element);
            if (field != null && field.getFieldMeasurement() == measurementType) {
                ++counter;
            }
        }
        return counter;
    }

    /**
     * Normalizes the count argument of the COUNT_* operators. A non-empty collection is replaced
     * by its first element, and a non-Number element is parsed as an int: ["3"] gives 3, while
     * ["3.5"] or ["abc"] give null, which makes the calling operator return false. A Number
     * element is kept as is, so [2.5] stays 2.5 and is later truncated to 2 by intValue.
     * Non-collections and empty collections are returned unchanged.
     */
    private static Object convertValueToNumber(Object value) {
        if (value instanceof Collection && ((Collection) value).iterator().hasNext()) {
            // is a collection with at least one element
            value = ((Collection) value).iterator().next();
            if (!(value instanceof Number)) {
                try {
                    value = Integer.parseInt(value.toString());
                } catch (NumberFormatException ex) {
                    value = null;
                }
            }
        }
        return value;
    }
    
    /**
     * IS EQUALS operator.
     */
    public static final ConditionOperator EQUALS = new BuiltinOperator("equals") {

        /**
         * Checks for equality with regards to type. If basic datatypes like {@link Integer}, {@link Long} or
         * {@link String} are used the type restriction does not apply, otherwise the values are compared with
         * {@link Object#equals(Object)}.
         */
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            if (value1 instanceof String && value2 instanceof String) {
                return value1.equals(value2);
            }
            // Long.equals(Integer) is always false, so mixed Long/Integer pairs are widened to
            // long: Long 5 and Integer 5 are equal here. Other mixed numeric pairs, such as
            // Integer 5 and Double 5.0, still go to equals and compare unequal.
            if (value1 instanceof Long && value2 instanceof Integer
                    || value1 instanceof Integer && value2 instanceof Long) {
                // type safe comparison of long/int values
                return ((Number) value1).longValue() == ((Number) value2)
                        .longValue();
            }
            // Two nulls are equal; null against a non-null value is not.
            return value1 == null ? value2 == null : value1.equals(value2);
        }

    };

    /**
     * NOT EQUALS operator.
     */
    public static final ConditionOperator NOT_EQUALS = new BuiltinOperator("notEquals") {
        /**
         * Negation of {@link ConditionOperators#EQUALS}.
         */
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Accepts every pair EQUALS rejects, including mixed types such as "5" and Integer 5.
            return !EQUALS.evaluate(value1, value2, context);
        }

    };

    /**
     * LESS THAN operator.
     */
    public static final ConditionOperator LESS_THAN = new BuiltinOperator("lessThan") {
        /**
         * If both values are Java numbers they are compared in double format.
         */
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Any non-Number argument, including null, gives false. This operator is therefore not
            // the negation of GREATER_THAN_EQUALS: lessThan("a", 1) and greaterOrEquals("a", 1)
            // are both false. Values are widened to double, so large longs can collapse:
            // 9007199254740992L < 9007199254740993L is false here.
            return (value1 instanceof Number && value2 instanceof Number && ((Number) value1)
                    .doubleValue() < ((Number) value2).doubleValue());
        }

    };

    /**
     * LESS THAN EQUALS operator.
     */
    public static final ConditionOperator LESS_THAN_EQUALS = new BuiltinOperator("lessOrEquals") {
        /**
         * If both values are Java numbers they are compared in double format.
         */
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same rules as LESS_THAN: false for any non-Number argument, compared as double.
            return (value1 instanceof Number && value2 instanceof Number && ((Number) value1)
                    .doubleValue() <= ((Number) value2).doubleValue());
        }

    };

    /**
     * GREATER THAN operator.
     */
    public static final ConditionOperator GREATER_THAN = new BuiltinOperator("greaterThan") {
        /**
         * If both values are Java numbers they are compared in double format.
         */
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same rules as LESS_THAN: false for any non-Number argument, compared as double.
            return (value1 instanceof Number && value2 instanceof Number && ((Number) value1)
                    .doubleValue() > ((Number) value2).doubleValue());
        }

    };

    /**
     * GREATER THAN EQUALS operator.
     */
    public static final ConditionOperator GREATER_THAN_EQUALS = new BuiltinOperator("greaterOrEquals") {
        /**
         * If both values are Java numbers they are compared in double format.
         */
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same rules as LESS_THAN: false for any non-Number argument, compared as double.
            return (value1 instanceof Number && value2 instanceof Number && ((Number) value1)
                    .doubleValue() >= ((Number) value2).doubleValue());
        }

    };

    /**
     * IS EQUALS operator ignoring case.
     */
    public static final ConditionOperator EQUALS_IGNORE_CASE = new BuiltinOperator("equalsIgnoreCase") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // False unless both are Strings, so null never matches, not even another null.
            return value1 instanceof String && value2 instanceof String
                    && ((String) value1).equalsIgnoreCase((String) value2);
        }

    };

    /**
     * Starts with operator.
     */
    public static final ConditionOperator STARTS_WITH = new BuiltinOperator("startsWith") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // value1 is the full string and value2 the prefix. An empty prefix matches any string.
            return value1 instanceof String && value2 instanceof String
                    && ((String) value1).startsWith((String) value2);
        }

    };

    /**
     * Ends with operator.
     */
    public static final ConditionOperator ENDS_WITH = new BuiltinOperator("endsWith") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // value1 is the full string and value2 the suffix. An empty suffix matches any string.
            return value1 instanceof String && value2 instanceof String
                    && ((String) value1).endsWith((String) value2);
        }

    };

    /**
     * Starts with operator ignoring case.
     */
    public static final ConditionOperator STARTS_WITH_IGNORE_CASE = new BuiltinOperator("startsWithIgnoreCase") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Both sides are lowercased with the default locale before the prefix test.
            return value1 instanceof String
                    && value2 instanceof String
                    && ((String) value1).toLowerCase().startsWith(
                            ((String) value2).toLowerCase());
        }

    };

    /**
     * Ends with operator ignoring case.
     */
    public static final ConditionOperator ENDS_WITH_IGNORE_CASE = new BuiltinOperator("endsWithIgnoreCase") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Both sides are lowercased with the default locale before the suffix test.
            return value1 instanceof String
                    && value2 instanceof String
                    && ((String) value1).toLowerCase().endsWith(
                            ((String) value2).toLowerCase());
        }

    };

    /**
     * Is substring operator.
     */
    public static final ConditionOperator IS_SUBSTRING = new BuiltinOperator("isSubstring") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // The direction is the reverse of HAS_SUBSTRING: true when value1 occurs inside
            // value2. ("ell", "hello") is true and ("hello", "ell") is false. An empty value1 is
            // found in any string.
            return value1 instanceof String && value2 instanceof String
                    && ((String) value2).indexOf((String) value1) >= 0;
        }

    };

    /**
     * Has substring operator.
     */
    public static final ConditionOperator HAS_SUBSTRING = new BuiltinOperator("hasSubstring") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // True when value2 occurs inside value1, e.g. ("hello", "ell").
            return value1 instanceof String && value2 instanceof String
                    && ((String) value1).indexOf((String) value2) >= 0;
        }

    };

    /**
     * Is substring operator ignoring case.
     */
    public static final ConditionOperator IS_SUBSTRING_IGNORE_CASE = new BuiltinOperator("isSubstringIgnoreCase") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same direction as IS_SUBSTRING (value1 searched in value2), with both sides
            // lowercased first.
            return value1 instanceof String
                    && value2 instanceof String
                    && ((String) value2).toLowerCase().indexOf(
                            ((String) value1).toLowerCase()) >= 0;
        }

    };

    /**
     * Has substring operator ignoring case.
     */
    public static final ConditionOperator HAS_SUBSTRING_IGNORE_CASE = new BuiltinOperator("hasSubstringIgnoreCase") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same direction as HAS_SUBSTRING (value2 searched in value1), with both sides
            // lowercased first.
            return value1 instanceof String && value2 instanceof String
                    && ((String) value1).toLowerCase().indexOf(
                    		((String) value2).toLowerCase()) >= 0;
        }

    };

    /**
     * Check for empty operator.
     */
    public static final ConditionOperator IS_EMPTY = new BuiltinOperator("isEmpty") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // value2 is ignored. Only the length counts, so a string of spaces is not empty.
            if (value1 instanceof String) {
                return ((String) value1).length() == 0;
            }
            if (value1 instanceof Collection) {
                return ((Collection) value1).size() == 0;
            }
            // For any other type only null counts as empty; a value such as Integer 0 is not
            // empty.
            return value1 == null;
        }

    };

    /**
     * Check for not empty operator.
     */
    public static final ConditionOperator IS_NOT_EMPTY = new BuiltinOperator("isNotEmpty") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // True for every non-null value that is not an empty String or empty Collection.
            return !IS_EMPTY.evaluate(value1, value2, context);
        }

    };

    /**
     * Check for complete Structure values inside a given Java {@link Collection}.
     */
    public static final ConditionOperator ARE_STRUCTURES_COMPLETE = new BuiltinOperator("areStructuresComplete") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Anything that is not a Collection, including null, passes. An empty collection
            // passes as well.
            if (value1 instanceof Collection) {
                Collection values = (Collection) value1;
                if (values.size() == 0) {
                    // special case: but still true condition.
                    return true;
                }
                for (Iterator i = values.iterator(); i.hasNext();) {
                    Object value = i.next();
                    // Elements that are not Structures are ignored. A Structure is incomplete if
                    // any attribute is null or an empty String. Whitespace-only strings and
                    // non-String values count as filled.
                    if (value instanceof Structure) {
                        Structure structure = (Structure) value;
                        for (int j = 0; j < structure.getAttributeCount(); ++j) {
                            Object attributeValue = structure
                                    .getAttributeValue(j);
                            if (attributeValue == null
                                    || attributeValue instanceof String
                                    && attributeValue.toString().length() == 0) {
                                // empty value found
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }

    };

    /**
     * Check for empty container.
     */
    public static final ConditionOperator IS_CONTAINER_EMPTY = new BuiltinOperator("isContainerEmpty") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Only a String container name is looked up; any other value1 gives false here, so
            // IS_CONTAINER_NOT_EMPTY is true for it. A name for which the provider returns null
            // counts as empty.
            return value1 instanceof String
                    && (context.getContainerProvider().getContainer(
                            (String) value1) == null || context
                            .getContainerProvider().getContainer(
                                    (String) value1).isEmpty());
        }

    };

    /**
     * Check for not empty container.
     */
    public static final ConditionOperator IS_CONTAINER_NOT_EMPTY = new BuiltinOperator("isContainerNotEmpty") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            return !IS_CONTAINER_EMPTY.evaluate(value1, value2, context);
        }

    };

    /**
     * Check for compound container.
     */
    public static final ConditionOperator IS_COMPOUND_CONTAINER = new BuiltinOperator("isCompoundContainer") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // False for a non-String value1 or a name for which the provider returns null.
            return value1 instanceof String
                    && context.getContainerProvider().getContainer((String) value1) != null
                    && context.getContainerProvider().getContainer((String) value1).isCompoundContainer();
        }

    };
    
    /**
     * IN collection operator.
     */
    public static final ConditionOperator IN = new BuiltinOperator("in") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // A non-empty collection as value1 is reduced to its first element as a String: [3]
            // becomes "3", which does not match a List holding Integer 3. An empty collection is
            // left unchanged and searched for as a whole.
            if (!(value1 instanceof String) && value1 instanceof Collection
                    && ((Collection) value1).iterator().hasNext()) {
                value1 = ((Collection) value1).iterator().next();
                if (!(value1 instanceof String)) {
                    value1 = value1.toString();
                }
            }
            // Only a List (by element) or a Map (by key) is searched. Any other value2, including
            // a Set, falls through to the string case and gives false unless both are Strings. In
            // that case it is a plain substring test: ("a", "a,b") is true.
            if (value2 instanceof List) {
                return ((List) value2).contains(value1);
            }
            else if (value2 instanceof Map) {
                return ((Map) value2).containsKey(value1);
            }
            else {
                // special fallback case for handling old one element ranges
                return value1 instanceof String && value2 instanceof String
                        && ((String) value2).indexOf((String) value1) >= 0;
            }
        }
    };
    
    /**
     * NOT IN collection operator.
     */
    public static final ConditionOperator NOT_IN = new BuiltinOperator("notIn") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Also true for inputs IN cannot search, such as a Set as value2.
            return !IN.evaluate(value1, value2, context);
        }
    };

    /**
     * CONTAINS collection operator.
     */
    public static final ConditionOperator CONTAINS = new BuiltinOperator("contains") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Mirror of IN with the arguments swapped: value1 is the List or Map, and value2 is
            // the element. A non-empty collection in value2 is reduced to the String of its first
            // element.
            if (!(value2 instanceof String) && value2 instanceof Collection
                    && ((Collection) value2).iterator().hasNext()) {
                value2 = ((Collection) value2).iterator().next();
                if (!(value2 instanceof String)) {
                    value2 = value2.toString();
                }
            }
            if (value1 instanceof List) {
                return ((List) value1).contains(value2);
            }
            else if (value1 instanceof Map) {
                return ((Map) value1).containsKey(value2);
            }
            else {
                // special fallback case for handling old one element ranges
                return value1 instanceof String && value2 instanceof String
                        && ((String) value1).indexOf((String) value2) >= 0;
            }
        }
    };
    
    /**
     * NOT CONTAINS collection operator.
     */
    public static final ConditionOperator NOT_CONTAINS = new BuiltinOperator("notContains") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Also true for inputs CONTAINS cannot search, such as a Set as value1.
            return !CONTAINS.evaluate(value1, value2, context);
        }
    };

    /**
     * COUNT EQUALS operator.
     */
    public static final ConditionOperator COUNT_EQUALS = new BuiltinOperator("countEquals") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // value1 must be a Collection, and its size is compared with the int value of value2.
            // A list of 3 items against 2.9 (truncated to 2) is not equal; a non-numeric value2
            // gives false.
            value2 = convertValueToNumber(value2);
            return value1 instanceof Collection
                    && value2 instanceof Number
                    && ((Collection) value1).size() == ((Number) value2)
                            .intValue();
        }
    };

    /**
     * COUNT LESS THAN operator.
     */
    public static final ConditionOperator COUNT_LESS_THAN = new BuiltinOperator("countLessThan") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same argument rules as COUNT_EQUALS, with a strict size < N test.
            value2 = convertValueToNumber(value2);
            return value1 instanceof Collection
                    && value2 instanceof Number
                    && ((Collection) value1).size() < ((Number) value2)
                            .intValue();
        }
    };

    /**
     * COUNT LESS THAN EQUALS operator.
     */
    public static final ConditionOperator COUNT_LESS_THAN_EQUALS = new BuiltinOperator("countLessOrEquals") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same argument rules as COUNT_EQUALS, with a size <= N test.
            value2 = convertValueToNumber(value2);
            return value1 instanceof Collection
                    && value2 instanceof Number
                    && ((Collection) value1).size() <= ((Number) value2)
                            .intValue();
        }
    };
    
    /**
     * COUNT GREATER THAN operator.
     */
    public static final ConditionOperator COUNT_GREATER_THAN = new BuiltinOperator("countGreaterThan") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same argument rules as COUNT_EQUALS, with a strict size > N test.
            value2 = convertValueToNumber(value2);
            return value1 instanceof Collection
                    && value2 instanceof Number
                    && ((Collection) value1).size() > ((Number) value2)
                            .intValue();
        }
    };
    
    /**
     * COUNT GREATER THAN EQUALS operator.
     */
    public static final ConditionOperator COUNT_GREATER_THAN_EQUALS = new BuiltinOperator("countGreaterOrEquals") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // Same argument rules as COUNT_EQUALS, with a size >= N test.
            value2 = convertValueToNumber(value2);
            return value1 instanceof Collection
                    && value2 instanceof Number
                    && ((Collection) value1).size() >= ((Number) value2)
                            .intValue();
        }
    };

    /**
     * COUNT NOMINAL GREATER THAN operator.
     */
    public static final ConditionOperator COUNT_MEASURE_NOMINAL_GREATER_THAN = new BuiltinOperator("countMeasureNominalGreaterThan") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            value2 = convertValueToNumber(value2);
            int count = 0;
            // A non-Collection value1 counts as 0 instead of making the result false. A
            // non-numeric value2 gives false.
            if (value1 instanceof Collection) {
                count = countNumberOfMeasurementTypes((Collection) value1, MeasurementType.nominal, context);
            }
            return value2 instanceof Number && count > ((Number) value2).intValue();
        }
    };

    /**
     * COUNT ORDINAL GREATER THAN operator.
     */
    public static final ConditionOperator COUNT_MEASURE_ORDINAL_GREATER_THAN = new BuiltinOperator("countMeasureOrdinalGreaterThan") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            value2 = convertValueToNumber(value2);
            int count = 0;
            // A non-Collection value1 counts as 0 instead of making the result false. A
            // non-numeric value2 gives false.
            if (value1 instanceof Collection) {
                count = countNumberOfMeasurementTypes((Collection) value1, MeasurementType.ordinal, context);
            }
            return value2 instanceof Number && count > ((Number) value2).intValue();
        }
    };

    /**
     * COUNT CONTINUOUS GREATER THAN operator.
     */
    public static final ConditionOperator COUNT_MEASURE_CONTINUOUS_GREATER_THAN = new BuiltinOperator("countMeasureContinuousGreaterThan") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            value2 = convertValueToNumber(value2);
            int count = 0;
            // A non-Collection value1 counts as 0 instead of making the result false. A
            // non-numeric value2 gives false.
            if (value1 instanceof Collection) {
                count = countNumberOfMeasurementTypes((Collection) value1, MeasurementType.continuous, context);
            }
            return value2 instanceof Number && count > ((Number) value2).intValue();
        }
    };

    /**
     * COUNT NOMINAL LESS THAN operator.
     */
    public static final ConditionOperator COUNT_MEASURE_NOMINAL_LESS_THAN = new BuiltinOperator("countMeasureNominalLessThan") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            value2 = convertValueToNumber(value2);
            int count = 0;
            // A non-Collection value1 counts as 0, so this is true whenever N is above 0: null
            // with N 1 gives 0 < 1.
            if (value1 instanceof Collection) {
                count = countNumberOfMeasurementTypes((Collection) value1, MeasurementType.nominal, context);
            }
            return value2 instanceof Number && count < ((Number) value2).intValue();
        }
    };
    
    /**
     * COUNT ORDINAL LESS THAN operator.
     */
    public static final ConditionOperator COUNT_MEASURE_ORDINAL_LESS_THAN = new BuiltinOperator("countMeasureOrdinalLessThan") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            value2 = convertValueToNumber(value2);
            int count = 0;
            // A non-Collection value1 counts as 0, so this is true whenever N is above 0: null
            // with N 1 gives 0 < 1.
            if (value1 instanceof Collection) {
                count = countNumberOfMeasurementTypes((Collection) value1, MeasurementType.ordinal, context);
            }
            return value2 instanceof Number && count < ((Number) value2).intValue();
        }
    };
    
    /**
     * COUNT CONTINUOUS LESS THAN operator.
     */
    public static final ConditionOperator COUNT_MEASURE_CONTINUOUS_LESS_THAN = new BuiltinOperator("countMeasureContinuousLessThan") {
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            value2 = convertValueToNumber(value2);
            int count = 0;
            // A non-Collection value1 counts as 0, so this is true whenever N is above 0: null
            // with N 1 gives 0 < 1.
            if (value1 instanceof Collection) {
                count = countNumberOfMeasurementTypes((Collection) value1, MeasurementType.continuous, context);
            }
            return value2 instanceof Number && count < ((Number) value2).intValue();
        }
    };

    /**
     * Check if a PKG parameter is valid with regards to host constraints.
     */
    public static final ConditionOperator IS_CONTROL_VALUE_VALID = new BuiltinOperator("isControlValueValid") {

        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // value2 is converted with toString, so it must not be null. The value is valid when
            // the host does not handle the callback, or handles it without setting an error
            // message.
            ValidateValueRequest request = new ValidateValueRequest(
                    value1, value2.toString());
            ValidateValueResponse response = new ValidateValueResponse();
            return (!context.getSession().handleCallback(request, response)
                    || response.getErrorMessage() == null);
        }
    };

    /**
     * Abstract helper base class to treat classes in a unified manner to allow to deal uniformly with
     * {@link String} and {@link Field} objects.
     */
    private static abstract class AbstractColumnConditionOperator extends
            BuiltinOperator {

        /**
         * Only ever receives a Field resolved by evaluate; value2 is passed through unchanged.
         */
        protected abstract boolean evaluateField(Field field, Object value2);

        public AbstractColumnConditionOperator(String name) {
            super(name);
        }

        /**
         * value1 may be a field name, a Field, or a List of either. A name is resolved through the
         * data model, and if that gives no Field the result is false. A List must be non-empty,
         * and every element must resolve to a Field that passes; one failing or unresolvable
         * element makes the result false. Other collections, such as a Set, give false.
         */
        public boolean evaluate(Object value1, Object value2,
                EvaluationContext context) {
            // progressive check of all: string, field, list of strings or fields
            if (value1 instanceof String) {
                value1 = context.getDataModel().getField((String) value1);
            }
            if (value1 instanceof Field) {
                return evaluateField((Field) value1, value2);
            } else if (value1 instanceof List) {
                List fields = (List) value1;
                if (fields.size() == 0) {
                    return false;
                }
                for (Iterator i = fields.iterator(); i.hasNext();) {
                    Object arg = i.next();
                    if (arg instanceof String) {
                        arg = context.getDataModel().getField(arg.toString());
                    }
                    if (arg instanceof Field) {
                        if (!evaluateField((Field) arg, value2)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Checks for a field storage. That means value1 can be {@link String} with column name, a list of objects or a
     * {@link Field} itself. Value2 can be a {@link String} or a type defined by
     * {@link com.obvezo.framework.common.data.StorageType}.
     */
    public static final ConditionOperator STORAGE_EQUALS = new AbstractColumnConditionOperator("storageEquals") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            // Compared as text ignoring case, so value2 may be a StorageType or its name. value2
            // must not be null.
            return field.getFieldStorage().toString().equalsIgnoreCase(value2
                    .toString());
        }

    };

    /**
     * Checks for a field type. That means value1 can be {@link String} with column name, a list of objects or a
     * {@link Field} itself. Value2 can be a {@link String} or a type defined by
     * {@link com.obvezo.framework.common.data.MeasurementType}.
     */
    public static final ConditionOperator TYPE_EQUALS = new AbstractColumnConditionOperator("typeEquals") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            // Compared as text ignoring case, so value2 may be a MeasurementType or its name.
            // value2 must not be null.
            return field.getFieldMeasurement().toString().equalsIgnoreCase(
                    value2.toString());
        }

    };

    /**
     * Checks for a field direction. That means value1 can be a {@link String} with column name, a list of strings or a
     * {@link Field} itself.
     */
    public static final ConditionOperator MODELING_ROLE_EQUALS = new AbstractColumnConditionOperator("directionEquals") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            // value2 is the role name, compared with the role's text ignoring case, and must not
            // be null. This operator is registered under "directionEquals".
            return field.getFieldRole().toString().equalsIgnoreCase(
                    value2.toString());
        }

    };

    /**
     * Checks for a field is of discrete type. That means value1 can be {@link String} with column name, a list of
     * objects or a {@link Field} itself.
     */
    public static final ConditionOperator IS_MEASURE_DISCRETE = new AbstractColumnConditionOperator("isMeasureDiscrete") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            // Any one of the four discrete flags is enough; value2 is ignored.
            return field.isMeasureFlag() || field.isMeasureOrderedSet() ||
            	field.isMeasureUnorderedSet() || field.isMeasureDiscrete();
        }

    };

    /**
     * Checks for a field is of continuous type. That means value1 can be {@link String} with column name, a list of
     * objects or a {@link Field} itself.
     */
    public static final ConditionOperator IS_MEASURE_CONTINUOUS = new AbstractColumnConditionOperator("isMeasureContinuous") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            return field.getFieldMeasurement() == MeasurementType.continuous;
        }

    };

    /**
     * Checks for a field is of typeless type. That means value1 can be {@link String} with column name, a list of
     * objects or a {@link Field} itself.
     */
    public static final ConditionOperator IS_MEASURE_TYPELESS = new AbstractColumnConditionOperator("isMeasureTypeless") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            return field.getFieldMeasurement() == MeasurementType.typeless;
        }

    };

    /**
     * Used to check if the measurement of a field is typeless.
     */
    public static final ConditionOperator IS_MEASURE_UNKNOWN = new AbstractColumnConditionOperator("isMeasureUnknown") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            return field.getFieldMeasurement() == MeasurementType.typeless;
        }

    };

    /**
     * Used to check if an evaluated value is a string.
     */
    public static final ConditionOperator IS_STORAGE_STRING = new AbstractColumnConditionOperator("isStorageString") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            return field.getFieldStorage() == StorageType.string;
        }

    };

    /**
     * Used to check if an evaluated value is numeric.
     */
    public static final ConditionOperator IS_STORAGE_NUMERIC = new AbstractColumnConditionOperator("isStorageNumeric") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            // Decimal and integer storage both count as numeric.
            return field.isStorageDecimal() || field.isStorageInteger();
        }

    };

    /**
     * Used to check if an evaluated value is a date.
     */
    public static final ConditionOperator IS_STORAGE_DATETIME = new AbstractColumnConditionOperator("isStorageDatetime") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            return field.isStorageDateTime();
        }

    };

    /**
     * Used to check if an evaluated value is unknown.
     */
    public static final ConditionOperator IS_STORAGE_UNKNOWN = new AbstractColumnConditionOperator("isStorageUnknown") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            return field.getFieldStorage() == StorageType.unknown;
        }

    };

    /**
     * Used to check if an value is valid within a field.
     */
    public static final ConditionOperator IS_FIELD_VALUE = new AbstractColumnConditionOperator("isFieldValue") {

        @Override
        protected boolean evaluateField(Field field, Object value2) {
            if (value2 instanceof String) {
                // A String is first converted to the field's value form by Fields.toFieldValue, so
                // "3" can be checked against a numeric field. Other values are validated as given.
                value2 = Fields.toFieldValue((String) value2, field);
            }
            return field.isValidValue(value2);            
        }

    };

    /**
     * Used to check if a field name exists.
     */
    public static final ConditionOperator FIELD_NAME_EXISTS = new AbstractColumnConditionOperator("fieldNameExists") {
        
        @Override
        protected boolean evaluateField(Field field, Object value2) {
            return field != null;
        }

    };
    
    /**
     * Skeleton for a built-in operator with name.
     */
    private static abstract class BuiltinOperator implements ConditionOperator {
        /**
         * The registry key for this operator; it is set once in the constructor.
         */
        private String name;
        
        /**
         * Constructor.
         * 
         * @param name the name of this operator
         */
        public BuiltinOperator(String name) {
            this.name = name;
            // Registration happens in the constructor, so every instance registers itself, and a
            // second instance with the same name replaces the first. This is what fills the
            // registry as the constants are created.
            getInstance().addConditionOperator(name, this);
        }
        
        public String getName() {
            return name;
        }
        
    }
    
}

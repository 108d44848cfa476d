package com.obvezo.ui.common.field;

import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.RoleType;
import com.obvezo.framework.common.data.StorageType;

import java.util.List;

/**
 * The field filter factory.
 */
public abstract class FieldFilterFactory {

   /**
    * @return a filter accepting all fields
    */
   public static FieldFilter createAllFieldFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            // The field is never read, so every field passes, including null.
            return true;
         }
      };
   }

   /**
    * @return a new numeric filter (integer and decimal types)
    */
   public static FieldFilter createNumericFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            // Numeric is decided by storage alone; the measurement level is not consulted.
            return (field.isStorageDecimal() || field.isStorageInteger());
         }
      };
   }

   /**
    * @return a new symbolic filter (string and date time types)
    */
   public static FieldFilter createSymbolicFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            // Date-time storage counts as symbolic here alongside strings.
            return (field.isStorageString() || field.isStorageDateTime());
         }
      };
   }

   /**
    * @return a new string filter
    */
   public static FieldFilter createStringFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            return field.isStorageString();
         }
      };
   }

   /**
    * @return a new date time filter
    */
   public static FieldFilter createDateTimeFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            return field.isStorageDateTime();
         }
      };
   }

   /**
    * @return a new flag filter
    */
   public static FieldFilter createFlagFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            // Flag, set and continuous filters test the measurement level, not the storage type.
            return field.isMeasureFlag();
         }
      };
   }

   /**
    * @return a new set filter
    */
   public static FieldFilter createSetFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            return (field.isMeasureOrderedSet() || field.isMeasureUnorderedSet());
         }
      };
   }

   /**
    * @return a new ordered set filter
    */
   public static FieldFilter createOrderedSetFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            return field.isMeasureOrderedSet();
         }
      };
   }

   /**
    * @return a new discrete filter (sets and flags)
    */
   public static FieldFilter createDiscreteFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            // This is the union of the set filter and the flag filter.
            return (field.isMeasureOrderedSet() || field.isMeasureUnorderedSet() || field.isMeasureFlag());
         }
      };
   }

   /**
    * @return a new continuous filter
    */
   public static FieldFilter createContinuousFilter() {
      return new FieldFilter() {
         public boolean include(Field field) {
            return field.isMeasureContinuous();
         }
      };
   }

   /**
    * @param fieldNameList
    *           the list of field names
    * @return a new field names filter
    */
   public static FieldFilter createFieldNamesFilter(final List fieldNameList) {
      return new FieldFilter() {
         public boolean include(Field field) {
            // The list is held by reference and searched with equals on every call, so later
            // changes to it change what the filter accepts.
            return fieldNameList.contains(field.getFieldName());
         }
      };
   }

   /**
    * @param fieldRole
    *           the field role type
    * @return the field role filter
    */
   public static FieldFilter createFieldRoleFilter(final RoleType fieldRole) {
      return new FieldFilter() {
         public boolean include(Field field) {
            // Roles are compared with ==, so the field must return the identical RoleType
            // instance.
            return (field.getFieldRole() == fieldRole);
         }
      };
   }

   /**
    * Creates a storage-measure association filter from a combination of a list of storages and a
    * list of measures. The filter will accept any field that has a storage in the specified list of
    * storages and a measure in the specified list of measures.
    */
   public static FieldFilter createStorageMeasureFilter(final List<StorageType> storageList,
         final List<MeasurementType> measurementList) {
      return new FieldFilter() {
         public boolean include(final Field field) {
            // A field passes only if both lists contain its value, so an empty list rejects every
            // field. Null fields are rejected instead of being dereferenced.
            return field != null && storageList.contains(field.getFieldStorage())
                  && measurementList.contains(field.getFieldMeasurement());
         }
      };
   }

   /**
    * Creates a role-type filter from a combination of a list of roles. The filter will accept any
    * field that has a role in the specified list of roles.
    */
   public static FieldFilter createRoleTypesFilter(final List<RoleType> roleList) {
      return new FieldFilter() {
         public boolean include(final Field field) {
            // An empty role list rejects every field.
            return roleList.contains(field.getFieldRole());
         }
      };
   }

}

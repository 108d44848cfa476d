/*
 * A control wrapping a JSpinner subclass whose model is chosen from the value descriptor's type:
 * bounded number models for INTEGER and DOUBLE, a date model for DATE, TIME and TIMESTAMP, and an
 * IllegalArgumentException for any other type. The constructor calls initialise, which builds the
 * spinner and gives date types a fixed-pattern editor. It also applies a percent formatter for
 * doubles when asked, sets numeric-locale symbols on number editors, and adds the editor's text
 * field to the caller's list. Spinner changes reach control listeners through stateChanged, and
 * setControlValue also forces a state change through CFSpinner, which exposes JSpinner's protected
 * fireStateChanged.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.specification.FormatStyle;
import com.obvezo.core.property.descriptor.DateProperty;
import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.accessibility.AccessibleRole;
import javax.swing.AbstractSpinnerModel;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class SpinnerControl
        extends AbstractSingleSwingControl
        implements ChangeListener {


    public SpinnerControl(
            boolean hasLabel,
            boolean addLabelSuffix,
            boolean labelAbove,
            int labelWidth,
            ValueDescriptor valueDescriptor,
            String resourceKey,
            SwingResourceProvider resourceProvider,
            ControlManager controlManager,
            double stepIncrement,
            FormatStyle formatStyle,
            List<Object> additionalElements
    ) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, valueDescriptor, resourceKey, resourceProvider, controlManager);
        // Runs after the superclass constructor, so getUISession and getLabel are already usable
        // inside initialise.
        initialise(valueDescriptor, stepIncrement, formatStyle, additionalElements);
    }

    /**
     * Has an effect only on number editors; it adjusts the editor's own DecimalFormat, and date
     * spinners ignore it.
     */
    public void setDecimalDigits( int min, int max ) {
        Object editor = getSpinner().getEditor();
        if ( editor instanceof JSpinner.NumberEditor ) {
            DecimalFormat format = ((JSpinner.NumberEditor)editor).getFormat();
            format.setMaximumFractionDigits( max );
            format.setMinimumFractionDigits( min );
        }
    }

    protected CFSpinner getSpinner() {
        return (CFSpinner)getLayoutComponent();
    }

    /* 
     * private method invoked by the constructor with a type specific
     * value descriptor. 
     */
    private void initialise(
            ValueDescriptor valueDescriptor,
            double stepIncrement,
            FormatStyle formatStyle,
            List<Object> additionalElements
    ) {
        // The model is built first; for date types the default editor is replaced below with a
        // pattern-based one.
        CFSpinner spinner = new CFSpinner(createSpinnerModel(valueDescriptor, stepIncrement, formatStyle));

        // If it's either a DATE, TIME, TIMESTAMP, we want to force our
        // SpinnerDateModel to use a SimpleDateFormat with our pattern
        if ((valueDescriptor.getValueType() == ValueType.DATE) ||
             (valueDescriptor.getValueType() == ValueType.TIME) ||
             (valueDescriptor.getValueType() == ValueType.TIMESTAMP)  ) {

            String sdfPattern = "";
            if (valueDescriptor.getValueType() == ValueType.DATE) {
                sdfPattern = "yyyy-MM-dd";
            } else if (valueDescriptor.getValueType() == ValueType.TIME) {
                sdfPattern = "HH:mm:ss";
            } else {
                sdfPattern = "yyyy-MM-dd HH:mm:ss";
            }
            JSpinner.DateEditor editor = new JSpinner.DateEditor(spinner, sdfPattern);
            spinner.setEditor(editor);
            // A non-lenient format rejects out-of-range input such as month 13 instead of rolling
            // it into the next year.
            editor.getFormat().setLenient(false);
            JFormattedTextField ef = editor.getTextField();
            if (ef != null) {
                ef.setColumns(8);
                ef.setHorizontalAlignment(SwingConstants.RIGHT);
            }

        }

        // Only a non-default style reaches setFormatStyle, and inside it only DOUBLE with PERCENT
        // changes anything.
        if (formatStyle != FormatStyle.DEFAULT) {
            setFormatStyle(valueDescriptor, spinner, formatStyle);
        }

        // The spinner is the only layout component, and getSpinner casts it back.
        super.setLayoutComponents( new JComponent[]{ spinner } );
        Object editor = spinner.getEditor();
        if ( editor instanceof JSpinner.NumberEditor ) {
            DecimalFormat format = ((JSpinner.NumberEditor)editor).getFormat();
            // Decimal and grouping symbols follow the session's numeric locale; the forced state
            // change notifies the spinner's change listeners, including its editor.
            format.setDecimalFormatSymbols(
                    new DecimalFormatSymbols( getUISession().getNumericLocale() ) );
            spinner.fireStateChanged();
        }
        // Every editor built here is a DefaultEditor, so the cast holds, and the caller's list
        // must be mutable.
        additionalElements.add( ((JSpinner.DefaultEditor)spinner.getEditor()).getTextField() );

        // For accessibility, add text description for the spinner
        if (getLabel() != null) {
            // Builds an accessible description from the control's label text followed by the
            // display name of the spin box role.
            String role = AccessibleRole.SPIN_BOX.toDisplayString();
            JLabel jreaderLabel = new JLabel(getLabel().getText() + " " + role);
            jreaderLabel.setLabelFor(((JSpinner.DefaultEditor)spinner.getEditor()).getTextField());
        }
    }

    private void setFormatStyle(ValueDescriptor valueDescriptor, CFSpinner spinner, FormatStyle formatStyle) {
        // Falls back to the JVM default locale when there is no UI session.
        Locale numericLocale = ((getUISession() != null) ? getUISession().getNumericLocale() : Locale.getDefault());
        Object editor = spinner.getEditor();
        if( editor instanceof JSpinner.DefaultEditor ) {
            JFormattedTextField textField = ((JSpinner.DefaultEditor)editor).getTextField();
            if (valueDescriptor.getValueType() == ValueType.DOUBLE) {
                DoubleProperty dbp = (DoubleProperty) valueDescriptor;
                if (formatStyle == FormatStyle.PERCENT) {
                    // Percent display uses a multiplier of 100 with grouping off, so a stored 0.25
                    // shows as 25 and typed 25 parses back to 0.25. The value class keeps results
                    // as Double, and the descriptor's bounds are enforced on parse.
                    NumberFormat nf = NumberFormat.getNumberInstance(numericLocale);
                    nf.setGroupingUsed(false);
                    if (nf instanceof DecimalFormat) {
                        ((DecimalFormat)nf).setMultiplier(100);
                    }
                    NumberFormatter numberFormatter = new NumberFormatter(nf);
                    numberFormatter.setValueClass(Double.class);
                    numberFormatter.setMinimum(dbp.getLowerBound());
                    numberFormatter.setMaximum(dbp.getUpperBound());
                    textField.setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
                }
            }
        }
    }

    /**
     * This creates a <code>SpinnerModel</code> of the appropriate type based
     * on the given <code>ValueDescriptor</code>.
     * 
     * @param vd The value descriptor.
     * @param stepIncrement The step size of the spinner.
     * @param formatStyle The format style; for PERCENT the double step size is divided by 100
     */
    protected SpinnerModel createSpinnerModel(ValueDescriptor vd, Number stepIncrement, FormatStyle formatStyle) {
        AbstractSpinnerModel model;
        if (vd.getValueType() == ValueType.INTEGER) {
            IntegerProperty integerProperty = (IntegerProperty)vd;
            // The descriptor's default becomes the spinner's starting value; SpinnerNumberModel
            // rejects a default outside min..max with an IllegalArgumentException.
            Integer defaultValue = (Integer)integerProperty.getDefaultValue();
            int min = integerProperty.getLowerBound();
            int max = integerProperty.getUpperBound();
            // intValue truncates, so a step of 2.7 becomes 2.
            int stepSize = stepIncrement.intValue();
            model = new SpinnerNumberModel(defaultValue.intValue(), min, max, stepSize);
        } else if (vd.getValueType() == ValueType.DOUBLE) {
            DoubleProperty doubleProperty = (DoubleProperty)vd;
            double defaultValue = ((Double)doubleProperty.getDefaultValue()).doubleValue();
            double min = doubleProperty.getLowerBound();
            double max = doubleProperty.getUpperBound();
            double stepSize = stepIncrement.doubleValue();
            if (formatStyle == FormatStyle.PERCENT) {
                // The step shrinks to match the ×100 display, so a step of 5 becomes 0.05, which
                // shows as a change of 5.
                stepSize = stepSize / 100.0;
            }

            model = new SpinnerNumberModel(defaultValue, min, max, stepSize);
        } else if ((vd.getValueType() == ValueType.DATE) ||
                   (vd.getValueType() == ValueType.TIME) ||
                   (vd.getValueType() == ValueType.TIMESTAMP)) {

            DateProperty dateTimeProperty = (DateProperty) vd;
            Date defaultDate;
            Object defaultValue = dateTimeProperty.getDefaultValue();
            // A default that is not a Date, including null, starts the spinner at the current
            // time.
            if (!(defaultValue instanceof Date)) {

                Calendar cl = Calendar.getInstance();
                defaultDate = cl.getTime();
            } else {
                defaultDate = (Date)defaultValue;
            }
            // Date spinners have no lower or upper bound.
            Comparable min = null;
            Comparable max = null;
            int calendarField;

            // TIME values step by the hour; DATE and TIMESTAMP step by the year.
            if (vd.getValueType() == ValueType.TIME) {
                calendarField = Calendar.HOUR;
            } else {
                calendarField = Calendar.YEAR;
            }
            model = new SpinnerDateModel(defaultDate, min, max, calendarField);
        } else {
            throw new IllegalArgumentException("valueDescriptor: " + vd.getClass().getName());
        }

        return model;
    }

    /**
     * Only number editors are resized; date editors keep the 8 columns set in initialise.
     */
    public void setColumns( int columns ) {
        Object editor = getSpinner().getEditor();
        if ( editor instanceof JSpinner.NumberEditor ) {
            JFormattedTextField textField = ((JSpinner.NumberEditor)editor).getTextField();
            textField.setColumns(columns);
        }
    }

    public Object getControlValue() {
        return getSpinner().getValue();
    }

    public void setControlValue( Object controlValue ) {
        getSpinner().setValue( controlValue );
        // The explicit fire notifies listeners even when the new value equals the old one, where
        // setValue alone would stay silent.
        getSpinner().fireStateChanged();
    }

    protected void addAsComponentListener() {
        getSpinner().addChangeListener( this );
    }

    protected void removeAsComponentListener() {
        getSpinner().removeChangeListener( this );
    }

    /**
     * Every spinner change is forwarded to control listeners under this control's property name.
     */
    public void stateChanged( ChangeEvent ce ) {
        fireControlValueChangedEvent(getPropertyName());
    }

    /**
     * Inner class that subclasses JSpinner to make fireStateChanged
     * accessible to the control.
     */
    class CFSpinner extends JSpinner {

        public CFSpinner(SpinnerModel model) {
            super(model);
        }

        /**
         * Widens JSpinner's protected fireStateChanged to public so the control can call it.
         */
        public void fireStateChanged() {
            super.fireStateChanged();
        }

    }

}

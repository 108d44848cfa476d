package com.obvezo.ui.swing.control;

import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.JFormattedTextField;
import javax.swing.KeyStroke;
import javax.swing.text.InternationalFormatter;

public class CFFormattedTextField extends JFormattedTextField {
    private boolean allowBlankValues;

    /**
     * Sets the text of this <code>TextComponent</code> to the specified text.
     *
     * @param s  the new text to be set
     * @see #getText
     */
    public void setText(String s){
        // Setting the same text again is skipped, so no document events fire and the caret is not
        // reset.
        if ((getText()).equals(s)){
            return;
        }else {
            super.setText(s);
        }
      
    }

    /**
     * Forces the content of the editor to become the value maintained by
     * the <code>AbstractFormatter</code>. If there is no
     * <code>AbstractFormatter</code>, this has no effect.  If a parsing
     * failure occurs, this can throw a <code>ParseException</code>. Subclasses
     * that wish to restore the value of the text field when a parsing
     * failure occurs should catch the <code>ParseException</code> and do the
     * necessary recovery.
     *
     * @throws java.text.ParseException if the <code>AbstractFormatter</code>
     *         could not convert the String to an Object
     */
    public void commitEdit() throws ParseException {
        try {
            // Text that cannot be fully parsed is first reset to the current value, so the commit
            // below works on valid text.
            validateContent();
            super.commitEdit();
        } catch (ParseException ex) {
            // A blank field clears the value when blanks are allowed, but the parse failure is
            // still thrown to the caller.
            if ("".equals(getText()) && allowBlankValues) {
                super.setValue(null);
            }
            throw ex;
        }
    }
    
    /**
     * Reports a processed Enter key press on the focused field as not
     * processed, so the key event is passed on to further bindings.
     */
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        boolean bValue = super.processKeyBinding(ks, e, condition, pressed);
        // Reporting Enter as not handled lets bindings further up, such as a default button, also
        // react to it.
        if(bValue && condition==WHEN_FOCUSED && pressed && e.getKeyCode() == KeyEvent.VK_ENTER)
            return false;
        else return bValue;
    }
    
    
    /**
     * To set whether this field allows blank value to commit.
     * @param allowBlankValues
     */
    public void setAllowBlankValues(boolean allowBlankValues) {
        this.allowBlankValues = allowBlankValues;
    }

    /**
     * This field allows to input blank value.
     * @return true if this field allows blank value to commit.
     */
    public boolean isAllowBlankValues() {
        return allowBlankValues;
    }
   
   /**
    * Resets the field to its current value if the text cannot be fully parsed.
    */
   private void validateContent(){
       JFormattedTextField.AbstractFormatter formatter = getFormatter();
        if(formatter instanceof InternationalFormatter) {
            InternationalFormatter intFormatter = (InternationalFormatter)formatter;
            boolean valid = true;
  
                try{
                    String text = getText();
                    // Blank text skips parsing when blanks are allowed, so it counts as valid.
                    if (!("".equals(text) && isAllowBlankValues())) {
                        ParsePosition pp = new ParsePosition(0);
                        intFormatter.getFormat().parseObject(getText(), pp);
                        // A partial parse counts as invalid. For example, with a number format,
                        // "12abc" stops at index 2, which is less than the length of 5.
                        if (pp.getIndex() < getText().length() || 
                            pp.getErrorIndex() > -1) 
                            valid = false;
                    }
                }catch (Exception ex){
                    valid = false;
                } 
  
                if (valid == false){
                    // Setting the current value again rewrites the text from the last committed
                    // value.
                    setValue(getValue());
                }
  
        }   
   }
   
}

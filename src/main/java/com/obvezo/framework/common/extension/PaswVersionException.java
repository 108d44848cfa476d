package com.obvezo.framework.common.extension;

import com.obvezo.framework.common.PaswException;
import com.obvezo.resource.CFResUtil;

/**
 * To notify the main platform when a dependent extension has
 * a version mismatch.
 */
public class PaswVersionException extends PaswException {

    private String specificationId;
    private Number version;

    public PaswVersionException(String message, String specificationId, Number version)
    {
        // No cause is chained. The specification ID and version are kept only in the fields below.
        super(message, null);
        this.specificationId = specificationId;
        this.version = version;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public Number getVersion() {
        return version;
    }
    
	/**
	 * Convenience method to throw the exception.
	 * @param resourceKey key of the message template
	 * @param specificationId id of the specification
	 * @param version version of the specification
	 * @throws PaswVersionException
	 */
	public static void throwException(String resourceKey, String specificationId, Number version) 
		throws PaswVersionException {
		
		String strTemplate = CFResUtil.getString(resourceKey);
		// The template gets specificationId first and version second. A mismatched specifier, such
		// as %d given a Double version, throws IllegalFormatException instead of this exception.
		String messageFinal = String.format(strTemplate, specificationId, version);
		throw new PaswVersionException(messageFinal, specificationId, version);
	}
}

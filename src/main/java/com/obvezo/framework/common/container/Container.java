package com.obvezo.framework.common.container;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * A container holds either its own stream content or keyed child entries, never both. The
 * top-level getTypeID and getMIMEType return null when there is no stream content. Key-taking
 * methods address children, and keys should come from newKey because each implementation supplies
 * its own Key type. A key passed to addContentFromInputStream must be free. Mutators return this
 * container so calls can be chained.
 */
public interface Container {

	/**
	 * Is the container empty, i.e. does it contain no child objects ? 
	 * @return True if empty, otherwise false
	 */
	boolean isEmpty();
	
	/**
	 * Is the container a compound container, i.e, does it contain child containers ?
	 * A compound container cannot have stream content.
	 * @return True if child containers present, otherwise false
	 */
	boolean isCompoundContainer();
		
	/**
	 * What is the type identifer of the content ? Will return null if no stream content. 
	 * @return the type identifier or null
	 */
	String getTypeID();
	
	/**
	 * What is the mime type of the content ? Will return null if no stream content.
	 * @return the mime type string or null
	 */
	String getMIMEType();
	
	/**
	 * Get a stream to read the container's content.
	 * @return binary stream representing the container's content
	 */
	InputStream getContentFromInputStream() throws IOException;
	
	/**
	 * Set the content of the container using the stream
	 * This method will fail if the container is a compound container
	 * @param is The stream
	 * @return This container for further updates
	 */
	Container setContentFromInputStream(InputStream is) throws IOException;
	
	/**
	 * Given a supplied output stream, serialise the container to that stream
	 * @param outStream output stream to write container content to
	 */
	void writeContainer(OutputStream outStream) throws IOException;
	
	/**
	 * Given a supplied input stream, populate the container from that stream
	 * @param inStream InputStream to read container content from
	 */
	void readContainer(InputStream inStream) throws IOException;
			
	/**
	 * Get the new Key Object for the current service implementation
	 * @return a new key
	 */
	Key newKey();
	
	/**
	 * Get the iterator over all the available child entries 
	 * @return Iterator  over all the available child entries 
	 */
	Iterator<Key> getKeyIterator();
	
	/**
	 * Get the Type for the supplied key, i.e. the assigned stream content
	 * @param key The key of the child of interest
	 * @return The type string for the given key
	 */
	String getTypeID(Key key);
	
	/**
	 * Get the mime type for the supplied key
	 * @param key The key of the child of interest 
	 * @return The mime type string for the given key
	 */
	String getMIMEType(Key key);
	
	/**
	 * Return a stream to read the content
	 * @param key The key of the child of interest
	 * @return Binary stream representing the child content
	 * @throws IOException
	 */
	InputStream getContentFromInputStream(Key key) throws IOException;
	
	/**
	 * Update the container, replacing the stream content of the given child 
	 * @param key The key of the child of interest
	 * @param inStream The stream that will become the new content
	 * @return This container for further updates
	 * @throws IOException
	 */
	Container updateContentFromInputStream(Key key,InputStream inStream) throws IOException;

	/**
	 * Add a new child entry to the container
	 * @param key The new key - must be free
	 * @param inStream The stream providing the content
	 * @param type The type string
	 * @param mime The mime type string
	 * @return This container for further updates
	 * @throws IOException
	 */
	Container addContentFromInputStream(Key key,InputStream inStream,String type,String mime) throws IOException;
	
	/**
	 * Keys are expected to hold as many values as it wants.
	 */
	interface Key {
		/**
		 * Values are kept in the order added. A key may hold any number of them, and getValueCount
		 * reports how many are present.
		 */
		void addKeyValue(Object value);
		Object getValue(int index);
		int getValueCount();
		/**
		 * Reports whether the key holds no values yet.
		 */
		boolean isEmptyKey();
	}
}

package com.obvezo.core.extension.reader;

import com.obvezo.core.extension.exception.PaswSpecificationException;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Source of the files of a specification (a folder or an archive) for the specification reader.
 */
public interface InputStreamProvider
{
	/**
	 * list the files of the source
	 */
	public List<String> listFiles();

	/**
	 * list the folders of the source
	 */
	public List<String> listDirs();

	/**
	 * open a file of the source; the caller closes the stream
	 * @param resource name of the file
	 * @throws PaswSpecificationException if the file cannot be opened
	 */
	public InputStream getInputStream(String resource) throws PaswSpecificationException;

	/**
	 * get the location of the source, or null
	 */
	public URL getOwnerURL();

	/**
	 * release the source
	 * @throws PaswSpecificationException if the source cannot be released
	 */
	public void close() throws PaswSpecificationException;
}

/*
 * Serves resources from one folder on disk. listFiles and listDirs return the bare names (not
 * paths) of the folder's direct files and subfolders, in whatever order File.listFiles gives.
 * getInputStream opens a named resource relative to that folder, and getOwnerURL reports the
 * folder itself as a URL.
 */
package com.obvezo.core.extension.reader;

import com.obvezo.core.extension.exception.PaswSpecificationException;
import com.obvezo.core.extension.exception.PaswSpecificationNotFoundException;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Basic InputStreamProvider backed by a primary folder on disk.
 */
public class FileStreamProvider implements InputStreamProvider {
  private File primaryFolder;
  
  public FileStreamProvider(File primaryFolder) {
    this.primaryFolder = primaryFolder;
  }
  
  public List<String> listFiles() {
    // Only direct children are listed, with no recursion, so a file inside a subfolder shows up
    // only as that subfolder's name in listDirs.
    File[] files = primaryFolder.listFiles(new FileFilter() {

      public boolean accept(File pFile) {
        return pFile.isFile();
      }
    });
    List<String> resourceList = new ArrayList<String>();
    for (File file : files) {
      resourceList.add(file.getName());
    }
    return resourceList;
  }
  
  public List<String> listDirs() {
    File[] files = primaryFolder.listFiles(new FileFilter() {
      public boolean accept(File pFile) {
        return pFile.isDirectory();
      }
    });
    List<String> resourceList = new ArrayList<String>();
    for (File file : files) {
      resourceList.add(file.getName());
    }
    return resourceList;
  }
  
  public InputStream getInputStream(String resource) throws PaswSpecificationException {
    try {
      // The caller owns the returned stream and must close it. Any failure, such as a missing file
      // giving FileNotFoundException, is rethrown as not-found with the requested name.
      return new FileInputStream(new File(primaryFolder,resource));
    } catch (Exception e) {
      e.printStackTrace();
      throw new PaswSpecificationNotFoundException(resource,e);
    }
  }
  
  public URL getOwnerURL() {
    URL u = null;
    try {
      // On MalformedURLException the trace is printed and null is returned.
      u = primaryFolder.toURI().toURL();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return u;
  }
  
  /**
   * Nothing is held open between calls, since each stream is opened per request.
   */
  public void close() throws PaswSpecificationException { }
}

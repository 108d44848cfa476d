package com.obvezo.core.extension.reader;

import com.obvezo.core.extension.exception.PaswIOException;
import com.obvezo.core.extension.exception.PaswSpecificationException;
import com.obvezo.core.extension.exception.PaswSpecificationNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Basic InputStreamProvider backed by the contents of a jar on disk.
 */
public class JarStreamProvider implements InputStreamProvider {

  private File diskFile;
  private JarFile jarFile;
  
  /**
   * Constructor for JarStreamProvider.
   * @param diskFile JAR archive to work with
   * @throws PaswIOException If there is an IOException with the underlying jar
   *     or disk file.
   */
  public JarStreamProvider(File diskFile) throws PaswSpecificationException {
    try {
      this.diskFile = diskFile;
      // The jar stays open for the life of this provider until close() is called.
      jarFile = new JarFile(diskFile);
    } catch (IOException e) {
      e.printStackTrace();
      throw new PaswIOException(e.getMessage(),null);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public List<String> listFiles() {
    // Names are full entry paths within the jar, not bare file names as in FileStreamProvider.
    List<String> resourceList = new ArrayList<String>();
    JarEntry jarEntry;
    Enumeration<JarEntry> jarEntries = jarFile.entries();
    while (jarEntries.hasMoreElements()) {
      jarEntry = jarEntries.nextElement();
      if (!jarEntry.isDirectory()) {
        resourceList.add(jarEntry.getName());
      }
    }
    return resourceList;
  }

  /**
   * {@inheritDoc}
   */
  public List<String> listDirs() {
    // Only directories stored as their own entries appear, so a jar whose files sit in subfolders
    // without directory entries gives an empty list.
    List<String> resourceList = new ArrayList<String>();
    JarEntry jarEntry;
    Enumeration<JarEntry> jarEntries = jarFile.entries();
    while (jarEntries.hasMoreElements()) {
      jarEntry = jarEntries.nextElement();
      if (jarEntry.isDirectory()) {
        resourceList.add(jarEntry.getName());
      }
    }
    return resourceList;
  }
  
  /**
   * {@inheritDoc}
   */
  public InputStream getInputStream(String entryName) throws PaswSpecificationException {
    // A name with no entry makes getJarEntry return null, and it is reported as not found with the
    // requested name.
    try {
      JarEntry jarEntry;
      jarEntry = jarFile.getJarEntry(entryName);
      if (jarEntry == null) {
        throw new PaswSpecificationNotFoundException(entryName, null);
      }
      return jarFile.getInputStream(jarEntry);
    } catch (Exception e) {
      e.printStackTrace();
      throw new PaswSpecificationNotFoundException(e.getMessage(),e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public URL getOwnerURL() {
    // Points at the jar file itself, or is null if it cannot be expressed as a URL.
    URL u = null;
    try {
      u = diskFile.toURI().toURL();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return u;
  }
  
  /**
   * {@inheritDoc}
   */
  public void close() throws PaswSpecificationException {
    // jarFile is cleared on success and on failure, so a second close() does nothing.
    if (jarFile != null) {
      try {
        jarFile.close();
      } catch (IOException e) {
        e.printStackTrace();
        jarFile = null;
        throw new PaswIOException(e.getMessage(),e);
      }
      jarFile = null;
    }
  }
}

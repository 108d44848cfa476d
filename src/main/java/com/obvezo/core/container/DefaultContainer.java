package com.obvezo.core.container;

import com.obvezo.framework.common.container.Container;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Default implementation of the Container class.
 */

public class DefaultContainer implements Container, Cloneable {

    public static String CONTAINER_MIME_TYPE = "application/x-vnd.pasw.container";
    public static byte VERSION = 1;
    /**
     * The header is these four bytes followed by an 8-byte directory offset. VERSION is copied
     * here at class initialisation, so assigning VERSION later does not change what open() writes
     * or accepts.
     */
    public static final byte[] MAGIC_BYTES = {'S', 'C', 'F', VERSION};

    public static final String TYPE_ID = "typeId";
    public static final String MIME_TYPE = "mimeType";

    /**
     * A null mode means no file is open; close() always resets it to null, and closeRAF() does
     * so when a file is open.
     */
    private OpenMode openMode = null;
    private RandomAccessFile firstBlock = null;
    /**
     * Maps each key to the file offset of its block. Null means the container is empty, which is
     * distinct from an open container with no entries.
     */
    private Map<Key, Long> map = null;
    private File containerFile = null;
    /**
     * Only a temporary file is deleted by close(). A file passed to initContainerFile is always
     * kept.
     */
    private boolean containerFileIsTemporary = true;

    /**
     * the zero-length key which is used as an identifier of single data containers
     */
    private static final ContentKey EMPTY_KEY = new ContentKey(false);

    /**
     * Append is both readable and writeable. Overwrite is write-only, so getInputStream returns
     * null in that mode.
     */
    public enum OpenMode {
        read, append, overwrite
    }

    public DefaultContainer() {
    }

    /**
     * constructor that initializes a container from either a compound or single data model.
     *
     * @param compound
     */
    public DefaultContainer(boolean compound) throws IOException {

        // initialize a temporary file
        initContainerFile(null);

        // write the file in overwrite mode
        open(initContainerFile(null), OpenMode.overwrite);

        // if we have single data model, write an empty key
        if (!compound) {
            // A single-data container is exactly one entry under a key with no values.
            // isCompoundContainer() depends on this.
            putBytes(new ContentKey(), new byte[0]);
        }

        // close the file
        closeRAF();
    }

    public DefaultContainer(String typeId, String mimeType) throws IOException {

        this(false);

        // add the type metadata
        open(containerFile, OpenMode.append);
        ContentKey singletonKey = getSingletonKey();
        // The metadata goes onto the key object held in the map. It reaches the file when the
        // closeRAF() below writes the directory from that map.
        singletonKey.getMetadata().put(TYPE_ID, typeId);
        singletonKey.getMetadata().put(MIME_TYPE, mimeType);
        closeRAF();
    }

    protected boolean isOpenWriteable() {
        return openMode == OpenMode.append || openMode == OpenMode.overwrite;
    }

    protected boolean isOpenReadable() {
        return openMode == OpenMode.read || openMode == OpenMode.append;
    }

    protected void checkNotEmpty() {
        if (isEmpty()) {
            throw new IllegalStateException("containerEmpty");
        }
    }

    protected void checkEmpty() {
        if (!isEmpty()) {
            throw new IllegalStateException("containerNotEmpty");
        }
    }

    protected void checkCompoundContainer() {
        if (!isCompoundContainer()) {
            throw new IllegalStateException("compoundContainer");
        }
    }

    protected void checkNotCompoundContainer() {
        if (isCompoundContainer()) {
            throw new IllegalStateException("compoundContainer");
        }
    }

    /**
     * Open the specified file in the specified mode and try to read a header. Any
     * IOException will result in a false return value.
     */
    protected boolean open(File file, OpenMode mode) {

        // close any previously opened dataset
        try {
            closeRAF();
        } catch (IOException ignore) {
        }

        // initialize the map of keys to offsets
        map = new HashMap<Key, Long>();

        // The mode is set before the file is opened, so it stays set even when this method returns
        // false.
        openMode = mode;

        try {

            // initialize an empty file if in overwrite mode
            if (mode == OpenMode.overwrite) {

                // delete the file and recreate it
                file.delete();
                file.createNewFile();

                firstBlock = new RandomAccessFile(file, "rw");
                // The directory offset of -1 is only a placeholder. closeRAF() overwrites it once
                // the directory has been appended.
                firstBlock.write(MAGIC_BYTES);

                // initialize the directory pointer to -1
                firstBlock.writeLong(-1L);

                // everything was fine
                return true;
            }

            // try to open the file and read the magic bytes
            firstBlock =
                    new RandomAccessFile(file, mode == OpenMode.append ? "rw" : "r");

            byte[] magicBytes = new byte[MAGIC_BYTES.length];
            firstBlock.read(magicBytes);

            // test if we have the right magic bytes
            if (magicBytes[0] == MAGIC_BYTES[0] &&
                    magicBytes[1] == MAGIC_BYTES[1] &&
                    magicBytes[2] == MAGIC_BYTES[2] &&
                    magicBytes[3] == MAGIC_BYTES[3]) {

                // read the address of the content directory
                long dirPtr = firstBlock.readLong();

                // seek this position and read the directory
                firstBlock.seek(dirPtr);

                SplitInputStream sis = SplitInputStream.create(firstBlock);

                // The directory is one compressed block: an entry count, then for each entry its
                // block offset and its key.
                long count = sis.readInt();
                for (long index = 0; index < count; index++) {

                    long keyPtr = sis.readLong();

                    // read the content key
                    ContentKey ck = new ContentKey();
                    ck.read(sis);

                    // put the block pointer and the content key in the content map
                    map.put(ck, keyPtr);
                }
                sis.close();
            } else {

                // the magic bytes do not match (probably a different file format)
                firstBlock.close();
                firstBlock = null;
                return false;
            }
        }
        catch (IOException e) {

            // there was an error trying to read from the file
            if (firstBlock != null) {
                try {
                    firstBlock.close();
                } catch (IOException ignore) {
                }
                firstBlock = null;
            }
            return false;
        }

        // we have successfully opened the container file
        return true;
    }

    protected boolean open(String fileName, OpenMode mode) {
        return open(new File(fileName), mode);
    }

    protected boolean isOpen() {
        return firstBlock != null;
    }

    /**
     * Returns an input stream for the given key or null when the container
     * does not exist, the key does not exist or the container was not opened
     * with a mode for reading.
     */
    protected SplitInputStream getInputStream(ContentKey key) throws IOException {

        // if the container is opened in append or read mode, we have an input stream
        if (isOpenReadable()) {

            // look up the block pointer in our content map
            Long keyPtr = map.get(key);
            if (keyPtr == null) {
                return null;
            }

            // seek to the first block in the list and read the data
            firstBlock.seek(keyPtr);
            SplitInputStream sis =
                    SplitInputStream.create(firstBlock);

            // read the key
            new ContentKey().read(sis);
            // The returned stream reads through the shared RandomAccessFile. Any later seek, open
            // or close on this container moves it or ends it.
            return sis;
        } else {
            return null;
        }
    }

    protected String getInputString(ContentKey key) throws IOException {
        // Assumes the payload was written as UTF-8 text.
        Reader r = new InputStreamReader(getInputStream(key), "UTF-8");

        // pump the characters from the reader into the string buffer
        StringBuffer sb = new StringBuffer();
        char[] buffer = new char[4096];
        int bytesRead;
        while ((bytesRead = r.read(buffer)) != -1) {
            sb.append(new String(buffer, 0, bytesRead));
        }
        r.close();
        return sb.toString();
    }

    protected byte[] getInputBytes(ContentKey key) throws IOException {
        SplitInputStream in = getInputStream(key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // pump the bytes from the input stream to the output stream
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = in.read(buffer, 0, buffer.length)) >= 0) {
            out.write(buffer, 0, bytesRead);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Gets the output stream for the given key or null when the container
     * was not opened in a writeable mode. An IOException is thrown when adding
     * some content failed.
     */
    protected SplitOutputStream getOutputStream(ContentKey key) throws IOException {

        // if the container is opened in append or overwrite mode, we have an output stream
        if (isOpenWriteable()) {

            // the end of the file is where we will write the next block
            map.put(key, firstBlock.length());

            // create a SplitOutputStream from the RandomAccessFile
            SplitOutputStream sos = SplitOutputStream.create(firstBlock);

            // write the key and return to the caller
            key.write(sos);
            // The caller must close the stream. The block's length header is filled in only on
            // close.
            return sos;
        } else {
            return null;
        }
    }

    /**
     * Adds some bytes to the given key.
     */
    protected void putBytes(ContentKey key, byte[] data) throws IOException {
        SplitOutputStream out = getOutputStream(key);
        out.write(data);
        out.close();
    }

    /**
     * Adds some bytes from an input stream to the given key.
     */
    protected void putBytes(ContentKey key, InputStream in) throws IOException {
        SplitOutputStream out = getOutputStream(key);

        // pump the bytes from the input stream to the output stream
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = in.read(buffer, 0, buffer.length)) >= 0) {
            out.write(buffer, 0, bytesRead);
        }
        out.close();
    }

    protected void closeRAF() throws IOException {
        if (firstBlock != null) {
            try {
                // we are done - if we are in a writeable mode, we have to write the
                // directory index at the end of the file
                if (isOpenWriteable()) {
                    // The directory starts at the current end of the file, after every data block.
                    long dirPtr = firstBlock.length();

                    // write the directory
                    SplitOutputStream sos = SplitOutputStream.create(firstBlock);
                    // Entries are written in HashMap order. Readers rebuild the map, so that order
                    // carries no meaning.
                    sos.writeInt(map.size());
                    for (Key key : map.keySet()) {
                        sos.writeLong(map.get(key));
                        ((ContentKey) key).write(sos);
                    }
                    sos.close();

                    // update the file pointer
                    firstBlock.seek(MAGIC_BYTES.length);
                    firstBlock.writeLong(dirPtr);
                }
            }
            finally {

                // close the random access file
                firstBlock.close();
                // In the finally block the file is released even if writing the directory failed.
                firstBlock = null;

                openMode = null;
            }
        }
    }

    protected File initContainerFile(File containerFile) throws IOException {

        // close and cleanup any previously opened files and streams
        close();

        // create a temporary file unless one is provided
        if (containerFile == null) {
            // The prefix and suffix only name the file. The content is recognised by its magic
            // bytes.
            this.containerFile = File.createTempFile("pasw_container", ".scf");

            // we may delete temporary files
            this.containerFile.deleteOnExit();

            // remember that we created a file
            containerFileIsTemporary = true;
        } else {

            // if one is provided we may not delete it
            this.containerFile = containerFile;
            containerFileIsTemporary = false;

        }

        // return the container file
        return this.containerFile;

    }

    protected void close() throws IOException {

        // close and cleanup any previously opened files and streams
        closeRAF();

        // cleanup temporary files
        if (containerFile != null && containerFileIsTemporary) {
            // After this, isEmpty() is true and the container can be filled again by
            // readContainer().
            containerFile.delete();
        }

        // destroy cached values
        map = null;
        openMode = null;
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the file handle and deletes a temporary file if the caller never called
        // close().
        close();
        super.finalize();
    }

    /**
     * Gets the singleton key for single-data containers. This method is meant
     * to be called when the container has been detected to be a single-data
     * model.
     *
     * @return the singleton key for single-data containers.
     */
    protected ContentKey getSingletonKey() {
        // Takes the first entry in iteration order. This is meaningful only when the map holds
        // exactly one entry. An empty map throws NoSuchElementException.
        return (DefaultContainer.ContentKey) map.keySet().iterator().next();
    }

    protected ContentKey getContentKey(Key key) {
        // A foreign Key is copied by value into a new ContentKey with fresh, empty metadata. The
        // caller's object is not changed.
        return key instanceof ContentKey ?
                (ContentKey) key :
                new ContentKey(key);
    }

    /*
     * The following methods are inherited from Container
     */


    public String getTypeID() {

        // check that we have a single data model
        checkNotCompoundContainer();

        // no type information is available
        return null;
    }

    public String getMIMEType() {

        // check that we have a single data model
        checkNotCompoundContainer();

        // no type information is available
        return null;
    }

    public boolean isEmpty() {
        // Only a null map counts as empty. An open container with zero entries is not empty.
        return map == null;
    }

    public synchronized void writeContainer(OutputStream out) throws IOException {

        // the stream will be closed by the caller

        // check that we have an written container
        checkNotEmpty();

        // write the container
        try (InputStream in = new FileInputStream(containerFile)) {
            in.transferTo(out);
        }
    }

    public synchronized void readContainer(InputStream in) throws IOException {

        // the stream will be closed by the caller

        // must be an empty container
        checkEmpty();

        // allocate a file for the container
        File containerFile = initContainerFile(null);

        // open the file and copy the stream into it
        try (FileOutputStream out = new FileOutputStream(containerFile)) {
            in.transferTo(out);
        }

        // open the container file
        if (!open(containerFile, OpenMode.read)) {
            close();
            throw new IOException("invalid container");
        }
    }

    public boolean isCompoundContainer() {
        return !isEmpty() &&
                (map.size() != 1 || !map.containsKey(EMPTY_KEY));
    }

    public InputStream getContentFromInputStream() throws IOException {

        // check that we have a single data model
        checkNotCompoundContainer();

        // check that we have some content
        checkNotEmpty();

        // Reopening rereads the directory from disk, replacing the in-memory keys and their
        // metadata.
        open(containerFile, OpenMode.read);
        return getInputStream(getSingletonKey());
    }

    public Container setContentFromInputStream(InputStream in) throws IOException {

        // check that we have a single data model
        checkNotCompoundContainer();

        // check that we have some content
        checkNotEmpty();

        open(containerFile, OpenMode.append);
        // The new block is appended and the singleton entry is repointed to it. The earlier
        // payload stays in the file.
        putBytes(getSingletonKey(), in);
        closeRAF();

        return this;
    }

    public Key newKey() {
        return new ContentKey();
    }

    public Iterator<Key> getKeyIterator() {
        // Returns null for a single-data or empty container, not an empty iterator.
        return isCompoundContainer() ?
                map.keySet().iterator() :
                null;
    }

    public String getTypeID(Key key) {

        // check that we have a compound data model
        checkCompoundContainer();

        // no type information is available
        return null;
    }

    public String getMIMEType(Key key) {

        // check that we have a compound data model
        checkCompoundContainer();

        // no type information is available
        return null;

    }

    public InputStream getContentFromInputStream(Key key) throws IOException {

        // check that we have a compound data model
        checkCompoundContainer();

        open(containerFile, OpenMode.read);
        return getInputStream(getContentKey(key));
    }

    public Container updateContentFromInputStream(Key key, InputStream in) throws IOException {

        // check that we have a compound data model
        checkCompoundContainer();

        // Append mode is needed so the directory is read first and rewritten with the new entry on
        // close.
        open(containerFile, OpenMode.append);
        putBytes(getContentKey(key), in);
        closeRAF();

        return this;
    }

    public Container addContentFromInputStream(Key key, InputStream in, String typeID, String mimeType) throws IOException {

        // get a reference to the content key
        ContentKey k = getContentKey(key);

        // add the type ID
        if (typeID != null) {
            // Metadata is set on k. When key is a foreign Key, k is a copy and the caller's key is
            // left without it.
            k.getMetadata().put(TYPE_ID, typeID);
        }

        // add the MIME type
        if (mimeType != null) {
            k.getMetadata().put(MIME_TYPE, mimeType);
        }

        // update the content
        return updateContentFromInputStream(k, in);
    }


    /**
     * Writes one block: DataOutputStream over a deflater over the raw file, so every value written
     * here is compressed.
     */
    public static class SplitOutputStream extends DataOutputStream {

        RAFOutputStream raf;
        DeflaterOutputStream deflater;

        /**
         * create a new deflating split output stream writing to the given random access file.
         *
         * @param out
         * @return
         */
        static SplitOutputStream create(RandomAccessFile out) throws IOException {
            RAFOutputStream raf = new RAFOutputStream(out);
            DeflaterOutputStream deflater = new DeflaterOutputStream(raf);
            return new SplitOutputStream(raf, deflater);
        }

        /**
         * constructor which wraps a deflated output stream
         *
         * @param deflater
         */
        private SplitOutputStream(RAFOutputStream raf, DeflaterOutputStream deflater) {
            super(deflater);
            this.deflater = deflater;
            this.raf = raf;
        }

        /**
         * Writes a string which may exceed 65535 bytes to the output stream.
         * See readLongUTF.
         *
         * @param value
         */
        public final void writeLongUTF(String value) throws IOException {

            // A value of exactly 65535 chars goes to the chunked branch. That branch adds a final
            // empty chunk, so readLongUTF still sees a short chunk and stops.
            if (value.length() < 65535) {
                writeUTF(value);
            } else {
                int pos = 0;
                // the last chunk is always shorter than 65535 so the reader knows where to stop
                while (pos + 65535 <= value.length()) {
                    writeUTF(value.substring(pos, pos + 65535));
                    pos += 65535;
                }
                writeUTF(value.substring(pos));
            }
        }

        /**
         * Close the stream. This must be called to release any resources associated with
         * the stream.
         *
         * @throws IOException
         */
        public void close() throws IOException {
            // The order matters. finish() flushes all compressed data, and size() is the
            // uncompressed byte count from DataOutputStream. It must be recorded before close(),
            // because RAFOutputStream.close() writes it into the header.
            deflater.finish();
            raf.setUncompressedLength(size());
            deflater.close();
        }
    }

    /**
     * Writes raw bytes at the end of the file, where the constructor moves the pointer. close()
     * backpatches the 8-byte length header.
     */
    private static class RAFOutputStream extends OutputStream {

        /**
         * the file to write the output to
         */
        protected RandomAccessFile file;

        /**
         * the start of the block output data
         */
        long outputStart;

        /**
         * the original size of the data before compression
         */
        int uncompressedLength = -1;

        /**
         * creates a new file output stream which writes the size of the compressed and uncompressed arrays
         * as an integers at the end of the file.
         *
         * @param file the random access file to be written
         */
        public RAFOutputStream(RandomAccessFile file) throws IOException {
            this.file = file;
            // The block starts at the end of the file, wherever an earlier read left the pointer.
            this.outputStart = file.length();
            file.seek(outputStart);

            // write place holders for the compressed and uncompressed lengths
            file.writeInt(-1);
            file.writeInt(-1);
        }

        public void write(int b) throws IOException {
            file.write(b);
        }

        /**
         * called before closing the stream after all data has been written
         *
         * @param count
         */
        void setUncompressedLength(int count) {
            uncompressedLength = count;
        }

        public void close() throws IOException {
            super.close();

            // rewind the file and write the length of the compressed block
            long compressedLength = file.length() - 8 - outputStart;
            file.seek(outputStart);
            file.writeInt((int) compressedLength);
            file.writeInt(uncompressedLength);

            // jump to the end of the file
            file.seek(file.length());
        }
    }

    public static class SplitInputStream extends DataInputStream {

        RAFInputStream raf;
        SafeInflaterInputStream inflater;

        /**
         * create a new split input stream from the existing random access file.
         *
         * @param in
         * @return
         * @throws IOException
         */
        static SplitInputStream create(RandomAccessFile in) throws IOException {
            RAFInputStream raf = new RAFInputStream(in);
            // The inflater is bounded by the uncompressed length from the header, so reads stop
            // exactly at the end of the block's data.
            SafeInflaterInputStream inflater = new SafeInflaterInputStream(raf.getUncompressedLength(), raf);
            return new SplitInputStream(raf, inflater);
        }

        /**
         * constructor which wraps an inflating input stream
         *
         * @param inflater
         */
        private SplitInputStream(RAFInputStream raf, SafeInflaterInputStream inflater) {
            super(inflater);
            this.raf = raf;
            this.inflater = inflater;
        }

        /**
         * @return a string which may exceed 65535 bytes.
         * @throws IOException
         */
        public final String readLongUTF() throws IOException {
            // Concatenates chunks until one is shorter than 65535 chars, matching writeLongUTF. A
            // single short string is read in one step.
            String str = "";
            String res;
            do {
                res = readUTF();
                str += res;
            } while (res.length() == 65535);
            return str;
        }

        /**
         * Gets the stream's uncompressed length, i.e. the amount of bytes before compression.
         *
         * @return The stream's uncompressed length.
         */
        public int getUncompressedLength() {
            return raf.uncompressedLength;
        }
    }

    /**
     * Returns -1 after uncompressedLength bytes, even if the inflater could yield more. Only
     * read() is overridden, so bulk reads go byte by byte.
     */
    private static class SafeInflaterInputStream extends InputStream {

        private InputStream in;
        private int uncompressedLength;
        private int pos = 0;

        SafeInflaterInputStream(int uncompressedLength, InputStream in) {
            this.in = new InflaterInputStream(in);
            this.uncompressedLength = uncompressedLength;
        }

        public int read() throws IOException {
            if (pos == uncompressedLength) {
                return -1;
            }
            int b = in.read();
            if (b >= 0) {
                pos++;
            }
            return b;
        }
    }

    /**
     * Limits raw reads to compressedLength bytes, so the inflater cannot run into the next block.
     */
    private static class RAFInputStream extends InputStream {

        /**
         * random access file from which we inflate the input stream
         */
        private RandomAccessFile file;
        private int compressedLength;
        private int uncompressedLength;
        private int pos = 0;

        public RAFInputStream(RandomAccessFile file) throws IOException {
            this.file = file;
            // Reading the two length ints advances the shared file pointer to the start of the
            // compressed data.
            this.compressedLength = file.readInt();
            this.uncompressedLength = file.readInt();
        }

        public int read() throws IOException {
            if (pos == compressedLength) {
                return -1;
            } else {
                pos++;
                return file.read();
            }
        }

        public int getUncompressedLength() {
            return uncompressedLength;
        }
    }

    /**
     * Key which stores a list of objects and metadata. The available types
     * are: null, Long, Double, String
     */
    public static class ContentKey implements Key {

        private List<Object> values;
        private Map<String, String> metadata;

        private static final int NULL_TYPE = 0;
        private static final int LONG = 1;
        private static final int DOUBLE = 2;
        private static final int STRING = 3;

        public ContentKey() {
            this(true);
        }

        public ContentKey(boolean createMetadata) {

            this.values = new ArrayList<Object>();
            this.metadata = new HashMap<String, String>();

            // disable metadata
            if (!createMetadata) {
                // A key without metadata serves only for lookups such as EMPTY_KEY. setMetadata on
                // it throws.
                this.metadata = null;
            }
        }

        public ContentKey(Key key) {
            this.values = new ArrayList<Object>();
            this.metadata = new HashMap<String, String>();

            int length = key.getValueCount();
            for (int pos = 0; pos < length; pos += 1) {
                addKeyValue(key.getValue(pos));
            }
        }

        public Map<String, String> getMetadata() {
            return metadata;
        }

        public void setMetadata(Map<String, String> metadata) {
            if (this.metadata == null) {
                throw new UnsupportedOperationException("setMetadata");
            } else if (metadata == null) {
                throw new IllegalArgumentException("metadata");
            } else {
                this.metadata.clear();
                this.metadata.putAll(metadata);
            }
        }

        /**
         * Adds the right type of key value; Integer values are stored as Long.
         */
        public void addKeyValue(Object keyValue) {
            // Integers become Long so that a key built in memory equals the same key read back,
            // because read() always yields Long.
            if (keyValue instanceof Integer) {
                values.add((long)((Integer) keyValue));
            } else {
                values.add(keyValue);
            }
        }

        public void addKeyValue(String keyValue) {
            values.add(keyValue);
        }

        public void addKeyValue(Double keyValue) {
            values.add(keyValue);
        }

        public void addKeyValue(Long keyValue) {
            values.add(keyValue);
        }

        public void addNULL() {
            values.add(null);
        }

        public Object getValue(int i) {
            return values.get(i);
        }

        public int getValueCount() {
            return values.size();
        }

        public boolean isEmptyKey() {
            return values.size() == 0;
        }

        @Override
        public String toString() {
            String out = "";
            for (Object o : values) {
                if (out.length() > 0) {
                    out += ", ";
                }
                if (o == null) {
                    out += "null";
                } else {
                    out += o.toString();
                }
            }
            return out;
        }

        protected String getMetadataAsString(Map<String, String> metadata) {
            StringBuilder strTemp = new StringBuilder();
            for (Map.Entry<String, String> entry : metadata.entrySet()) {
                strTemp.append(entry.getKey());
                strTemp.append("=");
                strTemp.append(entry.getValue());
                strTemp.append('\n');
            }
            return strTemp.toString();
        }

        protected Map<String, String> getMetadataFromString(String metadataAsString) {
            Map<String, String> metadata = new HashMap<String, String>();
            try {
                BufferedReader reader = new BufferedReader(new StringReader(metadataAsString));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    int idx = line.indexOf('=');
                    if (idx >= 0) {
                        // Splits on the first '=', so keys must not contain '=' but values may.
                        // Example: "a=b=c" gives key "a" and value "b=c". Lines without '=' are
                        // dropped, and a newline inside a value splits it.
                        metadata.put(line.substring(0, idx), line.substring(idx + 1));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return metadata;
        }

        /**
         * Write the content key to the split output stream. See read
         *
         * @param sos
         */
        public void write(SplitOutputStream sos) throws IOException {
            // Format: value count, then one type byte per value followed by its payload. This is
            // followed by a STRING tag and the metadata as key=value lines.
            sos.writeInt(values.size());
            for (Object o : values) {
                if (o == null) {
                    sos.writeByte(NULL_TYPE);
                } else if (o instanceof Long) {
                    sos.writeByte(LONG);
                    sos.writeLong((Long) o);
                } else if (o instanceof Double) {
                    sos.writeByte(DOUBLE);
                    sos.writeDouble((Double) o);
                } else if (o instanceof String) {
                    sos.writeByte(STRING);
                    sos.writeLongUTF((String) o);
                } else {
                    throw new IOException("unsupported key value type");
                }
            }
            sos.writeByte(STRING);
            sos.writeLongUTF(getMetadataAsString(metadata));
        }

        /**
         * Reads the content key from the split input stream. See write
         *
         * @param sis
         */
        public void read(SplitInputStream sis) throws IOException {
            values.clear();
            long count = sis.readInt();
            for (int pos = 0; pos < count; pos += 1) {
                switch (sis.readByte()) {
                    case NULL_TYPE:
                        values.add(null);
                        break;
                    case LONG:
                        values.add(sis.readLong());
                        break;
                    case DOUBLE:
                        values.add(sis.readDouble());
                        break;
                    case STRING:
                        values.add(sis.readLongUTF());
                        break;
                }
            }
            // The tag is skipped unchecked. write() always emits STRING before the metadata text.
            sis.readByte(); // we know that this is always a string
            metadata = getMetadataFromString(sis.readLongUTF());
        }

        Iterator getValues() {
            return values.iterator();
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ContentKey)) {
                return false;
            }
            ContentKey ck = (ContentKey) o;
            return values.equals(ck.values);
        }

        @Override
        public int hashCode() {
            int hash = 3;
            for (Object o : values) {
                // Follows the same rule as equals: values only, in order, with 37 standing in for
                // null.
                hash = 29 * hash + (o == null ? 37 : o.hashCode());
            }
            return hash;
        }
    }
}

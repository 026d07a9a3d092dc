/*
 * A list that remembers the XML file it was loaded from or saved to, together with a format
 * version, so it can be written back or reloaded in place. Loading goes through XmlReader in
 * arrayListWithFile and refresh. Saving goes through XmlWriter in writeToFile. The filename
 * constructor only records the path and does not read the file.
 */
package com.telnozo.plist;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class NRArrayList extends ArrayList<Object> {

    private static final long serialVersionUID = -6594378743433884282L;
    private String linkFile = null;
    private float version = 1.0f;

    public NRArrayList() {
        super();
    }

    public NRArrayList(int capacity) {
        super(capacity);
    }

    public NRArrayList(String filename) {
        this.linkFile = filename;
    }

    public NRArrayList(Collection<? extends Object> c) {
        super(c);
    }

    public void writeToFile(String filename) {
        new XmlWriter(filename).writeToXml(this, version);
        this.linkFile = filename;
    }

    public void setVersion(float version) {
        // The version can only be raised, and a lower value is ignored. arrayListWithFile,
        // however, assigns the reader's version directly.
        if (version >= this.version) {
            this.version = version;
        }
    }

    public float getVersion() {
        return this.version;
    }

    public void setLinkedFile(String filename) {
        this.linkFile = filename;
    }

    public String getLinkedFile() {
        return this.linkFile;
    }

    public void writeToFile() {
        // With no linked file this does nothing rather than failing.
        if (this.linkFile != null) {
            writeToFile(this.linkFile);
        }
    }

    public static final NRArrayList arrayListWithFile(String filename) {
        if ((filename == null) || (filename.length() == 0)) {
            throw new IllegalArgumentException("filename must not be null or empty");
        }

        // A missing file yields null, unlike a null or empty name, which throws.
        if (!new File(filename).exists()) {
            return null;
        }
        XmlReader xmlR = new XmlReader();
        NRArrayList arrList = (NRArrayList) xmlR.getList(filename);
        if (arrList != null) {
            arrList.linkFile = filename;
            arrList.version = xmlR.getVersion();
        }
        return arrList;
    }

    private static final void update(NRArrayList arr) {
        String filename = arr.getLinkedFile();
        if ((filename == null) || (filename.length() == 0)) {
            return;
        }

        if (!new File(filename).exists()) {
            return;
        }
        XmlReader xmlR = new XmlReader();
        NRArrayList tarr = (NRArrayList) xmlR.getList(filename);
        if (tarr == null) {
            return;
        }
        // Contents are replaced in place, so existing references to this list see the reloaded
        // elements. The version is left unchanged. Each early return above leaves the list
        // untouched.
        arr.clear();
        for (Object o : tarr) {
            arr.add(o);
        }
    }

    public void refresh() {
        update(this);
    }
}

/*
 * A string-keyed map that remembers a linked XML file and a format version. It keeps insertion
 * order, or access order when built with the three-argument constructor. dictionaryWithFile loads
 * a new instance through XmlReader, and refresh reloads this instance from its linked file.
 * writeToFile saves through XmlWriter and then records the path as the link.
 */
package com.telnozo.plist;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class NRDictionary extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = -6714629228120935738L;
    private float version = 1.0f;
    private String linkFile = null;

    public NRDictionary() {
        super();
    }

    public NRDictionary(int capacity) {
        super(capacity);
    }

    public NRDictionary(int capacity, float loadfactor) {
        super(capacity, loadfactor);
    }

    public NRDictionary(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
    }

    public NRDictionary(String filename) {
        this.linkFile = filename;
    }

    public NRDictionary(Map<? extends String, ? extends Object> m) {
        super(m);
    }

    public void setVersion(float version) {
        // Only raises the version; a lower value is ignored.
        if (version >= this.version) {
            this.version = version;
        }
    }

    public float getVersion() {
        return version;
    }

    public void setValue(String key, Object obj) {
        this.put(key, obj);
    }

    public void writeToFile(String filename) {
        // The link is recorded only after writeToXml returns, so an exception from the writer
        // leaves the previous link in place.
        new XmlWriter(filename).writeToXml(this, version);
        this.linkFile = filename;
    }

    public void writeToFile() {
        if (this.linkFile != null) {
            writeToFile(this.linkFile);
        }
    }

    public void setLinkedFile(String filename) {
        this.linkFile = filename;
    }

    public String getLinkedFile() {
        return this.linkFile;
    }

    public static final NRDictionary dictionaryWithFile(String filename) {
        if ((filename == null) || (filename.length() == 0)) {
            throw new IllegalArgumentException("filename must not be null or empty");
        }

        if (!new File(filename).exists()) {
            return null;
        }
        XmlReader xmlR = new XmlReader();
        NRDictionary mp = (NRDictionary) xmlR.getMap(filename);
        if (mp != null) {
            mp.linkFile = filename;
            // The version is taken straight from the reader, bypassing setVersion's rule that
            // versions only rise.
            mp.version = xmlR.getVersion();
        }
        return mp;
    }

    private static final NRDictionary update(NRDictionary map) {
        String linkFile = map.getLinkedFile();
        if ((linkFile == null) || (linkFile.length() == 0)) {
            return map;
        }

        if (!new File(linkFile).exists()) {
            return map;
        }

        XmlReader xml = new XmlReader();
        NRDictionary orgMap = (NRDictionary) xml.getMap(linkFile);
        if (orgMap != null) {
            // Clearing happens only after a successful read, so the current entries are kept when
            // the link is unset, the file is absent or the reader returns null. Entries are
            // re-added in the order of orgMap's key set.
            map.clear();
            for (String key : orgMap.keySet()) {
                map.put(key, orgMap.get(key));
            }
        }
        return map;
    }

    public void refresh() {
        NRDictionary.update(this);
    }
}

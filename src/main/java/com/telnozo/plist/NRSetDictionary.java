/*
 * An unordered string-keyed map with a linked XML file but no version. dictionaryWithFile loads
 * through NRDictionary.dictionaryWithFile, so it throws on a null or empty name and returns null
 * for a missing file, just as that method does. getDict then converts the loaded result into this
 * type.
 */
package com.telnozo.plist;

import java.util.HashMap;
import java.util.Map;

public class NRSetDictionary extends HashMap<String, Object> {

    private static final long serialVersionUID = -648944741065296747L;
    private String linkFile;

    {
        this.linkFile = null;
    }

    public NRSetDictionary() {
        super();
    }

    public NRSetDictionary(int capacity) {
        super(capacity);
    }

    public NRSetDictionary(int capacity, float loadFactor) {
        super(capacity, loadFactor);
    }

    public NRSetDictionary(String filename) {
        this.linkFile = filename;
    }

    public NRSetDictionary(Map<? extends String, ? extends Object> m) {
        super(m);
    }

    public void writeToFile(String filename) {
        // Unlike the other plist types, no version is passed to the writer.
        new XmlWriter(filename).writeToXml(this);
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

    public static final NRSetDictionary dictionaryWithFile(String filename) {
        NRDictionary dict = NRDictionary.dictionaryWithFile(filename);
        if (dict != null) {
            NRSetDictionary target = getDict(dict);
            target.linkFile = filename;
            return target;
        }
        return null;
    }

    private static NRSetDictionary getDict(NRDictionary dict) {
        NRSetDictionary target = new NRSetDictionary();

        for (String key : dict.keySet()) {
            // Nested NRDictionary values are converted recursively, so every dictionary level
            // becomes an NRSetDictionary. Other values, lists included, are put as the same
            // references. Key order is not kept.
            if (dict.get(key) instanceof NRDictionary) {
                target.put(key, getDict((NRDictionary) dict.get(key)));
            } else {
                target.put(key, dict.get(key));
            }
        }
        return target;
    }
}

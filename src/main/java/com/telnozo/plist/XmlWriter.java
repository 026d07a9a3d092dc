/*
 * Serializes a Map or List tree into plist-style XML with Android's XmlPull serializer, writing to
 * a path given to a constructor or to writeToXml(String, Map). writeToXml creates the file and its
 * parent directories, then writes the header (plist start tag with a version attribute), the value
 * tree and the footer in that order. writeValue chooses each tag from the value's runtime type and
 * recurses into maps, writing a key element before each value, and into lists. Errors at each step
 * are logged and not thrown, so a failed write leaves whatever was already serialized.
 */
package com.telnozo.plist;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlSerializer;

public class XmlWriter {

	private static final String TAG = "XmlWriter";

	private static final String ROOT = "plist";
	private static final String DICTIONARY = "dict";
	private static final String LIST = "array";
	private static final String KEY = "key";
	private static final String STRING = "string";
	private static final String INTEGER = "integer";
	private static final String FLOAT = "float";
	private static final String BOOL = "bool";
	private static final String VALUE = "value";

	/**
	 * One serializer serves every write; setOutput rebinds it to the new stream each time.
	 */
	private XmlSerializer xmlSerializer;

	private String xml;

	/**
	 * Rewritten on each write from the float version, e.g. 2.5f gives "2.5".
	 */
	private String VER = "1.0";

	public XmlWriter() {
		super();
		xmlSerializer = Xml.newSerializer();
	}

	/**
	 * @param xmlFile
	 *            The xml file to write
	 */
	public XmlWriter(String xmlFile) {
		super();
		xmlSerializer = Xml.newSerializer();
		xml = xmlFile;
	}

	/**
	 * @param xmlFile
	 *            The xml file to write
	 * @param map
	 *            a Map<String, ?> object
	 */
	public void writeToXml(String xmlFile, Map<String, ?> map) {
		this.xml = xmlFile;
		writeToXml(map);
	}

	/**
	 * Write to default xmlFile
	 * 
	 * @see XmlWriter#XmlWriter(String)
	 */
	public void writeToXml(Object o) {
		// Uses version 1.0, which the header writes as the string "1.0".
		writeToXml(o, 1.0f);
	}

	public void writeToXml(Object o, float version) {
		// A null value writes nothing and creates no file.
		if (o == null) {
			return;
		}

		if (!(o instanceof Map || o instanceof List)) {
			throw new IllegalArgumentException(
					"Arugument class must be implement Map<String, ?> or List<?>");
		}

		VER = "" + version;

		File xmlFile = createXmlFile();

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(xmlFile);
		} catch (FileNotFoundException e) {
			Log.e(TAG, "FileOutputStream: " + e.getMessage());
		}

		try {
			xmlSerializer.setOutput(fos, "UTF-8");
			writeHeader();
			writeValue(o);
			writeFooter();
		} catch (Exception e) {
			Log.e(TAG, "xmlSerializer: " + e.getMessage());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.e(TAG, "close FileOutputStream: " + e.getMessage());
				}
			}
		}
	}

	/**
	 * mkdirs creates any missing parent directories; createNewFile does nothing for an existing
	 * file, which the FileOutputStream then truncates.
	 */
	private File createXmlFile() {
		File xmlFile = new File(xml);
		if (xmlFile.getParentFile() != null) {
			xmlFile.getParentFile().mkdirs();
		}
		try {
			xmlFile.createNewFile();
		} catch (IOException e) {
			Log.e(TAG, "createXMLFile: " + e.getMessage());
		}
		return xmlFile;
	}

	private void writeHeader() {
		try {
			// Declares standalone="yes", and the null encoding lets the serializer use the UTF-8
			// given to setOutput.
			xmlSerializer.startDocument(null, Boolean.valueOf(true));
			xmlSerializer.setFeature(
					"http://xmlpull.org/v1/doc/features.html#indent-output",
					true);
			xmlSerializer.startTag(null, ROOT);
			// An attribute must be added right after startTag and before any content, so this has
			// to follow the plist start tag directly.
			setTagAttribute("version", VER); // plist's attribute "version"
		} catch (Exception e) {
			Log.e(TAG, "writeHeader: " + e.getMessage());
		}
	}

	private void writeFooter() {
		try {
			xmlSerializer.endTag(null, ROOT);
			xmlSerializer.endDocument();
			// Flushes buffered output before the caller closes the stream.
			xmlSerializer.flush();
		} catch (Exception e) {
			Log.e(TAG, "writeFooter: " + e.getMessage());
		}
	}

	/**
	 * Key first, then value, matching how the reader applies the last key to the next value.
	 */
	private void write(String key, Object value) {
		writeKey(key);

		writeValue(value);
	}

	private void writeKey(String key) {
		try {
			xmlSerializer.startTag(null, KEY);
			xmlSerializer.text(key);
			xmlSerializer.endTag(null, KEY);
		} catch (Exception e) {
			Log.e(TAG, "xmlSerializerWriterKey: " + e.getMessage());
		}
	}

	private void writeValue(Object value) {
		try {
			boolean isDictionary = false;
			boolean isList = false;
			// Any type not matched below, including String and null, is written as a string tag,
			// e.g. a Long becomes integer, a Double becomes float and null becomes the text
			// "null".
			String tagName = STRING;
			if (value instanceof Integer || value instanceof Long
					|| value instanceof Short) {
				tagName = INTEGER;
			} else if (value instanceof Float || value instanceof Double) {
				tagName = FLOAT;
			} else if (value instanceof Boolean) {
				tagName = BOOL;
			} else if (value instanceof Map) {
				tagName = DICTIONARY;
				isDictionary = true;
			} else if (value instanceof List) {
				tagName = LIST;
				isList = true;
			}

			xmlSerializer.startTag(null, tagName);
			if (isDictionary) {
				Map dict = (Map) value;
				// Keys are cast to String, and entries are written in the map's own iteration
				// order.
				for (String k : (Set<String>) dict.keySet()) {
					// plist value
					write(k, dict.get(k));
				}
			} else if (isList) {
				List<Object> list = (List<Object>) value;
				for (Object o : list) {
					writeValue(o);
				}
			} else {
				// Scalars are written as their string form through concatenation, e.g.
				// Boolean.TRUE gives the text "true".
				xmlSerializer.text("" + value);
			}
			xmlSerializer.endTag(null, tagName);
		} catch (Exception e) {
			Log.e(TAG, "xmlSerializerWriterValue: " + e.getMessage());
		}
	}

	/**
	 * Writes one empty element whose attributes hold the named key and the value.
	 */
	@SuppressWarnings("unused")
	private void writeWithAttr(String tagName, String keyName, String key,
			String value) {
		try {
			xmlSerializer.startTag(null, tagName);
			xmlSerializer.attribute(null, keyName, key);
			xmlSerializer.attribute(null, VALUE, value);
			xmlSerializer.endTag(null, tagName);
		} catch (Exception e) {
			Log.e(TAG, "xmlSerializerWriter: " + e.getMessage());
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void writeWithAttr(String key, Object value) {
		try {
			boolean isDictionary = false;
			boolean isList = false;
			String tagName = STRING;
			if (value instanceof Integer || value instanceof Long
					|| value instanceof Short) {
				tagName = INTEGER;
			} else if (value instanceof Float || value instanceof Double) {
				tagName = FLOAT;
			} else if (value instanceof Boolean) {
				tagName = BOOL;
			} else if (value instanceof Map) {
				tagName = DICTIONARY;
				isDictionary = true;
			} else if (value instanceof List) {
				tagName = LIST;
				isList = true;
			}

			xmlSerializer.startTag(null, tagName);
			if (isDictionary) {
				Map dict = (Map) value;
				for (String k : (Set<String>) dict.keySet()) {
					// plist attribute
					writeWithAttr(k, dict.get(k));
				}
			} else if (isList) {
				writeValue(value);
			} else {
				xmlSerializer.attribute(null, KEY, key);
				xmlSerializer.attribute(null, VALUE, "" + value);
			}
			xmlSerializer.endTag(null, tagName);
		} catch (Exception e) {
			Log.e(TAG, "xmlSerializerWriter: " + e.getMessage());
		}
	}

	/**
	 * Only valid straight after a start tag; a failure is logged and the document continues
	 * without the attribute.
	 */
	private void setTagAttribute(String keyName, String value) {
		try {
			xmlSerializer.attribute(null, keyName, value);
		} catch (Exception e) {
			Log.e(TAG, "setTagAttribute: " + e.getMessage());
		}
	}
}

/*
 * Reads an XML property list from a file or stream into nested Java maps and lists with a SAX
 * parser. The entry points parse, getList and getMap open the file, hand the stream to a new
 * PlistHandler and return its root object, cast as needed. Parse failures are logged and give
 * null, and a null or empty path throws. PlistHandler keeps a stack of open containers: each dict
 * or array start pushes a new container and links it into the one below. Scalar elements go into
 * the top container under the last key read, and each container end pops it into root; the handler
 * also sets the outer version field, which getVersion parses.
 */
package com.telnozo.plist;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlReader {

	private static final String TAG = "XmlReader";

	private static final String ROOT = "plist";

	private static final String DICT = "dict";

	private static final String LIST = "array";

	private static final String KEY = "key";

	private static final String STRING = "string";

	private static final String INTEGER = "integer";

	private static final String FLOAT = "float";

	private static final String BOOL = "bool";

	private String xml;

	/**
	 * Stays at this default until a parse reads the plist element, and getVersion parses it, so a
	 * non-numeric attribute value makes getVersion throw NumberFormatException.
	 */
	private String version = "1.0";

	/** Constructor **/
	public XmlReader() {
		super();
	}

	public XmlReader(String xmlFile) {
		super();
		this.xml = xmlFile;
	}

	/**
	 * Uses the path from the one-argument constructor; after the no-argument constructor xml is
	 * null and this throws IllegalArgumentException, while a missing file gives null without
	 * logging.
	 */
	public Object parse() {

		if (xml != null && xml.length() > 0) {
			File xmlFile = new File(xml);

			if (!xmlFile.exists()) {
				return null;
			}
			InputStream is = null;
			try {
				is = new FileInputStream(new File(xml));
				// Returning from inside try still runs the finally block, so the stream is closed
				// on success as well as on failure.
				return parse(is);
			} catch (Exception e) {
				Log.e(TAG, "get");
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						Log.e(TAG, "close stream: " + e.getMessage());
					}
				}
			}
			return null;
		} else {
			throw new IllegalArgumentException("file must be not null");
		}
	}

	/**
	 * Reflects only the most recent parse; before any parse it returns 1.0.
	 */
	public float getVersion() {
		return Float.parseFloat(version);
	}

	public List<?> getList(String filename) {
		if (filename != null && filename.length() > 0) {
			File xmlFile = new File(filename);

			if (!xmlFile.exists()) {
				return null;
			}
			InputStream is = null;
			try {
				is = new FileInputStream(new File(filename));
				return parseAsList(is);
			} catch (FileNotFoundException e) {
				Log.e(TAG, "open file Failure: " + e.getMessage());
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						Log.e(TAG, "close stream: " + e.getMessage());
					}
				}
			}
			return null;
		} else {
			throw new IllegalArgumentException(
					"filename must not be null or empty");
		}
	}

	public Map<String, ?> getMap(String filename) {
		if (filename == null || filename.length() == 0) {
			throw new IllegalArgumentException(
					"filename must not be null or empty");
		}

		// Checking existence first makes a missing file a quiet null, while the
		// FileNotFoundException branch still covers a file that exists but cannot be opened.
		if (!new File(filename).exists()) {
			return null;
		}

		InputStream is = null;
		try {
			is = new FileInputStream(new File(filename));
			return parseAsMap(is);
		} catch (FileNotFoundException e) {
			Log.e(TAG, "open file Failure: " + e.getMessage());
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.e(TAG, "close stream: " + e.getMessage());
				}
			}
		}

		return null;
	}

	private List<?> parseAsList(InputStream is)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory saxF = SAXParserFactory.newInstance();
		SAXParser saxP = saxF.newSAXParser();
		// An inner-class instance is needed so the handler can write this reader's version field
		// while parsing.
		PlistHandler handler = this.new PlistHandler();
		saxP.parse(is, handler);
		return handler.getArrayResult();
	}

	private Map<String, ?> parseAsMap(InputStream is)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory saxF = SAXParserFactory.newInstance();
		SAXParser saxP = saxF.newSAXParser();
		PlistHandler handler = this.new PlistHandler();
		saxP.parse(is, handler);
		return handler.getMapResult();
	}

	public Object parse(InputStream is) throws ParserConfigurationException,
			SAXException, IOException {
		SAXParserFactory saxF = SAXParserFactory.newInstance();
		SAXParser saxP = saxF.newSAXParser();
		PlistHandler handler = this.new PlistHandler();
		saxP.parse(is, handler);
		return handler.getResult();
	}

	public class PlistHandler extends DefaultHandler {

		/**
		 * Stack of containers still open, with the innermost one at the head.
		 */
		private LinkedList<Object> list;

		/**
		 * key keeps the text of the most recent key element and is not cleared after use, so
		 * values in an array see a stale key, which addElement ignores for lists.
		 */
		private StringBuilder key, value;

		/**
		 * Set to each container as it closes; the outermost container closes last, so after the
		 * document ends this holds the top-level dict or array.
		 */
		private Object root;

		/**
		 * True from the plist start until the first container is pushed, so that first container
		 * is not linked into any parent.
		 */
		private boolean isRootElement = false;

		private boolean keyElementBegin = false;

		private boolean valueElementBegin = false;

		public Map<String, ?> getMapResult() {
			return (Map<String, ?>) root;
		}

		public List<?> getArrayResult() {
			return (List<?>) root;
		}

		public Object getResult() {
			return root;
		}

		// External entities and DTDs are never loaded
		@Override
		public InputSource resolveEntity(String publicId, String systemId)
				throws IOException, SAXException {
			return new InputSource(new StringReader(""));
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			// SAX may deliver one element's text in several chunks, so appending collects the
			// whole text.
			if (length > 0) {
				if (keyElementBegin) {
					key.append(ch, start, length);
				}
				if (valueElementBegin) {
					value.append(ch, start, length);
				}
			}
		}

		@Override
		public void endDocument() throws SAXException {
			super.endDocument();
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			super.endElement(uri, localName, qName);
			if (KEY.equals(localName)) {
				keyElementBegin = false;
			} else if (INTEGER.equals(localName)) {
				valueElementBegin = false;
				// A non-numeric value, or one with surrounding whitespace, throws
				// NumberFormatException; this aborts the parse, so getList and getMap return null
				// and parse(InputStream) propagates it.
				addElement(key.toString(), Integer.parseInt(value.toString()));
			} else if (FLOAT.equals(localName)) {
				valueElementBegin = false;
				addElement(key.toString(), Float.parseFloat(value.toString()));
			} else if (BOOL.equals(localName)) {
				valueElementBegin = false;
				// Boolean.parseBoolean gives true only for "true" in any letter case; any other
				// text gives false.
				addElement(key.toString(), Boolean.parseBoolean(value.toString()));
			} else if (STRING.equals(localName)) {
				valueElementBegin = false;
				addElement(key.toString(), value.toString());
			} else if (LIST.equals(localName) || DICT.equals(localName)) {
				// For example, with a dict holding an array, the array end pops the array into
				// root and the dict end then pops the dict, leaving the dict as root.
				root = list.removeFirst();
			}
		}

		/**
		 * The first parameter carries the key text; maps store the object under it, lists append
		 * the object and ignore it, and with an empty stack getFirst throws
		 * NoSuchElementException.
		 */
		private void addElement(String localName, Object object) {
			if (list.getFirst() instanceof Map) {
				((NRDictionary) list.getFirst()).put(localName, object);
			} else if (list.getFirst() instanceof List) {
				((NRArrayList) list.getFirst()).add(object);
			}
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			// Fresh buffers and stack for every document, so a handler holds no leftover state
			// from an earlier parse.
			list = new LinkedList<Object>();
			key = new StringBuilder();
			value = new StringBuilder();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);

			if (ROOT.equals(localName)) {
				isRootElement = true;
				// Takes the first attribute whatever its name; SAX returns null for an index out
				// of range, so a plist element without attributes falls back to 1.0.
				version = attributes.getValue(0);

				if (version == null) {
					version = "1.0";
				}
			}
			if (DICT.equals(localName)) {
				if (isRootElement) {
					list.addFirst(new NRDictionary());
					// Cleared so every later container is linked into its parent.
					isRootElement = !isRootElement;
				} else {
					Object prev = list.getFirst();
					Object newDict = new NRDictionary();
					list.addFirst(newDict);
					// Links the new dict into its parent: under the preceding key's text in a map,
					// or appended in a list.
					if (prev instanceof Map) {
						((NRDictionary) prev).put(key.toString(), newDict);
					} else if (prev instanceof List) {
						((NRArrayList) prev).add(newDict);
					}
				}
			} else if (KEY.equals(localName)) {
				keyElementBegin = true;
				// Cleared so the new key's text does not run on from the previous key.
				key.setLength(0);
			} else if ("true".equals(localName)) {
				// true and false are empty elements with no text, so their value is added at the
				// start tag.
				addElement(key.toString(), true);
			} else if ("false".equals(localName)) {
				addElement(key.toString(), false);
			} else if (LIST.equals(localName)) {
				if (isRootElement) {
					list.addFirst(new NRArrayList());
					isRootElement = !isRootElement;
				} else {
					Object prev = list.getFirst();
					List<Object> newArray = new NRArrayList();
					list.addFirst(newArray);
					if (prev instanceof Map) {
						((NRDictionary)prev).put(key.toString(),newArray);
					} else if (prev instanceof List) {
						((NRArrayList)prev).add(newArray);
					}
				}
			} else if (STRING.equals(localName) || INTEGER.equals(localName)
					|| BOOL.equals(localName) || FLOAT.equals(localName)) {
				valueElementBegin = true;
			}
			// Cleared on every start tag, so a value element collects only its own text.
			value.setLength(0);
		}
	}
}

/*
 * Keeps name-to-value string properties and writes them as child elements of one XML element,
 * which carries the given element name and namespace. The map is created on the first setValue call.
 * Reads and writes are synchronized on the instance, and getNames copies the keys, so toXML iterates a
 * snapshot while other threads change the map.
 */
package org.jivesoftware.smack.packet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Extension holding simple string properties.
 *
 */
public class c implements PacketExtension {

	private String elementName;
	private String namespace;
	/**
	 * Stays null until the first property is set. Readers treat null as empty.
	 */
	private Map map;

	public c(String elementName, String namespace) {
		this.elementName = elementName;
		this.namespace = namespace;
	}

	/**
	 * Sets a property. If a value with the same name was previously stored, it
	 * will be replaced by the new value.
	 *
	 * @param name the property name.
	 * @param value the property value.
	 */
	public synchronized void setValue(String name, String value) {
		// Lazy creation keeps an extension without properties from allocating a map.
		if (null == map) {
			map = new HashMap();
		}
		map.put(name, value);
	}

	@Override
	public String getNamespace() {
		return namespace;
	}

	/**
	 * Returns a property previously stored in this extension or
	 * <tt>null</tt> if it was not found.
	 *
	 * @param name the property name.
	 * @return the property value stored with the specified name.
	 */
	public synchronized String getValue(String name) {
		return null == map ? null : (String) map.get(name);
	}

	/**
	 * Returns the XML element name of the extension.
	 *
	 * @return the XML element name of the extension.
	 */
	@Override
	public String getElementName() {
		return elementName;
	}

	@Override
	public String toXML() {

		StringBuilder buf = new StringBuilder();
		// Example: element "props", namespace "urn:x" and property a=1 give <props
		// xmlns="urn:x"><a>1</a></props>.
		buf.append("<").append(elementName).append(" xmlns=\"").append(namespace).append("\">");
		// Properties come out in the iteration order of a HashMap copy, which is not insertion
		// order.
		for (String name : (Collection<String>) getNames()) {
			String value = getValue(name);
			buf.append("<").append(name).append(">");
			buf.append(value);
			buf.append("</").append(name).append(">");
		}
		buf.append("</").append(elementName).append(">");
		return buf.toString();
	}

	/**
	 * Returns an unmodifiable collection of the property names contained in the
	 * extension.
	 *
	 * @return the property names.
	 */
	public synchronized Collection getNames() {
		// The key set of a fresh copy is returned, so later setValue calls do not show through it.
		return null == map ? Collections.emptySet()
				: Collections.unmodifiableSet(new HashMap(map).keySet());
	}
}

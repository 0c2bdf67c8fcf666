/*
 * Returns null from getChildElementXML.
 */
package org.jivesoftware.smack.packet;

/**
 * A {@link IQ} without content of its own.
 *
 */
class e extends IQ {
	@Override
	public String getChildElementXML() {
		return null;
	}
}

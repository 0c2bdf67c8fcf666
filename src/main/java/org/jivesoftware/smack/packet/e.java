/*
 * Returns null from fK.
 */
package org.jivesoftware.smack.packet;

/**
 * A {@link d} without content of its own.
 *
 */
class e extends d {
	@Override
	public String fK() {
		return null;
	}
}

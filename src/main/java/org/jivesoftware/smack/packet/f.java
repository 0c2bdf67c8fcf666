/*
 * Returns whatever the wrapped object's fK returns, at the time of each call.
 */
package org.jivesoftware.smack.packet;

/**
 * A {@link d} that takes its content from another one.
 *
 */
class f extends d {
	private final d JK;

	f(d wrapped) {
		this.JK = wrapped;
	}

	@Override
	public String fK() {
		return this.JK.fK();
	}
}

/*
 * Returns whatever the wrapped object's getChildElementXML returns, at the time of each call.
 */
package org.jivesoftware.smack.packet;

/**
 * A {@link IQ} that takes its content from another one.
 *
 */
class f extends IQ {
	private final IQ wrapped;

	f(IQ wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public String getChildElementXML() {
		return this.wrapped.getChildElementXML();
	}
}

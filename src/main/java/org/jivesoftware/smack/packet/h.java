/*
 * Pairs a language with a message text. Neither may be null. Equality and hashing use both fields,
 * so instances work as map keys or set members.
 */
package org.jivesoftware.smack.packet;

public class h {

	String language;
	String message;

	h(String language, String message) {
		// Null arguments fail here, so the getters never return null.
		if (language == null) {
			throw new NullPointerException("Language cannot be null.");
		}
		if (message == null) {
			throw new NullPointerException("Message cannot be null.");
		}
		this.language = language;
		this.message = message;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (object == null || getClass() != object.getClass()) {
			return false;
		}

		final h after = (h) object;
		// The null branch for language cannot be reached, since the constructor rejects null.
		return ((language != null) ? language.equals(after.language) : (after.language == null)) &&
				message.equals(after.message);
	}

	/**
	 * Returns the language of this message.
	 *
	 * @return the language of this message.
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Returns the text of this message.
	 *
	 * @return the text of this message.
	 */
	public String getMessage() {
		return message;
	}

	@Override
	public int hashCode() {
		// Mixes the message hash with the language hash, so pairs that are equal under equals get
		// equal hash codes.
		int result = message.hashCode() * 31;
		result = result + (language != null ? language.hashCode() : 0);
		return result;
	}
}

/*
 * Pairs a language with a subject text. Neither may be null. Equality and hashing use both fields.
 */
package org.jivesoftware.smack.packet;

public class i {

	String language;
	String subject;

	i(String language, String subject) {
		if (language == null) {
			throw new NullPointerException("Language cannot be null.");
		}
		if (subject == null) {
			throw new NullPointerException("Subject cannot be null.");
		}
		this.language = language;
		this.subject = subject;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (object == null || getClass() != object.getClass()) {
			return false;
		}

		final i after = (i) object;
		// Null checks are not needed here, because the constructor rejects null for both fields.
		return language.equals(after.language) && subject.equals(after.subject);
	}

	/**
	 * Obtain the language of this subject.
	 *
	 * @return the language of this subject.
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Obtain the subject.
	 *
	 * @return the subject.
	 */
	public String getSubject() {
		return subject;
	}

	@Override
	public int hashCode() {
		// Same scheme as equals uses: the subject hash times 31, plus the language hash.
		int result = subject.hashCode() * 31;
		result = result + language.hashCode();
		return result;
	}
}

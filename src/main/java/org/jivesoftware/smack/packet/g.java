/*
 * Holds exactly four shared instances, one for each type name. The private constructor creates no
 * others, so instances can be compared with ==.
 */
package org.jivesoftware.smack.packet;

/**
 * Fixed set of type values: get, set, result and error.
 *
 */
public class g {

	public static final g GET = new g("get");

	public static final g SET = new g("set");

	public static final g RESULT = new g("result");

	public static final g ERROR = new g("error");

	/**
	 * Returns the type matching the given name, ignoring case, or
	 * <tt>null</tt> if there is none.
	 */
	public static g fromString(String type) {
		g result = null;
		if (type != null) {
			// Lowercasing makes the match case-insensitive: "RESULT" maps to RESULT. Null or unknown
			// names give null.
			type = type.toLowerCase();
			if (GET.toString().equals(type)) {
				result = GET;
			} else if (SET.toString().equals(type)) {
				result = SET;
			} else if (ERROR.toString().equals(type)) {
				result = ERROR;
			} else if (RESULT.toString().equals(type)) {
				result = RESULT;
			}
		}
		return result;
	}

	private String value;

	/**
	 * Private, so the four constants are the only instances.
	 */
	private g(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}

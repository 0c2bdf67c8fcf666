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

	public static final g JL = new g("get");

	public static final g JM = new g("set");

	public static final g JN = new g("result");

	public static final g JO = new g("error");

	/**
	 * Returns the type matching the given name, ignoring case, or
	 * <tt>null</tt> if there is none.
	 */
	public static g eN(String type) {
		g result = null;
		if (type != null) {
			// Lowercasing makes the match case-insensitive: "RESULT" maps to JN. Null or unknown
			// names give null.
			type = type.toLowerCase();
			if (JL.toString().equals(type)) {
				result = JL;
			} else if (JM.toString().equals(type)) {
				result = JM;
			} else if (JO.toString().equals(type)) {
				result = JO;
			} else if (JN.toString().equals(type)) {
				result = JN;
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

/*
 * Holds the id of the XML resource named config.
 */
package com.alreren.gamehall.lanuch;

public final class XmlRes {
	public static final int config=0x7f050000;
}

/*
 * Serializable type with no fields other than its serialVersionUID.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class SearchMatchBean implements Serializable {

	private static final long serialVersionUID = 1L;

}

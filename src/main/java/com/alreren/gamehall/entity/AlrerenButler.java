/*
 * Serializable wrapper holding one ButlerItem, set and returned by reference.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class AlrerenButler implements Serializable{
	private static final long serialVersionUID = 1L;

	public void setItem(ButlerItem item) {
		this.item = item;
	}

	public ButlerItem getItem() {
		return item;
	}

	private ButlerItem item;
}

/*
 * Serializable wrapper holding one UpdateItem, set and returned by reference.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class UpdateBean implements Serializable{
	private static final long serialVersionUID = 1L;

	public void setItem(UpdateItem item) {
		this.item = item;
	}

	public UpdateItem getItem() {
		return item;
	}

	private UpdateItem item;
}

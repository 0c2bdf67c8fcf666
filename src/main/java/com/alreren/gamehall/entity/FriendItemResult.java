/*
 * Serializable bean with image, credit, whether and username strings, each stored and returned
 * unchanged.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class FriendItemResult implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String image;
	/**
	 * Credit is text, so callers must parse it before doing arithmetic.
	 */
	private String credit;
	private String whether;
	private String username;
	
	public void setImage(String image) {
		this.image = image;
	}
	
	public void setCredit(String credit) {
		this.credit = credit;
	}
	
	public void setWhether(String whether) {
		this.whether = whether;
	}
	
	public String getImage() {
		return image;
	}

	public String getCredit() {
		return credit;
	}

	public String getWhether() {
		return whether;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	} 
	
	
}

/*
 * Serializable bean with a soft name, icon and aid, all strings stored and returned unchanged, the
 * same three fields GameItemResult carries.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class TuijianItem implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public void setSoftname(String softname) {
		this.softname = softname;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}
	
	public String getSoftname() {
		return softname;
	}

	public String getAid() {
		return aid;
	}

	public String getIcon() {
		return icon;
	}

	private String softname;
	private String icon;
	private String aid;
}

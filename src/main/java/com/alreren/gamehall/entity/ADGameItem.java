/*
 * Serializable holder for a soft id and an image url, each stored and returned unchanged.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class ADGameItem implements Serializable{
	private static final long serialVersionUID = 1L;
	private String softid;
	
	public void setSoftid(String softid) {
		this.softid = softid;
	}
	
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	private String imgurl;
	
	public String getSoftid() {
		return softid;
	}

	public String getImgurl() {
		return imgurl;
	}

	
}

/*
 * Serializable bean for one listed game: name, icon, versions, downloads, apk file, package name,
 * aid, username and a numeric file size. Every field except filesize is a String passed through
 * unchanged.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class GameItemResult implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public void setSoftname(String softname) {
		this.softname = softname;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setVersioncode(String versioncode) {
		this.versioncode = versioncode;
	}

	public void setVersionname(String versionname) {
		this.versionname = versionname;
	}

	public void setDownloads(String downloads) {
		this.downloads = downloads;
	}

	/**
	 * filesize is a primitive long, so an entry that never had it set reports 0 rather than null,
	 * and callers cannot tell an unknown size from an empty file.
	 */
	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}

	public void setApkfile(String apkfile) {
		this.apkfile = apkfile;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	
	public String getSoftname() {
		return softname;
	}

	public String getVersioncode() {
		return versioncode;
	}

	public String getVersionname() {
		return versionname;
	}

	public String getDownloads() {
		return downloads;
	}

	
	public String getApkfile() {
		return apkfile;
	}

	public String getPackagename() {
		return packagename;
	}

	public String getAid() {
		return aid;
	}

	public long getFilesize() {
		return filesize;
	}



	public String getIcon() {
		return icon;
	}

	private String softname;
	private String icon;
	private String versioncode;
	private String versionname;
	private String downloads;
	private long filesize;
	private String apkfile;
	private String packagename;
	private String aid;
	/**
	 * username is declared with the other fields, but its accessors sit at the end of the class.
	 */
	private String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
}

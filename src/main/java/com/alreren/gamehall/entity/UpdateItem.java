/*
 * Serializable pair of a version code and an apk file, both strings.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class UpdateItem implements Serializable{
	private static final long serialVersionUID = 1L;

	public void setVersioncode(String versioncode) {
		this.versioncode = versioncode;
	}

	public void setApkfile(String apkfile) {
		this.apkfile = apkfile;
	}

	 public String getVersioncode() {
		return versioncode;
	}

	public String getApkfile() {
		return apkfile;
	}

	/**
	 * The version code is text, so comparing it with a number means parsing it first.
	 */
	private String versioncode;
	 private String apkfile;
}

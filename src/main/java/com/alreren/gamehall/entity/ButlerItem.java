/*
 * Plain bean, not Serializable, holding a version code and an apk file as strings, the same shape
 * as UpdateItem.
 */
package com.alreren.gamehall.entity;

public class ButlerItem {
	private String versioncode;
	 private String apkfile;
	 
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

}

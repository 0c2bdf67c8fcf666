/*
 * Serializable bean for one game's detail data: names, versions, size, file, package, date,
 * message, username, icon and ten image slots. Every field is a String stored and returned exactly
 * as set, with no parsing or validation, and a field that was never set stays null.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class GameItemDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	
	public void setSoftname(String softname) {
		this.softname = softname;
	}


	/**
	 * The version code is a String, so two versions must be parsed before comparing; a plain
	 * string compare puts "10" before "9".
	 */
	public void setVersioncode(String versioncode) {
		this.versioncode = versioncode;
	}


	public void setVersionname(String versionname) {
		this.versionname = versionname;
	}

	
	public void setSdkversion(String sdkversion) {
		this.sdkversion = sdkversion;
	}

	
	public void setDownloads(String downloads) {
		this.downloads = downloads;
	}

	
	/**
	 * The file size is text here, while GameItemResult keeps it as a long.
	 */
	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}

	
	public void setApkfile(String apkfile) {
		this.apkfile = apkfile;
	}

	
	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	public void setUsername(String username) {
		this.username = username;
	}



	/**
	 * The ten images are separate fields, not a list, so a caller wanting all of them calls
	 * getImg1 through getImg10 and skips nulls.
	 */
	public void setImg1(String img1) {
		this.img1 = img1;
	}


	public void setImg2(String img2) {
		this.img2 = img2;
	}


	public void setImg3(String img3) {
		this.img3 = img3;
	}


	public void setImg4(String img4) {
		this.img4 = img4;
	}


	public void setImg5(String img5) {
		this.img5 = img5;
	}


	public void setImg6(String img6) {
		this.img6 = img6;
	}


	public void setImg7(String img7) {
		this.img7 = img7;
	}


	public void setImg8(String img8) {
		this.img8 = img8;
	}


	public void setImg9(String img9) {
		this.img9 = img9;
	}


	public void setImg10(String img10) {
		this.img10 = img10;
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

	public String getSdkversion() {
		return sdkversion;
	}

	public String getDownloads() {
		return downloads;
	}

	public String getFilesize() {
		return filesize;
	}

	public String getApkfile() {
		return apkfile;
	}

	public String getPackagename() {
		return packagename;
	}

	public String getDateline() {
		return dateline;
	}

	public String getImg1() {
		return img1;
	}

	public String getImg2() {
		return img2;
	}

	public String getImg3() {
		return img3;
	}

	public String getImg4() {
		return img4;
	}

	public String getImg5() {
		return img5;
	}

	public String getImg6() {
		return img6;
	}

	public String getImg7() {
		return img7;
	}

	public String getImg8() {
		return img8;
	}

	public String getImg9() {
		return img9;
	}

	public String getImg10() {
		return img10;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public String getMessage() {
		return message;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Java serialization matches these fields by name, so with the fixed serialVersionUID a
	 * renamed field reads back as null from older data.
	 */
	private String icon;
	private String softname;
	private String versioncode;
	private String versionname;
	private String sdkversion;
	private String downloads;
	private String filesize;
	private String apkfile;
	private String packagename;
	private String dateline;
	private String message;
	private String username;
	private String img1;
	private String img2;
	private String img3;
	private String img4;
	private String img5;
	private String img6;
	private String img7;
	private String img8;
	private String img9;
	private String img10;
	
	
}

/*
 * Holds the login state as one shared Serializable object with a result code, error message, user
 * name, image, uid and money balance. getInstance() creates an empty object on demand,
 * setInstance() swaps in another, and close() clears it.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class LoginResult implements Serializable{
	private static final long serialVersionUID = 1L;
	private static LoginResult instance;
	private String ResultCode;
	private String username;
	private String image;
	private String uid;
	private String ErrorMessage;
	private double money;
	public void setMoney(double money) {
		this.money = money;
	}
	
	/**
	 * Replaces the shared object outright; nothing from the previous instance carries over.
	 */
	public static void setInstance(LoginResult instance) {
		LoginResult.instance = instance;
	}
	
	/**
	 * Clears uid and username on the old object before dropping it, so code still holding that
	 * reference sees both as null; the next getInstance() returns a fresh empty object.
	 */
	public static void close(){
		if(instance != null){
			instance.setUid(null);
			instance.setUsername(null);
		}
		instance = null;
	}
	
	public static LoginResult getInstance() {
		if(instance == null){
			instance = new LoginResult();
		}
		return instance;
	}

	public void setResultCode(String resultCode) {
		ResultCode = resultCode;
	}
	
	public void setImage(String image) {
		this.image = image;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public String getImage() {
		return image;
	}

	public String getResultCode() {
		return ResultCode;
	}

	public double getMoney() {
		return money;
	}

	public String getUid() {
		return uid;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
	/**
	 * Leaves out uid and money.
	 */
	@Override
	public String toString() {
		return "LoginResult [ResultCode=" + ResultCode + ", username="
				+ username + ", image=" + image + ", ErrorMessage="
				+ ErrorMessage + "]";
	}

}

/*
 * Serializable wrapper around one result code string.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class FeedBack implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Capitalised field; its accessors are setResultCode and getResultCode.
	 */
	private String ResultCode;
	
	public void setResultCode(String resultCode) {
		ResultCode = resultCode;
	}
	
	public String getResultCode() {
		return ResultCode;
	}
}

/*
 * Serializable pair of a result code and an error message string; unlike LoginResult it has no
 * shared instance, so each result is its own object.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class RegistResult implements Serializable{
	private static final long serialVersionUID = 1L;
	private String ResultCode;
	private String ErrorMessage;

	public void setResultCode(String resultCode) {
		ResultCode = resultCode;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public String getResultCode() {
		return ResultCode;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}
	
	
}

/*
 * Serializable bean carrying a branch string and three extend strings. The accessors named Extend1
 * to Extend3 read and write the underscored fields extend_1 to extend_3, so code working by field
 * name sees different names than code using the accessors.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class BranchBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String branch;

	private String extend_1;
	private String extend_2;
	private String extend_3;
	
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public void setExtend1(String extend1) {
		extend_1 = extend1;
	}
	public void setExtend2(String extend2) {
		extend_2 = extend2;
	}
	public void setExtend3(String extend3) {
		extend_3 = extend3;
	}
	
	public String getBranch() {
		return branch;
	}
	public String getExtend1() {
		return extend_1;
	}
	public String getExtend2() {
		return extend_2;
	}
	public String getExtend3() {
		return extend_3;
	}
	
	
}

/*
 * Plain bean, not Serializable, with a label, subtitle, detail, icon, note, sort order and id.
 */
package com.alreren.gamehall.entity;

public class GameExtraBean {

	private String label;
	private String subtitle; //副标题
	private String detail;  //详细描述
	private String icon; 
	private String note;   //备注
	/**
	 * Integer, so an unset sort order is null and unboxing it to int throws NullPointerException;
	 * id is a primitive and defaults to 0.
	 */
	private Integer sortOrder;
	private int id;
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public String getLabel() {
		return label;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getDetail() {
		return detail;
	}
	public String getIcon() {
		return icon;
	}
	public String getNote() {
		return note;
	}
	public Integer getSortOrder() {
		return sortOrder;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
}

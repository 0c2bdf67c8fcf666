/*
 * Serializable wrapper around one ItemBean holding a state, an extend value, two images, a title
 * and content, all strings.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;

public class SwitchBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private ItemBean item;

	
	public void setItem(ItemBean item) {
		this.item = item;
	}

	
	public ItemBean getItem() {
		return item;
	}

	/**
	 * Inner, not static, so each ItemBean is tied to an enclosing SwitchBean (created as outer.new
	 * ItemBean()), and serializing an ItemBean also writes that SwitchBean.
	 */
	public class ItemBean implements Serializable {
		
		private static final long serialVersionUID = 1L;
		
		private String state;

		public void setState(String state){
			this.state = state;
		}
		
		public String getState(){
			return state;
		}
		
		private String _extend;
		private String image_1;
		private String image_2;
		private String title;
		private String content;
		
		/**
		 * The accessor names drop the underscores: Extend, Image1 and Image2 map to _extend,
		 * image_1 and image_2.
		 */
		public void setExtend(String _extend){
			this._extend = _extend;
		}
		
		public String getExtend(){
			return _extend;
		}
		
		public void setImage1(String image_1){
			this.image_1 = image_1;
		}
		
		public String getImage1(){
			return image_1;
		}
		
		public void setImage2(String image_2){
			this.image_2 = image_2;
		}
		
		public String getImage2(){
			return image_2;
		}
		
		public void setTitle(String title){
			this.title = title;
		}
		
		public String getTitle(){
			return title;
		}
		
		public void setContent(String content){
			this.content = content;
		}
		
		public String getContent(){
			return content;
		}
	}
}

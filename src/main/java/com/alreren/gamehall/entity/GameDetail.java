/*
 * Serializable pair of one GameItemDetail and a list held under the name tuijian.
 */
package com.alreren.gamehall.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class GameDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private GameItemDetail item;
	public void setItem(GameItemDetail item) {
		this.item = item;
	}
	
	public void setTuijian(ArrayList tuijian) {
		this.tuijian = tuijian;
	}

	/**
	 * Raw ArrayList, so element types are not checked and callers cast what they read.
	 */
	private ArrayList tuijian;

	public ArrayList getTuijian() {
		return tuijian;
	}

	public GameItemDetail getItem() {
		return item;
	}



}

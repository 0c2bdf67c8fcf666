/*
 * Builds a fixed, hard-coded list of game categories, each pairing a string id, a display title
 * and a drawable resource.
 */
package com.alreren.gamehall.util;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.market.CategoryItem;

import java.util.ArrayList;

public class CategoryUtil {

	/**
	 * A new list is built on every call, so a caller may change the result without affecting later
	 * calls. There are thirteen entries with ids "37" to "49" in ascending order, and each id
	 * matches the suffix of its drawable name.
	 */
	public static ArrayList getCategories(ArrayList<CategoryItem> titleList) {

		ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();

		list.add(new CategoryItem("37", "角色扮演", R.drawable.category_37));
		list.add(new CategoryItem("38", "休闲娱乐", R.drawable.category_38));
		list.add(new CategoryItem("39", "射击游戏", R.drawable.category_39));
		list.add(new CategoryItem("40", "益智游戏", R.drawable.category_40));
		list.add(new CategoryItem("41", "棋牌游戏", R.drawable.category_41));
		list.add(new CategoryItem("42", "情景游戏", R.drawable.category_42));
		list.add(new CategoryItem("43", "冒险游戏", R.drawable.category_43));
		list.add(new CategoryItem("44", "策略游戏", R.drawable.category_44));
		list.add(new CategoryItem("45", "模拟经营", R.drawable.category_45));
		list.add(new CategoryItem("46", "动作游戏", R.drawable.category_46));
		list.add(new CategoryItem("47", "体育竞技", R.drawable.category_47));
		list.add(new CategoryItem("48", "竞速游戏", R.drawable.category_48));
		list.add(new CategoryItem("49", "格斗游戏", R.drawable.category_49));

		return list;
	}
}

/*
 * Holds the twelve fixed hot search words that HotListAdapter shows.
 */
package com.alreren.gamehall.search;

public class HotWords {
	public String[] hotWords = { "QQ", "塔防", "益智", "RPG", "休闲", "格斗", "愤怒的小鸟",
			"僵尸", "捕鱼", "连连看", "斗地主", "德州扑克" };
}

/*
 * Holds integer ids of style resources as constants in the 0x7fTTEEEE layout of Android's
 * generated R values, with type byte 0x0a. Code passes them wherever a style resource id is
 * expected. Each value has to match the id in the built resource table, or a lookup gets a
 * different style or none.
 */
package com.alreren.gamehall.lanuch;

public final class StyleRes {
	public static final int cate_sytle = 0x7f0a0006;
	public static final int  check_box = 0x7f0a0002;
	public static final int  game_detial_item_sytle = 0x7f0a000c;
	public static final int  loading = 0x7f0a0004;
	public static final int  name_sytle = 0x7f0a0005;
	public static final int nick_name = 0x7f0a0007;
	public static final int radio_button = 0x7f0a0000;
	public static final int title = 0x7f0a000b;
	public static final int txt =  0x7f0a0009;
	public static final int txt_marquee = 0x7f0a000a;
	public static final int userinfo_nickname_sytle = 0x7f0a0008;
	
	/**
	 * Taken together, the 27 constants cover each id from 0x7f0a0000 to 0x7f0a001a exactly once.
	 * They are grouped here, not listed in id order.
	 */
	public static final int normal_btn = 0x7f0a0011;
	public static final int item_down_btn = 0x7f0a0012;
	public static final int edit_text_nopad = 0x7f0a0013;
	public static final int item_web_img = 0x7f0a0010;

	public static final int dialog_activity1 = 0x7f0a000e;
	public static final int Title = 0x7f0a0003;
	public static final int NoTitle = 0x7f0a0001;
	public static final int top_title = 0x7f0a000d;
	public static final int txt_indicator = 0x7f0a0015;
	public static final int txt_dwn_btn = 0x7f0a0016;
	
	public static final int ShadowTextView= 0x7f0a000f;
	public static final int txt_title =  0x7f0a0014;
	public static final int txt_main_tab = 0x7f0a0019;
	public static final int  txt_item_name= 0x7f0a0017;
	public static final int   txt_item_other= 0x7f0a0018;
	public static final int   main_tab= 0x7f0a001a;
}

/*
 * Declares styleable attribute arrays and index constants shaped like Android's generated
 * R.styleable. Each int[] lists attribute resource ids. Each Name_attr constant is that
 * attribute's position in its array, used to read values from the TypedArray returned by
 * obtainStyledAttributes. Ids starting 0x0101 are framework android: attributes and ids starting
 * 0x7f01 are app-defined ones.
 */
package com.alreren.gamehall.lanuch;

public final class StyleableRes {
	/**
	 * Index constants point into this array: Carousel_android_gravity 0x00 reads the first id, and
	 * Carousel_Names 0x08 reads 0x7f010006.
	 */
	public static final int[] Carousel={
		0x010100af, 0x01010112, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
	};
	public static final int  Carousel_Items = 0x03;
	public static final int  Carousel_Names = 0x08;
	public static final int  Carousel_SelectedItem = 0x04;
	public static final int  Carousel_UseReflection = 0x02;
	public static final int  Carousel_android_animationDuration = 0x01;
	public static final int  Carousel_android_gravity = 0x00;
	public static final int  Carousel_maxQuantity = 0x07;
	public static final int  Carousel_maxTheta = 0x05;
	public static final int  Carousel_minQuantity = 0x06;
	
	/**
	 * Index and position must stay in step: selectedColor 0x02 reads 0x7f010009 and titlePadding
	 * 0x0b reads 0x7f010014.
	 */
	public static final int[] TitlePageIndicator={
		0x01010095, 0x01010098, 0x7f010009, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 
	};
	public static final int  TitlePageIndicator_android_textColor = 0x01;
	public static final int  TitlePageIndicator_android_textSize = 0x00;
	public static final int  TitlePageIndicator_clipPadding = 0x03;
	public static final int  TitlePageIndicator_footerColor = 0x04;
	public static final int  TitlePageIndicator_footerIndicatorHeight = 0x07;
	public static final int  TitlePageIndicator_footerIndicatorStyle = 0x06;
	public static final int  TitlePageIndicator_footerIndicatorUnderlinePadding = 0x08;
	public static final int  TitlePageIndicator_footerLineHeight = 0x05;
	public static final int  TitlePageIndicator_footerPadding = 0x09;
	public static final int  TitlePageIndicator_selectedBold = 0x0a;
	public static final int  TitlePageIndicator_selectedColor = 0x02;
	public static final int  TitlePageIndicator_titlePadding = 0x0b;
	public static final int  TitlePageIndicator_topPadding = 0x0c;
	
	/**
	 * The array has a single entry, so its only index constant is 0.
	 */
	public static final int[] ViewPagerIndicator={
		0x7f010007    
	};
	public static final int  ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0x0;
}

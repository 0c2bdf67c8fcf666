/*
 * Plain bean for one forecast day: a day name, an icon name, and minimum and maximum temperatures
 * as ints. Nothing checks that minTemp stays at or below maxTemp, and the unit is whatever the
 * caller stored.
 */
package com.alreren.gamehall.entity;

public class ForecastDay {
	private String dayName;
	private String iconName;
	private int minTemp;
	private int maxTemp;

	/**
	 * @return the minTemp
	 */
	public int getMinTemp() {
		return minTemp;
	}

	/**
	 * @param minTemp
	 *            the minTemp to set
	 */
	public void setMinTemp(int minTemp) {
		this.minTemp = minTemp;
	}

	/**
	 * @param maxTemp
	 *            the maxTemp to set
	 */
	public void setMaxTemp(int maxTemp) {
		this.maxTemp = maxTemp;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public void setDayName(String dayName) {
		this.dayName = dayName;
	}

	public int getMaxTemp() {
		return maxTemp;
	}

	public String getIconName() {
		return iconName;
	}

	public String getDayName() {
		return dayName;
	}
}

/*
 * One shared object holding the weather for a city: location fields, current conditions as
 * strings, an icon name, a forecast list and a last-update time. getInstance() creates it on first
 * use and nothing resets it, so values persist across updates until each field is overwritten.
 */
package com.alreren.gamehall.entity;

import java.util.ArrayList;

public class WeatherEntity {
	private static WeatherEntity instance;

	public static WeatherEntity getInstance() {
		if (instance == null) {
			instance = new WeatherEntity();
		}
		return instance;
	}

	public String getCity() {
		return city;
	}

	/**
	 * getInstance() never sets id, so it stays 0 until setId is called.
	 */
	private int id;
	private String city;
	private String postalCode;
	/**
	 * Latitude and longitude are stored as strings; callers parse them before use.
	 */
	private String latitudeE6;
	private String longitudeE6;
	private String forecastDate;
	private String condition;
	private String tempF;
	private String tempC;
	private String humidity;
	private String windCondition;
	/**
	 * Holds "default.png" until setIcon is called; passing null there clears the default.
	 */
	private String icon = "default.png";

	/**
	 * Starts as an empty raw list, so getForecasts() is non-null before any update; setForecasts
	 * swaps the reference and can set it to null.
	 */
	private ArrayList forecasts = new ArrayList();
	/**
	 * 数据最后一次更新的时间
	 */
	private String lastUpdate;

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setLongitudeE6(String longitudeE6) {
		this.longitudeE6 = longitudeE6;
	}

	public void setForecastDate(String forecastDate) {
		this.forecastDate = forecastDate;
	}

	public void setTempF(String tempF) {
		this.tempF = tempF;
	}

	public void setTempC(String tempC) {
		this.tempC = tempC;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public void setWindCondition(String windCondition) {
		this.windCondition = windCondition;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setLatitudeE6(String latitudeE6) {
		this.latitudeE6 = latitudeE6;
	}

	public void setForecasts(ArrayList forecasts) {
		this.forecasts = forecasts;
	}

	public String getIcon() {
		return icon;
	}

	public String getCondition() {
		return condition;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getLatitudeE6() {
		return latitudeE6;
	}

	public String getLongitudeE6() {
		return longitudeE6;
	}

	public String getForecastDate() {
		return forecastDate;
	}

	public String getTempF() {
		return tempF;
	}

	public String getTempC() {
		return tempC;
	}

	public String getHumidity() {
		return humidity;
	}

	public String getWindCondition() {
		return windCondition;
	}

	public ArrayList getForecasts() {
		return forecasts;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public int getId() {
		return id;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Prints the forecasts through the list's own toString, which calls toString on each element.
	 */
	@Override
	public String toString() {
		return "WeatherEntity [id=" + id + ", city=" + city
				+ ", postal_code=" + postalCode + ", latitude_e6=" + latitudeE6
				+ ", longitude_e6=" + longitudeE6 + ", forecast_date="
				+ forecastDate + ", condition=" + condition + ", temp_f="
				+ tempF + ", temp_c=" + tempC + ", humidity=" + humidity
				+ ", wind_condition=" + windCondition + ", icon=" + icon
				+ ", details=" + forecasts + ", lastUpdate=" + lastUpdate + "]";
	}

}

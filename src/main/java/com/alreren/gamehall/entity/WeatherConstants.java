/*
 * Shared constant names for weather data: a database file, table and column names, tag strings,
 * action strings, language codes, a request URL template and numeric codes. Nothing here is
 * computed; other code only reads these values.
 */
package com.alreren.gamehall.entity;

public class WeatherConstants {
	public static final String DATABASE_NAME = "forecasts.db";
	public static final String TABLE_WEATHER_ENTITY = "weather_entity";
	public static final String ID = "_id";
	public static final String CITY = "city";
	public static final String TABLE_WEATHER_FORECAST = "weather_forecast";

	/**
	 * The TAG_ strings are underscored lower case, except TAG_WEATHER_ID, which has no underscore
	 * in its value.
	 */
	public static final String TAG_FORECAST_INFORMATION = "forecast_information";
	public static final String TAG_CURRENT_CONDITIONS = "current_conditions";
	public static final String TAG_FORECAST_CONDITIONS = "forecast_conditions";
	public static final String TAG_PROBLEM_CAUSE = "problem_cause";
	public static final String TAG_POSTAL_CODE = "postal_code";
	public static final String TAG_FORECAST_DATE = "forecast_date";
	public static final String TAG_CONDITION = "condition";
	public static final String TAG_TEMP_F = "temp_f";
	public static final String TAG_TEMP_C = "temp_c";
	public static final String TAG_HUMIDITY = "humidity";
	public static final String TAG_ICON = "icon";
	public static final String TAG_WIND_CONDITION = "wind_condition";
	public static final String TAG_UPDATED = "updated";
	public static final String TAG_DAY_OF_WEEK = "day_of_week";
	public static final String TAG_LOW = "low";
	public static final String TAG_HIGH = "high";
	public static final String TAG_WEATHER_ID = "weatherid";
	
	public static final String ACTION_UPDATE_TIME = "action_update_time";
	public static final String ACTION_UPDATE_WEATHER = "action_update_weather";
	public static final String ACTION_REFRESH_WEATHER = "action_reflash_weather";

	public static final String LANGUAGE_ZH_CN = "zh-cn";
	public static final String LANGUAGE_EN = "en";
	/**
	 * Two %s slots filled in order, for example with String.format: first the weather query value,
	 * then a language code such as LANGUAGE_ZH_CN or LANGUAGE_EN.
	 */
	public static final String URL_TEMPLATE = "http://www.google.com/ig/api?weather=%s&hl=%s";
	/**
	 * A count of days.
	 */
	public static final int FORECAST_DAYS = 5;
	
	public static final int MODE_NONE = 0;
	public static final int MODE_ONE = 1;
	
	public static final int CODE_TEN = 10;
	public static final int CODE_ELEVEN = 11;
	
	public static final int FLAG_ONE = 1;
	
	public static final int CODE_HUNDRED = 100;
	public static final int CODE_HUNDRED_ONE = 101;
	public static final int CODE_200 = 200;
	public static final int CODE_201 = 201;
	public static final int CODE_202 = 202;
	public static final int CODE_300 = 300;
	public static final int CODE_301 = 301;
	
	public static final int TIMEOUT_MS = 500;
}

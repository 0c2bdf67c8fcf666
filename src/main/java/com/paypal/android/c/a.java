package com.paypal.android.c;

/**
 * Declares two callbacks, c and d, each taking an int event code and an object.
 */
public interface a {

	public void c(int _nEventCode, Object _FirstEventData);

	public void d(int _nEventCode, Object _SecondEventData);
}

/*
 * Declares a single no-argument callback, bp, for implementers to supply.
 */
package com.paypal.android.b;

public interface m {
	public void bp();
}

package com.paypal.android.b;

/**
 * Declares one callback, a, receiving a g value and an int named _WhichButton.
 */
public interface n {
	public void a(g _Alert, int _WhichButton);
}

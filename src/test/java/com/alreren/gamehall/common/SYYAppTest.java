package com.alreren.gamehall.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.alreren.gamehall.config.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SYYAppTest {

	@Test
	public void startsFromManifestAndReadsBrandFromRawConfig() {
		SYYApp app = (SYYApp) RuntimeEnvironment.getApplication();
		UserConfig.brand = "unset";
		app.onCreate();
		assertSame(app, SYYApp.getInstance());
		assertNotNull(app.handler);
		assertEquals("Brand01", UserConfig.brand);
	}
}

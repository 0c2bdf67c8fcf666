package com.alreren.gamehall;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;

import standin.backend.BackendServer;
import standin.push.PushServer;

/**
 * Starts the backend and push stand-ins once, on the ports the build's system properties point
 * the app at (gamehall.base_url, gamehall.push_port).
 */
public final class StandIns {
	private static BackendServer backend;
	private static PushServer push;

	public static synchronized BackendServer backend() throws IOException {
		if (backend == null) {
			backend = BackendServer.start(URI.create(System.getProperty("gamehall.base_url")).getPort());
		}
		return backend;
	}

	public static synchronized PushServer push() throws IOException {
		if (push == null) {
			push = PushServer.start(Integer.getInteger("gamehall.push_port"));
		}
		return push;
	}

	static {
		try {
			backend();
		} catch (BindException e) {
			throw new IllegalStateException("the backend port is taken: " + System.getProperty("gamehall.base_url"), e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}

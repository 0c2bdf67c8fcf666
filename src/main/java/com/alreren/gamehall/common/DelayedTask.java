/*
 * Base for work sent through SYYApp's handler. A task carries a message id and a payload and
 * registers itself in a static pending map under a sequential key. send and sendDelayed post the
 * task itself as the message object. Subclasses implement handle, and clear removes the task from
 * the map.
 */
package com.alreren.gamehall.common;

import java.util.HashMap;

public abstract class DelayedTask {
	public static final int MIN_ID = 100;
	public static final int MID_ID = 200;
	public static final int MAX_ID = 16777215;

	private static int nextKey = 0;
	private static byte[] lock = new byte[0];
	private static HashMap pending = new HashMap();

	public int id;
	public Object obj;
	private int key;

	public DelayedTask(int what, Object object) {
		// An id outside 100 to 16777214 leaves the task unregistered, with id 0 and a null obj.
		if (what >= MIN_ID && what < MAX_ID) {
			id = what;
			obj = object;
			key = nextKey++;
            synchronized(lock){
            	pending.put(key, this);
            }
		}
	}

	public abstract void handle(int what, Object obj);

	public void clear() {
		synchronized (lock) {
			pending.remove(key);
		}
	}

	public void send() {
		SYYApp.getInstance().sendMessage(id, this);
	}

	public void sendDelayed(int delayMillis) {
		SYYApp.getInstance().sendMessageDelayed(id, this, delayMillis);
	}
}

/*
 * Queue entry pairing a RequestTypes value with the bean it applies to; the service puts these in
 * paramQueue for its poller.
 */
package com.alreren.gamehall.download;

import java.io.Serializable;

public class DownloadParam implements Serializable {
	private static final long serialVersionUID = 1L;
	public int reqType;
	public DownloadBean dbean;

	public DownloadParam(int reqType, DownloadBean dbean) {
		this.reqType = reqType;
		this.dbean = dbean;
	}
}

/*
 * Serializable record of one download whose fields mirror the download_task columns. It travels in
 * intent extras and in DownloadParam. Within the process the same instances sit in the
 * DownloadManager lists, so a state or progress change made by the service is seen by the list
 * adapter.
 */
package com.alreren.gamehall.download;

import java.io.Serializable;

public class DownloadBean implements Serializable {
	private static final long serialVersionUID = 1L;
    private String softId;
    private String softIdentifier;
    private String gameName;
    private String icon_url;
    private String version_name;
	private String fileName;
	/**
	 * Despite the name, addDownload stores the absolute path of the file itself here: save
	 * directory plus fileName.
	 */
	private String saveDir;
	private String url;
	/**
	 * Holds one of the StatusCodes values, which callers compare by string equality.
	 */
	private String state;
	private String time;
	private String _extend;
	/**
	 * Byte counts: the adapter divides total_size by 1048576 to show megabytes. As int, they hold
	 * sizes up to 2,147,483,647 bytes.
	 */
	private int current_size;
	private int total_size;        
    /**
     * Public and set directly; the adapter prints it followed by " %". It has no column in the
     * download_task table.
     */
    public int progress;
    
	public void setCurrentSize(int current_size) {
		this.current_size = current_size;
	}
	public void setTotalSize(int total_size) {
		this.total_size = total_size;
	}
	public String getState() {
		return state;
	}
	public void setSoftIdentifier(String softIdentifier) {
		this.softIdentifier = softIdentifier;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setExtend(String extend) {
		this._extend = extend;
	}
	public void setVersionName(String version_name) {
		this.version_name = version_name;
	}
	public void setIconUrl(String icon_url) {
		this.icon_url = icon_url;
	}
	public void setSoftId(String softId) {
		this.softId = softId;
	}
	public String getSoftId() {
		return softId;
	}
	
	public String getVersionName() {
		return version_name;
	}
	public String getIconUrl() {
		return icon_url;
	}
	public String getSoftIdentifier() {
		return softIdentifier;
	}
	public String getGameName() {
		return gameName;
	}
	public String getSaveDir() {
		return saveDir;
	}
	public String getTime() {
		return time;
	}
	public String getExtend() {
		return _extend;
	}
	public int getCurrentSize() {
		return current_size;
	}
	public int getTotalSize() {
		return total_size;
	}
	public String getFileName() {
	    return fileName;
    }
	public String getUrl() {
	    return url;
    }
    public void setState(String state) {
    	this.state = state;
    }
    public void setFileName(String fileName) {
	    this.fileName = fileName;
    }
    public void setUrl(String url) {
	    this.url = url;
    }
}

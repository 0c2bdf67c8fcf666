/*
 * Runs every 500 ms on DownloadPoller's handler and starts at most one queued download per run. It
 * does so only while the service's thread map holds fewer tasks than the maximum download count.
 * It then sets the download's save path inside the configured folder, marks it downloading,
 * registers it by URL and hands it to the thread pool.
 */
package com.alreren.gamehall.download;

import com.alreren.gamehall.common.ThreadPool;

import java.io.File;
import java.io.IOException;

class PollTask implements Runnable{

	final DownloadPoller poller;
	PollTask(DownloadPoller downloadPoller){
		this.poller = downloadPoller;
	}
	
	@Override
	public void run() {
		try {
			// The thread map size counts running downloads, so the limit is checked against it
			// before dequeuing.
			if (poller.service.threadMap.size() < DownloadPrefs.getMaxDownloadCount(poller.service)) {
				DownloadParam param = (DownloadParam) poller.service.paramQueue.poll();
				if (param != null) {
					String path  = DownloadPrefs.getSavePath();
					String fileName = param.dbean.getFileName();
					String appName = param.dbean.getGameName();
					File file = resolveInside(path, fileName);
					param.dbean.setGameName(appName);
					param.dbean.setSaveDir(file.getAbsolutePath());
					param.dbean.setState(StatusCodes.STATE_DOWNLOADING);
					try {
						// A failed state write is printed and does not stop the download from
						// starting.
						DownloadDao.getInstance().updateState(param.dbean);
					} catch (Exception e) {
						e.printStackTrace();
					}
					DownloadTask task = new DownloadTask(poller.service, param.dbean);
					// Registered by URL before execution, so the next tick already counts this
					// task.
					poller.service.threadMap.put(param.dbean.getUrl(), task);
					ThreadPool.getInstance().execute(task);
				}
			}
		} finally {
			//不管try中有没有异常，这个任务都要保证一直运行下去
			poller.handler.postDelayed(poller.pollTask, 500);
		}
	}

	/**
	 * Keeps the file inside the save folder. A name such as "../x.apk" escapes the check and falls
	 * back to its last part, "x.apk", placed directly in the folder; an IOException during
	 * canonicalising does the same.
	 */
	private static File resolveInside(String base, String name) {
		File dir = new File(base);
		File target = new File(dir, name);
		try {
			String dirPath = dir.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			if (targetPath.startsWith(dirPath + File.separator)) {
				return target;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new File(dir, new File(name).getName());
	}

}

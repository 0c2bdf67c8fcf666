/*
 * Downloads one task's file over HTTP on a pool thread, resuming from the bytes already on disk.
 * It appends to the file, drives the notification's percentage and records the outcome. A finished
 * download is stored in DownloadDao, broadcast and announced; a bad response or short read is
 * marked failed and broadcast as an error so the service frees the slot. An exception instead
 * pauses and resumes the matching entry in DownloadManager's running list.
 */
package com.alreren.gamehall.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.LanucherActivity;
import com.alreren.gamehall.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * 下载任务
 * 这个线程执行时，会占用一个线程池中的线程
 */
class DownloadTask implements Runnable {
	/** 下载状态提示 */
	private DownloadNotification notifier;
	/** 下载任务是否取消 */
	private volatile boolean cancelled = false;
	/** 是否新文件 */
	private boolean newFile = false;
    private Handler handler;
    private Context mContext;
	
	/**
	 * Shared with PollTask, which fills it in, and with DownloadResultCallback, which reads its
	 * soft id.
	 */
	DownloadBean bean;
	
	/**
	 * 构造
	 */
	public DownloadTask(Context context, DownloadBean bean) {
		this.mContext = context;
		this.bean = bean;
        handler = SYYApp.getInstance().handler;
	}

	/**
	 * 取消下载
	 */
	public void cancel() {
		// The volatile flag is read by the copy loop in run; run resets it at start, so only a
		// cancel after run begins stops the loop.
		cancelled = true;
		if (this.notifier != null) {
			this.notifier.clear();
		}
	}

	public DownloadBean getBean() {
		return bean;
	}

	public void setBean(DownloadBean bean) {
		this.bean = bean;
	}

	@Override
	public void run() {
		newFile = false;
		cancelled = false;
		
		InputStream input = null;
		OutputStream output = null;

		// 20-second connect and read timeouts; redirects are turned off, so a 3xx answer counts as
		// an error below.
		BasicHttpParams httpParams = new BasicHttpParams();
		  
		//设置连接超时
		HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
		  
		//设置等待数据超时
		HttpConnectionParams.setSoTimeout(httpParams, 20000);

		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		  		 
		//Set the default socket options 
		HttpConnectionParams.setTcpNoDelay(httpParams, false);
		 
		//Determines whether stale connection check is to be used  
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);

		//关闭重定向机制
		HttpClientParams.setRedirecting(httpParams, false);
		   
		// A new client per run; its connection manager is shut down in the finally block.
		HttpClient httpClient = new DefaultHttpClient(httpParams);
			  
		try {
			//检测下载文件是否存在
			File file = new File(bean.getSaveDir());

			//创建文件目录
			File parent = file.getParentFile();
			// Creates missing parent directories before the file itself is created.
			if (!parent.exists()) {
				parent.mkdirs();
			}
			
			//创建文件
			if (!file.exists()) {
				file.createNewFile();
				newFile = true;
			}

			
			//文件已达到总大小时删除重新下载
			if(file.length() == bean.getTotalSize()){
				// A file already at the recorded total size is emptied and fetched again; a new
				// empty file with a total size of 0 also takes this path.
				file.delete();
				file.createNewFile();
			}
			
			output = new FileOutputStream(file, true);
			// The Range start is the current file length, so a partial file resumes where it
			// stopped.
			HttpGet get = new HttpGet(bean.getUrl());
			// 设置断点续传的请求位置
			get.addHeader("Range", "bytes=" + file.length() + "-");
				
			HttpResponse response = httpClient.execute(get);
            // The notification is created once a response arrives, before its status is checked.
            notifier = new DownloadNotification(mContext, bean.getGameName(), bean.getSoftId());
			int status = response.getStatusLine().getStatusCode();
			//服务器忽略了请求位置时，从头重写文件
			if (status == 200 && file.length() > 0) {
				// A 200 means the whole body is coming, so the stream is reopened without append
				// to truncate the file; this must run before total is computed so file.length()
				// reads 0 there.
				output.close();
				output = new FileOutputStream(file);
			}
				
			//打印下载信息
			LogUtil.debug("\u8fd4\u56de * " + response.getProtocolVersion().toString() + response.getStatusLine().getStatusCode());
			for (int i = 0; i < response.getAllHeaders().length; i++) {
				LogUtil.debug("\u8fd4\u56de * " + response.getAllHeaders()[i].toString());
			}

			//当前文件总大小
			long total = 0;
			//如果需要下载,获取总大小
            if(response.getEntity().getContentLength() > 0){
                //总的大小是已下载的大小加上剩余的大小
                LogUtil.debug("\u5269\u4f59\u5185\u5bb9 -- " + response.getEntity().getContentLength());
                // Example: 1000 bytes on disk and a 206 reply with Content-Length 4000 give a
                // total of 5000.
                total = response.getEntity().getContentLength() + file.length();
            }else{
            	//如果获取不到返回长度，则认为长度和之前的是一样的
            	total = this.bean.getTotalSize();
            }
            
            LogUtil.debug("DownloaderTask  total size total&&& " + total);

            LogUtil.info("\u6587\u4ef6 total is  ***    " + total);

            //文件大小无效或服务器返回错误时提示文件不存在，并标记为下载失败
            if(total <= 0 || status >= 300){
                // The toast is handed to the shared app handler instead of being shown from this
                // pool thread.
                handler.post(new FileNotFoundNotifier(this));
                markFailed();
                return;
            }
            
            input = response.getEntity().getContent();
            
			//当前下载进度
			long progress = file.length();

			//更新状态
			DownloadDao.getInstance().updateState(bean);

			// Progress starts at the bytes already on disk, so the percentage covers the whole
			// file.
			byte[] buffers = new byte[6 * 1024];
			//这里以每增加1%为标准来更新进度百分比
			long cellValue = Math.max(total / 100, 1);
			while(!cancelled){
				
				// A deleted file ends the task: its row is removed and an error broadcast releases
				// the service's slot.
				if(!file.exists()){
					
					DownloadDao.getInstance().deleteByUrl(bean.getUrl());
					//文件被删除（任务已取消），让服务释放该下载线程
					mContext.sendBroadcast(new Intent(DownloadActions.ACTION_DOWNLOAD_ERROR).putExtra(ExtraKeys.URL, bean.getUrl()));
					break;
				}
				
				int readNum = input.read(buffers);
				//读取结束
				if (readNum <= 0) {
					// End of stream with fewer bytes than total means the body was cut short, so
					// the task fails instead of finishing.
					if(progress >= total) {
						//下载完成时，更新文件状态OK
						DownloadDao.getInstance().updateStateByUrl(bean.getUrl(), StatusCodes.STATE_FINISHED);
						
						//发送完成通知
                        Intent completeIntent = new Intent(DownloadActions.ACTION_DOWNLOAD_COMPLETE);
                        completeIntent.putExtra(ExtraKeys.URL, bean.getUrl());
                        completeIntent.putExtra(ExtraKeys.LOCAL_PATH, bean.getSaveDir());
                        completeIntent.putExtra(ExtraKeys.RESOURCE_ID, bean.getSoftId());
                        // The broadcast carries the URL, local path and soft id under the
                        // ExtraKeys names.
                        mContext.sendBroadcast(completeIntent);
                        notifier.notifyComplete(bean.getSaveDir(), bean.getSoftIdentifier());

                        //下载完成后，上报下载结果
                        if(LanucherActivity.needAgreement) {
                            // The result job runs only when LanucherActivity.needAgreement is set.
                            AsyncTaskRunner.startTask(mContext, null, new DownloadResultCallback(this));
                        }
					} else {
						//内容不全（服务器返回错误）时标记为下载失败
						markFailed();
					}
					break;
				} else {
					progress += readNum;
					
					//写文件
					output.write(buffers, 0, readNum);
					
					// Updates only on reads that end within the first 1024 bytes of a 1% cell;
					// with total 10,000,000, cells are 100,000 bytes wide.
					if(progress%cellValue < 1024){
						
						// Example: progress 2500 of total 5000 gives 50, shown as "50%" and stored
						// on the bean.
						int percent = (int) (progress * 100/total);
						notifier.updateProgress(percent + "%");
						bean.progress = percent;
					}
				}	
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 下载出错时暂停并重新开始该任务
			List dlList = DownloadManager.getInstance().runningTasks;
			// Finds the running entry with the same soft identifier and calls pauseDownload then
			// resumeDownload with its list index.
			for(int i=0; i<dlList.size(); i++){
				DownloadBean dl = (DownloadBean)dlList.get(i);
				if(dl.getSoftIdentifier().equals(bean.getSoftIdentifier())){
					com.alreren.gamehall.util.DownloadUtil.pauseDownload(i, mContext);
					com.alreren.gamehall.util.DownloadUtil.resumeDownload(i, mContext);
					break;
				}
			}
		} finally {
			try {
				if (input != null)
					input.close();
				if (output != null)
					output.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			httpClient.getConnectionManager().shutdown();
		}
	}

	/** 标记为下载失败，并通过失败广播让服务释放该下载线程 */
	private void markFailed() {
		// Writes the error state to both the table and the bean, then broadcasts the URL on the
		// error action.
		DownloadDao.getInstance().updateStateByUrl(bean.getUrl(), StatusCodes.ERROR);
		bean.setState(StatusCodes.ERROR);
		mContext.sendBroadcast(new Intent(DownloadActions.ACTION_DOWNLOAD_ERROR).putExtra(ExtraKeys.URL, bean.getUrl()));
	}

}

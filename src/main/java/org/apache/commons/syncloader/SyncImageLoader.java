/*
 * Loads list images off the main thread through a memory cache of soft references, then a disk
 * file, then the network, and posts each result to the main-thread handler. Scroll state gates the
 * work. lock makes new LoadTasks wait and makes posted results be skipped. unlock wakes the
 * waiting tasks, which then load only rows near the published visible range unless the loader is
 * unrestricted.
 */
package org.apache.commons.syncloader;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.common.ThreadPool;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.util.LogUtil;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SyncImageLoader {

    /**
     * Monitor that LoadTasks wait on while the loader is locked; unlock calls notifyAll on it.
     */
    Object lock = new Object();

    /**
     * Read by pool threads and by the main thread; when false, tasks wait and posted results are
     * skipped.
     */
    volatile boolean unlocked = true;

    /**
     * While true, tasks ignore the visible range; lock clears it and only restore sets it again.
     */
    volatile boolean unrestricted = true;

    volatile int firstVisible = 0;

    volatile int lastVisible = 0;

    /**
     * Maps an image URL to a SoftReference to its Drawable, so the memory can be reclaimed and a
     * hit may come back empty. Pool threads share it, so it is synchronized.
     */
    private Map drawableCache;

    final Handler handler = SYYApp.getInstance().handler;

    public SyncImageLoader() {
        drawableCache = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Runs on a pool thread via LoadTask.
     */
    void loadDrawable(final ViewHolder holder, final String imageUrl, final Integer position,
                      final ImageCallback imageCallback) {

        if (drawableCache.containsKey(imageUrl)) {
            SoftReference softReference = (SoftReference) drawableCache.get(imageUrl);
            Drawable drawable = (Drawable) softReference.get();
            // A reclaimed reference falls through to the disk and network path below.
            if (drawable != null) {
                handler.post(new ShowDrawableTask(this, imageCallback, holder, position, drawable));
                return;
            }
        }
        // The file name is the URL's last path segment without its extension, plus ".timg", inside
        // the cache directory.
        File imgFile = new File(AppConfig.CACHE_DIR + getFileName(imageUrl) + ".timg");
        Drawable drawable = this.loadFromFile(imageUrl, imgFile);
        if (drawable != null) {
            drawableCache.put(imageUrl, new SoftReference(drawable));
        }
        // Posted even when loading failed, so the callback receives null.
        handler.post(new DrawableSetTask(this, imageCallback, holder, position, drawable));
    }

    private static String getFileName(String url) {
        return FilenameUtils.getBaseName(url);
    }

    private static Drawable downloadDrawable(String imageUrl) {
        LogUtil.debug("SyncImageLoader", "taln ** web ** " + imageUrl);

        InputStream in = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            in = con.getInputStream();
            return BitmapDrawable.createFromStream(in, "src");
        } catch (Exception e) {
            LogUtil.debug("", e);
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(in);
        }
        return null;
    }

    public void loadImage(final ViewHolder holder, final Integer position, final String imageUrl,
                          final ImageCallback imageCallback) {

        ThreadPool.getInstance().execute(new LoadTask(this, holder, imageUrl, position, imageCallback));
    }

    public boolean isVisible(int position) {
        // Adds one row of margin on each side: with a range of 5 to 9, positions 4 to 10 count as
        // visible.
        return unrestricted || position >= firstVisible - 1 && position <= lastVisible + 1;
    }

    public Drawable loadFromFile(final String imageUrl, File imgFile) {
        Drawable drawable = null;
        File imageDir = imgFile.getParentFile();
        // Creates the cache directory on first use.
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // A zero-length file counts as missing, so it is fetched again.
        if (imgFile.exists() && imgFile.length() > 0) {
            drawable = BitmapDrawable.createFromPath(imgFile.getAbsolutePath());
        } else if (imgFile.getParentFile().exists()) {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(imageUrl);

                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                in = con.getInputStream();
                // The file is written first and then decoded from disk, so later calls hit the
                // file branch.
                out = new FileOutputStream(imgFile);
                IOUtils.copy(in, out);
                out.close();
                if (imgFile.length() > 0)
                    drawable = BitmapDrawable.createFromPath(imgFile.getAbsolutePath());

            } catch (Exception e) {
                LogUtil.debug("", e);
                e.printStackTrace();
                // A partial file would be decoded on later loads and never fetched again.
                imgFile.delete();
            } finally {
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(out);
            }
        } else {
            // Reached only when the directory still does not exist after mkdirs: the image is
            // decoded straight from the stream and not kept on disk.
            drawable = downloadDrawable(imageUrl);
        }

        return drawable;
    }

    public void setVisibleRange(int firstVisible, int lastVisible) {
        // Inverted ranges are ignored, keeping the old values.
        if (firstVisible <= lastVisible) {
            this.firstVisible = firstVisible;
            this.lastVisible = lastVisible;
        }
    }

    public void lock() {
        this.unlocked = false;
        unrestricted = false;
    }

    public void restore() {
        this.unlocked = true;
        unrestricted = true;
    }

    /**
     * Sets only unlocked, so the loader stays limited to the visible range.
     */
    public void unlock() {
        // Wakes every task waiting in LoadTask.run.
        this.unlocked = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}

/*
 * The push service. Each start queues a connect, a registration and a login step; the steps run
 * one at a time on a single worker thread, and each step starts the next through nextTask().
 * The XMPP account it registers is kept in SharedPreferences, so later starts log in with it
 * instead of registering again. Destroying the service disconnects.
 */
package com.alreren.gamehall.push;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.alreren.gamehall.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;

public class PushService extends Service {
    public static final String LOGTAG = "PushService";

    static final String EXTRA_HOST = "push_host";
    static final String EXTRA_PORT = "push_port";

    private static final String XMPP_USERNAME = "xmpp_username";
    private static final String XMPP_PASSWORD = "xmpp_password";

    /**
     * Overwritten on every start command, so a restart with new extras changes them for any step
     * that runs afterwards.
     */
    String host;
    int port;
    XMPPConnection xmppConnection;

    private SharedPreferences prefs;
    private PacketListener listener;
    private ExecutorService executor;
    // 待执行的任务
    private final List<Runnable> taskList = new ArrayList<Runnable>();
    /**
     * True from the moment a step is submitted until the queue is found empty in nextTask; it is
     * guarded by taskList's lock together with the queue.
     */
    private boolean running;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.prefs = getSharedPreferences("push", MODE_PRIVATE);
        this.listener = new NotificationPacketListener(this);
        // A single thread, so the steps and the final disconnect never overlap and run in the
        // order submitted.
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A start without these extras gives a null host and port 5222.
        this.host = intent.getStringExtra(EXTRA_HOST);
        this.port = intent.getIntExtra(EXTRA_PORT, 5222);
        LogUtil.debug(LOGTAG, "start push to " + this.host + ":" + this.port);
        // 连接、注册、登录
        addTask(new ConnectTask(this));
        addTask(new RegisterTask(this));
        addTask(new LoginTask(this));
        // Asks the system to restart the service with this same intent if the process is killed
        // before the start completes.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        synchronized (this.taskList) {
            // With the queue cleared, a step that finishes now finds nothing in nextTask, so the
            // disconnect is the last work submitted.
            this.taskList.clear();
        }
        // Runs after the step in progress; nothing is queued after it.
        this.executor.submit(new DisconnectTask(this));
        // shutdown lets the queued disconnect finish but refuses any further submissions.
        this.executor.shutdown();
        super.onDestroy();
    }

    /**
     * Submits the step at once when nothing is running; otherwise it appends the step, and a later
     * nextTask submits it. Three addTask calls on an idle service submit ConnectTask and queue the
     * other two.
     */
    void addTask(final Runnable task) {
        synchronized (this.taskList) {
            if (this.running) {
                this.taskList.add(task);
            } else {
                this.running = true;
                this.executor.submit(task);
            }
        }
    }

    /**
     * Each step has to call this once when it is done, even after a failure; otherwise running
     * stays true and later steps are only queued, never run.
     */
    public void nextTask() {
        synchronized (this.taskList) {
            // Clears running when the queue is empty, so the next addTask submits directly.
            this.running = !this.taskList.isEmpty();
            if (this.running) {
                this.executor.submit(this.taskList.remove(0));
            }
        }
    }

    public boolean isConnected() {
        return this.xmppConnection != null && this.xmppConnection.isConnected();
    }

    public void setConnection(final XMPPConnection connection) {
        this.xmppConnection = connection;
    }

    public XMPPConnection getConnection() {
        return this.xmppConnection;
    }

    public PacketListener getListener() {
        return this.listener;
    }

    public boolean isRegistered() {
        // Both keys must be present; in this class only storeAccount writes them.
        return this.prefs.contains(XMPP_USERNAME) && this.prefs.contains(XMPP_PASSWORD);
    }

    public String newCredential() {
        // A random UUID's 32 lowercase hex digits, without the dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    void storeAccount(final String username, final String password) {
        // commit writes synchronously, so isRegistered sees the account as soon as this returns.
        this.prefs.edit().putString(XMPP_USERNAME, username).putString(XMPP_PASSWORD, password)
                .commit();
    }

    String getUsername() {
        return this.prefs.getString(XMPP_USERNAME, null);
    }

    String getPassword() {
        return this.prefs.getString(XMPP_PASSWORD, null);
    }
}

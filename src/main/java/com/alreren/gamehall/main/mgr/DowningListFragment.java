/*
 * Shows the download manager's running tasks and updates their progress while the page is visible.
 * onCreateView inflates the layout, attaches the long-click listener, and binds a
 * DownGameListAdapter to runningTasks. loadBeans also stores the task count in lastCount. While
 * resumed, DowningRefresher runs every second on the app-wide handler: it writes per-row progress
 * and compares the live count with lastCount to decide whether to rebuild the list. onPause
 * removes the refresher. The broadcast methods match those of the finished list.
 */
package com.alreren.gamehall.main.mgr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.downlist.DownGameListAdapter;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.lanuch.R;

import java.util.List;

public final class DowningListFragment extends Fragment
{
    private List beans;

    ListView downingList;
    DownGameListAdapter adapter;

    /**
     * Must stay the same object that DowningRefresher re-posts, because onPause removes callbacks
     * by identity.
     */
    Runnable refresher = new DowningRefresher(this);

    /**
     * Number of running tasks at the last load or rebuild. Example: 3 is recorded and 2 tasks now
     * run, so the refresher notifies the adapter and stores 2.
     */
    int lastCount;

    private void loadBeans()
    {
        beans = DownloadManager.getInstance().runningTasks;
        // Recording the count here means the first tick after resume rebuilds only if tasks were
        // added or removed after this point.
        lastCount = beans.size();
    }

    private void initListener()
    {
        downingList.setOnItemLongClickListener(new DowningItemLongClickListener(this));
    }

    public static DowningListFragment newInstance()
    {
        return new DowningListFragment();
    }

    public void setupAdapter()
    {
        beans =   DownloadManager.getInstance().runningTasks;
        adapter = new DownGameListAdapter(getActivity(),beans,false);
        downingList.setAdapter(adapter);
    }

    /**
     * Broadcasts REQ_TYPE 4 with the bean under DOWN_BEAN. getActivity() must be non-null, so call
     * it only while attached.
     */
    public void sendDownloadBean(DownloadBean downloadBean){
        Intent intent= new Intent("com.alreren.gamehall.download");
        intent.putExtra("REQ_TYPE",4);
        intent.putExtra("DOWN_BEAN",downloadBean);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View     view          = inflater.inflate(R.layout.game_mgr_fm1, null);
        downingList = (ListView) view.findViewById(R.id.downing_list);

        initListener();

        loadBeans();
        setupAdapter();
        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        SYYApp.getInstance().handler.removeCallbacks(refresher);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reloads and notifies so rows reflect tasks that changed while paused. The null check
        // skips the notify when no adapter has been built.
        loadBeans();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

        // The first progress update comes one second after resume and repeats every second until
        // onPause.
        SYYApp.getInstance().handler.postDelayed(refresher, 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    /**
     * Sends REQ_TYPE 2 with the row position under DOWN_PAUSE_RESUME. resume uses REQ_TYPE 3.
     */
    public void pause(int pos)
    {
        Intent intent= new Intent("com.alreren.gamehall.download");
        intent.putExtra("REQ_TYPE",2);
        intent.putExtra("DOWN_PAUSE_RESUME",pos);
        getActivity().sendBroadcast(intent);
    }

    public void resume(int pos)
    {
        Intent intent= new Intent("com.alreren.gamehall.download");
        intent.putExtra("REQ_TYPE",3);
        intent.putExtra("DOWN_PAUSE_RESUME",pos);
        getActivity().sendBroadcast(intent);
    }
}

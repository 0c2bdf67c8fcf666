/*
 * Shows the download manager's finished tasks in a list and keeps the rows redrawn while the page
 * is visible. onCreateView inflates the layout, attaches the long-click listener, and builds a
 * DownGameListAdapter over DownloadManager's finishedTasks list. onResume starts DownedRefresher
 * on the app-wide handler and onPause removes it, so redraws run only between those two calls. The
 * pause, resume and sendDownloadBean methods send broadcasts on the "com.alreren.gamehall.download"
 * action, told apart by REQ_TYPE.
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

public final class DownedListFragment extends Fragment
{
    ListView downedList;
    DownGameListAdapter adapter;
    /**
     * The same instance is posted here, re-posted by DownedRefresher through owner.refresher, and
     * removed in onPause. removeCallbacks matches by identity, so replacing this object would
     * leave the old loop running.
     */
    Runnable refresher = new DownedRefresher(this);

    /**
     * Holds a reference to DownloadManager's finishedTasks, taken again on every load or setup.
     */
    private List beans;


    private void loadBeans()
    {
        beans = DownloadManager.getInstance().finishedTasks;
    }

    private void initListener()
    {
        downedList.setOnItemLongClickListener(new DownedItemLongClickListener(this));
    }

    public static DownedListFragment newInstance()
    {
        return new DownedListFragment();
    }


    public void setupAdapter()
    {
        // Reads finishedTasks again, so setupAdapter also works when called without a loadBeans
        // call before it.
        beans = DownloadManager.getInstance().finishedTasks;
        adapter = new DownGameListAdapter(getActivity(), beans, true);
        downedList.setAdapter(adapter);
    }

    /**
     * Broadcasts REQ_TYPE 4 with the bean under DOWN_BEAN. The fragment must be attached, because
     * getActivity() supplies the context for sendBroadcast.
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
        View view = inflater.inflate(R.layout.game_mgr_fm2, null);
        downedList = (ListView) view.findViewById(R.id.downed_list);

        initListener();

        // Both calls read finishedTasks. setupAdapter then binds the list to it.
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
        loadBeans();
        // The first redraw comes one second after resume. DownedRefresher then re-posts itself
        // every second until onPause.
        SYYApp.getInstance().handler.postDelayed(refresher, 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    /**
     * Sends REQ_TYPE 2 with the list position under DOWN_PAUSE_RESUME. resume sends the same extra
     * with REQ_TYPE 3.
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

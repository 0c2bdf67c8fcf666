/*
 * Shows the signed-in user's friends in a PagedListView fed by FriendDataLoader, which stores each
 * loaded page in the friends field. Loading starts in onCreateView when LoginResult has a uid.
 * resume tries again only while friends is still null.
 */
package com.alreren.gamehall.main.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alreren.gamehall.common.PagedListView;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.LogUtil;
import com.alreren.gamehall.util.ToastUtil;

import java.util.ArrayList;

public final class FriendListFragment extends Fragment {
    private PagedListView friendListView;
    /**
     * Written by FriendDataLoader.loadPage; it stays null until a page has been loaded, and resume
     * uses that to decide whether to load.
     */
    ArrayList friends;

    private void setupEmpty() {
    }

    public static FriendListFragment newInstance() {
        return new FriendListFragment();
    }

    private void bindViews(View v) {
        friendListView = (PagedListView) v.findViewById(R.id.friend_listview);
    }

    public void loadFriends() {
        // Each call builds a new adapter and loader, so the list starts over instead of appending
        // to earlier results.
        FriendListAdapter friendadapter = new FriendListAdapter(getActivity());
        friendListView.setAdapter(friendadapter);
        friendListView.setPageNumber(1);
        friendListView.setOnLoadListener(new FriendDataLoader(this));
        friendListView.showLoading();
        // The first page is requested right after the loading indicator is shown.
        friendListView.loadNextPage();
        friendListView.invalidate();
        friendListView.setSelectorResource(R.drawable.list_background_s);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.game_account_friend, null);
        bindViews(v);
        if (LoginResult.getInstance().getUid() != null) {
            loadFriends();
        }
        setupEmpty();
        return v;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void resume() {
        LogUtil.debug("game friend select");
        // Loads only while no page has been stored yet. When friends exists nothing happens, and
        // with no uid only the login prompt toast appears.
        if (friends == null && LoginResult.getInstance().getUid() != null)
            loadFriends();
        else if (LoginResult.getInstance().getUid() == null)
            ToastUtil.showResToast(R.string.login_tip);
    }
}

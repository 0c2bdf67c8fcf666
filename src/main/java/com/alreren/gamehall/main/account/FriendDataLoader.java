/*
 * Supplies pages to the friend list. loadPage empties the previous list, replaces the fragment's
 * friends with the result of GameHallApi.loadFriends, and returns that field. If the call throws,
 * the error is logged and the old list, now emptied, or null is returned.
 */
package com.alreren.gamehall.main.account;

import android.util.Log;

import com.alreren.gamehall.common.PageDataSource;
import com.alreren.gamehall.http.GameHallApi;

import java.util.Collection;

@SuppressWarnings("rawtypes")
class FriendDataLoader implements PageDataSource {
    final FriendListFragment fragment;

    FriendDataLoader(FriendListFragment friendlistfragment) {
        fragment = friendlistfragment;
    }

    public Collection loadPage(int page) {
        try {
            if (fragment.friends != null)
                fragment.friends.clear();
            fragment.friends = GameHallApi.loadFriends(page);
        } catch (Exception exception) {
            Log.e("syy", "game_list_boutique.setDataLoader", exception);
            throw new RuntimeException(exception);
        }
        return fragment.friends;
    }
}

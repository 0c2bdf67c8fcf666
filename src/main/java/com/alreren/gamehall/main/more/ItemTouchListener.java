/*
 * Handles touches on one row of the More list. A press swaps the row background to the pressed
 * drawable, release or cancel restores the normal one, and only release runs the row's action. The
 * action is chosen by the item's icon resource id, so the icon doubles as the key. Recharge and
 * feedback first require a non-empty uid from LoginResult; without one they show a login tip and
 * switch MainHallActivity to tab 2.
 */
package com.alreren.gamehall.main.more;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.lanuch.ActiveActivity;
import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.lanuch.PaymentActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.ToastUtil;

class ItemTouchListener implements View.OnTouchListener
{

    final FunctionListAdapter adapter;

    private final ItemViewHolder holder;

    /**
     * Position captured when the adapter bound the row; used at release to look the item up again.
     */
    private final int position;

    ItemTouchListener(FunctionListAdapter adapter, ItemViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                holder.background.setBackgroundResource(R.drawable.list_background_s);
                break;
            case MotionEvent.ACTION_UP:
                holder.background.setBackgroundResource(R.drawable.list_background_n);
                FunctionItem item = (FunctionItem) adapter.items.get(position);
                // An item whose resource matches none of these cases does nothing beyond restoring
                // the background.
                switch (item.getResId())
                {
                    case R.drawable.more_recharge_1:
                        String username = LoginResult.getInstance().getUid();
                        // Both a null and an empty uid count as not logged in; the same check
                        // repeats for feedback.
                        if (username == null || "".equals(username))
                        {
                            ToastUtil.showResToast(R.string.login_tip);
                            MainHallActivity.instance.selectTab(2);
                        }
                        else
                        {
                            adapter.activity.startActivity(new Intent(adapter.activity,
                                    PaymentActivity.class));
                        }
                        break;
                    case R.drawable.more_feedback_1:
                        username = LoginResult.getInstance().getUid();
                        if (username == null || "".equals(username))
                        {
                            ToastUtil.showResToast(R.string.login_tip);
                            MainHallActivity.instance.selectTab(2);
                        }
                        else
                        {
                            UpdateDialog.showFeedback(adapter.activity);
                        }
                        break;
                    case R.drawable.more_active_1:
                        adapter.activity.startActivity(new Intent(adapter.activity,
                                ActiveActivity.class));
                        break;
                    case R.drawable.more_check_ud_1:
                        // The loading dialog is shown before checkUpdate(true) is called on the
                        // static MainHallActivity instance, which must already be set.
                        UpdateDialog.showLoading(adapter.activity);
                        MainHallActivity.instance.checkUpdate(true);
                        break;
                    case R.drawable.more_connect_1:
                        UpdateDialog.showConnectUs(adapter.activity);
                        break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                holder.background.setBackgroundResource(R.drawable.list_background_n);
                break;
        }
        // Returning true for every event keeps this view receiving the rest of the gesture, which
        // is what lets ACTION_UP or ACTION_CANCEL arrive after ACTION_DOWN.
        return true;
    }

}

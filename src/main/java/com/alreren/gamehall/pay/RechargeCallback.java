/*
 * Credits a finished Alipay payment. doInBackground reports ten times the paid amount through
 * GameHallApi, then re-reads the balance into LoginResult. onFinished shows a success toast and
 * finishes the channel's activity.
 */
package com.alreren.gamehall.pay;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.util.ToastUtil;

class RechargeCallback extends BaseCallback
{
    final PayResultHandler handler;

    RechargeCallback(PayResultHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onFinished()
    {
        ToastUtil.showToast("恭喜你充值成功");
        handler.helper.activity.finish();
    }

    @Override
    public void doInBackground()
    {
        // Example: an amount of 5.0 sends "50.0", since the double product is converted to text.
        GameHallApi.updateMoney("1", handler.helper.amount * 10 + "",
                LoginResult.getInstance().getUid());
        try
        {
            // If the queried balance is not a number, the exception is caught and the stored money
            // stays as it was.
            LoginResult.getInstance().setMoney(
                    Double.parseDouble(GameHallApi.queryMoney(LoginResult.getInstance().getUid())));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}

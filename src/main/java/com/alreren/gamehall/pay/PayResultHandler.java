/*
 * Receives Alipay results on the Handler's thread and turns them into a dialog. For what 1, it
 * closes the payment progress dialog, cuts the status code out of the result text and checks the
 * result with ResultChecker. A return of 1 from i() shows the sign-check-failed alert; otherwise
 * the status picks a pay_result string shown in an info dialog. Only status 9000 also starts
 * RechargeCallback through AsyncTaskRunner.
 */
package com.alreren.gamehall.pay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.android.app.syy.gamecenter.BaseHelper;
import com.alipay.android.app.syy.gamecenter.ResultChecker;
import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.R;

class PayResultHandler extends Handler
{
    /**
     * The Alipay channel that sent the order; it supplies the activity, log tag, progress dialog
     * and amount.
     */
    final PayChannelAlipay helper;

    PayResultHandler(PayChannelAlipay helper)
    {
        this.helper = helper;
    }

    @Override
    public void handleMessage( Message msg )
    {
        try
        {
            String strRet = (String) msg.obj;
            // msg.obj is expected to be the raw result string; any exception here is swallowed by
            // the outer catch.
            Log.d(helper.TAG, strRet);
            switch (msg.what)
            {
                // Other what values skip all handling.
                case 1:
                {
                    // 关闭浮层提示
                    helper.dismissProgress();

                    // Declared before the try so the catch below can show whatever tip was set
                    // before a failure.
                    String tipString = "";
                    try
                    {
                        int statusBegin = strRet.indexOf("resultStatus=");
                        // Example: for text containing resultStatus={9000};memo={...}, the start
                        // skips past resultStatus={ and the end is the index of };memo=, leaving
                        // 9000. If the };memo= marker is missing, indexOf gives -1 and substring
                        // throws.
                        String statusCode = strRet.substring(
                                statusBegin + "resultStatus={".length(),
                                strRet.indexOf("};memo="));

                        // 通过ResultChecker对象对支付结果进行验签
                        ResultChecker resultChecker = new ResultChecker(strRet);
                        int retVal = resultChecker.i();
                        // Sign checking runs before the status is used, so a failed check shows
                        // only the alert and never starts the recharge.
                        if (retVal == 1)
                        {
                            BaseHelper
                                    .a(helper.activity,
                                            helper.activity.getString(R.string.hint),
                                            helper.activity.getResources().getString(
                                                    R.string.check_sign_failed),
                                            android.R.drawable.ic_dialog_alert);
                        }
                        else
                        {
                            // A status that is not an integer throws NumberFormatException here
                            // and falls to the catch.
                            switch (Integer.parseInt(statusCode))
                            {
                                case 9000:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_9000);
                                    // Only this status runs RechargeCallback, which credits the
                                    // amount and finishes the activity; the info dialog below is
                                    // still shown.
                                    AsyncTaskRunner.startTask(SYYApp.getInstance(), null,
                                            new RechargeCallback(this));
                                    break;
                                case 4000:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_4000);

                                    break;
                                case 4001:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_4001);
                                    break;
                                case 4003:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_4003);
                                    break;
                                case 4004:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_4004);
                                    break;
                                case 4005:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_4005);
                                    break;
                                case 4006:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_4006);
                                    break;
                                case 4010:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_4010);
                                    break;
                                case 6000:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_6000);
                                    break;
                                case 6001:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_6001);
                                    break;
                                case 6002:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_6002);
                                    break;
                                // Any status without its own case gets the default text.
                                default:
                                    tipString = helper.activity
                                            .getString(R.string.pay_result_default);
                                    break;
                            }

                            BaseHelper.a(helper.activity, helper.activity.getString(R.string.hint),
                                    tipString, R.drawable.infoicon);
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // On a parse or check failure the info dialog still appears, with whatever
                        // tipString held when the exception hit.
                        BaseHelper.a(helper.activity, helper.activity.getString(R.string.hint),
                                tipString, R.drawable.infoicon);
                    }

                    break;
                }
            }
            // Reached after the switch unless an exception escapes to the outer catch.
            super.handleMessage(msg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

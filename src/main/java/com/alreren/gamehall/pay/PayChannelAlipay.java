/*
 * Runs an Alipay payment. pay parses the amount, builds a quoted key=value order string, signs it,
 * URL-encodes the signature and appends it with the sign type. It then hands the result to
 * MobileSecurePayer together with a PayResultHandler. When that hand-off returns true, a progress
 * dialog is shown, which PayResultHandler later closes through dismissProgress. The parsed amount
 * stays in a field so RechargeCallback can credit it after the result arrives.
 */
package com.alreren.gamehall.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import com.alipay.android.app.syy.gamecenter.BaseHelper;
import com.alipay.android.app.syy.gamecenter.MobileSecurePayHelper;
import com.alipay.android.app.syy.gamecenter.MobileSecurePayer;
import com.alipay.android.app.syy.gamecenter.PartnerConfig;
import com.alipay.android.app.syy.gamecenter.Rsa;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.LogUtil;
import com.alreren.gamehall.util.ToastUtil;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class PayChannelAlipay
{
	Activity activity;

	String TAG = getClass().getSimpleName();

	private ProgressDialog progressDialog = null;

	/**
	 * Set by pay; -1 marks an input that failed to parse.
	 */
	double amount;
	// the handler to handle the result of alipay.
	private Handler mHandler = new PayResultHandler(this);

	public PayChannelAlipay(Activity activity)
	{
		this.activity = activity;
	}

	String buildOrderInfo( double amount )
	{
		String strOrderInfo = "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";
		strOrderInfo += "&";
		strOrderInfo += "seller=" + "\"" + "seller@shop.example" + "\"";
		strOrderInfo += "&";
		strOrderInfo += "out_trade_no=" + "\"" + createOutTradeNo() + "\"";
		strOrderInfo += "&";
		strOrderInfo += "subject=" + "\"" + activity.getString(R.string.pay_subject)
				+ "\"";
		strOrderInfo += "&";
		strOrderInfo += "body=" + "\"" + activity.getString(R.string.pay_body) + "\"";
		strOrderInfo += "&";
		// The double is printed by Java's default conversion, so 10 becomes "10.0" and 0.5 becomes
		// "0.5".
		strOrderInfo += "total_fee=" + "\"" + amount + "\"";
		strOrderInfo += "&";
		strOrderInfo += "notify_url=" + "\"" + "http://notify.shop.example/index.jsp"
				+ "\"";
		return strOrderInfo;
	}

	public void pay( String edittextAmount )
	{
		// If d() returns false, the payment stops here with no message.
		if (!new MobileSecurePayHelper(activity).d())
		{
			return;
		}
		try
		{
			amount = -1;
			try
			{
				amount = Double.parseDouble(edittextAmount);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// A typed value of -1 is also rejected, since it equals the marker.
			if (amount == -1)
			{
				ToastUtil.showResToast(R.string.ammount_error);
				return;
			}
			// 生成订单信息
			String orderInfo = buildOrderInfo(amount);
			String signType = getSignType();
			String strsign = sign(signType, orderInfo);
			LogUtil.debug("strsign  *  "+strsign);
			// 对签名进行编码
			strsign = URLEncoder.encode(strsign);
			// 完整的符合支付宝参数规范的订单信息
			String info = orderInfo + "&sign=\"" + strsign + "\"&" + getSignType();
			LogUtil.debug("info  *  "+info);
			// 启动交易服务
			if (new MobileSecurePayer().a(info, mHandler, 1, activity))
			{
				// show the progress bar to indicate that we have started
				// paying.
				dismissProgress();
				progressDialog = BaseHelper.a(activity, null,
						activity.getString(R.string.paying), false, true);

			}
		}
		catch (Exception ex)
		{
			// Any exception in building, signing or submitting the order ends in this toast.
			Toast.makeText(activity, R.string.remote_call_failed,
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * 
	 * @param signType
	 *            签名方式
	 * @param content
	 *            待签名订单信息
	 * @return
	 */
	String sign( String signType, String content )
	{
		return Rsa.d(content, PartnerConfig.au);
	}

	void dismissProgress()
	{
		try
		{
			// The field is cleared after dismissing, so later calls do nothing until a new dialog
			// is stored.
			if (progressDialog != null)
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 * 
	 * @return
	 */
	String getSignType()
	{
		return "sign_type=" + "\"" + "RSA" + "\"";
	}

	String createOutTradeNo()
	{
		DateFormat format = new SimpleDateFormat("MMddHHmmss");
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		// The date format yields 10 digits for month, day, hour, minute and second. With a random
		// int such as 1234567890 appended, the 15-character key keeps those 10 digits plus 12345.
		key = key.substring(0, 15);
		return key;
	}

}

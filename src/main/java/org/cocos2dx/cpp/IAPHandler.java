/*
 * Runs SDK messages on the given looper: type 2 toasts msg.obj, and 10004 to 10007 call IAPJni to
 * exit, to report payment success or failure, or to order with arg1 and arg2; other types are
 * ignored.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	private final AppActivity activity;

	public IAPHandler(AppActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2://SDK的提示
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		case 10004://退出
			IAPJni.exit();
			break;
		case 10005://支付成功
			IAPJni.orderSuccessByIAP();
			break;
		case 10006://支付失败
			IAPJni.orderFailedByIAP();
			break;
		case 10007://下单
			IAPJni.order(msg.arg1, msg.arg2);
			break;
		}
	}
}

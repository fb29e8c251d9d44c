/*
 * Stand-in for the UC pay SDK, a billing service. No order is paid here: pay answers unpaid,
 * unless a test sets answerPaid.
 */
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {
	public static boolean answerPaid = false;

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
		if (!answerPaid) {
			listener.onErrorResponse(new SDKError(-1, "订单未支付"));
			return;
		}
		JSONObject order = new JSONObject();
		order.put("CP_ORDER_ID", intent.getStringExtra("cp_order_id"));
		order.put("PRO_NAME", intent.getStringExtra("product_name"));
		order.put("PAY_MONEY", intent.getStringExtra("order_amount"));
		listener.onSuccessful(0, new Response(101, 0, order.toString()));
	}
}

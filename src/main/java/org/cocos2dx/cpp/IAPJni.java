/*
 * Bridges the Cocos2d-x game to a mobile game SDK for initialization, payment and exit, and to
 * TalkingData analytics. setParam must run first: it stores the activity and context, builds the
 * main-thread IAPHandler, pushes fixed flags to native code and then calls init to register the
 * SDK callbacks. Almost every SDK callback reports its outcome by posting a numbered Message to
 * that handler rather than acting itself. Stat records purchases, level progress and charge
 * requests. A charge request leaves its order number in orderId so orderSuccessByIAP can later
 * report that same charge as successful.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPJni {
	private static AppActivity activity;
	private static Context context;
	/**
	 * Created on the main Looper in setParam, so calling any method that posts messages before
	 * setParam throws a NullPointerException.
	 */
	private static IAPHandler iapHandler;
	/**
	 * Order number of the latest Stat charge request (point 6); empty until then, and
	 * orderSuccessByIAP only reports a charge success when it is non-empty.
	 */
	private static String orderId = "";
	private static String session;
	/**
	 * Only read in the charge-request log line of Stat.
	 */
	public static int operator = 5;
	
	public static void setParam(AppActivity a, Context c){
		activity = a;
		context = c;
		iapHandler = new IAPHandler(activity, Looper.getMainLooper());
		// The native flags are set before init registers the SDK callbacks; the values passed are
		// fixed here.
		isShowMoreGame(0);
		showPackage(0);
		dialogPackage(0);
		setView(1);
		setAuditVer(2);
		showChoujiang(0);
		setDrop1(0);
		setDrop(0);
		init();
	}
	
	private static void init() {
		// Callback slot 1 takes an SDKCallbackListener. Type 100 shows a toast, and type 101 sets
		// the response message to "00" and parses its JSON data. Errors go to the handler as
		// message 2, with a fallback text when the SDK gives none.
		UCGameSdk.defaultSdk().setCallback(1,
				new SDKCallbackListener() {

					@Override
					public void onSuccessful(int statuscode,
							final Response response) {

						if (response.getType() == 100) {
							Toast.makeText(activity,
									"初始化成功!", Toast.LENGTH_LONG).show();

						} else if (response.getType() == 101) {
							response.setMessage("00");
							try {
								if (!TextUtils
										.isEmpty(response.getData())) {
									// Reading the required keys with getString makes a missing key
									// throw JSONException, which the catch below prints; EXT_INFO
									// and ATTACH_INFO use optString and tolerate absence.
									JSONObject dataJson = new JSONObject(
											response.getData());
									dataJson.getString("CP_ORDER_ID");
									dataJson.getString("TRADE_ID");
									dataJson.getString("PAY_MONEY");
									dataJson.getString("PAY_TYPE");
									dataJson.getString("ORDER_STATUS");
									dataJson.getString("ORDER_FINISH_TIME");
									dataJson.getString("PRO_NAME");
									dataJson.optString("EXT_INFO");
									dataJson.optString("ATTACH_INFO");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onErrorResponse(SDKError sdkError) {

						Log.e("error", String.valueOf(sdkError.getCode()));
						Log.e("error", String.valueOf(sdkError.getMessage()));
						String msg = sdkError.getMessage();
						if (TextUtils.isEmpty(msg)) {
							msg = "SDK occur error!";
						}
						Message message = new Message();
						message.what = 2;
						message.obj = msg;
						iapHandler.sendMessage(message);

					}
				});

		// Slot 0 receives the init outcome. Code 0 clears firstTime and posts message 0 after 3000
		// ms. Any other code posts message 2 with the error text, and also posts the delayed
		// message 0 only while firstTime is still true, so a run of failures schedules it once.
		UCGameSdk.defaultSdk().setCallback(0,
				new UCCallbackListener<String>() {

					@Override
					public void callback(int code, String msg) {
						switch (code) {
						case 0: {
							firstTime = false;
							Message cutomeMessageInitiSuccess = new Message();
							cutomeMessageInitiSuccess.what = 0;
							iapHandler.sendMessageDelayed(
									cutomeMessageInitiSuccess, 3000);
	
							break;
						}
						default:
							msg = TextUtils.isEmpty(msg) ? "SDK occur error!"
									: msg;
							Message message = new Message();
							message.what = 2;
							message.obj = msg;
							iapHandler.sendMessage(message);
							if (firstTime) {
								firstTime = false;
								Message cutomeMessageInitiFail = new Message();
								cutomeMessageInitiFail.what = 0;
								iapHandler.sendMessageDelayed(
										cutomeMessageInitiFail, 3000);
							}
						}
					}

				});
		try {
			Bundle gameParamInfo = new Bundle();
			// An empty Bundle is passed, and any exception thrown by init is discarded here.
			UCGameSdk.defaultSdk().init(activity, gameParamInfo);
		} catch (Exception e) {

		}
	}
	
	public static AppActivity getAppActivity() {
		return activity;
	}
	
	public static void showQuit(){

	}

	/**
	 * Posts message 10004 for the handler to act on; no dialog is built in this class.
	 */
	public static void showQuitDialog() {
		Message msg = new Message();
		msg.what = 10004;
		iapHandler.sendMessage(msg);
		
	}
	
	public static void exit(){


		// The SDK decides the outcome: code 10 shows a toast, finishes the activity and kills the
		// process, while any other code only shows a toast and the game keeps running.
		UCGameSdk.defaultSdk().exit(activity,
				new UCCallbackListener<String>() {
					@Override
					public void callback(int code, String message) {
						if (10 == code) {
							Toast.makeText(
									activity,
									"游戏即将退出：" + message,
									Toast.LENGTH_SHORT).show();
							activity.finish();
							android.os.Process
									.killProcess(android.os.Process
											.myPid());

						} else {
							Toast.makeText(
									activity,
									"继续游戏：" + message,
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	
	}
	
	public static void orderShop(int shopType, int shopId, int shopCnt, int shopSource, int waitTime) {

		// Packs shopType into arg1 and shopId into arg2 of message 10007 and posts it for the
		// handler.
		Message msg = iapHandler.obtainMessage(10007);
		msg.arg1 = shopType;
		msg.arg2 = shopId;
		iapHandler.sendMessage(msg);

	}
	
	/**
	 * point picks the event: 1 is an item purchase, 3, 4 and 5 are level begin, fail and complete
	 * with shopID as the level number, and 6 is a charge request; other values do nothing. shopNum
	 * is used only for purchases and shopType only for charge requests.
	 */
	public static void Stat(int point,int shopType,int shopID,int shopNum) {
		int shopPrice = 0;
		String propName = "???";
		double chargeAmount = 0;
		String chargeReason = ""; //充值原因
		String goodsName = null;
			switch(point){
			case 1://道具购买
				// Prices are fixed per item id. For example, shopID 2 gives 30000, which becomes
				// the amount passed to TDGAItem.onPurchase with shopNum as the count. Unknown ids
				// record 0 under the name "???".
				switch (shopID) {
	            case 1:
	                shopPrice = 20000;
	                propName = "力量手套";
	                break;
	            case 2:
	                shopPrice = 30000;
	                propName = "魔盒";
	                break;
	            case 3:
	                shopPrice = 32000;
	                propName = "催眠风车";
	                break;
	            case 4:
	                shopPrice = 24000;
	                propName = "子母手套";
	                break;
	            case 5:
	                shopPrice = 28000;
	                propName = "透明枪";
	                break;
	            case 6:
	                shopPrice = 32000;
	                propName = "四叶草";
	                break;
		            default:
		                shopPrice = 0;
		                propName = "???";
		                break;
		        }
				chargeAmount = shopPrice;
				TDGAItem.onPurchase(propName, shopNum, chargeAmount);
		        Log.i("umeng_info", "购买了："+ propName + " 价格：" + String.valueOf(shopPrice));
				break;
			case 3://关卡开始
				int levelNum = shopID;
				TDGAMission.onBegin(String.valueOf(levelNum));
				 Log.i("umeng_info", "开始关卡："+ String.valueOf(shopID));
				break;
			case 4://失败
				int failNum = shopID;
				TDGAMission.onFailed(String.valueOf(failNum), "");
				 Log.i("umeng_info", "关卡失败："+ String.valueOf(shopID));
				break;
			case 5://成功
				int passNum = shopID;
				TDGAMission.onCompleted(String.valueOf(passNum));
				 Log.i("umeng_info", "通过关卡："+ String.valueOf(shopID));
				break;
			case 6://充值请求
				// The order number is the device id, then shopID, then a 14-digit yyyyMMddHHmmss
				// timestamp, so two requests for the same item within the same second get the same
				// number.
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			    Calendar cal = Calendar.getInstance();
			    cal.setTime(new Date());
			    String dateString = format.format(cal.getTime());
			    String orderNum = new StringBuilder(String.valueOf(TalkingDataGA.getDeviceId(activity)))
			            .append(String.valueOf(shopID))
			            .append(dateString).toString();
			    orderId = orderNum;
			    Log.i("umeng_info", "orderNum=" + orderNum);
			    String goodsPrice = IAPUtil.getGoodsPrice(shopType,shopID);
			    // An empty price string counts as 0; any other string is parsed, so a non-numeric
			    // price throws NumberFormatException out of Stat.
			    chargeAmount = goodsPrice.equals("") ? 0 : Double.parseDouble(goodsPrice);
			    goodsName = IAPUtil.getGoodsName(shopType,shopID);
			    chargeReason  = "短信支付";
				TDGAVirtualCurrency.onChargeRequest(orderNum, goodsName ,chargeAmount , "CNY" ,0.0f ,chargeReason );
				Log.i("umeng_info", "购买了："+ goodsName + " 价格：" + String.valueOf(chargeAmount)+"运营商："+String.valueOf(operator));

				break;
			}

	}
	
	/**
	 * Reports success to analytics only for the order stored by the last charge request, then
	 * shows a toast and notifies native code through orderSuccess.
	 */
	public static void orderSuccessByIAP(){
		if(!orderId.equals("")){
			TDGAVirtualCurrency.onChargeSuccess(orderId);
		}
		
		Toast.makeText(getAppActivity(), "支付成功", Toast.LENGTH_LONG).show();
		orderSuccess();
	}
	
	/**
	 * Shows a toast and calls native orderFaild; no analytics event is sent.
	 */
	public static void orderFailedByIAP(){
		Toast.makeText(getAppActivity(), "支付失败", Toast.LENGTH_LONG).show();
		orderFaild();
	}
	
	/**
	 * Starts a payment through SDKCore.pay. The client order id is "MXXY" plus the current
	 * milliseconds, and the product name and amount come from IAPUtil.
	 */
	public static void order(int shopType, int shopId){
		Intent intent = new Intent();
		
		intent.putExtra("cp_order_id", "MXXY"+System.currentTimeMillis());  
		intent.putExtra("app_name", "猪迪克消消乐");
		intent.putExtra("product_name",IAPUtil.getGoodsName(shopType,shopId));  
		intent.putExtra("order_amount",IAPUtil.getGoodsPrice(shopType,shopId) );   
		try {
			SDKCore.pay(activity, intent, new SDKCallbackListener(){

				@Override
				public void onSuccessful(int statuscode,  final Response response) { 
					// Type 100 is handled like a successful init: it clears firstTime and posts
					// message 0 after 3000 ms.
					if (response.getType() == 100) {
						firstTime = false;
						Message cutomeMessageInitiSuccess = new Message();
						cutomeMessageInitiSuccess.what = 0;
						iapHandler.sendMessageDelayed(
								cutomeMessageInitiSuccess, 3000);
					
					} else if (response.getType() == 101) {
						response.setMessage("00");
						// A type 101 result is posted as message 14, carrying the raw data string
						// when present and the response status in arg1.
						Message paymsg = new Message();
						paymsg.what = 14;
						String data = response.getData();
						if (data != null) {
							paymsg.obj = response.getData();
						}
						paymsg.arg1 = response.getStatus();

						iapHandler.sendMessage(paymsg);
					}
					
					// Message 10005 follows every successful callback, whatever its type.
					iapHandler.sendEmptyMessage(10005);
				}
	
				@Override
				public void onErrorResponse(SDKError sdkError) {
					Log.e("error", String.valueOf(sdkError.getCode()));
					Log.e("error", String.valueOf(sdkError.getMessage()));
					String msg = sdkError.getMessage();
					if (TextUtils.isEmpty(msg)) {
						msg = "SDK occur error!";
					}
					Message message = new Message();
					message.what = 2;
					message.obj = msg;
					iapHandler.sendMessage(message);
					// Besides message 2, errors post the one-time delayed message 0 while
					// firstTime holds and finally message 10006, mirroring 10005 on success.
					if (firstTime) {
						firstTime = false;
						Message cutomeMessageInitiFail = new Message();
						cutomeMessageInitiFail.what = 0;
						iapHandler.sendMessageDelayed(
								cutomeMessageInitiFail, 3000);
					}
					iapHandler.sendEmptyMessage(10006);
				}
				
		});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Implemented in native code. setParam calls these flag setters with fixed values, and
	 * orderSuccess and orderFaild pass payment results back to the native side.
	 */
	public native static void dialogPackage(int product);
	
	public native static void isShowMoreGame(int product);
	
	public native static void orderFaild();
	
	public native static void orderSuccess();
	
	public native static void setAuditVer(int product);
	
	public native static void setDrop(int product);
	
	public native static void setDrop1(int product);
	
	public native static void setView(int product);
	
	public native static void showChoujiang(int product);
	
	public native static void showPackage(int product);

	/**
	 * Cleared by the first init or payment outcome; after that, failures no longer schedule the
	 * delayed message 0.
	 */
	private static boolean firstTime = true;

	private static String appkey = "";
	public static String appid = "";

}

/*
 * Maps a shop pay point, keyed by a shop type and an item id, to a billing code, a display name
 * and a price, and identifies the phone's carrier from its SIM. The three lookup methods use the
 * same (shopType, shopId) keys, and each returns an empty string for a pair it does not list, so
 * adding an item means adding a case to all three. The carrier path runs from getSimState to
 * getOperator, whose numeric operator string getOperatorByMnc turns into 0, 1 or 2. The
 * application name and pay codes read the current activity and appid from IAPJni.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class IAPUtil {

	//得到应用程序名
	public static String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			// Looks up the label through the package manager, using the running activity's own
			// package name, so the result is the app's label and not its package name.
			packageManager = IAPJni.getAppActivity().getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(IAPJni.getAppActivity().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
		return applicationName;
	}

	// 根据计费点得到计费码
	public static String getMobilePayCode(int shopType,int shopId) {
		// The result is the appid prefix followed by a three-digit suffix chosen by shop type and
		// id. For example, shopType 2 with shopId 3 gives appid + "012", and any pair not listed
		// keeps the empty string.
		String payCode = "";
		switch (shopType) {
		case 1: {
			switch (shopId) {
			case 1:
				payCode = IAPJni.appid+"011";
				break;
			case 2:
				payCode = IAPJni.appid+"009";
				break;
			case 3:
				payCode = IAPJni.appid+"008";
				break;
			case 4:
				payCode = IAPJni.appid+"006";
				break;
			case 5:
				payCode = IAPJni.appid+"007";
				break;
			case 6:
				payCode = IAPJni.appid+"010";
				break;

			default:
				break;
			}
			break;
		}
		case 2: {
			switch (shopId) {
			case 1:
				payCode = IAPJni.appid+"014";
				break;
			case 2:
				payCode = IAPJni.appid+"013";
				break;
			case 3:
				payCode = IAPJni.appid+"012";
				break;
			case 4:
				payCode = IAPJni.appid+"015";
				break;

			default:
				break;
			}
			break;
		}
		
		// Type 3 has no item 1, so shopId 1 here yields an empty code.
		case 3: {
			switch(shopId){
			case 2:
				payCode = IAPJni.appid+"002";
				break;
			case 3:
				payCode = IAPJni.appid+"003";
				break;
			case 4:
				payCode = IAPJni.appid+"004";
				break;
			case 5:
				payCode = IAPJni.appid+"005";
				break;
			case 6:
				payCode = IAPJni.appid+"017";
				break;
			default:
				break;
			}
			
			break;
		}
		// Types 4 and 7 hold a single item each, so shopId is ignored and any value gives the same
		// code.
		case 4: {
			payCode = IAPJni.appid+"016";
			break;
		}
		case 7: {
			payCode = IAPJni.appid+"001";
			break;
		}

		default:
			payCode = "";
			break;
		}
		return payCode;
	}
	

	// 根据计费点得到计费号码
	public static String getMobileNum(int shopType,int shopId) {
		String mobileNum = "";
		return mobileNum;
	}

	// 根据计费点得到商品名
	public static String getGoodsName(int shopType,int shopId) {
		String goodsName = "";
		// Keep the same cases here, in getMobilePayCode and in getGoodsPrice, so each pay code has
		// a matching name and price.
		switch (shopType) {
		case 1: {
			switch (shopId) {
			case 1:
				goodsName = "2万钻石";
				break;
			case 2:
				goodsName = "6千钻石";
				break;
			case 3:
				goodsName = "2千钻石";
				break;
			case 4:
				goodsName = "首充小礼包";
				break;
			case 5:
				goodsName = "首充大礼包";
				break;
			case 6: {
				goodsName = "1万钻石";
				break;
			}

			default:
				break;
			}
			break;
		}
		case 2: {
			switch (shopId) {
			case 1:
				goodsName = "20颗爱心";
				break;
			case 2:
				goodsName = "5颗爱心";
				break;
			case 3:
				goodsName = "1颗爱心";
				break;
			case 4:
				goodsName = "爱心上限加1";
				break;

			default:
				break;
			}
			break;
		}

		case 3:
			switch (shopId) {
			case 2:
				goodsName = "开心小礼包";
				break;
			case 3:
				goodsName = "妙妙大礼包";
				break;
			case 4:
				goodsName = "迪克豪华礼包";
				break;
			case 5:
				goodsName = "超级奢华礼包";
				break;
			case 6:
				goodsName = "关卡特惠礼包";
				break;

			default:
				break;
			}
			break;
		case 4: {
			goodsName = "地球仪";
			break;
		}
		case 7: {
			goodsName = "001";
			break;
		}

		default:
			goodsName = "";
			break;
		}
		return goodsName;
	}

	// 根据计费点得到商品价格
	public static String getGoodsPrice(int shopType,int shopId) {
		String goodsPrice = "";
		// Prices are whole numbers held as strings. Unknown pairs and type 7 give an empty string,
		// so a caller that parses this as a number has to handle the empty case.
		switch (shopType) {
		case 1: {
			switch (shopId) {
			case 1:
				goodsPrice = "20";
				break;
			case 2:
				goodsPrice = "6";
				break;
			case 3:
				goodsPrice = "2";
				break;
			case 4:
				goodsPrice = "2";
				break;
			case 5:
				goodsPrice = "6";
				break;
			case 6: {
				goodsPrice = "10";
				break;
			}

			default:
				break;
			}
			break;
		}
		case 2: {
			switch (shopId) {
			case 1:
				goodsPrice = "20";
				break;
			case 2:
				goodsPrice = "6";
				break;
			case 3:
				goodsPrice = "2";
				break;
			case 4:
				goodsPrice = "4";
				break;

			default:
				break;
			}
			break;
		}

		case 3:
			switch (shopId) {
			case 2:
				goodsPrice = "6";
				break;
			case 3:
				goodsPrice = "10";
				break;
			case 4:
				goodsPrice = "20";
				break;
			case 5:
				goodsPrice = "30";
				break;
			case 6:
				goodsPrice = "1";
				break;

			default:
				break;
			}
			break;
		case 4: {
			goodsPrice = "2";
			break;
		}
		case 7: {
			goodsPrice = "";
			break;
		}

		default:
			goodsPrice = "";
			break;
		}

		return goodsPrice;

	}

	// 判断SIM卡状态
	public static boolean getSimState(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// Any state other than ready, such as absent or PIN-locked, counts as no usable SIM.
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	// 获取移动运营商，返回mnc
	public static String getOperator(Context ctx) {
		String op = "";
		// The operator is read only when the SIM is ready. Otherwise, or if getSimOperator returns
		// null, the result is empty.
		if (IAPUtil.getSimState(ctx)) {
			TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			// getSimOperator gives the country and network codes joined as digits, e.g. "46001",
			// which is the form getOperatorByMnc parses.
			String imsi = telephonyManager.getSimOperator();
			if (imsi != null) {
				op = imsi;
			}
		}
		return op;
	}

	/**
	 * 根据mnc获取相对应的运营商
	 * 
	 * @param mnc
	 * @return 0		移动
	 *        <br> 1		联通
	 *        <br> 2		电信
	 */
	public static int getOperatorByMnc(String mnc) {
		int opt = 0;
		// An empty or null code returns 0, the same value as the first carrier group, so 0 alone
		// does not show that the carrier was recognised.
		if (TextUtils.isEmpty(mnc)) {
			opt = 0;
		} else {
			int mncInt = 0;
			try {
				// A non-numeric code leaves mncInt at 0, which matches no case and so also returns
				// 0.
				mncInt = Integer.parseInt(mnc);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// For example, "46001" parses to 46001 and returns 1, and "46003" returns 2. An
			// unlisted code such as 46009 falls through to default and returns 0.
			switch (mncInt) {
			case 46000:
			case 46002:
			case 46007:
			case 46020:
				opt = 0; // 中国移动
				break;
			case 46001:
			case 46006:
				opt = 1; // 中国联通
				break;
			case 46003:
			case 46005:
			case 46011:
				opt = 2; // 中国电信
				break;
			default:
				break;
			}
		}
		return opt;
	}

	public static void main(String[] args) {

	}

}

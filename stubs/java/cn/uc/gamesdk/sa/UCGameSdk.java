/*
 * Stand-in for the UC game SDK, a billing and sign-in service: init answers the listeners that
 * were set, and exit shows the SDK's exit dialog.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class UCGameSdk {
	private static final int EXIT = 10;
	private static final int CONTINUE = 11;

	private static final UCGameSdk SDK = new UCGameSdk();
	private SDKCallbackListener payListener;
	private UCCallbackListener<String> gameListener;

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	/** Type 1 is the pay SDK's listener, type 0 the game SDK's. */
	public void setCallback(int type, SDKCallbackListener listener) {
		if (type == 1) {
			payListener = listener;
		}
	}

	public void setCallback(int type, UCCallbackListener<String> listener) {
		if (type == 0) {
			gameListener = listener;
		}
	}

	public void init(Activity activity, Bundle gameParamInfo) {
		if (payListener != null) {
			payListener.onSuccessful(0, new Response(100, 0, null));
		}
		if (gameListener != null) {
			gameListener.callback(0, "init");
		}
	}

	public void exit(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity)
				.setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> listener.callback(EXIT, "exit"))
				.setNegativeButton("继续游戏", (dialog, which) -> listener.callback(CONTINUE, "continue"))
				.show();
	}
}

/*
 * Drives IAPJni's static entry points against the stubbed UC SDKs, checking the toasts and quit
 * dialog the user sees and the analytics events read back from the log. A fresh activity is built
 * before each test. answerPaid is reset after each test because the flag is static and would
 * otherwise leak into the next test. Work posted to the main looper runs only when idle() drains
 * it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import cn.uc.paysdk.SDKCore;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IAPJniTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		SDKCore.answerPaid = false;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Events keep their logging order, each written as the event name followed by its bracketed
	 * argument list.
	 */
	private static List<String> reported() {
		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TalkingDataGA.TAG)) {
			events.add(item.msg);
		}
		return events;
	}

	@Test
	public void buyUnpaidShowsTheSdkMessageAndFails() {
		// With answerPaid false, the pay stub answers with the error "订单未支付", so the test expects
		// that toast and then "支付失败" as the latest.
		IAPJni.orderShop(1, 1, 1, 0, 0);
		idle();
		assertTrue(ShadowToast.showedToast("订单未支付"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyPaidSucceedsAndReportsTheRequestedCharge() {
		SDKCore.answerPaid = true;
		IAPJni.Stat(6, 3, 4, 1);
		IAPJni.orderShop(3, 4, 1, 0, 0);
		idle();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		List<String> events = reported();
		String request = events.get(0);
		// The order id is the text between "onChargeRequest[" and the first comma, and it must
		// start with the device id followed by "4". The success event must carry the same id, so
		// the charge logged by Stat and the paid order share it.
		String orderId = request.substring("onChargeRequest[".length(), request.indexOf(','));
		assertTrue(orderId.startsWith(TalkingDataGA.getDeviceId(activity) + "4"));
		assertEquals("onChargeSuccess[" + orderId + "]", events.get(1));
	}

	@Test
	public void quitExitFinishesAndEndsTheProcess() {
		IAPJni.showQuitDialog();
		idle();
		// The stub's positive button answers with code 10 and "exit", which must both finish the
		// activity and kill the process.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void quitContinueKeepsPlaying() {
		IAPJni.showQuitDialog();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("继续游戏：continue", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void statReportsEachPointWithTheTablesNamesAndPrices() {
		// Seven calls give six events, so one of the level calls with types 3 to 5 logs nothing.
		// Each type 6 call logs a charge request, and the one with 7 is named "001" with amount
		// 0.0.
		IAPJni.Stat(1, 0, 1, 1);
		IAPJni.Stat(2, 0, 7, 0);
		IAPJni.Stat(3, 0, 7, 0);
		IAPJni.Stat(4, 0, 7, 0);
		IAPJni.Stat(5, 0, 7, 0);
		IAPJni.Stat(6, 3, 4, 1);
		IAPJni.Stat(6, 7, 1, 1);
		List<String> events = reported();
		assertEquals(6, events.size());
		assertEquals("onPurchase[力量手套, 1, 20000.0]", events.get(0));
		assertEquals("onBegin[7]", events.get(1));
		assertEquals("onFailed[7, ]", events.get(2));
		assertEquals("onCompleted[7]", events.get(3));
		assertTrue(events.get(4), events.get(4).startsWith("onChargeRequest["));
		assertTrue(events.get(4), events.get(4).endsWith(", 迪克豪华礼包, 20.0, CNY, 0.0, 短信支付]"));
		assertTrue(events.get(5), events.get(5).endsWith(", 001, 0.0, CNY, 0.0, 短信支付]"));
	}
}

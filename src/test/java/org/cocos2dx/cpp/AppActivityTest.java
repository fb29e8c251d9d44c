/*
 * Robolectric tests of start-up: setup runs onCreate, which lets the stubbed SDK answer its init
 * and sets the carrier group in IAPJni.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startShowsTheSdkInitAnswer() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// The init toast must already be showing once setup returns, since the init answer comes
		// back during start-up.
		assertEquals("初始化成功!", ShadowToast.getTextOfLatestToast());
		assertSame(activity, IAPJni.getAppActivity());
	}

	@Test
	public void startHandsOnTheCarrier() {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// SIM state and operator are set before setup because onCreate reads them only once;
		// without SIM_STATE_READY the operator would be "" and the group 0.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony).setSimOperator("46001");
		Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals(1, IAPJni.operator);
	}
}

/*
 * Checks IAPUtil's purchase tables, the mapping from SIM operator codes to carrier groups, the
 * SIM-ready check and the app name taken from the manifest label.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IAPUtilTest {

	@Test
	public void purchasePointsAgreeAcrossPayCodeNameAndPrice() {
		Set<String> payCodes = new HashSet<>();
		// Types 1 to 4 by ids 1 to 6 cover the tables; an empty name marks an empty slot, whose
		// pay code and price must then be empty as well.
		for (int type = 1; type <= 4; type++) {
			for (int id = 1; id <= 6; id++) {
				String payCode = IAPUtil.getMobilePayCode(type, id);
				String name = IAPUtil.getGoodsName(type, id);
				String price = IAPUtil.getGoodsPrice(type, id);
				assertEquals(type + "/" + id, name.isEmpty(), payCode.isEmpty());
				assertEquals(type + "/" + id, name.isEmpty(), price.isEmpty());
				if (!name.isEmpty()) {
					// A pay code is IAPJni.appid plus exactly three digits, for example appid +
					// "011" for type 1, id 1, whose price is "20".
					assertTrue(payCode, payCode.matches(IAPJni.appid + "\\d{3}"));
					assertTrue(price, Double.parseDouble(price) > 0);
					// Type 4 codes are left out of the uniqueness check, which must end with 15
					// distinct codes from types 1 to 3.
					if (type < 4) {
						assertTrue("pay code " + payCode + " twice", payCodes.add(payCode));
					}
				}
				assertEquals("", IAPUtil.getMobileNum(type, id));
			}
		}
		assertEquals(15, payCodes.size());
		assertEquals("", IAPUtil.getGoodsName(3, 1));
		assertEquals("2万钻石", IAPUtil.getGoodsName(1, 1));
		assertEquals("20", IAPUtil.getGoodsPrice(1, 1));
		assertEquals(IAPJni.appid + "011", IAPUtil.getMobilePayCode(1, 1));
	}

	@Test
	public void operatorByMncGroupsTheCarriers() {
		assertEquals(0, IAPUtil.getOperatorByMnc("46007"));
		assertEquals(1, IAPUtil.getOperatorByMnc("46006"));
		assertEquals(2, IAPUtil.getOperatorByMnc("46011"));
		// Group 0 is also the fallback: empty, non-numeric and unlisted codes give 0, the same as
		// 46007.
		assertEquals(0, IAPUtil.getOperatorByMnc(""));
		assertEquals(0, IAPUtil.getOperatorByMnc("unicom"));
		assertEquals(0, IAPUtil.getOperatorByMnc("46099"));
	}

	@Test
	public void operatorOnlyWithTheSimReady() {
		Context context = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimOperator("46003");
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		assertTrue(IAPUtil.getSimState(context));
		assertEquals("46003", IAPUtil.getOperator(context));
		// Once the SIM is absent, getOperator gives "" even though the operator code is still set.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertFalse(IAPUtil.getSimState(context));
		assertEquals("", IAPUtil.getOperator(context));
	}

	@Test
	public void applicationNameIsTheManifestLabel() {
		// getApplicationName takes no context, so the test builds the activity first.
		Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals("Dezico", IAPUtil.getApplicationName());
	}
}

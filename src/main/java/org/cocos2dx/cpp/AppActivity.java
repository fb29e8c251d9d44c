/*
 * On creation, stores the SIM carrier's group in IAPJni.operator, then hands this activity to
 * IAPJni.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IAPJni.operator = IAPUtil.getOperatorByMnc(IAPUtil.getOperator(this));
		IAPJni.setParam(this, this);
	}
}

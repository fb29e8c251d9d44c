/* Stand-in for TalkingData's game analytics: charges requested and paid. */
package com.tendcloud.tenddata;

/**
 * Both methods only write their arguments to the log, unlike TalkingData's SDK, which reports them
 * to its service.
 */
public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String item, double amount, String currency,
			double virtualAmount, String paymentType) {
		TalkingDataGA.record("onChargeRequest", orderId, item, amount, currency, virtualAmount, paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		TalkingDataGA.record("onChargeSuccess", orderId);
	}
}

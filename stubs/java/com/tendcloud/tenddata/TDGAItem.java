/* Stand-in for TalkingData's game analytics: items bought. */
package com.tendcloud.tenddata;

public class TDGAItem {
	public static void onPurchase(String item, int number, double price) {
		TalkingDataGA.record("onPurchase", item, number, price);
	}
}

/*
 * Stand-in for TalkingData's game analytics, which no registry serves: each event is written to
 * the log under one tag, with all its arguments.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public class TalkingDataGA {
	public static final String TAG = "TalkingDataGA";

	/** An id made once for this install and kept in its preferences. */
	public static String getDeviceId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String id = preferences.getString("deviceId", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			preferences.edit().putString("deviceId", id).apply();
		}
		return id;
	}

	static void record(String event, Object... arguments) {
		Log.i(TAG, event + Arrays.toString(arguments));
	}
}
